/*
 * Shows one page of a multi-step item builder as an expandable list. The page shows the items of
 * one sub-option, with their pick limits. newInstance stores the option both on the instance and
 * in the arguments. onViewCreated restores it from the arguments if needed, then builds the cell
 * list and hands it to a FlexibleAdapter subclass. createListForItems turns each item into either
 * an expandable group of sub-item cells or a plain item cell. It resolves max, min and included
 * picks once per page and gives the same three values to every top-level cell.
 */
package com.galraro.galraro.Fragments.Orderahead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer.subOptionsCustomizerAdaptor;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2AbstractViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellItemViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubItemViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubOptionViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2ExpandableLevel1ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the five-step builder: the items of one sub-option, with the same cells and pick
 * limits that subOptionCustomizerActivity shows. A limit the sub-option leaves unset is taken from
 * the parent option that OAV2CellSubOptionViewHolder recorded when the builder was opened.
 */
public class subOptionCustomizerLikeFiveStepBuilderFragment extends Fragment implements FlexibleAdapter.OnItemClickListener {
    /**
     * Set in onViewCreated and replaced each time the view is created again.
     */
    RecyclerView recyclerView;
    subOptionsCustomizerAdaptor subOptionAdapter;
    /**
     * Null until newInstance or the arguments supply it; createListForItems returns an empty list
     * while it is null.
     */
    private DynamicOptions dynamicOptions;

    /**
     * The option is kept on the instance and also placed in the arguments Bundle, for a page the
     * system recreates.
     */
    public static subOptionCustomizerLikeFiveStepBuilderFragment newInstance(DynamicOptions dynamicOptions) {
        subOptionCustomizerLikeFiveStepBuilderFragment fragment = new subOptionCustomizerLikeFiveStepBuilderFragment();
        fragment.dynamicOptions = dynamicOptions;
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamicOptions", dynamicOptions);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sub_option_customizer_like_five_step_builder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page the system recreates takes its option back from the arguments newInstance set.
        if (dynamicOptions == null && getArguments() != null) {
            dynamicOptions = getArguments().getParcelable("dynamicOptions");
        }
        recyclerView = view.findViewById(R.id.subOptionCustomizer);
        // The cells are built once, from the option as it is at this point, so later changes to
        // dynamicOptions do not reach the list. The fragment itself is passed in as the click
        // listener.
        subOptionAdapter = new subOptionsCustomizerAdaptor(createListForItems(), this);
        // Groups start expanded. Opening one group collapses the others from level 0 down, without
        // recursing into nested levels, and the list scrolls to show the opened group.
        subOptionAdapter.expandItemsAtStartUp()
                .setAutoCollapseOnExpand(true)
                .setMinCollapsibleLevel(0)
                .setRecursiveCollapse(false)
                .setAutoScrollOnExpand(true);
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(subOptionAdapter);
        // Expanding and collapsing groups changes how many rows the list holds, so the list is not
        // given a fixed size.
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Items with sub items become an expandable group (left out when it ends up empty); every
     * other item is a plain item cell.
     */
    public List<OAV2AbstractViewHolder> createListForItems() {
        List<OAV2AbstractViewHolder> viewHolders = new ArrayList<>();
        // A missing option or item list gives an empty page rather than an exception.
        if (dynamicOptions == null || dynamicOptions.getDynamicItemsArrayList() == null) {
            return viewHolders;
        }
        NYOptions option = dynamicOptions.getOption();
        NYOptions parentOption = OAV2CellSubOptionViewHolder.parentDynamicOptions != null
                ? OAV2CellSubOptionViewHolder.parentDynamicOptions.getOption() : null;
        // Each limit falls back on its own. For example, a sub-option with maxPick null and
        // minPick 1, under a parent with maxPick 3, gets max 3 and min 1. When neither sets a
        // value, the limit stays null.
        Integer max = option.getMaxPick() != null ? option.getMaxPick() : (parentOption != null ? parentOption.getMaxPick() : null);
        Integer min = option.getMinPick() != null ? option.getMinPick() : (parentOption != null ? parentOption.getMinPick() : null);
        Integer included = option.getIncluded() != null ? option.getIncluded() : (parentOption != null ? parentOption.getIncluded() : null);

        for (DynamicItems item : dynamicOptions.getDynamicItemsArrayList()) {
            if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                // Groups and plain cells share the "subOption_item_id_" prefix with the item ID.
                // Sub-item cells use a different prefix, so a sub-item with the same ID as an item
                // still gets its own identifier.
                OAV2ExpandableLevel1ViewHolder level1 = new OAV2ExpandableLevel1ViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, max, min, included);
                for (DynamicItems subitem : item.getSubItems()) {
                    // Sub-item cells get no option limits. They get the parent item's ID, its
                    // quantity maximum and its countAs value, converted to floats.
                    level1.addSubItem(new OAV2CellSubItemViewHolder("subOption_sub_ITEM_ID_" + subitem.getItem().getItemID(), subitem, item.getItem().getItemID(), item.getQMax().floatValue(), item.getItem().getCountAs().floatValue()));
                }
                // A group is added only when it holds at least one sub-item cell.
                if (level1.getSubItems().size() > 0) {
                    viewHolders.add(level1);
                }
            } else {
                viewHolders.add(new OAV2CellItemViewHolder("subOption_item_id_" + item.getItem().getItemID(), item, max, min, included));
            }
        }
        return viewHolders;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Returns true for every position and changes nothing else.
        return true;
    }
}
