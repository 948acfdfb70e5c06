/*
 * Renders a suboption group on the customizer main screen as a FlexibleAdapter item. On bind, it
 * hands the option data and the edit-click listener to the inner holder. The holder shows the
 * option's name only when the option has a selection, and it always installs a fresh chip adapter.
 * The Flexbox layout manager is set once when the holder is created, and every later bind only
 * swaps the adapter.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.OnOptionEditClickListener;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.SelectedItemsCustomizerAdapter;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class CV2_MainScreen_SubOption_ViewHolder extends CV2_AbstractCellViewHolder<CV2_MainScreen_SubOption_ViewHolder.mainScreenSubOptionViewHolder> {
    /**
     * Passed through on each bind into the chip adapter, so edits started from a chip call back to
     * the code that built this item.
     */
    private OnOptionEditClickListener onOptionEditClickListener;

    public CV2_MainScreen_SubOption_ViewHolder(String id, DynamicOptions dynamicOptions,OnOptionEditClickListener onOptionEditClickListener) {
        super(id, dynamicOptions);
        this.onOptionEditClickListener = onOptionEditClickListener;
    }

    @Override
    public mainScreenSubOptionViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new mainScreenSubOptionViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, mainScreenSubOptionViewHolder holder, int position, List<Object> payloads) {
        // With null option data nothing is rebound, and a recycled holder keeps its previous title
        // and adapter.
        if(dynamicOptions != null) {
            holder.bindOptionSelectionList(dynamicOptions, onOptionEditClickListener);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv2_mainscreen_suboption_view_holder;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the item that created it. Its
     * bind method still works only from the arguments it receives.
     */
    class mainScreenSubOptionViewHolder extends ChildViewHolder {
        private Context context;
        private TextView txtSubOptionName;
        private RecyclerView subOptionSelectionRecyclerView;
        private SelectedItemsCustomizerAdapter selectedItemsCustomizerAdapter;

        mainScreenSubOptionViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            context = view.getContext();
            txtSubOptionName = (TextView) view.findViewById(R.id.txt_sub_option_name);
            subOptionSelectionRecyclerView = (RecyclerView) view.findViewById(R.id.sub_option_selection_recycler_view);

            // Set once per holder; ROW with FLEX_START lays the chips out from the start edge.
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(context);
            layoutManager1.setFlexDirection(FlexDirection.ROW);
            layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
            subOptionSelectionRecyclerView.setLayoutManager(layoutManager1);
        }

        /**
         * The title is shown only when the option has a selection; otherwise GONE removes its
         * space. The chip adapter is installed in both cases.
         */
        void bindOptionSelectionList(DynamicOptions dynamicOption,OnOptionEditClickListener onOptionEditClickListener) {
            if(dynamicOption.hasASelection()) {
                txtSubOptionName.setVisibility(View.VISIBLE);
                txtSubOptionName.setText(dynamicOption.getOption().getOptionName());
            }
            else{
                txtSubOptionName.setVisibility(View.GONE);
            }
            // A new adapter is created on every bind using the application context, and it
            // replaces whatever adapter the recycled view held.
            selectedItemsCustomizerAdapter = new SelectedItemsCustomizerAdapter(MyApplication.getAppContext(), dynamicOption,onOptionEditClickListener);
            subOptionSelectionRecyclerView.setAdapter(selectedItemsCustomizerAdapter);
        }

    }
}
