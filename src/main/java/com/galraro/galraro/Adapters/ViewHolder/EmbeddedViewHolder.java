/*
 * Plain RecyclerView holder that just wraps the supplied view without binding anything.
 */
package com.galraro.galraro.Adapters.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmbeddedViewHolder extends RecyclerView.ViewHolder {
    public EmbeddedViewHolder(View itemView) {
        super(itemView);
    }
}
