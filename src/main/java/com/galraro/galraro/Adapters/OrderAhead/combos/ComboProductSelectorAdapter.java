/*
 * Renders the products a customer can pick for one item group of a combo, one card per
 * DynamicProduct in the list passed to the constructor. Each bind fills in the name and
 * description, dims and disables the card for unavailable products, loads the image, and takes the
 * price from the shared ComboCustomizerManager when a customizer is active. A tap on an enabled
 * card hands that product to the ComboProductClickCallback, so choosing a product is left to the
 * caller.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

import java.util.ArrayList;

public class ComboProductSelectorAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list object, so later changes
     * to that list show only after the caller notifies the adapter.
     */
    private ArrayList<DynamicProduct> dynamicProductArrayList = new ArrayList<>();
    private ComboProductClickCallback comboProductClickCallback;
    /**
     * Passed with the product and variant IDs to the price lookup, so the same product can show a
     * different override price in different item groups.
     */
    private Integer comboItemGroupId;

    public ComboProductSelectorAdapter(Context context, ArrayList<DynamicProduct> dynamicProductArrayList, ComboProductClickCallback comboProductClickCallback, Integer comboItemGroupId) {
        this.context = context;
        this.dynamicProductArrayList = dynamicProductArrayList;
        this.comboProductClickCallback = comboProductClickCallback;
        this.comboItemGroupId = comboItemGroupId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.combo_menu_product_view, parent, false);
        return new ComboProductSelectorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must hold at least
        // getItemCount() entries when binding.
        DynamicProduct dynamicProduct = dynamicProductArrayList.get(position);
        ComboProductSelectorHolder comboProductSelectorHolder = (ComboProductSelectorHolder) holder;

        comboProductSelectorHolder.tvProductName.setText(dynamicProduct.getProduct().getProductName());
        comboProductSelectorHolder.tvProductDesc.setText(dynamicProduct.getProduct().getProductDescription());

        // Both branches set every dimmed view and the card's enabled state, so a recycled holder
        // never keeps the look of the product it showed before. A disabled card does not run its
        // click listener, so unavailable products cannot be picked.
        if(dynamicProduct.getProduct().isProductAvailable()) {
            comboProductSelectorHolder.ivProduct.setAlpha((float) 1.0);
            comboProductSelectorHolder.tvProductName.setAlpha((float) 1.0);
            comboProductSelectorHolder.tvProductDesc.setAlpha((float) 1.0);
            comboProductSelectorHolder.tvProductPrice.setAlpha((float) 1.0);
            comboProductSelectorHolder.tvProductCalorie.setAlpha((float) 1.0);
            comboProductSelectorHolder.productCard.setEnabled(true);
        }
        else {
            comboProductSelectorHolder.ivProduct.setAlpha((float) 0.3);
            comboProductSelectorHolder.tvProductName.setAlpha((float) 0.3);
            comboProductSelectorHolder.tvProductDesc.setAlpha((float) 0.3);
            comboProductSelectorHolder.tvProductPrice.setAlpha((float) 0.3);
            comboProductSelectorHolder.tvProductCalorie.setAlpha((float) 0.3);
            comboProductSelectorHolder.productCard.setEnabled(false);
        }
        ImageLoadingManager.loadImageView(context, comboProductSelectorHolder.ivProduct, dynamicProduct.getProduct().getProductImageURL());

        // Override the price in case of combo customizer is not null
        if(ComboCustomizerManager.INSTANCE.getComboCustomizer() != null && dynamicProduct.getVariantID() != null) {
            String productPrice = ComboCustomizerManager.INSTANCE.getComboCustomizer().getSelectedProductOverridePrice(dynamicProduct.getProductID(), dynamicProduct.getVariantID(), comboItemGroupId);
            comboProductSelectorHolder.tvProductPrice.setText(productPrice);
        }
        else {
            comboProductSelectorHolder.tvProductPrice.setText("");
        }

        // The listener is replaced on every bind and captures this row's product, so a tap reports
        // the product shown at bind time.
        comboProductSelectorHolder.productCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comboProductClickCallback.onComboProductClick(dynamicProduct);
            }
        });

    }

    @Override
    public int getItemCount(){
        return dynamicProductArrayList.size();
    }

    public class ComboProductSelectorHolder extends RecyclerView.ViewHolder{
        ShapeableImageView ivProduct;
        TextView tvProductName;
        TextView tvProductDesc;
        TextView tvProductPrice;
        TextView tvProductCalorie;
        ConstraintLayout productCard;

        /**
         * Looks up each child view once when the holder is created, so binds need no further
         * searches.
         */
        public ComboProductSelectorHolder(@NonNull View itemView) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.iv_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductDesc = itemView.findViewById(R.id.tv_product_desc);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductCalorie = itemView.findViewById(R.id.tv_product_calorie);
            productCard = itemView.findViewById(R.id.product_card);
        }
    }
}
