/*
 * Builds the read-only order summary list for checkout, with one row per cart item.
 * getItemViewType maps each item's class to a numeric type: 1 for DynamicProduct, 2 for
 * DynamicCombo, 0 for anything else. onCreateViewHolder inflates the matching layout for that
 * type, and onBindViewHolder fills it in. For an empty cart, getItemCount reports one row of type
 * 0, so a single empty-state view appears instead of a blank list. Product rows and combo rows
 * each host a nested RecyclerView with its own adapter for the item's details.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboDetailAdapter;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.util.SmoothCircularImageView;

import java.util.ArrayList;

public class OAV2_OrderItemAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<DynamicCartItem> OAV2CartProducts = new ArrayList<>();


    public OAV2_OrderItemAdapter(Context context, ArrayList<DynamicCartItem> OAV2CartProducts) {
        this.context = context;
        this.OAV2CartProducts = OAV2CartProducts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type numbers must stay in step with getItemViewType. Every unknown type, including
        // 0, gets the empty-state layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.oav2_order_item_summary_layout, parent, false);
            return new CartProductViewHolder(view);

        } else if(viewType == 2) {

            View view = LayoutInflater.from(context).inflate(R.layout.cart_dynamic_combo_view_holder, parent, false);
            return new DynamicComboViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.empty_search_result_view, parent, false);
            return new EmptyStateViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CartProductViewHolder) {

            CartProductViewHolder viewHolder = (CartProductViewHolder) holder;

            // Repeats the class check so an unexpected item in a product holder is left unbound
            // instead of failing the cast.
            if (OAV2CartProducts.get(position) instanceof DynamicProduct) {
                DynamicProduct product = (DynamicProduct) OAV2CartProducts.get(position);

                // A count above one is prefixed to the name; for example, quantity 3 of "Burger"
                // shows "3 x  Burger" (two spaces after the x). A quantity of one shows the bare
                // name.
                if (product.getSelectedQuantity() > 1) {
                    viewHolder.name.setText(product.getSelectedQuantity() + " x  " + product.getProduct().getProductName());
                } else {
                    viewHolder.name.setText(product.getProduct().getProductName());
                }

                // When there is no configuration price, the price view is removed from the layout
                // entirely, not left blank.
                if (product.configurationPrice() != null) {
                    viewHolder.txtprice.setVisibility(View.VISIBLE);
                    viewHolder.txtprice.setText(Utilities.roundString(product.configurationPrice().toString(), 2, 2));
                } else {
                    viewHolder.txtprice.setVisibility(View.GONE);
                }

                // The calorie text is looked up for the product's selected variant.
                viewHolder.txtcalorie.setText(product.getCalorieForVariant(product.getVariantID()));

                ImageLoadingManager.loadImageView(context, viewHolder.productImage, product.getProduct().getProductImageURL());


                // A fresh description adapter is made on every bind, in "checkout" mode, so a
                // recycled holder never shows a previous product's details.
                viewHolder.productDescriptionAdaptor = new OAV2_ProductDescriptionAdaptor(context, product,"checkout");
                viewHolder.productDescriptionRecyclerView.setAdapter(viewHolder.productDescriptionAdaptor);

                // The last row drops its divider so the list does not end with a line.
                if (position == OAV2CartProducts.size() - 1) {
                    viewHolder.divider.setVisibility(View.GONE);
                }

                //Additional product notes are hidden
                viewHolder.additionalNotesLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof DynamicComboViewHolder) {
            DynamicComboViewHolder viewHolder = (DynamicComboViewHolder) holder;

            // This cast holds because view type 2, the only type that creates a
            // DynamicComboViewHolder, is given only to DynamicCombo items.
            DynamicCombo comboProduct = (DynamicCombo) OAV2CartProducts.get(position);
            // Like the product descriptions, the combo detail adapter is rebuilt on each bind,
            // here with the checkout activity's name as its context tag.
            viewHolder.comboDetailAdapter = new ComboDetailAdapter(context, comboProduct,"OAV2_CheckOutActivity");
            viewHolder.comboProductRecyclerView.setAdapter(viewHolder.comboDetailAdapter);


        }

    }

    @Override
    public int getItemCount() {
        // Reporting one row for an empty cart makes RecyclerView request position 0, which
        // getItemViewType turns into the empty-state type.
        if (OAV2CartProducts.size() == 0) {
            return 1;
        } else {
            return OAV2CartProducts.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The size check must come first. Without it, position 0 of an empty list would reach
        // get(0) and throw.
        if (OAV2CartProducts.size() == 0) {
            return 0;
        } else if (OAV2CartProducts.get(position) instanceof DynamicProduct) {
            return 1;
        } else if (OAV2CartProducts.get(position) instanceof DynamicCombo) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Holds the views of one product row. The nested description list is set up once here; its
     * adapter is swapped in each time the row is bound.
     */
    public class CartProductViewHolder extends RecyclerView.ViewHolder {

        private SmoothCircularImageView productImage;
        private TextView name;
        private TextView txtcalorie;
        private TextView txtprice;
        private View divider;

        private RecyclerView productDescriptionRecyclerView;
        private OAV2_ProductDescriptionAdaptor productDescriptionAdaptor;

        //================Additional Notes Field================//
        private LinearLayout additionalNotesLayout;
        private TextView txtNotesLabel, txtNotes;

        public CartProductViewHolder(View itemView) {
            super(itemView);

            productImage =  itemView.findViewById( R.id.product_image);
            name = itemView.findViewById(R.id.name);
            txtcalorie = itemView.findViewById(R.id.txtcalorie);
            txtprice = itemView.findViewById(R.id.txtprice);
            divider = itemView.findViewById(R.id.divider);


            productDescriptionRecyclerView = itemView.findViewById(R.id.productDescriptionRecyclerView);
            // Each nested list needs its own LinearLayoutManager, because a layout manager can be
            // attached to only one RecyclerView. The inner class reads the adapter's context for
            // it.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            productDescriptionRecyclerView.setLayoutManager(mLayoutManager);
            // Declares the nested list's size independent of its contents, which lets RecyclerView
            // skip some layout passes.
            productDescriptionRecyclerView.setHasFixedSize(true);


            //================Additional Notes Field================//
            additionalNotesLayout = itemView.findViewById(R.id.Layout_notes);
            txtNotesLabel = itemView.findViewById(R.id.tvNotesLabel);
            txtNotes = itemView.findViewById(R.id.tvNotes);
        }
    }

    /**
     * Holds the views of one combo row, which lists the combo's parts in a nested RecyclerView.
     */
    public class DynamicComboViewHolder extends RecyclerView.ViewHolder {
        RecyclerView comboProductRecyclerView;
        ComboDetailAdapter comboDetailAdapter;

        //================Additional Notes Field================//
        private LinearLayout additionalNotesLayout;
        private TextView txtNotesLabel, txtNotes;


        public DynamicComboViewHolder(View itemView) {
            super(itemView);

            comboProductRecyclerView = itemView.findViewById(R.id.comboProductRecyclerView);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            comboProductRecyclerView.setLayoutManager(mLayoutManager);
            comboProductRecyclerView.setHasFixedSize(true);
            // Turning off nested scrolling keeps the combo's inner list from scrolling on its own
            // inside the outer summary list.
            comboProductRecyclerView.setNestedScrollingEnabled(false);

            //================Additional Notes Field================//
            additionalNotesLayout = itemView.findViewById(R.id.Layout_notes);
            txtNotesLabel = itemView.findViewById(R.id.tvNotesLabel);
            txtNotes = itemView.findViewById(R.id.tvNotes);
        }
    }

}
