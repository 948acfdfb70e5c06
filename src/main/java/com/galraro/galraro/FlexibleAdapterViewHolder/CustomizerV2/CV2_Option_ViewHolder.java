/*
 * Renders an option header row as a FlexibleAdapter item. The row shows the option's name, a
 * divider when the option has suboptions, a "minimum picks + required" label when the option is
 * required, and an optional selection-rule line. The inner holder remembers the last option it
 * bound, so code that holds the view holder can tell which option the row shows.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class CV2_Option_ViewHolder extends CV2_AbstractCellViewHolder<CV2_Option_ViewHolder.optionViewHolder> {

    public CV2_Option_ViewHolder(String id, DynamicOptions dynamicOptions) {
        super(id, dynamicOptions);
    }

    @Override
    public optionViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new optionViewHolder(view,adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, optionViewHolder holder, int position, List<Object> payloads) {
        if(dynamicOptions != null) {
            holder.bindOption(dynamicOptions);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv2_option_view_holder;
    }


    /**
     * A public inner class, so code outside the item can call getDynamicOptions on a holder it
     * receives.
     */
    public class optionViewHolder extends ChildViewHolder {


        private Context context;
        private TextView txtOptionName;
        private View divider;
        private TextView showOptionRequired;
        /**
         * Null until the first bindOption, then the option from the most recent bind.
         */
        private DynamicOptions dynamicOptions = null;
        private TextView txtSelectionRule;

        public optionViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            context = view.getContext();
            txtOptionName = (TextView) view.findViewById(R.id.txt_option_name);
            divider =  view.findViewById(R.id.divider);
            showOptionRequired =  (TextView) view.findViewById(R.id.show_option_required);
            txtSelectionRule = (TextView) view.findViewById(R.id.txt_selection_rule);
        }

        public DynamicOptions getDynamicOptions() {
            return this.dynamicOptions;
        }
        void bindOption(DynamicOptions dynamicOptions) {
            this.dynamicOptions = dynamicOptions;

            txtOptionName.setText(dynamicOptions.getOption().getOptionName());
            // The divider appears only for options that have suboptions and is GONE otherwise.
            divider.setVisibility(dynamicOptions.hasSuboptions()? View.VISIBLE: View.GONE);
            // Built as the minimum pick count, a space, and the localized required string, even
            // when the next line hides it.
            showOptionRequired.setText(dynamicOptions.getOption().getMinPick() + " " +context.getString(R.string.cv2_required));
            showOptionRequired.setVisibility(dynamicOptions.isRequired()? View.VISIBLE: View.GONE);
            String selectionTxt = dynamicOptions.selectionRuleString();
            // TextUtils.isEmpty counts both null and "" as empty, so either hides the rule line
            // and removes its space.
            if (!TextUtils.isEmpty(selectionTxt)) {
                txtSelectionRule.setVisibility(View.VISIBLE);
                txtSelectionRule.setText(selectionTxt);
            } else {
                txtSelectionRule.setVisibility(View.GONE);
            }
        }
    }
}
