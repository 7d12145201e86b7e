/*
 * Binds a list of News links to plain text rows and reports each tap to a listener the caller
 * supplies. The caller passes in the list and the listener when it builds the adapter.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills in the name and attaches
 * the tap handler. The list is held by reference, so the rows follow the caller's list once the
 * caller notifies the adapter of changes.
 */
package com.quick.rajasthannewsinfo.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quick.rajasthannewsinfo.Model.News;
import com.quick.rajasthannewsinfo.R;

import java.util.ArrayList;

/**
 * The links of the details screen: each row shows the link's name. A tap hands on its linktype
 * (id) and linkurl (img_url).
 */
public class AllDetailAdapter extends RecyclerView.Adapter<AllDetailAdapter.MyViewHolder> {

    private ArrayList<News> list;
    private AllDetailListClick listener;

    /**
     * Despite the parameter names, the first argument receives the item's id, not its adapter
     * position, and the second receives its img_url.
     */
    public interface AllDetailListClick {
        void onAllDetailListClick(String position, String url);
    }

    public AllDetailAdapter(Context mContext, ArrayList<News> list, AllDetailListClick listener) {
        this.list = list;
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final News news = list.get(position);
        holder.name.setText(news.getTitel());
        // A new handler is set on every bind because a recycled holder would otherwise keep the
        // previous item's handler. The final local pins the item bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAllDetailListClick(news.getId(), news.getImg_url());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
