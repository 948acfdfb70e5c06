/*
 * A list row for an option that has its own sub-options, drawn under a level-0 expandable header.
 * bindViewHolder fills the option's title and a summary of its selected items, and attaches a tap
 * listener only when the row's expandable parent is an OAV2ExpandableLevel0ViewHolder. A tap
 * records that header's option and the tapped option in static fields, rebuilds the static
 * subOptionViewHolderlist from the option's items, and then starts
 * subOptionCustomizerLikeFiveStepBuilderActivity for request code 108. These statics are shared by
 * every instance and overwritten on each tap. A row must be bound before it is tapped, because the
 * listener uses mContext and madapter stored during binding.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.subOptionCustomizerLikeFiveStepBuilderActivity;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

public class OAV2CellSubOptionViewHolder extends OAV2CellViewHolder {
    /**
     * Package-private static, set to the tapped row's options just before the activity is started;
     * each tap replaces the previous value.
     */
    static DynamicOptions currentSelectedDynamicOptions;
    /**
     * The option of the level-0 header above the most recently tapped row, assigned before the
     * child list is built.
     */
    public static DynamicOptions parentDynamicOptions;
    /**
     * Holds the cells built by createlistForSubOption for the latest tap only, because that method
     * clears it first; one list serves all instances.
     */
    public static List<OAV2AbstractViewHolder> subOptionViewHolderlist = new ArrayList<>();
    Context mContext;
    int mPosition;
    FlexibleAdapter<IFlexible> madapter;
    DynamicOptions mDynamicOptions;
    /**
     * Fallback pick limits taken from the parent option. They are boxed and may be null, and
     * createlistForSubOption uses them only when this option's own limits are missing.
     */
    Integer parentOptionMin;
    Integer parentOptionMax;
    Integer parentOptionIncl;

    public OAV2CellSubOptionViewHolder(String id, DynamicOptions option, Integer parentOptionMin, Integer parentOptionMax, Integer parentOptionIncl) {
        super(id, option);
        this.parentOptionMin = parentOptionMin;
        this.parentOptionMax = parentOptionMax;
        this.parentOptionIncl = parentOptionIncl;
    }

    @Override
    public ChildViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new subOptionViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ChildViewHolder holder, final int position, List<Object> payloads) {
        // These are cached on every bind, so they reflect the latest binding of this item; the
        // click listener later uses mContext to start the activity.
        Context context = holder.itemView.getContext();
        mContext = context;
        madapter = adapter;
        mPosition = position;
        if (dynamicOptions != null) {
            mDynamicOptions = dynamicOptions;
            // getExpandablePositionOf finds the header that owns this row. When that header is not
            // a level-0 header, this bind sets no text and no listener.
            int parentPosition = adapter.getExpandablePositionOf(adapter.getItem(position));
            if (adapter.getItem(parentPosition) instanceof OAV2ExpandableLevel0ViewHolder) {
                final OAV2ExpandableLevel0ViewHolder oav2ExpandableLevel0ViewHolder = (OAV2ExpandableLevel0ViewHolder) adapter.getItem(parentPosition);
                final subOptionViewHolder subOptionViewHolder = (subOptionViewHolder) holder;
                subOptionViewHolder.optiontitle.setText(dynamicOptions.getOptionActionText());
                // The summary of selected items is built with "," as the separator.
                subOptionViewHolder.selectedOptionDescription.setText(dynamicOptions.optionWithSelectedItems(","));
                // The listener reads this cell's own item, so a tap after the adapter shifts
                // rows still opens this option.
                subOptionViewHolder.wholePriceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utilities.avoidDoubleClicks(subOptionViewHolder.wholePriceLayout);
                        FlexibleAdapter madapter =  OAV2CellSubOptionViewHolder.this.madapter;
                        madapter.getExpandablePositionOf(OAV2CellSubOptionViewHolder.this);
                        OAV2CellViewHolder item = OAV2CellSubOptionViewHolder.this;
                        // The header's option is stored before the list is built and the activity
                        // starts, so both statics are set by the time startActivityForResult runs.
                        parentDynamicOptions = oav2ExpandableLevel0ViewHolder.dynamicOptions;
                        // Fills the static list before the activity starts. If the option has no
                        // items, the list stays empty but is still non-null, so the activity opens
                        // anyway.
                        subOptionViewHolder.createlistForSubOption(item);
                        if (subOptionViewHolderlist != null) {
                            currentSelectedDynamicOptions = dynamicOptions;
                            Intent intent = new Intent(mContext, subOptionCustomizerLikeFiveStepBuilderActivity.class);
                            // The option's name and ID travel as the "option_name" and "option_id"
                            // extras; getOption() must be non-null or this tap throws.
                            intent.putExtra("option_name", item.getDynamicOptions().getOption().getOptionName());
                            intent.putExtra("option_id",item.getDynamicOptions().getOption().getOptionID());
                            ((Activity) mContext).startActivityForResult(intent, 108);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oav_cellviewholder_suboption;
    }


    /**
     * Holder for one sub-option row. Its views are looked up once per created view rather than on
     * every bind.
     */
    class subOptionViewHolder extends ChildViewHolder {
        public LinearLayout wholePriceLayout;
        ImageView row_handle;
        public TextView optiontitle;
        public TextView selectedOptionDescription;


        public subOptionViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            optiontitle = (TextView) view.findViewById(R.id.itemTitle);
            selectedOptionDescription = (TextView) view.findViewById(R.id.selectedOptionDescription);
            wholePriceLayout = (LinearLayout) view.findViewById(R.id.wholePriceLayout);
            row_handle = (ImageView) view.findViewById(R.id.row_handle);
            // The next-arrow icon is set at construction and never changed by binding, so every
            // recycled row keeps it.
            FontManager.setFontAwesomeOnImageView(row_handle, R.string.font_awesome_next_arrow,
                    R.color.font_awesome_next_arrow_customizer_color, KeysConfig.fontAwesomeFontSize);
        }

        // Fills the shared list with one cell per item of the option; pick limits fall back to the parent option's.
        public void createlistForSubOption(OAV2CellViewHolder parentCell) {
            // Clearing first means cells from an earlier tap never mix with this option's cells.
            subOptionViewHolderlist.clear();
            if (parentCell.dynamicOptions != null && parentCell.dynamicOptions.getDynamicItemsArrayList() != null && parentCell.dynamicOptions.getDynamicItemsArrayList().size() > 0) {
                for (DynamicItems item : parentCell.dynamicOptions.getDynamicItemsArrayList()) {
                    // An item that has sub-items becomes an expandable level-1 cell holding one
                    // sub-item cell per sub-item. It receives the option's own max, min and
                    // included values in that order, with no fallback to the parent limits, so any
                    // of them can be null.
                    if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                        OAV2ExpandableLevel1ViewHolder level1 = new OAV2ExpandableLevel1ViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, parentCell.dynamicOptions.getOption().getMaxPick(), parentCell.dynamicOptions.getOption().getMinPick(), parentCell.dynamicOptions.getOption().getIncluded());
                        for (DynamicItems subitem : item.getSubItems()) {
                            // Each sub-item cell gets the parent item's ID, qMax and countAs. qMax
                            // and countAs are unboxed with floatValue(), so both must be non-null.
                            OAV2CellSubItemViewHolder subItemViewHolder = new OAV2CellSubItemViewHolder("subOption_sub_ITEM_ID_" + subitem.getItem().getItemID(), subitem, item.getItem().getItemID(), item.getQMax().floatValue(), item.getItem().getCountAs().floatValue());
                            level1.addSubItem(subItemViewHolder);
                        }
                        // The level-1 cell is added only when it ends up holding at least one
                        // sub-item.
                        if (level1.getSubItems().size() > 0) {
                            subOptionViewHolderlist.add(level1);
                        }
                    } else if (parentCell.dynamicOptions.getOption().getMinPick() != null && parentCell.dynamicOptions.getOption().getMaxPick() != null && parentCell.dynamicOptions.getOption().getIncluded() != null) {
                        OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, parentCell.dynamicOptions.getOption().getMaxPick(), parentCell.dynamicOptions.getOption().getMinPick(), parentCell.dynamicOptions.getOption().getIncluded());
                        subOptionViewHolderlist.add(itemViewHolder);
                    } else if (parentCell.dynamicOptions.getOption().getMinPick() != null && parentCell.dynamicOptions.getOption().getMaxPick() != null) {
                        OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, parentCell.dynamicOptions.getOption().getMaxPick(), parentCell.dynamicOptions.getOption().getMinPick(), parentOptionIncl);
                        subOptionViewHolderlist.add(itemViewHolder);
                    } else if (parentCell.dynamicOptions.getOption().getIncluded() != null) {
                        OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, parentOptionMax, parentOptionMin, parentCell.dynamicOptions.getOption().getIncluded());
                        subOptionViewHolderlist.add(itemViewHolder);
                    } else {
                        OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, parentOptionMax, parentOptionMin, parentOptionIncl);
                        subOptionViewHolderlist.add(itemViewHolder);
                    }
                }
            }

        }
    }
}
