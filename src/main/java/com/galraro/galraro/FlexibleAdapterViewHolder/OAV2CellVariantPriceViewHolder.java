/*
 * A list row for one size or price variant of a product. Binding shows the variant name and its
 * formatted price, and shows a check icon only for the default variant. A tap posts a
 * ProductVariantChangeEvent carrying the variant ID on the default EventBus, and subscribers
 * elsewhere apply the change. When the product has options and the product held statically by
 * verticalCustomizerActivity already has option configurations, a confirmation dialog comes first.
 * Only its OK button posts the event.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.verticalCustomizerActivity;
import com.galraro.galraro.EventBus.ProductVariantChangeEvent;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;
import com.galraro.galraro.extras.SmoothAlertDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OAV2CellVariantPriceViewHolder extends OAV2CellViewHolder {
    Context mContext;
    int mPosition;
    NYPrice mVarinatPrice;
    FlexibleAdapter<IFlexible> madapter;
    /**
     * The default bus is taken per row, so every row posts to the same process-wide bus.
     */
    EventBus eventBus = EventBus.getDefault();
    /**
     * Set at construction; it decides whether a tap may need confirmation before the variant
     * changes.
     */
    boolean productHasOptions;

    public OAV2CellVariantPriceViewHolder(String id, NYPrice varinatPrice,boolean productHasOptions) {
        super(id, varinatPrice);
        this.productHasOptions = productHasOptions;
    }

    @Override
    public ChildViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new varinatPriceViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ChildViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.itemView.getContext();
        mContext = context;
        madapter = adapter;
        mPosition = position;
        // Without a variant price, nothing is drawn and no listener is attached.
        if (varinatPrice != null) {
            mVarinatPrice = varinatPrice;
            final varinatPriceViewHolder varinatPriceViewHolder = (varinatPriceViewHolder) holder;
            varinatPriceViewHolder.displyViewBasedOnvarinatPrice(varinatPrice);
            varinatPriceViewHolder.wholePriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productHasOptions) {
                        // An empty option configuration list posts the change straight away, and a
                        // non-empty one asks first. This reads the static
                        // verticalCustomizerActivity.dynamicProduct, so that product and its
                        // configured-product chain must be non-null at tap time.
                        if (verticalCustomizerActivity.dynamicProduct.getConfiguredProduct().getConfiguredProduct().getOptionConfigurationArrayList().size() == 0) {
                            ProductVariantChangeEvent productVariantChangeEvent = new ProductVariantChangeEvent(varinatPrice.getVariantID());
                            eventBus.post(productVariantChangeEvent);
                        } else {
                            // Title, message and the OK and Cancel labels come from string
                            // resources, followed by one listener for each button.
                            SmoothAlertDialog.showAlertDialog(mContext, mContext.getString(R.string.change_size),
                                    mContext.getString(R.string.change_size_detail),
                                    mContext.getString(R.string.Shared_alertView_okButton), mContext.getString(R.string.Shared_alertView_cancelButton),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            ProductVariantChangeEvent productVariantChangeEvent = new ProductVariantChangeEvent(varinatPrice.getVariantID());
                                            eventBus.post(productVariantChangeEvent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        // Cancel posts nothing, so the current variant stays
                                        // selected.
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {

                                        }
                                    }, false);
                        }
                    } else {
                        // A product without options changes variant without asking.
                        ProductVariantChangeEvent productVariantChangeEvent = new ProductVariantChangeEvent(varinatPrice.getVariantID());
                        eventBus.post(productVariantChangeEvent);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oav_cellviewholder_varinat_price;
    }


    /**
     * Holder for a variant row. The check icon is drawn once here, and each bind only toggles its
     * visibility.
     */
    class varinatPriceViewHolder extends ChildViewHolder {
        public LinearLayout wholePriceLayout;
        ImageView selected_price_logo;
        public TextView title;
        public TextView price;


        public varinatPriceViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.txtprice);
            wholePriceLayout = (LinearLayout) view.findViewById(R.id.wholePriceLayout);
            selected_price_logo = (ImageView) view.findViewById(R.id.selected_price_logo);
            FontManager.setFontAwesomeOnImageView(selected_price_logo, R.string.font_awesome_check_circle,
                    R.color.font_awesome_check_circle_customizer_color, KeysConfig.fontAwesomeCheckCircleFontSize);

        }

        public void displyViewBasedOnvarinatPrice(NYPrice varinatPrice) {
            this.title.setText(varinatPrice.getVariantName());
            // The price is turned into a string with String.valueOf and then formatted by
            // Utilities.roundString before display.
            this.price.setText(Utilities.roundString(String.valueOf(varinatPrice.getPrice()),2,2));
            if (varinatPrice.getDefault()) {
                selected_price_logo.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not a row is the default.
                selected_price_logo.setVisibility(View.INVISIBLE);
            }
        }

    }
}
