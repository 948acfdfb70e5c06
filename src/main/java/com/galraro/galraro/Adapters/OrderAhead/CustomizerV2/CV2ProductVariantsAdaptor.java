/*
 * Lists product variants as pills, highlighting the one whose id matches the id given at
 * construction. Each holder binds one NYPrice from the list, and a tap on a pill looks up the
 * variant at the holder's position and hands its id to the OnVariantClickedListener. The adapter
 * never changes the stored selected id itself, since the field is private and set only in the
 * constructor, so the highlight only moves when an adapter is built with a different id.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;

import java.util.List;

public class CV2ProductVariantsAdaptor extends RecyclerView.Adapter {
    private Context context;
    private List<NYPrice> variantsList;
    /**
     * Stored boxed; bindVariant compares each variant's id to it with equals.
     */
    private Integer selectedVariant;
    private OnVariantClickedListener variantClickedListener;

    public CV2ProductVariantsAdaptor(Context context, List<NYPrice> variantsList, int selectedVariant, OnVariantClickedListener variantClickedListener) {
        this.context = context;
        this.variantsList = variantsList;
        this.variantClickedListener = variantClickedListener;
        this.selectedVariant = selectedVariant;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new variantSelectionViewHolder(LayoutInflater.from(context).inflate(R.layout.variant_selection_viewholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof variantSelectionViewHolder) {

            NYPrice obj = variantsList.get(position);
            ((variantSelectionViewHolder) holder).bindVariant(obj);
        }
    }

    @Override
    public int getItemCount() {
        return variantsList.size();
    }

    public class variantSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvVariant;
        RelativeLayout variantPillsLayout;

        public variantSelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVariant = itemView.findViewById(R.id.txt_variant_name);
            variantPillsLayout = itemView.findViewById(R.id.variant_pills_layout);
            // Only the pill layout gets this listener, so onClick only ever sees that view's id.
            variantPillsLayout.setOnClickListener(this::onClick);
        }

        public void bindVariant(NYPrice selectedVariant) {

            tvVariant.setText(selectedVariant.getVariantName());
            // Each branch sets both background and text colour, so a recycled holder never keeps
            // the previous variant's styling. Example: selected id 2 with variants 1, 2 and 3
            // highlights only the second pill.
            if (selectedVariant.getVariantID().equals(CV2ProductVariantsAdaptor.this.selectedVariant)) {
                variantPillsLayout.setBackground(CV2ProductVariantsAdaptor.this.context.getDrawable(R.drawable.cv2_rounded_selected_variant_pills));
                tvVariant.setTextColor(CV2ProductVariantsAdaptor.this.context.getResources().getColor(R.color.cv2_customizer_selected_variant_pills_text_color));
            } else {
                variantPillsLayout.setBackground(CV2ProductVariantsAdaptor.this.context.getDrawable(R.drawable.cv2_rounded_unselected_varinat_pills));
                tvVariant.setTextColor(CV2ProductVariantsAdaptor.this.context.getResources().getColor(R.color.cv2_customizer_variant_pills_text_color));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.variant_pills_layout:
                    // getAdapterPosition gives the holder's current place in the list, so the
                    // tapped variant is read at click time rather than captured at bind time.
                    NYPrice selectedVariant = CV2ProductVariantsAdaptor.this.variantsList.get(getAdapterPosition());
                    CV2ProductVariantsAdaptor.this.variantClickedListener.OnVariantClick(selectedVariant.getVariantID());
                    break;
            }
        }
    }
}
