/*
 * Holds a RecyclerView row's item and passes taps and long presses on the whole row view to
 * optional listeners, along with the view and that item.
 */
package com.solteza.multiviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<M> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public interface OnItemLongClickListener<M> {
        boolean onItemLongClick(View view, M item);
    }

    public interface OnItemClickListener<M> {
        void onItemClick(View view, M item);
    }

    private M item;
    private OnItemClickListener<M> itemClickListener;
    private OnItemLongClickListener<M> itemLongClickListener;

    public ItemViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // With no click listener set, a tap does nothing.
        if (itemClickListener == null) return;
        itemClickListener.onItemClick(view, getItem());
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns false when no listener is set, so the long press is not consumed; otherwise the
        // listener's answer decides.
        return itemLongClickListener != null && itemLongClickListener.onItemLongClick(view, getItem());
    }

    public final M getItem() {
        return item;
    }

}
