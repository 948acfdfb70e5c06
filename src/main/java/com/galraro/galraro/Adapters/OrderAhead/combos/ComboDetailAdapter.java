/*
 * Lists a combo as a header row, then one row per item group showing that group's selected
 * product, and, only when usingActivity is "OAV2_CartActivity", a trailing row with edit and
 * delete buttons. getItemViewType maps each position to 0 (header), 1 (product) or 2 (edit row),
 * and onCreateViewHolder inflates the matching layout. Each product row nests an
 * OAV2_ProductDescriptionAdaptor in "COMBODETAIL" mode to list the size and options. Tapping a
 * product card or its change link stores the group and the row position in the shared
 * ComboCustomizerManager.INSTANCE, then shows a ComboProductSelectorModel dialog. The edit and
 * delete buttons pass the combo and cartItemPosition to the CartItemClickListener.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboPriceOverride;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.CartItemClickListener;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.OAV2_ProductDescriptionAdaptor;
import com.galraro.galraro.Fragments.Combo.ComboProductSelectorModel;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public  class ComboDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    DynamicCombo dynamicCombo;
    private Context context;
    String usingActivity;
    /**
     * Starts as an empty list; only the six-argument constructor replaces it with the caller's
     * list.
     */
    public ArrayList<DynamicCartItem> OAV2CartProducts =new ArrayList<>();
    /**
     * Passed back to the listener on edit or delete; it stays 0 when the three-argument
     * constructor is used.
     */
    int cartItemPosition;
    /**
     * The edit row's buttons call this listener, so it must be supplied through the six-argument
     * constructor whenever usingActivity is "OAV2_CartActivity".
     */
    private CartItemClickListener cartItemClickListener;

    /**
     * Leaves cartItemPosition at 0 and the click listener null, which suits modes that have no
     * edit row.
     */
    public ComboDetailAdapter(Context context, DynamicCombo dynamicCombo, String usingActivity) {
        this.context = context;
        this.dynamicCombo = dynamicCombo;
        this.usingActivity = usingActivity;
    }

    public ComboDetailAdapter(Context context, DynamicCombo dynamicCombo, String usingActivity, int cartItemPosition, ArrayList<DynamicCartItem> OA2CartItemsArrayList,
                              CartItemClickListener cartItemClickListener) {
        this.context = context;
        this.dynamicCombo = dynamicCombo;
        this.usingActivity = usingActivity;
        this.cartItemPosition = cartItemPosition;
        this.OAV2CartProducts = OA2CartItemsArrayList;
        this.cartItemClickListener = cartItemClickListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1, the product row, falls through to the final branch.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.oav2_combo_header, parent, false);
            return new ComboHeaderHolder(view);
        }else if(viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.oav2_combo_editview, parent, false);
            return new ComboEditViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.oav2_combo_product_item, parent, false);
            return new ComboProductHolder(view);
        }
    }

    /**
     * Builds the header price when the combo has no full price. It starts from the combo's base
     * amount. For each group with a selected product, it takes the first price override whose
     * variant id and product id both match, and adds its extra price only for guest users.
     * Example: a base of 10.0 and one matching override with an extra of 1.5 gives 11.5 for a
     * guest and stays 10.0 otherwise, before Utilities.roundString formats it.
     */
    public String getComboPrice() {

        Double amount = dynamicCombo.getCombo().getComboPrice().getAmount();

        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicCombo.getDynamicComboProductItemGroups()) {
            if (dynamicComboProductItemGroup.getSelectedDynamicProduct() != null) {
                int variantId = dynamicComboProductItemGroup.getSelectedDynamicProduct().getVariantID();
                int productId = dynamicComboProductItemGroup.getSelectedDynamicProduct().getProductID();

                for (ComboPriceOverride comboPriceOverride : dynamicCombo.getCombo().getComboPriceOverrideArrayList()) {
                    if (comboPriceOverride.getVariantId() == variantId && comboPriceOverride.getProductId() == productId) {
                        if (ProfileDetailsServiceManager.isGuestUser()) {
                            amount = (amount + comboPriceOverride.getExtraPrice());
                        }
                        // Stops at the first matching override, whether or not anything was added,
                        // so a group never adds more than one extra price.
                        break;
                    }
                }
            }
        }
        return Utilities.roundString(String.valueOf(amount),2,2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicProduct dynamicProduct = new DynamicProduct();

        if (holder instanceof  ComboHeaderHolder ){
            ComboHeaderHolder comboHeaderHolder=(ComboHeaderHolder) holder;
            comboHeaderHolder.comboName.setText(dynamicCombo.getCombo().getComboName());
            // A stored full price takes precedence; the per-group calculation runs only when it is
            // null.
            if (dynamicCombo.getCombo().getFullPrice() != null){
                comboHeaderHolder.comboPrice.setText(Utilities.roundString(dynamicCombo.getCombo().getFullPrice().toString(),2,2));
            }else {
                comboHeaderHolder.comboPrice.setText(getComboPrice());
            }

        }else if(holder instanceof  ComboProductHolder) {

            // The header occupies position 0, so the first product row (position 1) reads group 0.
            int featurePosition = position - 1; // Position of the item in the list.
            ComboProductHolder comboProductHolder = (ComboProductHolder) holder;

            final DynamicComboProductItemGroup dynamicComboProductItemGroup = dynamicCombo.getDynamicComboProductItemGroups().get(featurePosition);
            DynamicProduct dynamicProduct1 = dynamicCombo.getDynamicComboProductItemGroups().get(featurePosition).getSelectedDynamicProduct();

            if (dynamicProduct1 != null) {

                comboProductHolder.llComboProduct.setVisibility(View.VISIBLE);
                comboProductHolder.productName.setText(dynamicProduct1.getProduct().getProductName());
                // A fresh nested adapter is built on every bind, so a recycled holder always shows
                // the current product's options.
                OAV2_ProductDescriptionAdaptor cartProductAdaptor = comboProductHolder.productDescriptionAdaptor = new OAV2_ProductDescriptionAdaptor(context, dynamicProduct1, "COMBODETAIL");
                comboProductHolder.productDescriptionRecyclerView.setAdapter(cartProductAdaptor);
                comboProductHolder.productImage.setVisibility(View.VISIBLE);

                // A recycled holder may hold another product's notes, so the notes block is hidden
                // explicitly when there is no special instruction.
                if (!TextUtils.isEmpty(dynamicProduct1.getProduct().getSpecial_instruction())) {
                    comboProductHolder.lyNOtes.setVisibility(View.VISIBLE);
                    comboProductHolder.productNotesValue.setText(dynamicProduct1.getProduct().getSpecial_instruction());
                } else {
                    comboProductHolder.lyNOtes.setVisibility(View.GONE);
                }
                // With no image URL the preload drawable is shown. resize(2048,2048) with
                // onlyScaleDown caps the image size without enlarging smaller images.
                if (TextUtils.isEmpty(dynamicProduct1.getProduct().getProductImageURL())) {
                    Picasso.get().load(R.drawable.preload).resize(2048,2048).onlyScaleDown().placeholder(R.drawable.preload).into(comboProductHolder.productImage);
                } else {
                    Picasso.get().load(dynamicProduct1.getProduct().getProductImageURL()).resize(2048,2048).onlyScaleDown().placeholder(R.drawable.preload).into(comboProductHolder.productImage);
                }

                // The change link is shown here and may be hidden again just below for cart and
                // checkout.
                comboProductHolder.changeComboProduct.setVisibility(View.VISIBLE);



            } else {
                 // A group with no selected product hides its whole content; a later bind with a
                 // selected product shows it again.
                 comboProductHolder.llComboProduct.setVisibility(View.GONE);
            }

            // In cart and checkout the product cannot be swapped: the card is disabled, so it does
            // not deliver taps to the listener set below, and the change link is hidden.
            if (isUsingActivityisCartOrCheckout()) {

                comboProductHolder.comboProductCard.setEnabled(false);
                comboProductHolder.changeComboProduct.setVisibility(View.GONE);
            }
            // The click captures this bind's group and adapter position; the stored position
            // includes the header offset, so the first group is stored as 1.
            comboProductHolder.comboProductCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogFragment comboProductSelectorModel = new ComboProductSelectorModel();
                    ComboCustomizerManager comboCustomizerManager = ComboCustomizerManager.INSTANCE;
                    comboCustomizerManager.setDynamicComboProductItemGroup(dynamicComboProductItemGroup);
                    comboCustomizerManager.setComboProductPosition(position);
                    // Assumes the context is a FragmentActivity so the dialog can use its support
                    // fragment manager.
                    comboProductSelectorModel.show(((FragmentActivity) context).getSupportFragmentManager(),
                            ComboProductSelectorModel.class.getName());
                }
            });

            // Does exactly what a card tap does, for the visible change link.
            comboProductHolder.changeComboProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogFragment comboProductSelectorModel = new ComboProductSelectorModel();
                    ComboCustomizerManager comboCustomizerManager = ComboCustomizerManager.INSTANCE;
                    comboCustomizerManager.setDynamicComboProductItemGroup(dynamicComboProductItemGroup);
                    comboCustomizerManager.setComboProductPosition(position);
                    comboProductSelectorModel.show(((FragmentActivity) context).getSupportFragmentManager(),
                            ComboProductSelectorModel.class.getName());
                }
            });
        }
        else if(holder instanceof  ComboEditViewHolder){
            ComboEditViewHolder comboEditViewHolder=(ComboEditViewHolder)holder;
            // The edit row exists only in cart mode, so in practice the visible branch is the one
            // that runs.
            if (!usingActivity.equals("OAV2_CartActivity")){
                comboEditViewHolder.editComboView.setVisibility(View.GONE);

            }
            else {
                comboEditViewHolder.editComboView.setVisibility(View.VISIBLE);
            }
            comboEditViewHolder.btnEditCombo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against repeated taps before the edit request reaches the listener.
                    Utilities.avoidDoubleClicks(v);
                cartItemClickListener.onEditComboCustomizerButtonClick(dynamicCombo,cartItemPosition);
                }
            });
            comboEditViewHolder.btnDeleteCombo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.avoidDoubleClicks(v);
                    cartItemClickListener.onDeleteComboButtonClick(dynamicCombo,cartItemPosition);
                }
            });
            // The additional-notes block is always hidden on the edit row.
            comboEditViewHolder.additionalNotesLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Exact string matches only; any other value, such as "COMBODETAIL", keeps product changes
     * allowed.
     */
    public boolean isUsingActivityisCartOrCheckout(){
        return usingActivity.equals("OAV2_CartActivity") || usingActivity.equals("OAV2_CheckOutActivity");
    }


    @Override
    public int getItemCount() {
        // With three groups, cart mode gives 5 rows (header, 3 products, edit row) and other modes
        // give 4.
        if (usingActivity.equals("OAV2_CartActivity")){
            return dynamicCombo.getDynamicComboProductItemGroups().size() + 2;
        }
        else {
            return dynamicCombo.getDynamicComboProductItemGroups().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (usingActivity.equals("OAV2_CartActivity")){
            if (position == 0) {
                return 0;
            } else if (position==(dynamicCombo.getDynamicComboProductItemGroups().size() +1)){
                return 2;
            }
            else {
                return 1;
            }

        }
        else {
            // Outside cart mode there is no edit row, so every position after the header is a
            // product.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public class ComboHeaderHolder extends RecyclerView.ViewHolder {

        TextView comboName, comboCal, comboPrice;

        public ComboHeaderHolder(View itemView) {
            super(itemView);
            comboName = itemView.findViewById(R.id.comboName);
            comboCal = itemView.findViewById(R.id.comboCal);
            comboPrice = itemView.findViewById(R.id.comboPrice);
        }
    }

    public class ComboProductHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView productName,changeComboProduct, productNotes, productNotesValue;
        LinearLayout llComboProduct, lyNOtes;
        CardView comboProductCard;
        OAV2_ProductDescriptionAdaptor productDescriptionAdaptor;
        RecyclerView productDescriptionRecyclerView;

        public ComboProductHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productName);
            comboProductCard=itemView.findViewById(R.id.comboProductCard);
            changeComboProduct=itemView.findViewById(R.id.changeComboProduct);
            llComboProduct=itemView.findViewById(R.id.llComboProduct);
            lyNOtes = itemView.findViewById(R.id.ly_notes);
            productNotes = itemView.findViewById(R.id.tvProductNote);
            productNotesValue = itemView.findViewById(R.id.tvProductNoteValue);
            productDescriptionRecyclerView = itemView.findViewById(R.id.productDescriptionRecyclerView);
            // Each product holder gets its own vertical layout manager for its nested option list.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            productDescriptionRecyclerView.setLayoutManager(layoutManager);
            productDescriptionRecyclerView.setHasFixedSize(true);
            productImage.setVisibility(View.VISIBLE);
        }
    }

    public class ComboEditViewHolder extends RecyclerView.ViewHolder {
        ImageView btnEditCombo, btnDeleteCombo;
        ConstraintLayout editComboView;
        LinearLayout additionalNotesLayout;
        TextView txtNotesLabel,txtNotes;

        public ComboEditViewHolder(View itemView) {
            super(itemView);
            btnEditCombo=itemView.findViewById(R.id.btnEditCombo);
            btnDeleteCombo=itemView.findViewById(R.id.btnDeleteCombo);
            editComboView=itemView.findViewById(R.id.editCombo);
            additionalNotesLayout=itemView.findViewById(R.id.Layout_notes);
            txtNotesLabel=itemView.findViewById(R.id.tvNotesLabel);
            txtNotes=itemView.findViewById(R.id.tvNotes);

            // The delete and edit buttons are drawn as Font Awesome icons with their own colours
            // at the configured size.
            FontManager.setFontAwesomeOnImageView(btnDeleteCombo, R.string.font_awesome_delete, R.color.font_awesome_delete_color, KeysConfig.fontAwesomeFontSize);
            FontManager.setFontAwesomeOnImageView(btnEditCombo, R.string.font_awesome_edit, R.color.font_awesome_edit_color, KeysConfig.fontAwesomeFontSize);
        }
    }

}
