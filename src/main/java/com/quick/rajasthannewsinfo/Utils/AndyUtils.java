/*
 * Keeps one static progress dialog shared by every caller, plus a RecyclerView decoration that
 * spaces grid cells. Callers show the dialog before work and remove it when the work ends. Because
 * the field is static, a second show replaces the first dialog instead of stacking another on top.
 */
package com.quick.rajasthannewsinfo.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The loading dialog, and the spacing of grid items.
 */
public class AndyUtils {

    private static ProgressDialog mProgressDialog;

    public static void showCustomProgressDialog(Context context, String msg, boolean cancelable) {
        // Dismissing the old dialog first keeps at most one alive. Without this, the earlier
        // dialog would stay on screen with no reference left to close it.
        removeCustomProgressDialog();
        mProgressDialog = ProgressDialog.show(context, "", msg, true, cancelable);
    }

    public static void removeCustomProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so it never holds an already
        // dismissed dialog.
        mProgressDialog = null;
    }

    /**
     * Offsets each item by its column. With includeEdge the outer edges and the gaps between
     * columns and rows are all spacing; without it only the gaps are.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount, spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Example: position 5 with spanCount 2 gives column 1.
            int column = position % spanCount;

            if (includeEdge) {
                // With spanCount 2 and spacing 10, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10. Each inner gap is then 5+5=10, the same as the edges.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // With spanCount 2 and spacing 10, column 0 gets left 0 and right 5, and column 1
                // gets left 5 and right 0. Only the inner gap of 10 remains.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
