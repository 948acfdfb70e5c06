/*
 * Renders one customizer option as a row of pills: one pill for each item selected in that option
 * followed by a trailing edit pill, or a single placeholder pill when nothing is selected.
 * getItemCount and getItemViewType split positions by the size of the selected list,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and wires the
 * clicks. All three holders share the listener passed to the adapter. The placeholder and edit
 * pills report onOptionPillsClick with the option, and each selected pill's icon reports
 * onItemRemoveClick with its own item.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import java.util.ArrayList;

public class SelectedItemsCustomizerAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Replaced in the constructor by the option's selected items, so this initial empty list is
     * never read once construction finishes.
     */
    private ArrayList<DynamicItems> dynamicItemsArrayList = new ArrayList<DynamicItems>();
    private OnOptionEditClickListener onOptionEditClickListener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private Integer EMPTY_OPTION_PILLS_VIEW = 0;
    private Integer SELECETD_ITEM_PILLS_VIEW = 1;
    private Integer EDIT_OPTION_PILLS_VIEW = 2;
    /**
     * Option whose selections are shown. SelectedItemPillsViewHolder.bindItemData also reads it
     * through the outer instance, since that holder is an inner class.
     */
    private DynamicOptions dynamicOptions;

    public SelectedItemsCustomizerAdapter(Context context, DynamicOptions dynamicOptions, OnOptionEditClickListener onOptionEditClickListener) {
        this.context = context;
        // The list reference is taken once here; every later count and position lookup goes
        // through it.
        this.dynamicItemsArrayList = dynamicOptions.selectedItems();
        this.dynamicOptions = dynamicOptions;
        this.onOptionEditClickListener = onOptionEditClickListener;
    }

    /**
     * One extra slot is always added. With three selected items the count is 4: positions 0–2 are
     * item pills and 3 is the edit pill. With none the count is 1, the placeholder.
     */
    @Override
    public int getItemCount() {
        if (dynamicItemsArrayList.size() == 0) {
            //Add One item (empty) for option without seletcion
            return 1;
        } else {
            return dynamicItemsArrayList.size() + 1;
        }
    }

    /**
     * An empty list maps every position to the placeholder. Otherwise the position equal to the
     * list size, which is the last one, is the edit pill; for example, size 2 gives selected,
     * selected and edit for positions 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (dynamicItemsArrayList.size() == 0) {
            return EMPTY_OPTION_PILLS_VIEW;
        } else if (position == dynamicItemsArrayList.size()) {
            return EDIT_OPTION_PILLS_VIEW;
        } else {
            return SELECETD_ITEM_PILLS_VIEW;
        }
    }

    /**
     * Any type other than the empty and edit codes falls through to the selected-item layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        if (viewType == EMPTY_OPTION_PILLS_VIEW) {

            v = LayoutInflater.from(context).inflate(R.layout.cv2_option_no_selection_empty_pills_view, parent, false);
            return new EmptyOptionPillsViewHolder(v, onOptionEditClickListener);

        } else if (viewType == EDIT_OPTION_PILLS_VIEW) {

            v = LayoutInflater.from(context).inflate(R.layout.cv2_edit_option_pills_view, parent, false);
            return new EditOptionPillsViewHolder(v, onOptionEditClickListener);

        } else {
            v = LayoutInflater.from(context).inflate(R.layout.cv2_selected_item_pills_view, parent, false);
            return new SelectedItemPillsViewHolder(v, onOptionEditClickListener);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SelectedItemPillsViewHolder) {
            // Item pills fill positions 0 to size-1, so the adapter position indexes the list
            // directly.
            DynamicItems dynamicItem = dynamicItemsArrayList.get(position);
            SelectedItemPillsViewHolder selectedItemPillsViewHolder = ((SelectedItemPillsViewHolder) holder);
            selectedItemPillsViewHolder.bindItemData(dynamicItem);

            // The click listener is set again on every bind, so a recycled holder reports the item
            // it now shows rather than the one it showed before.
            selectedItemPillsViewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.avoidDoubleClicks(v);
                    selectedItemPillsViewHolder.onOptionEditClickListener.onItemRemoveClick(dynamicItem);
                }
            });

        } else if (holder instanceof EmptyOptionPillsViewHolder) {

            EmptyOptionPillsViewHolder emptyOptionPillsViewHolder = ((EmptyOptionPillsViewHolder) holder);
            emptyOptionPillsViewHolder.txtOptionAction.setText(dynamicOptions.getOptionDescription());

            // Only an option with a parent can show the required label, built from the option's
            // minimum pick count followed by the cv2_required string. An option with suboptions
            // hides the whole tappable area instead, and any other option hides just the label.
            if (dynamicOptions.getHasParentOption()) {
                if (dynamicOptions.isRequired()) {
                    emptyOptionPillsViewHolder.showOptionRequired.setVisibility(View.VISIBLE);
                    emptyOptionPillsViewHolder.showOptionRequired.setText(dynamicOptions.getOption().getMinPick()
                            + " " + MyApplication.getAppContext().getString(R.string.cv2_required));
                } else {
                    emptyOptionPillsViewHolder.showOptionRequired.setVisibility(View.GONE);
                }
            } else if (dynamicOptions.hasSuboptions()) {
                emptyOptionPillsViewHolder.optionActionLayout.setVisibility(View.GONE);
            } else {
                emptyOptionPillsViewHolder.showOptionRequired.setVisibility(View.GONE);
            }

            // The click handler is attached even when the layout above was hidden; it sends the
            // whole option, not an item, to the listener.
            emptyOptionPillsViewHolder.optionActionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.avoidDoubleClicks(v);
                    emptyOptionPillsViewHolder.onOptionEditClickListener.onOptionPillsClick(dynamicOptions);
                }
            });

        } else if (holder instanceof EditOptionPillsViewHolder) {

            EditOptionPillsViewHolder editOptionPillsViewHolder = ((EditOptionPillsViewHolder) holder);

            editOptionPillsViewHolder.editPillsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.avoidDoubleClicks(v);
                    editOptionPillsViewHolder.onOptionEditClickListener.onOptionPillsClick(dynamicOptions);
                }
            });
        }
    }

    /**
     * Placeholder pill shown while the option has no selection. Its add icon is styled once, at
     * construction, through FontManager with the add-option icon and colour resources.
     */
    public class EmptyOptionPillsViewHolder extends RecyclerView.ViewHolder {

        private TextView addIcon, txtOptionAction, showOptionRequired;
        private ConstraintLayout optionActionLayout;
        private OnOptionEditClickListener onOptionEditClickListener;

        public EmptyOptionPillsViewHolder(View view, OnOptionEditClickListener onOptionEditClickListener) {
            super(view);

            this.onOptionEditClickListener = onOptionEditClickListener;

            txtOptionAction = view.findViewById(R.id.txt_option_action);
            showOptionRequired = view.findViewById(R.id.show_option_required);
            addIcon = view.findViewById(R.id.add_icon);
            optionActionLayout = view.findViewById(R.id.option_action_layout);


            FontManager.setFontAwesomeToTextView(addIcon,
                    R.string.fa_cv2_add_option_icon,
                    R.color.fa_cv2_add_option_icon_color,
                    16);
        }
    }

    /**
     * Trailing pill after the selected items. The label's visibility is decided at construction
     * from whatever text the inflated layout gives it, not from bound data.
     */
    public class EditOptionPillsViewHolder extends RecyclerView.ViewHolder {
        private TextView editIcon, tvEdit;
        private RelativeLayout editPillsLayout;
        private OnOptionEditClickListener onOptionEditClickListener;

        public EditOptionPillsViewHolder(View view, OnOptionEditClickListener onOptionEditClickListener) {
            super(view);

            this.onOptionEditClickListener = onOptionEditClickListener;
            editIcon = view.findViewById(R.id.edit_icon);
            editPillsLayout = view.findViewById(R.id.edit_pills_layout);
            tvEdit = view.findViewById(R.id.txt_edit);
            tvEdit.setVisibility(TextUtils.isEmpty(tvEdit.getText())?View.GONE:View.VISIBLE);

            FontManager.setFontAwesomeToTextView(editIcon,
                    R.string.fa_cv2_edit_option_icon,
                    R.color.fa_cv2_edit_option_icon_color,
                    16);
        }
    }

    /**
     * Pill for one selected item, showing its name, an optional quantity badge and a remove icon.
     */
    public class SelectedItemPillsViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName, txtItemQty, editIcon;
        private Context context;
        private OnOptionEditClickListener onOptionEditClickListener;

        public SelectedItemPillsViewHolder(View view, OnOptionEditClickListener onOptionEditClickListener) {
            super(view);

            this.onOptionEditClickListener = onOptionEditClickListener;

            context = view.getContext();
            itemName = view.findViewById(R.id.txt_item_name);
            txtItemQty = view.findViewById(R.id.txt_item_qty);
            editIcon = view.findViewById(R.id.edit_icon);

            FontManager.setFontAwesomeToTextView(editIcon,
                    R.string.fa_cv2_remove_item_icon,
                    R.color.fa_cv2_remove_item_icon_color,
                    16);

        }

        /**
         * The quantity is divided by the item's count-as value and truncated to an int. For
         * example, quantity 6 with countAs 2 shows a badge of 3, while quantity 3 with countAs 2
         * gives 1, and the badge is hidden because only values above 1 are shown.
         */
        public void bindItemData(DynamicItems dynamicItems) {
            itemName.setText(dynamicItems.selectedItemNameWithoutQuantity());
            int qty = (int) (dynamicItems.getQuantity().floatValue() / dynamicItems.getItem().getCountAs());
            if (qty > 1) {
                txtItemQty.setVisibility(View.VISIBLE);
                txtItemQty.setText(String.valueOf(qty));
            } else {
                txtItemQty.setVisibility(View.GONE);
            }
            // When the option's minimum pick is exactly 1, the remove icon is hidden for this
            // item.
            if (dynamicOptions.getOption() != null && dynamicOptions != null &&
                    dynamicOptions.getOption().getMinPick() != null && dynamicOptions.getOption().getMinPick() == 1) {
                editIcon.setVisibility(View.GONE);
            }
        }
    }
}
