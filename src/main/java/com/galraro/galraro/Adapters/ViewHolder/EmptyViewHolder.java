/*
 * Placeholder RecyclerView holder with no content, built from a raw view or from the root of an
 * EmptyviewholderBinding.
 */
package com.galraro.galraro.Adapters.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.galraro.databinding.EmptyviewholderBinding;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

     public EmptyViewHolder(EmptyviewholderBinding binding) {
        super(binding.getRoot());
    }
}
