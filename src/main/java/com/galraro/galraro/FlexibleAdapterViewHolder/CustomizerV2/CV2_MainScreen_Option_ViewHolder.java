/*
 * Renders one option row on the customizer main screen as a FlexibleAdapter item. The item holds
 * the option data, given to the base class constructor, and an edit-click listener. On each bind
 * it writes the option name and a "minimum picks + required" label into the inner holder. When the
 * option has no suboptions, it also fills a chip list. The inner holder sets up a wrapping Flexbox
 * layout once when it is created. After that, each bind only swaps the chip list's adapter.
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

public class CV2_MainScreen_Option_ViewHolder extends CV2_AbstractCellViewHolder<CV2_MainScreen_Option_ViewHolder.mainScreenOptionViewHolder> {

    /**
     * Kept on the item, not the holder, so that each bind can pass it to the new chip adapter and
     * edit clicks in the chips reach it.
     */
    private OnOptionEditClickListener onOptionEditClickListener;

    public CV2_MainScreen_Option_ViewHolder(String id, DynamicOptions dynamicOptions, OnOptionEditClickListener onOptionEditClickListener) {
        super(id, dynamicOptions);
        this.onOptionEditClickListener = onOptionEditClickListener;
    }

    @Override
    public mainScreenOptionViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new mainScreenOptionViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, mainScreenOptionViewHolder holder, int position, List<Object> payloads) {

        // With null option data the holder's views are left untouched, so a recycled holder keeps
        // the text of the row it last showed.
        if(dynamicOptions != null) {
            holder.txtOptionName.setText(dynamicOptions.getOption().getOptionName());
            // The label is the minimum pick count, a space, then the localized required string; a
            // min pick of 2 gives "2 " followed by that string. It is set even when the next line
            // hides it.
            holder.showOptionRequired.setText(dynamicOptions.getOption().getMinPick() + " " +holder.context.getString(R.string.cv2_required));
            holder.showOptionRequired.setVisibility(dynamicOptions.isRequired()? View.VISIBLE: View.GONE);
            // Forced visible on every bind, so a recycled holder never keeps a hidden selector.
            holder.optionSelector.setVisibility(View.VISIBLE);
            // Options with suboptions get no chip adapter here; any adapter a recycled holder kept
            // from an earlier row is cleared.
            if(!dynamicOptions.hasSuboptions()) {
                holder.bindOptionSelectionList(dynamicOptions,onOptionEditClickListener );
            } else {
                holder.optionSelector.setAdapter(null);
            }
        }


    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv2_mainscreen_option_view_holder;
    }

    /**
     * Static, so the holder keeps no reference to the item that created it; it gets the option
     * data and listener only as arguments to its bind method.
     */
    static class mainScreenOptionViewHolder extends ChildViewHolder {
        private Context context;
        private TextView txtOptionName;
         private View divider;
        private TextView showOptionRequired;
        private RecyclerView optionSelector;
        private SelectedItemsCustomizerAdapter selectedItemsCustomizerAdapter;
        /**
         * Overwritten on each bind with the listener of the item being shown.
         */
        private OnOptionEditClickListener onOptionEditClickListener;

        public mainScreenOptionViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            context = view.getContext();
            txtOptionName = (TextView) view.findViewById(R.id.txt_option_name);
            divider =  view.findViewById(R.id.divider);
            showOptionRequired =  (TextView) view.findViewById(R.id.show_option_required);
            optionSelector = (RecyclerView) view.findViewById(R.id.optionSelector);
            // The layout manager is installed once per holder; ROW with FLEX_START lays the chips
            // out from the start edge, and binds only replace the adapter.
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(context);
            layoutManager1.setFlexDirection(FlexDirection.ROW);
            layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
            optionSelector.setLayoutManager(layoutManager1);


        }
        /**
         * Builds a new adapter on every bind rather than updating the old one, and passes the
         * application context, not the view's context.
         */
        public void bindOptionSelectionList(DynamicOptions dynamicOptions,OnOptionEditClickListener onOptionEditClickListener) {
            this.onOptionEditClickListener = onOptionEditClickListener;
           selectedItemsCustomizerAdapter = new SelectedItemsCustomizerAdapter(MyApplication.getAppContext(),dynamicOptions,this.onOptionEditClickListener );
           optionSelector.setAdapter(selectedItemsCustomizerAdapter);
        }

    }
}
