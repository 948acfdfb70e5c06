/*
 * Shows the order-ahead cart as a list in which each entry is drawn by item type: a single
 * customised product gets its own row, and a combo gets a row that holds a nested list. The
 * adapter works directly on the cart list it is given. Quantity changes and removals made in a
 * product row are written back to that list, handed to CartManager and reported through the click
 * listener so the surrounding screen can refresh its totals and counter. Editing a product stores
 * the product and its position in CustomizerManager before the customizer screen is opened.
 * Favourite changes go through the same listener.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Adapters.OrderAhead.combos.ComboDetailAdapter;
import com.galraro.galraro.Configuration.OrderAhead.Checkout.CheckoutConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;
import com.galraro.galraroK.enums.TypesOfButtonForCart;
import com.galraro.galraroK.util.SmoothCircularImageView;

import java.util.ArrayList;

public class OAV2_CartProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The cart list shared with the caller; rows edit it in place and pass the same list to
     * CartManager, so its order must stay in step with the adapter positions.
     */
    public ArrayList<DynamicCartItem> OAV2CartProducts;
    private Context context;
    private CartProductClickCallBacks.CartProductClickListener cartProductClickListener;


    /**
     * Package-private, so only classes in this package can create the adapter; the listener
     * receives all cart changes made inside the rows.
     */
    OAV2_CartProductAdapter(Context context, ArrayList<DynamicCartItem> OAV2CartProducts, CartProductClickCallBacks.CartProductClickListener cartProductClickListener){
        this.context = context;
        this.OAV2CartProducts = OAV2CartProducts;
        this.cartProductClickListener = cartProductClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RecyclerView.ViewHolder viewHolder;

        // The type codes come from getItemViewType: 1 is a product, 2 is a combo, and anything
        // else falls back to an empty-state view.
        if (viewType == 1) {

            View dynamicProductView = LayoutInflater.from(context).inflate(R.layout.oav2_item_cart, parent, false);
            viewHolder = new DynamicProductViewHolder(dynamicProductView);

        }
        else if(viewType == 2){

            View dynamicComboView = LayoutInflater.from(context).inflate(R.layout.oav2_item_dynamic_combo_cart, parent, false);
            viewHolder = new DynamicComboViewHolder(dynamicComboView);

        }
        else{

            View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_search_result_view,parent,false);
            viewHolder = new EmptyStateViewHolder(emptyView);

        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        // An EmptyStateViewHolder matches neither branch, so nothing is bound for it.
        if (holder instanceof DynamicProductViewHolder) {

            // Type 1 is only returned for DynamicProduct, so this check fails only if the list
            // changed between layout and binding; in that case the row is left unbound.
            if ( OAV2CartProducts.get(position) instanceof DynamicProduct) {

                DynamicProduct product = (DynamicProduct) OAV2CartProducts.get(position);
                DynamicProductViewHolder productViewHolder = (DynamicProductViewHolder) holder;

                productViewHolder.txtqty.setText(String.valueOf(product.getSelectedQuantity()));
                productViewHolder.name.setText(product.getProduct().getProductName());

                // check whether configuration price is valid or not
                if (product.configurationPrice() != null) {

                    // The price is formatted as a string through Utilities.roundString before
                    // display.
                    String price = Utilities.roundString(product.configurationPrice().toString(), 2, 2);

                    productViewHolder.tvPrice.setVisibility(View.VISIBLE);
                    productViewHolder.tvPrice.setText(price);
                } else {

                    //Not valid
                    productViewHolder.tvPrice.setVisibility(View.GONE);
                }

                // check whether we have to show calories or not
                String calories = product.configurationCalories();
                // TextUtils.isEmpty treats both null and "" as having no calories, so the calorie
                // view is hidden in either case.
                if (TextUtils.isEmpty(calories)) {

                    productViewHolder.tvCalorie.setVisibility(View.GONE);
                } else {
                    productViewHolder.tvCalorie.setVisibility(View.VISIBLE);
                    productViewHolder.tvCalorie.setText(calories);
                }

                if (product.getFavourited()) {

                    setFavouriteIcon(productViewHolder.btnFav, true);

                } else {

                    setFavouriteIcon(productViewHolder.btnFav, false);
                }

                ImageLoadingManager.loadImageView(context, productViewHolder.productImage, product.getProduct().getProductImageURL());

                // A new description adapter is built on every bind, so a recycled row never keeps
                // the options of the product it showed before.
                productViewHolder.productDescriptionAdaptor = new OAV2_ProductDescriptionAdaptor(context, product, "cart");
                productViewHolder.productDescriptionRecyclerView.setAdapter(productViewHolder.productDescriptionAdaptor);


                // Product rows always hide the upper separator and show the lower one.
                productViewHolder.separatorAbove.setVisibility(View.GONE);
                productViewHolder.separatorBelow.setVisibility(View.VISIBLE);

            }
        }
        else if(holder instanceof DynamicComboViewHolder) {

            // For Dynamic Combo
            DynamicComboViewHolder dynamicComboViewHolder = (DynamicComboViewHolder) holder;
            // The cast relies on getItemViewType returning 2 only for DynamicCombo items.
            DynamicCombo dynamicCombo = (DynamicCombo) OAV2CartProducts.get(position);

            // The combo adapter gets the position, the whole cart list and the listener, so it can
            // change this combo's cart entry and report changes in the same way product rows do.
            ComboDetailAdapter comboDetailAdapter = new ComboDetailAdapter(context, dynamicCombo, "OAV2_CartActivity",
                    position, OAV2CartProducts, cartProductClickListener);

            dynamicComboViewHolder.comboProductRecyclerView.setAdapter(comboDetailAdapter);

            dynamicComboViewHolder.comboDetailAdapter = comboDetailAdapter;

        }

    }


    @Override
    public int getItemViewType(int position){

        // Any item that is neither a product nor a combo maps to 0, the empty-state view.
        if (OAV2CartProducts.get(position) instanceof DynamicProduct) {

            return 1;

        } else if (OAV2CartProducts.get(position) instanceof DynamicCombo) {

            return 2;

        }
        else{

            return 0;
        }
    }


    @Override
    public int getItemCount(){
        return OAV2CartProducts.size();
    }


    /**
     * Holds the views of one product row and handles its four buttons: minus, plus, edit and
     * favourite.
     */
    public class DynamicProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SmoothCircularImageView productImage;
        private TextView name, tvPrice, tvCalorie, txtqty;
        private ImageView btnEditProduct, btnFav;
        private OAV2_ProductDescriptionAdaptor productDescriptionAdaptor;
        private RecyclerView productDescriptionRecyclerView;
        private View separatorAbove, separatorBelow;


        private DynamicProductViewHolder(View dynamicProductView) {
            super(dynamicProductView);

            // In the icons-first button style, the quantity button block is swapped for an
            // alternate layout. The new block is inserted at the old block's child index, so it
            // keeps its place among the parent's other children.
            if (CheckoutConfig.typesOfButtonForCart.equals(TypesOfButtonForCart.ICONS_FIRST_THEN_TEXT)) {

                View productQuantityButtons = dynamicProductView.findViewById(R.id.ll_edit_product_quantity);

                ViewGroup vg = getParent(productQuantityButtons);
                // If the block has no parent, the default layout is kept.
                if(vg != null) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    int childIndex = vg.indexOfChild(productQuantityButtons);
                    vg.removeView(productQuantityButtons);
                    vg.addView(layoutInflater.inflate(R.layout.oav2_layout_product_quantity_buttons_icons_before_text,
                            (ViewGroup) dynamicProductView.findViewById(R.id.ll_edit_product_quantity)), childIndex);
                }
            }

            // The plus and minus buttons are looked up after any swap, so the listeners attach to
            // whichever layout is now in the row.
            ImageView btnMinus = dynamicProductView.findViewById(R.id.btnMinus);
            ImageView btnPlus = dynamicProductView.findViewById(R.id.btnPlus);
            productImage = dynamicProductView.findViewById(R.id.product_image);
            txtqty = dynamicProductView.findViewById(R.id.txtqty);
            name = dynamicProductView.findViewById(R.id.name);
            tvPrice = dynamicProductView.findViewById(R.id.tvPrice);
            tvCalorie = dynamicProductView.findViewById(R.id.tvCalorie);
            btnEditProduct = dynamicProductView.findViewById(R.id.btnEditProduct);
            btnFav = dynamicProductView.findViewById(R.id.img_fav);

            btnEditProduct.setOnClickListener(this);
            btnPlus.setOnClickListener(this);
            btnMinus.setOnClickListener(this);
            btnFav.setOnClickListener(this);

            separatorAbove = dynamicProductView.findViewById(R.id.oav2_item_cart_separator_above);
            separatorBelow = dynamicProductView.findViewById(R.id.oav2_item_cart_separator_below);


            productDescriptionRecyclerView = dynamicProductView.findViewById(R.id.productDescriptionRecyclerView);
            productDescriptionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Fixed size lets the nested description list skip re-measuring itself when its
            // contents change.
            productDescriptionRecyclerView.setHasFixedSize(true);

            FontManager.setFontAwesomeOnImageView(btnPlus, R.string.font_awesome_plus, R.color.font_awesome_plus_color, KeysConfig.fontAwesomeFontSize);
            FontManager.setFontAwesomeOnImageView(btnMinus, R.string.font_awesome_minus, R.color.font_awesome_minus_color, KeysConfig.fontAwesomeFontSize);

            FontManager.setFontAwesomeOnImageView(btnEditProduct, R.string.font_awesome_edit, R.color.font_awesome_edit_color, KeysConfig.fontAwesomeFontSize);
        }


        @Override
        public void onClick(View view) {

            // getAdapterPosition returns NO_POSITION while the row is being removed or laid out
            // again; a click at that moment is ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }

            if (OAV2CartProducts.get(pos) instanceof DynamicProduct) {

                DynamicProduct product = (DynamicProduct) OAV2CartProducts.get(pos);

                switch (view.getId()) {

                    case R.id.btnMinus: {


                        // Example: a quantity of 1 becomes 0 and the item is removed from the
                        // cart. A quantity of 3 becomes 2, the item stays, and only this row is
                        // redrawn.
                        product.setSelectedQuantity(product.getSelectedQuantity() - 1);

                        OAV2CartProducts.set(pos, product);

                        try {
                            if(product.getSelectedQuantity() < 1){
                                // After a removal the row is not redrawn here; the listener is
                                // told that a product was removed so it can react to the smaller
                                // list.
                                OAV2CartProducts.remove(pos);
                                CartManager.INSTANCE.setOAV2CartProducts(OAV2CartProducts);
                                cartProductClickListener.onCartProductAddOrRemove(true);
                            }else{
                                CartManager.INSTANCE.setOAV2CartProducts(OAV2CartProducts);
                                OAV2_CartProductAdapter.this.notifyItemChanged(getAdapterPosition());
                            }

                            // The counter updates after both the removal and the decrease. If an
                            // exception is thrown, it is printed and swallowed, and the counter is
                            // not updated.
                            cartProductClickListener.updateCartCounter();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    }
                    case R.id.btnPlus: {
                        // Increasing has no upper bound here. The adapter is notified first and
                        // the cart is stored afterwards, both from the same changed product
                        // object.
                        product.setSelectedQuantity(product.getSelectedQuantity() + 1);

                        OAV2_CartProductAdapter.this.notifyItemChanged(getAdapterPosition());

                        OAV2CartProducts.set(pos, product);

                        CartManager.INSTANCE.setOAV2CartProducts(OAV2CartProducts);

                        cartProductClickListener.updateCartCounter();

                        break;
                    }
                    case R.id.btnEditProduct: {

                        // The edit button is guarded against a quick second tap so the customizer
                        // is not opened twice.
                        Utilities.avoidDoubleClicksForImageView(btnEditProduct);

                        editProduct_verticalCustomizer(product, pos);

                        break;
                    }

                    case R.id.img_fav: {

                        // Favourites require a loaded user profile; without one the user is asked
                        // to log in, which assumes the context is an Activity.
                        if ( ProfileDetailsServiceManager.getUserProfileDetails() != null) {

                            // An incomplete configuration cannot be favourited or unfavourited;
                            // the user gets a toast instead.
                            if (product.isValidatedConfiguration()) {

                                if (product.getFavourited()) {

                                    // Unfavouriting updates the icon and the product flag at once.
                                    // Favouriting is left to the listener, so the icon here does
                                    // not change when it is created.
                                    cartProductClickListener.deleteFavouriteProduct(product.getFavID());

                                    setFavouriteIcon(btnFav, false);

                                    product.setFavourited(false);

                                } else {

                                    cartProductClickListener.createFavouriteProduct(product);

                                }
                            } else {

                                // Make sure you have selected the required option
                                Utilities.showToastMessage(context, context.getString(R.string.make_sure_selected_required_option));
                            }


                        } else {

                            Utilities.askUserToLogIn((Activity) context);
                        }

                        break;
                    }

                }
            }
        }

    }


    /**
     * A combo row holds a nested list; its adapter is set in onBindViewHolder, and this field
     * keeps a reference to it.
     */
    public class DynamicComboViewHolder extends RecyclerView.ViewHolder {

        RecyclerView comboProductRecyclerView;
        ComboDetailAdapter comboDetailAdapter;

        private DynamicComboViewHolder(View dynamicComboView) {
            super(dynamicComboView);

            comboProductRecyclerView = dynamicComboView.findViewById(R.id.comboProductRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            comboProductRecyclerView.setLayoutManager(layoutManager);
            comboProductRecyclerView.setHasFixedSize(true);
            // With nested scrolling off, the inner combo list does not scroll on its own and moves
            // with the outer cart list.
            comboProductRecyclerView.setNestedScrollingEnabled(false);

        }
    }


    /**
     * CustomizerManager must receive the product and its cart position before the activity starts,
     * so the customizer screen opens in edit mode for that cart entry.
     */
    private void editProduct_verticalCustomizer(DynamicProduct product, int position) {


        Intent editProductIntent = new Intent(context, CV2ProductCustomizerMainScreen.class);
         CustomizerManager.startEditProductCustomizer(product, position);
         context.startActivity(editProductIntent);

    }


    /**
     * The icon is drawn either as a Font Awesome glyph or as one of two drawables, depending on
     * KeysConfig.isFavouriteIconFontAwesome.
     */
    private void setFavouriteIcon(ImageView imgFav, Boolean isFav) {

        if (KeysConfig.isFavouriteIconFontAwesome) {

            // The glyph shows the favourite state.
            int signId = isFav ? R.string.font_awesome_favourite_icon : R.string.font_awesome_unfavourite_icon;


            int colorId = (isFav) ? R.color.font_awesome_favourite_color : R.color.font_awesome_favourite_color;

            FontManager.setFontAwesomeOnImageView(imgFav, signId, colorId, KeysConfig.fontAwesomeFontSize);


        } else {

            imgFav.setImageDrawable(isFav ? context.getDrawable(R.drawable.is_fav_product_true) : context.getDrawable(R.drawable.is_fav_product_false));

        }

    }

    /**
     * ViewParent is cast to ViewGroup; the result is null for a detached view, which the
     * constructor checks before swapping layouts.
     */
    private static ViewGroup getParent(View view) {
        return (ViewGroup) view.getParent();
    }

}
