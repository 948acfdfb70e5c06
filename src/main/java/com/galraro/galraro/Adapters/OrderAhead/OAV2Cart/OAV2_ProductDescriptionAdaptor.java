/*
 * Shows one product's chosen size and selected options as a list of rows, each with an option
 * title and a description. Row 0 always holds the "size" label and the selected variant's name,
 * and each later row shows one entry of the product's selected-options list, shifted by one. The
 * usingActivity string decides which text styles are applied and how an option's selected items
 * are joined: a newline for "COMBODETAIL" and "cart", a comma for "FAV" and "checkout". The
 * options list reference is taken once, in the constructor, and it backs both the row count and
 * rows 1 onward.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.extras.Utilities;

import java.util.ArrayList;

public class OAV2_ProductDescriptionAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private DynamicProduct dynamicProduct;
    private String usingActivity;
    private ArrayList<DynamicOptions> selectedDynamicOptionsArrayList;

    public OAV2_ProductDescriptionAdaptor(Context context, DynamicProduct dynamicProduct, String usingActivity) {
        this.context = context;
        this.dynamicProduct = dynamicProduct;
        this.usingActivity = usingActivity;
        // Both getItemCount and the rows after the size row read this list; two selected options
        // give three rows in total.
        selectedDynamicOptionsArrayList = dynamicProduct.getSelectedDynamicOptionsArrayListForUI();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oav2_optiondescription_cell, parent, false);
        return new OptionDescriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionDescriptionViewHolder optionDescriptionViewHolder = (OptionDescriptionViewHolder) holder;

            // Position 0 is kept for the size row, so option rows never use it.
            if(position == 0){
                optionDescriptionViewHolder.tvOptionName.setText(context.getString(R.string.size));
                optionDescriptionViewHolder.tvOptionDescription.setText(dynamicProduct.getSelectedVariant().getVariantName());

                //on the basis of using activity and item position we can define the text appearance of options title card

                switch (usingActivity){
                    case "COMBODETAIL":
                    case "FAV":
                    case "cart":
                        Utilities.setTextAppearanceForTextView(optionDescriptionViewHolder.tvOptionName, R.style.OptionTitleInCard_with_color_Style);
                        break;
                    case "checkout":
                        Utilities.setTextAppearanceForTextView(optionDescriptionViewHolder.tvOptionName, R.style.OptionTitleInCard_withOut_color_Style);
                        Utilities.setTextAppearanceForTextView(optionDescriptionViewHolder.tvOptionDescription, R.style.OptionDescriptionInCard_withOut_color_Style);
                        break;
                        // Any other usingActivity value applies no style, so the size row keeps
                        // the appearance from the inflated layout.
                        default:
                }

            } else {
                // The row index is shifted past the size row: position 1 reads index 0, and
                // position 3 reads index 2.
                DynamicOptions dynamicOption = selectedDynamicOptionsArrayList.get(position - 1);
                optionDescriptionViewHolder.bindOptionDetail(dynamicOption);
            }
    }

    @Override
    public int getItemCount() {
        // The extra row is for the size, so an empty options list still gives one row.
        return selectedDynamicOptionsArrayList.size() +1;
    }


    public class OptionDescriptionViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionName, tvOptionDescription;

        private OptionDescriptionViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tvProductName);
            tvOptionDescription = itemView.findViewById(R.id.tvOptionDescrption);
        }

        /**
         * Sets the option title and its joined selected items for a row. Values of usingActivity
         * other than the four cases below set no text and no style on the row.
         */
        private void bindOptionDetail(DynamicOptions dynamicOption) {

          switch (usingActivity){
              case "COMBODETAIL":
              case "cart":{
                  tvOptionName.setText(dynamicOption.getOption().getOptionName());
                  Utilities.setTextAppearanceForTextView(tvOptionName, R.style.OptionTitleInCard_with_color_Style);
                  // The newline separator puts each selected item on its own line under the option
                  // title.
                  tvOptionDescription.setText(dynamicOption.optionWithSelectedItems("\n"));
                  break;
              }
              case "FAV": {
                  tvOptionName.setText(dynamicOption.getOption().getOptionName());
                  Utilities.setTextAppearanceForTextView(tvOptionName, R.style.OptionTitleInCard_with_color_Style);
                  tvOptionDescription.setText(dynamicOption.optionWithSelectedItems(","));
                  break;
              }
              case "checkout":{
                  tvOptionName.setText(dynamicOption.getOption().getOptionName());
                  Utilities.setTextAppearanceForTextView(tvOptionName, R.style.OptionTitleInCard_withOut_color_Style);
                  // Only the checkout case also restyles the description text, so descriptions in
                  // the other modes keep their layout style.
                  Utilities.setTextAppearanceForTextView(tvOptionDescription, R.style.OptionDescriptionInCard_withOut_color_Style);
                  tvOptionDescription.setText(dynamicOption.optionWithSelectedItems(","));
                  break;
              }
          }

        }
    }
}
