/*
 * Unit checks for the grid decoration's offsets and for how CustomRequest handles a body that is
 * not JSON. Robolectric supplies real Android View and RecyclerView objects.
 */
package com.quick.rajasthannewsinfo.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void gridSpacingWithEdgesKeepsEdgesAndGapsEqual() {
        // The subclass returns each view's tag as its adapter position, so offsets can be computed
        // without an adapter or a layout pass.
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        // Two columns, spacing 10, edges included. For example, position 2 is column 0 in the
        // second row, so it gets left 10, right 5 and no top.
        AndyUtils.GridSpacingItemDecoration decoration = new AndyUtils.GridSpacingItemDecoration(2, 10, true);
        // left, top, right, bottom of positions 0 to 3
        int[][] expected = {{10, 10, 5, 10}, {5, 10, 10, 10}, {10, 0, 5, 10}, {5, 0, 10, 10}};
        for (int i = 0; i < expected.length; i++) {
            View item = new View(grid.getContext());
            item.setTag(i);
            Rect r = new Rect();
            // State is passed as null because the decoration never reads it.
            decoration.getItemOffsets(r, item, grid, null);
            assertArrayEquals(expected[i], new int[]{r.left, r.top, r.right, r.bottom});
        }
    }

    @Test
    public void bodyThatIsNotJsonGivesParseError() {
        // Null params and listeners are harmless here because only parsing runs. Nothing is sent
        // or delivered.
        CustomRequest request = new CustomRequest(Const.POST, Const.CHANELDETAILS, null, null, null);
        // This NetworkResponse carries no headers, so the charset falls back to the default before
        // JSON parsing fails.
        assertTrue(request.parseNetworkResponse(new NetworkResponse("<html>".getBytes())).error instanceof ParseError);
    }
}
