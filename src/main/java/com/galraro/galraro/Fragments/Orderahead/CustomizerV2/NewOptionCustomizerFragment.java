/*
 * Shows a vertical list of option cells built from one DynamicOptions and, when those options have
 * sub-options, a horizontal strip of sub-options that stays in step with it. The options come from
 * newInstance, which stores them in a field and in the arguments Bundle; onViewCreated restores
 * them from the Bundle if the field is empty, finds the views, then binds. Tapping a sub-option
 * looks up the matching option cell by ID, records it as the current selection in
 * CustomizerManager, and scrolls both lists to it. A SmoothMultiScrollListener ties scrolling of
 * the option list to the sub-option strip.
 */
package com.galraro.galraro.Fragments.Orderahead.CustomizerV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.CV2OptionsCustomizerAdaptor;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.CV2SubOptionListAdaptor;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.OnSubOptionSelectedClickListener;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.SmoothMultiScrollListener;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_AbstractCellViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_Option_ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;

public class NewOptionCustomizerFragment extends Fragment implements FlexibleAdapter.OnItemClickListener, OnSubOptionSelectedClickListener {

    private DynamicOptions dynamicOptions;
    private CV2OptionsCustomizerAdaptor optionsCustomizerAdaptor;
    private RecyclerView optionCustomizerRecyclerView;
    private RecyclerView subOptionCustomizerRecyclerView;
    private RelativeLayout subOptionCustomizerLayout;
    /**
     * Starts empty, so subOptionSelectedScroll finds no match until bindData replaces it with the
     * list the adapter shows.
     */
    private ArrayList<CV2_AbstractCellViewHolder> viewHolderArrayList = new ArrayList<>();
    private CV2SubOptionListAdaptor subOptionListAdaptor;

    public DynamicOptions getDynamicOptions() {
        return dynamicOptions;
    }

    public void setDynamicOptions(DynamicOptions dynamicOptions) {
        this.dynamicOptions = dynamicOptions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_option_customizer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page the system recreates takes its options back from the arguments newInstance set.
        if (getDynamicOptions() == null && getArguments() != null) {
            setDynamicOptions(getArguments().getParcelable("dynamicOptions"));
        }
        // With no options set, the views are neither looked up nor bound.
        if (getDynamicOptions() != null) {
            viewInflation(view);
            bindData();
        }
    }

