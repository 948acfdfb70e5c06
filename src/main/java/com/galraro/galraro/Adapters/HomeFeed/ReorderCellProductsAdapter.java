/*
 * Binds the items of one past order into reorder rows. Each row draws a single product or a combo
 * with its name, details, images and availability, and wires up its add button. The constructor
 * picks the order by index from PastOrdersManager and gets the product and combo view models from
 * the host activity. getItemViewType sorts each position into product (1), combo (2) or filler
 * (0), onCreateViewHolder inflates the matching cell, and onBindViewHolder fills it. In home-feed
 * mode the row count is fixed at HomeFeedConfig.productCountOnReOrderCell, so shorter orders get
 * filler rows and longer ones are cut short.
 */
package com.galraro.galraro.Adapters.HomeFeed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData;
import com.galraro.galraro.APILayer.Combo.ComboItemGroups;
import com.galraro.galraro.APILayer.Combo.ComboItems;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.Combo.ComboViewModel;
import com.galraro.galraro.Configuration.Home.HomeFeedConfig;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraroK.manager.MenuManager;
import com.galraro.galraroK.manager.PastOrdersManager;
import com.galraro.galraroK.ui.product.ProductsViewModel;
import com.galraro.galraroK.util.SmoothCircularImageView;

import java.util.ArrayList;

