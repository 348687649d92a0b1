/*
 * Supplies a generic RecyclerView adapter over a List<T>, where every row is inflated from one
 * layout id and a subclass fills it through convert. onCreateViewHolder builds the holder with the
 * library ViewHolder.get and wires one click listener per holder. onBindViewHolder records the
 * position on the holder and passes the matching element to convert. Clicks read the holder's
 * adapter position when the click happens, so a row that has moved since binding reports its
 * current index.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.recycler.adapter.base.ViewHolder;
import lib.recycler.adapter.base.common.OnItemClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {


    protected List<T> data;
    protected Context context;
    protected int layoutId;

    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context=context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.layoutId=layoutId;
        this.data=data;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        int count= data == null ? 0 : data.size();
        return count;
    }

    /**
     * 添加点击监听事件
     */
    protected void bindItemClick(final ViewGroup parent, final ViewHolder holder, int viewType) {
        // Subclasses can turn off clicks for a view type by overriding isClickable; the default
        // allows every type.
        if (!isClickable(viewType)) return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up at click time rather than captured at creation,
                    // because one holder is reused for many rows; RecyclerView reports NO_POSITION
                    // (-1) while a change is pending.
                    int position = getPosition(holder);
                    listener.onItemClick2(parent, v, null, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards the null-list case, which getItemCount already reports as zero rows.
        if (data == null) return;
        holder.updatePosition(position);
        convert(holder, data.get(position));
    }

    public abstract void convert(ViewHolder holder, T data);


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every view type shares layoutId; viewType only reaches bindItemClick.
        ViewHolder holder = ViewHolder.get(context, null, parent, layoutId, -1);
        bindItemClick(parent, holder, viewType);
        return holder;
    }

    public List<T> getData() {
        return data;
    }

    protected boolean isClickable(int viewType) {
        return true;
    }

    // position reported by the holder
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

}
