/*
 * Binds News items to grid rows that show a title and a Glide-loaded thumbnail, and reports taps
 * to a listener. The context is kept only so Glide can tie image loads to it. onBindViewHolder
 * reads the item at the bound position, fills both views and replaces the click handler. A tap
 * reports only the item's id.
 */
package com.quick.rajasthannewsinfo.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quick.rajasthannewsinfo.Model.News;
import com.quick.rajasthannewsinfo.R;

import java.util.ArrayList;

/**
 * The channel or paper grid: each row shows a title and its thumbnail. A tap hands on the row's id.
 */
public class AllNewsAdapter extends RecyclerView.Adapter<AllNewsAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<News> list;
    private DailyListClick listener;

    /**
     * The String parameter carries the tapped item's id, not a numeric position.
     */
    public interface DailyListClick {
        void onDailyListClick(String position);
    }

    public AllNewsAdapter(Context mContext, ArrayList<News> list, DailyListClick listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView thumb;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            thumb = view.findViewById(R.id.thumb);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_news, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final News news = list.get(position);
        holder.name.setText(news.getTitel());
        // Glide loads the image asynchronously and shows the logo drawable until it arrives.
        // Loading into the same ImageView cancels any earlier request for it, so a recycled row
        // does not end up with the previous item's image.
        Glide.with(mContext).load(news.getImg_url()).placeholder(R.drawable.logo).into(holder.thumb);
        // The handler is reset on each bind so that a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDailyListClick(news.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