    /**
     * Inflate view
     */
    private void viewInflation(View view) {
        optionCustomizerRecyclerView = view.findViewById(R.id.option_customizer);
        subOptionCustomizerRecyclerView = view.findViewById(R.id.sub_option_customizer);
        subOptionCustomizerLayout = view.findViewById(R.id.sub_option_customizer_layout);
        LinearLayoutManager subOptionManager = new LinearLayoutManager(getActivity());
        subOptionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subOptionCustomizerRecyclerView.setLayoutManager(subOptionManager);
        optionCustomizerRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        optionCustomizerRecyclerView.setHasFixedSize(false);
        // Without nested scrolling, this list does not pass its scroll deltas to a
        // nested-scrolling parent.
        optionCustomizerRecyclerView.setNestedScrollingEnabled(false);
        optionCustomizerRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Bind option and sub option lists
     */
    private void bindData() {
        //Bind customizer options..
        viewHolderArrayList = getDynamicOptions().get_ViewHolder_List_For_CV2();
        // The fragment is the adapter's click listener, but onItemClick below takes no action.
        optionsCustomizerAdaptor = new CV2OptionsCustomizerAdaptor(viewHolderArrayList, this);
        optionCustomizerRecyclerView.setAdapter(optionsCustomizerAdaptor);

        // The strip and its enclosing layout are shown or hidden together, and the strip gets an
        // adapter only when it is shown.
        if (dynamicOptions.hasSuboptions()) {
            subOptionCustomizerRecyclerView.setVisibility(View.VISIBLE);
            subOptionCustomizerLayout.setVisibility(View.VISIBLE);
            bindSubOptionList();
        } else {
            subOptionCustomizerRecyclerView.setVisibility(View.GONE);
            subOptionCustomizerLayout.setVisibility(View.GONE);
        }
        // Runs in both branches, so the scroll listener is given the sub-option strip even when it
        // is hidden.
        handleScroll();
    }

    /**
     * Bind sub option list; called only if dynamic option(parent option adapter) contains sub option list
     */
    private void bindSubOptionList() {
        // Taps in the strip come back through OnSubOptionSelectedClick, which scrolls with
        // animation.
        subOptionListAdaptor = new CV2SubOptionListAdaptor(getActivity(), dynamicOptions.getDynamicOptionsArrayList(), this::OnSubOptionSelectedClick);
        subOptionCustomizerRecyclerView.setAdapter(subOptionListAdaptor);
        // Opens on the selection stored in CustomizerManager and jumps there without animation; if
        // nothing is stored, neither list moves.
        subOptionSelectedScroll(CustomizerManager.getCurrentSelectedOption(), false);
    }

    public static NewOptionCustomizerFragment newInstance(DynamicOptions option) {
        NewOptionCustomizerFragment newOptionCustomizerFragment = new NewOptionCustomizerFragment();
        newOptionCustomizerFragment.setDynamicOptions(option);
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamicOptions", option);
        newOptionCustomizerFragment.setArguments(bundle);
        return newOptionCustomizerFragment;
    }

    /**
     * handle scroll event
     */
    public void handleScroll() {
        optionCustomizerRecyclerView.addOnScrollListener(new SmoothMultiScrollListener(optionCustomizerRecyclerView, subOptionCustomizerRecyclerView));
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Returning true marks the click as handled, with no further effect.
        return true;
    }

    @Override
    public void OnSubOptionSelectedClick(DynamicOptions subOption) {
        subOptionSelectedScroll(subOption, true);
    }

    /**
     * Example: for cells [header, option ID "7", option ID "9"] and a sub-option with ID "9",
     * index becomes 2. If the sub-option sits at position 1 in the strip, the strip scrolls to 1
     * and the option list scrolls to 2. With no matching cell, the stored selection stays
     * unchanged and nothing scrolls.
     */
    public void subOptionSelectedScroll(DynamicOptions subOption, boolean scroll_smooth) {
        if (subOption != null) {
            int index = -1;
            for (int i = 0; i < viewHolderArrayList.size(); i++) {
                // Only option cells can match; other cell types in the list are skipped.
                if (viewHolderArrayList.get(i) instanceof CV2_Option_ViewHolder) {
                    CV2_Option_ViewHolder parentOption = (CV2_Option_ViewHolder) viewHolderArrayList.get(i);
                    if (parentOption != null && parentOption.getDynamicOptions().getOptionID().equals(subOption.getOptionID())) {
                        // The shared selection is changed only when a matching cell exists.
                        CustomizerManager.setCurrentSelectedOption(subOption);
                        index = i;
                        break;
                    }

                }
            }
            if (index != -1) {
                // A sub-option's position in the strip can differ from its cell's position in the
                // option list, so it is looked up separately; -1 leaves the strip where it is.
                int subOpIdx = dynamicOptions.getIndexOfSubOptionById(subOption.getOptionID());
                if (subOpIdx != -1) {
                    subOptionCustomizerRecyclerView.smoothScrollToPosition(subOpIdx);
                    // The last position is set on the class, not on the listener added in
                    // handleScroll.
                    SmoothMultiScrollListener.setLastItemPos(subOpIdx);
                }

                // True for user taps; false for the first bind, so the list opens already in
                // place.
                if (scroll_smooth) {
                    optionCustomizerRecyclerView.smoothScrollToPosition(index);
                } else {
                    optionCustomizerRecyclerView.scrollToPosition(index);
                }
            }
        }

    }

}