public class ReorderCellProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int orderIndexInt;
    /**
     * Items of the chosen past order, mixing DynamicProduct and DynamicCombo entries;
     * getItemViewType and onBindViewHolder tell them apart with instanceof.
     */
    private ArrayList<DynamicCartItem> cartProductList;
    private Context context;
    /**
     * True for the compact home-feed cell, which shows a fixed number of rows and short product
     * details; false for the full list, which shows one row per item and full customization text.
     */
    private boolean isHomeFeedList;
    private ProductsViewModel productsViewModel;
    private ComboViewModel comboViewModel;

    /**
     * The context must be a FragmentActivity, or the casts below throw ClassCastException.
     * orderIndex must be a valid index into the manager's past orders list, or get throws.
     */
    public ReorderCellProductsAdapter(Context context, boolean isHomeFeedList,
                                      int orderIndex) {
        this.context = context;
        this.isHomeFeedList = isHomeFeedList;
        this.orderIndexInt = orderIndex;
        this.cartProductList = PastOrdersManager.INSTANCE.getPastOrdersList()
                .get(orderIndex).getOrderCombosAndProductsList();

        // Both view models are scoped to the activity, so the load requests made from the add
        // buttons reach whatever else in that activity shares those view models.
        productsViewModel = ViewModelProviders.of((FragmentActivity) context)
                .get(ProductsViewModel.class);

        comboViewModel = ViewModelProviders.of((FragmentActivity) context)
                .get(ComboViewModel.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Type 2 comes from getItemViewType for combos. Every other type, including 0 for filler
        // positions, gets the product cell, so filler rows can be cast to PastOrdersViewHolder
        // when bound.
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.reorder_combo_cell, parent, false);
            return new PastOrdersComboViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.reorder_product_cell, parent, false);
            return new PastOrdersViewHolder(view);
        }

        view = LayoutInflater.from(context).inflate(R.layout.reorder_product_cell, parent, false);
        return new PastOrdersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        String customizationCountText;

        // Positions inside the list show a real item. Higher positions exist only in home-feed
        // mode, where getItemCount can exceed the list size, and are drawn as fillers in the else
        // branch.
        if (cartProductList.size() - 1 >= position) {
            if (holder instanceof PastOrdersViewHolder) {
                PastOrdersViewHolder pastOrdersViewHolder = (PastOrdersViewHolder) holder;

                // The instanceof checks on both the holder and the item guard against a holder
                // type that does not match the item. If they ever disagree, the row is left as it
                // was.
                if (cartProductList.get(position) instanceof DynamicProduct) {
                    // Recycled holders may have been a filler row that showed the watermark, so it
                    // is hidden again here.
                    pastOrdersViewHolder.ivReorderWaterMark.setVisibility(View.GONE);

                    final DynamicProduct product = (DynamicProduct) cartProductList.get(position);

                    // The divider is hidden on the last visible row. In home-feed mode that is
                    // slot productCountOnReOrderCell - 1 even when the order is longer; in both
                    // modes it is the last item of the list.
                    if ((position == HomeFeedConfig.productCountOnReOrderCell - 1
                            && isHomeFeedList)
                            || position == cartProductList.size() - 1) {
                        pastOrdersViewHolder.dividerView.setVisibility(View.INVISIBLE);
                    } else {
                        pastOrdersViewHolder.dividerView.setVisibility(View.VISIBLE);
                    }

                    // Product Name
                    String productName;
                    // Quantities above one are appended to the name, for example a quantity of 2
                    // gives the name followed by " x 2". A quantity of 1 or less shows the bare
                    // name.
                    if (product.getSelectedQuantity() > 1) {
                        productName = product.getProduct().getProductName()
                                + " x " + product.getSelectedQuantity();
                    } else {
                        productName = product.getProduct().getProductName();
                    }
                    pastOrdersViewHolder.productName.setText(productName);

                    // Customization Count
                    if (product.getNumberOfCustomization() > 0) {
                        customizationCountText = product.getCustomizationCount() + " " +  context.getResources()
                                .getString(R.string.Menu_pastorder_productHasCustomization);
                    } else {
                        customizationCountText = context.getResources()
                                .getString(R.string.Menu_pastorder_productHasNoCustomization);
                    }

                    // The home feed shows only the customization count text, while the full list
                    // shows the customization names from getCustomizationNames. Both modes show
                    // the variant name.
                    if (isHomeFeedList) {
                        pastOrdersViewHolder.customizationCount.setText(customizationCountText);
                        pastOrdersViewHolder.variantName.setText(product.getVariantName());
                        pastOrdersViewHolder.variantName.setVisibility(View.VISIBLE);
                    } else  {
                        pastOrdersViewHolder.variantName.setVisibility(View.VISIBLE);
                        pastOrdersViewHolder.variantName.setText(product.getVariantName());

                        pastOrdersViewHolder.customizationCount
                                .setText(product.getCustomizationNames());
                    }

                    ImageLoadingManager.loadImageView(context,
                            pastOrdersViewHolder.productImage,
                            product.getProduct().getProductImageURL());

                    // The click builds a new DynamicProduct from the stored product and its
                    // options. It then asks the products view model to load that product ID and
                    // variant ID with the "GETPRODUCT" tag. The new product is left in
                    // CustomizerManager.dynamicProductForReorder for whatever consumes the loaded
                    // result.
                    pastOrdersViewHolder.addProduct.setOnClickListener(v -> {
                        DynamicProduct tempProduct = new DynamicProduct(product.getProduct(),
                                product.getProduct().getProductOptions());

                        productsViewModel.getProductAsync(tempProduct.getProductID(), "GETPRODUCT",
                                tempProduct.getVariantID(), true);

                        CustomizerManager.dynamicProductForReorder = tempProduct;
                    });

                    // Availability comes from the current menu, looked up by product ID, not from
                    // the stored order. A product missing from the menu map counts as unavailable.
                    final NYProduct currentProduct = MenuManager.INSTANCE.getProductHashMap()
                            .get(product.getProductID());
                    // The available branch restores full alpha, and the unavailable branch dims.
                    if (currentProduct != null && currentProduct.isProductAvailable()) {
                        // Each property is set in both branches because holders are recycled. A
                        // row reused from an unavailable item would otherwise stay dimmed and lose
                        // its add button.
                        pastOrdersViewHolder.productImage.setAlpha(1f);
                        pastOrdersViewHolder.productName.setAlpha(1f);
                        pastOrdersViewHolder.variantName.setAlpha(1f);
                        pastOrdersViewHolder.customizationCount.setAlpha(1f);
                        pastOrdersViewHolder.addProduct.setVisibility(View.VISIBLE);
                        pastOrdersViewHolder.layoutProductInfo.setEnabled(true);
                    } else {
                        // Unavailable products are dimmed to 30 percent opacity, lose the add
                        // button and have their info layout disabled.
                        pastOrdersViewHolder.productImage.setAlpha(0.3f);
                        pastOrdersViewHolder.productName.setAlpha(0.3f);
                        pastOrdersViewHolder.variantName.setAlpha(0.3f);
                        pastOrdersViewHolder.customizationCount.setAlpha(0.3f);
                        pastOrdersViewHolder.addProduct.setVisibility(View.GONE);
                        pastOrdersViewHolder.layoutProductInfo.setEnabled(false);
                    }
                }
            } else if (holder instanceof PastOrdersComboViewHolder) {
                PastOrdersComboViewHolder pastOrdersComboViewHolder = (PastOrdersComboViewHolder) holder;

                if (cartProductList.get(position) instanceof DynamicCombo) {
                    final DynamicCombo dynamicCombo = (DynamicCombo) cartProductList.get(position);

                    // Combo Name
                    pastOrdersComboViewHolder.comboName.setText(dynamicCombo.getCombo().getComboName());

                    // Combo Customization
                    if (!isHomeFeedList) {
                        // Builds an HTML fragment listing each chosen product in bold with its
                        // variant on the next line, followed by one dash line per selected option
                        // item. Groups and items without a product are skipped.
                        StringBuilder customizationStringBuilder = new StringBuilder();

                        for (ComboItemGroups comboItemGroup : dynamicCombo.getCombo()
                                .getComboItemGroupsArrayList()) {
                            for (ComboItems comboItem : comboItemGroup.getComboItemsList()) {
                                if (comboItem.getProduct() != null) {
                                    customizationStringBuilder.append("<br/>");
                                    customizationStringBuilder.append("-");
                                    customizationStringBuilder.append("<b>");
                                    customizationStringBuilder.append(comboItem.getProduct().getProductName());
                                    customizationStringBuilder.append("</b>");
                                    customizationStringBuilder.append("<br/>");
                                    customizationStringBuilder.append(comboItem.getProduct()
                                            .getVariantName());

                                    // Option lists with no items, or whose getItems is null, add
                                    // nothing. A combo whose items have no products yields an
                                    // empty string.
                                    if (comboItem.getProduct().getProductOptions().size() > 0) {
                                        for (NYOptions nyOptions : comboItem.getProduct().getProductOptions()) {
                                            if (nyOptions.getItems() != null) {
                                                for (NYItem nyItem : nyOptions.getItems()) {
                                                    customizationStringBuilder.append("<br/>");
                                                    customizationStringBuilder.append("-");
                                                    customizationStringBuilder.append(nyItem.getItemName());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Html.fromHtml turns the <br/> and <b> tags into line breaks and bold
                        // spans. This text is set only in the full list; the home feed leaves this
                        // view's text untouched here.
                        pastOrdersComboViewHolder.comboCustomizationCont
                                .setText(Html.fromHtml(String.valueOf(customizationStringBuilder)));
                    }

                    // Same last-visible-row rule as for products, applied to the combo divider.
                    if ((position == HomeFeedConfig.productCountOnReOrderCell - 1
                            && isHomeFeedList)
                            || position == cartProductList.size() - 1) {
                        pastOrdersComboViewHolder.dividerComboView.setVisibility(View.INVISIBLE);
                    } else {
                        pastOrdersComboViewHolder.dividerComboView.setVisibility(View.VISIBLE);
                    }

                    // Combo Image
                    int comboItemGroupCount = dynamicCombo.getSelectedComboItemGroupCountForReorder();

                    // One group shows a single large image, from the first product in group 0.
                    if (comboItemGroupCount == 1) {
                        pastOrdersComboViewHolder.clReorderMultiProductCombo
                                .setVisibility(View.GONE);
                        pastOrdersComboViewHolder.singleProductComboImage.setVisibility(View.VISIBLE);

                        ImageLoadingManager.loadImageView(context,
                                pastOrdersComboViewHolder.singleProductComboImage,
                                getProductImageURl(dynamicCombo, 0));

                        // Only the first availability entry is checked. When it reports
                        // unavailable, the add button is hidden and the image is loaded again in
                        // greyscale over the color image just requested.
                        if (dynamicCombo.getCombo().getComboAvailabilityArrayList().size() > 0
                                && !dynamicCombo.getCombo()
                                .getComboAvailabilityArrayList().get(0).isAvailable()) {
                            pastOrdersComboViewHolder.addCombo.setVisibility(View.INVISIBLE);
                            ImageLoadingManager.loadGreyScaleImageView(context,
                                    pastOrdersComboViewHolder.singleProductComboImage,
                                    getProductImageURl(dynamicCombo, 0));
                        }
                    } else if (comboItemGroupCount >= 2) {
                        pastOrdersComboViewHolder.clReorderMultiProductCombo
                                .setVisibility(View.VISIBLE);
                        pastOrdersComboViewHolder.singleProductComboImage.setVisibility(View.GONE);

                        // With exactly two groups, neither the third image nor the count badge is
                        // shown.
                        if (comboItemGroupCount == 2) {
                            pastOrdersComboViewHolder.comboItemCount.setVisibility(View.GONE);
                            pastOrdersComboViewHolder.ivComboItemOnBottomLeft.setVisibility(View.GONE);
                        } else if (comboItemGroupCount == 3) {
                            pastOrdersComboViewHolder.comboItemCount.setVisibility(View.GONE);
                            pastOrdersComboViewHolder.ivComboItemOnBottomLeft.setVisibility(View.VISIBLE);

                            ImageLoadingManager.loadImageView(context,
                                    pastOrdersComboViewHolder.ivComboItemOnBottomLeft,
                                    getProductImageURl(dynamicCombo, 2));
                        } else if (comboItemGroupCount > 3) {
                            pastOrdersComboViewHolder.ivComboItemOnBottomLeft.setVisibility(View.GONE);
                            pastOrdersComboViewHolder.comboItemCount.setVisibility(View.VISIBLE);
                            pastOrdersComboViewHolder.comboItemCount
                                    .setText("+" + (comboItemGroupCount-2) + "");
                        }

                        // A count of zero or below matches neither branch, so both image layouts
                        // keep whatever visibility the recycled holder had.
                        ImageLoadingManager.loadImageView(context,
                                pastOrdersComboViewHolder.ivComboItemOnTop,
                                getProductImageURl(dynamicCombo, 0));

                        ImageLoadingManager.loadImageView(context,
                                pastOrdersComboViewHolder.ivComboItemOnBottom,
                                getProductImageURl(dynamicCombo, 1));
                    }

                    // This check uses the combo's own isAvailable, separate from the single-image
                    // availability check above. The available branch restores the badge's text
                    // color and background saved in the holder's constructor.
                    if (dynamicCombo.isAvailable()) {
                        pastOrdersComboViewHolder.layoutComboinfo.setEnabled(true);
                        pastOrdersComboViewHolder.addCombo.setVisibility(View.VISIBLE);
                        pastOrdersComboViewHolder.comboName.setAlpha(1f);
                        pastOrdersComboViewHolder.comboCustomizationCont.setAlpha(1f);
                        pastOrdersComboViewHolder.comboItemCount
                                .setTextColor(pastOrdersComboViewHolder.defaultCountTextColors);
                        pastOrdersComboViewHolder.comboItemCount
                                .setBackground(pastOrdersComboViewHolder.defaultCountBackground);
                    } else {
                        // Unavailable combos are dimmed to 30 percent opacity and lose the add
                        // button. Their stacked images are then reloaded in greyscale below.
                        pastOrdersComboViewHolder.layoutComboinfo.setEnabled(false);
                        pastOrdersComboViewHolder.addCombo.setVisibility(View.GONE);
                        pastOrdersComboViewHolder.comboName.setAlpha(0.3f);
                        pastOrdersComboViewHolder.comboCustomizationCont.setAlpha(0.3f);

                        // For integer counts, greater than 1 and at least 2 pick the same combos,
                        // so the top and bottom images are greyed together.
                        if (comboItemGroupCount > 1) {
                            ImageLoadingManager.loadGreyScaleImageView(context,
                                    pastOrdersComboViewHolder.ivComboItemOnTop,
                                    getProductImageURl(dynamicCombo, 0));
                        }

                        if (comboItemGroupCount >= 2) {
                            ImageLoadingManager.loadGreyScaleImageView(context,
                                    pastOrdersComboViewHolder.ivComboItemOnBottom,
                                    getProductImageURl(dynamicCombo, 1));
                        }

                        // At three or more groups, the bottom-left image is greyed and the badge
                        // gets grey text and the inactive circle background. These are undone only
                        // by the available branch above.
                        if (comboItemGroupCount >= 3) {
                            pastOrdersComboViewHolder.comboItemCount
                                    .setTextColor(context.getResources().getColor(R.color.grey));

                            ImageLoadingManager.loadGreyScaleImageView(context,
                                    pastOrdersComboViewHolder.ivComboItemOnBottomLeft,
                                    getProductImageURl(dynamicCombo, 2));
                            pastOrdersComboViewHolder.comboItemCount
                                    .setBackground(context.getResources()
                                            .getDrawable(R.drawable.combo_full_circle_inactive));
                        }
                    }

                    // The click stores this combo as the old combo in ComboServiceManager before
                    // the combo view model requests the combo by ID for the location the user
                    // picked.
                    pastOrdersComboViewHolder.addCombo.setOnClickListener(v -> {
                        ComboServiceManager.INSTANCE.setOldCombo(dynamicCombo);

                        comboViewModel.getCombo(dynamicCombo.getComboId(),
                                UserSelectedPlaceData.INSTANCE.getUserPickedOutALocationId());
                    });
                }
            }
        } else {
            // Filler rows appear only past the end of the list. They hide the divider and add
            // button in both branches.
            if (isHomeFeedList) {
                PastOrdersViewHolder viewHolder = (PastOrdersViewHolder) holder;
                viewHolder.dividerView.setVisibility(View.INVISIBLE);
                viewHolder.addProduct.setVisibility(View.INVISIBLE);

                // Filler slots before the last one keep their height but draw nothing. The final
                // slot collapses the info layout and shows the watermark instead. For example,
                // with a cell count of 3 and a one-item order, slot 1 is blank and slot 2 shows
                // the watermark.
                if (position != HomeFeedConfig.productCountOnReOrderCell - 1) {
                    viewHolder.layoutProductInfo.setVisibility(View.INVISIBLE);
                    viewHolder.ivReorderWaterMark.setVisibility(View.GONE);
                } else {
                    viewHolder.layoutProductInfo.setVisibility(View.GONE);
                    viewHolder.ivReorderWaterMark.setVisibility(View.VISIBLE);
                }
            } else {
                // In the full list getItemCount equals the list size, so this branch only hides
                // the row's content.
                PastOrdersViewHolder viewHolder = (PastOrdersViewHolder) holder;
                viewHolder.ivReorderWaterMark.setVisibility(View.GONE);
                viewHolder.layoutProductInfo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns the image URL of the first item with a product in the group at index, or an empty
     * string if no item in that group has a product. The group list must have more than index
     * entries.
     */
    private String getProductImageURl(DynamicCombo dynamicCombo, int index) {
        for (ComboItems item : dynamicCombo.getCombo().getComboItemGroupsArrayList()
                .get(index).getComboItemsList()) {
            if (item.getProduct() != null) {
                return item.getProduct().getProductImageURL();
            }
        }

        return "";
    }

    @Override
    public int getItemCount() {
        // The home feed always reports the configured count, regardless of the order size. The
        // positions beyond the list are filled by the filler branch of onBindViewHolder.
        if (isHomeFeedList) {
            return HomeFeedConfig.productCountOnReOrderCell;
        } else {
            return cartProductList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for products, 2 for combos and 0 for positions beyond the list or items of any
        // other class. onCreateViewHolder gives type 0 the product cell.
        if (cartProductList.size() - 1 >= position) {
            if (cartProductList.get(position) instanceof DynamicProduct) {
                return 1;
            } else if (cartProductList.get(position) instanceof DynamicCombo) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Holds the views of one product cell, also used for filler rows; the views are looked up once
     * when the holder is created.
     */
    public class PastOrdersViewHolder extends RecyclerView.ViewHolder {

        private TextView productName;
        private TextView customizationCount;
        private TextView variantName;
        private SmoothCircularImageView productImage;
        private ImageView ivReorderWaterMark;
        private Button addProduct;
        private View dividerView;
        private LinearLayout layoutProductInfo;

        PastOrdersViewHolder(final View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.tv_reorder_product_name);
            customizationCount = itemView.findViewById(R.id.tv_reorder_customization_count);
            variantName = itemView.findViewById(R.id.tv_variant_name);
            productImage = itemView.findViewById(R.id.iv_reorder_product_image);
            ivReorderWaterMark = itemView.findViewById(R.id.iv_reorder_watermark);
            addProduct = itemView.findViewById(R.id.btn_reorder_add_product);
            dividerView = itemView.findViewById(R.id.view_reorder_divider_line);
            this.layoutProductInfo = itemView.findViewById(R.id.ll_product_view);
        }
    }

    /**
     * Holds the views of one combo cell, covering both the single-image layout and the stacked
     * multi-image layout.
     */
    public class PastOrdersComboViewHolder extends RecyclerView.ViewHolder {
        private TextView comboName;
        private ConstraintLayout clReorderMultiProductCombo;
        private ImageView singleProductComboImage;
        private ImageView ivComboItemOnTop;
        private ImageView ivComboItemOnBottom;
        private ImageView ivComboItemOnBottomLeft;
        private Button addCombo;
        private TextView comboCustomizationCont;
        private View dividerComboView;
        private LinearLayout layoutComboinfo;
        private TextView comboItemCount;
        /**
         * Copies of the badge's original text colors and background. The available branch in
         * onBindViewHolder puts them back after an unavailable combo has greyed the badge.
         */
        private ColorStateList defaultCountTextColors;
        private Drawable defaultCountBackground;

        public PastOrdersComboViewHolder(final View itemView) {
            super(itemView);
            comboName = itemView.findViewById(R.id.tv_reorder_combo_name);
            addCombo = itemView.findViewById(R.id.btn_reorder_add_combo);
            layoutComboinfo = itemView.findViewById(R.id.ll_combo_view);
            comboItemCount = itemView.findViewById(R.id.tv_reorder_combo_item_count);
            // These are read immediately after comboItemCount is found and before any binding
            // changes it, so they capture the layout's default badge style.
            defaultCountTextColors = comboItemCount.getTextColors();
            defaultCountBackground = comboItemCount.getBackground();
            comboCustomizationCont = itemView.findViewById(R.id.tv_reorder_combo_customization_count);
            singleProductComboImage = itemView.findViewById(R.id.iv_reorder_combo_product_image);
            ivComboItemOnTop = itemView
                    .findViewById(R.id.iv_reorder_combo_product_image_at_top);
            ivComboItemOnBottom = itemView
                    .findViewById(R.id.iv_reorder_combo_product_image_at_bottom);
            ivComboItemOnBottomLeft = itemView
                    .findViewById(R.id.iv_reorder_combo_product_image_at_bottom_left);
            clReorderMultiProductCombo = itemView
                    .findViewById(R.id.cl_reorder_combo_multi_product_image);
            dividerComboView = itemView.findViewById(R.id.view_combo_reorder_divider_line);
        }
    }
}
