/*
 * Bare RecyclerView holder that only wraps the given view, with no bound fields or behavior.
 */
package com.galraro.galraro.Adapters.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ActionBarViewHolder extends RecyclerView.ViewHolder {

    public ActionBarViewHolder(View itemView) {
        super(itemView);
    }
}
