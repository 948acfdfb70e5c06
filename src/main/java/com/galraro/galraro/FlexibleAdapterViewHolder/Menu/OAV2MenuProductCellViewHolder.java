/*
 * Renders one menu product as a list item for a FlexibleAdapter. The cell layout, the grid sizing
 * and the tag cap all follow the single global MenuConfig.menuProductCell setting, so every cell
 * in the list looks the same. Binding copies the item's product into the cached views and dims
 * unavailable products. Tapping the card hands the product to CustomizerManager and opens the
 * customizer screen. The quick-add button does not navigate; it posts the product to a MenuManager
 * event for observers elsewhere.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.Menu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Tags.TagsData;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.SearchActivity;
import com.galraro.galraro.Adapters.OrderAhead.menu.MenuProductTagsAdaptor;
import com.galraro.galraro.Configuration.OrderAhead.Menu.MenuConfig;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.ScreenWidth;
import com.galraro.galraroK.enums.MenuProductCell;
import com.galraro.galraroK.manager.MenuManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OAV2MenuProductCellViewHolder extends OAV2MenuAbstractViewHolder<OAV2MenuProductCellViewHolder.ChildViewHolder> {

    public OAV2MenuProductCellViewHolder(String cat_name, NYProduct product) {
        super(cat_name, product);
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        // Reports every new item as changed, so the adapter rebinds this cell on a data set update
        // instead of keeping its old content.
        return true;
    }

    @Override
    public int getLayoutRes() {
        // The layout depends only on the global cell style, not on the product. REGULAR and any
        // other unlisted value fall through to the regular layout.
        switch (MenuConfig.menuProductCell) {
            case REGULAR_PRODUCT_CELL_GRID:
                return R.layout.grid_product_view;
            case BIG_IMAGE_PRODUCT:
                return R.layout.big_image_product_view;
            case  CIRCULAR_PRODUCT_CELL_GRID :
                return R.layout.grid_circular_product_view;
            default:
                return R.layout.regular_product_view;
        }
    }

    @Override
    public OAV2MenuProductCellViewHolder.ChildViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ChildViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final OAV2MenuProductCellViewHolder.ChildViewHolder holder, int position, List<Object> payloads) {

        Context context = holder.itemView.getContext();

        // Only the two grid styles are resized here; the other layouts keep their XML sizes. For a
        // 1080 px screen the card is 540 wide and the image 440 wide by (int)(440 * 1.01) = 444
        // high.
        if (MenuConfig.menuProductCell.equals(MenuProductCell.REGULAR_PRODUCT_CELL_GRID) || MenuConfig.menuProductCell.equals(MenuProductCell.CIRCULAR_PRODUCT_CELL_GRID)) {
            // size the card and its image from half the screen width
            int screenWidth = ScreenWidth.getScreenWidth(context) / 2;

            holder.productCard.getLayoutParams().width = screenWidth;
            holder.productImage.getLayoutParams().width = screenWidth - 100;
            holder.productImage.getLayoutParams().height = (int) ((screenWidth - 100) * 1.01);
        }

        // Binding reads the product this item was built with, not anything stored on the recycled
        // holder.
        NYProduct product = this.product;
        if (product != null) {

            holder.tvProductName.setText(product.getProductName());

            // A null or empty description is cleared explicitly, because a recycled holder may
            // still show the previous product's text.
            if (product.getProductDescription() != null && !product.getProductDescription().equals("")) {
                holder.tvDescription.setText(product.getProductDescription());
            } else {
                holder.tvDescription.setText("");
            }

            ImageLoadingManager.loadImageView(context, holder.productImage, product.getProductImageURL());

            holder.tvPrice.setText(Utilities.roundString(String.valueOf(product.getDefaultItemsPrice()), 2, 2));
            String calorie = product.getCalorieForVariant(product.getVariantID());
            // A non-empty calorie value gets a " | " prefix so it reads after the price; an empty
            // one hides the view so no stray separator shows.
            holder.tvCalorie.setText(!TextUtils.isEmpty(calorie) ? " | " + calorie : "");
            holder.tvCalorie.setVisibility(!TextUtils.isEmpty(calorie)?View.VISIBLE:View.GONE);

            if (product.isFeatured()) {
                holder.llFeatured.setVisibility(View.VISIBLE);
            } else {
                holder.llFeatured.setVisibility(View.GONE);
            }

            // Both branches set every alpha and the card's enabled state, so a recycled holder
            // never keeps the dimming of an earlier product. Unavailable products are drawn at 30%
            // opacity.
            if (product.isProductAvailable()) {
                holder.productImage.setAlpha(1.0f);
                holder.tvProductName.setAlpha(1.0f);
                holder.tvDescription.setAlpha(1.0f);
                holder.tvPrice.setAlpha(1.0f);
                holder.tvCalorie.setAlpha(1.0f);
                holder.productCard.setEnabled(true);
            } else {
                holder.productImage.setAlpha(0.3f);
                holder.tvProductName.setAlpha(0.3f);
                holder.tvDescription.setAlpha(0.3f);
                holder.tvPrice.setAlpha(0.3f);
                holder.tvCalorie.setAlpha(0.3f);
                holder.productCard.setEnabled(false);
            }

            // Availability is checked again at tap time against the item's product, so an
            // unavailable product never opens the customizer even if the click gets through.
            holder.productCard.setOnClickListener(v -> {
                Utilities.avoidDoubleClicks(holder.productCard);
                if (this.product.isProductAvailable()) {
                    sendToCustomizer(context);
                }
            });

            // Quick add needs both the app-wide flag and a product with a valid configuration;
            // otherwise the button is hidden.
            if (KeysConfig.isQuickAddAvailable && product.isHasValidConfiguration())
                holder.btnQuickAddroduct.setVisibility(View.VISIBLE);
            else
                holder.btnQuickAddroduct.setVisibility(View.GONE);

            // Quick add only publishes the product on the shared MenuManager event; whatever
            // observes that event performs the add.
            holder.btnQuickAddroduct.setOnClickListener(v -> MenuManager.INSTANCE
                    .getMenuProductCellClickEvent().postValue(this.product));

            bindProductTagData(context, holder.productTagsRecyclerView);
        }
    }

    /**
     * The product is registered with CustomizerManager before the activity starts, so the
     * customizer screen has it when it opens. When the cell is shown inside SearchActivity, that
     * screen is finished so back does not return to the search.
     */
    private void sendToCustomizer(Context context) {
        Intent intent = new Intent(context, CV2ProductCustomizerMainScreen.class);

        CustomizerManager.startNewProductCustomizer(product);

        context.startActivity(intent);

        if (context instanceof SearchActivity)
            ((SearchActivity) context).finish();
    }

    /**
     * Hides the tag row when there are no tags; otherwise builds a new horizontal layout manager
     * and adapter on each bind. In the grid styles at most the first two tags are shown: 5 tags
     * show 2, while in the regular style 3 tags show all 3.
     */
    private void bindProductTagData(Context context, RecyclerView productTagRV) {
        if (product.getTagsList().getTagsList().isEmpty()) {
            productTagRV.setVisibility(View.GONE);
        } else {
            productTagRV.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            productTagRV.setLayoutManager(linearLayoutManager);

            MenuProductTagsAdaptor menuProductTagsAdaptor;
            if (product.getTagsList().getTagsList().size() > 2 && (MenuConfig.menuProductCell.equals(MenuProductCell.REGULAR_PRODUCT_CELL_GRID) || MenuConfig.menuProductCell.equals(MenuProductCell.CIRCULAR_PRODUCT_CELL_GRID))) {
                ArrayList<TagsData> gridRecyclerViewList = new ArrayList<>();

                for (int i = 0; i < 2; i++) {
                    gridRecyclerViewList.add(product.getTagsList().getTagsList().get(i));
                }

                menuProductTagsAdaptor = new MenuProductTagsAdaptor(context, gridRecyclerViewList);
            } else {
                menuProductTagsAdaptor = new MenuProductTagsAdaptor(context, product.getTagsList().getTagsList());
            }

            productTagRV.setAdapter(menuProductTagsAdaptor);
        }
    }

    /**
     * Looks up the cell's views once per inflated layout, so binding only sets values and
     * listeners.
     */
    static class ChildViewHolder extends FlexibleViewHolder {
        ImageView btnQuickAddroduct;
        ImageView productImage;
        TextView tvProductName, tvDescription, tvPrice, tvCalorie;
        private final CardView productCard;
        RecyclerView productTagsRecyclerView;
        LinearLayout llFeatured;

        public ChildViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            btnQuickAddroduct = view.findViewById(R.id.btnQuickAdd);
            productImage = view.findViewById(R.id.productImage);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvCalorie = view.findViewById(R.id.tvCalorie);
            tvPrice = view.findViewById(R.id.tvPrice);
            productCard = view.findViewById(R.id.product_card);
            productTagsRecyclerView = view.findViewById(R.id.productTagRV);
            llFeatured = view.findViewById(R.id.ll_featured);
        }
    }
}
