/*
 * Shows the current selection of one DynamicOptions as removable tags in a RecyclerView. The
 * constructor reads the selection once from selectedItems(). Each tag shows the item's name with
 * its quantity and a close icon. Tapping the icon asks the product held statically by
 * verticalCustomizerActivity to drop that item's whole selection. When that succeeds, it posts a
 * subOptionItemorSubItemRemove event on the default EventBus so subscribers can react.
 */
package com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.OrderAhead.verticalcustomizer.verticalCustomizerActivity;
import com.galraro.galraro.EventBus.subOptionItemorSubItemRemove;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.utils.FontManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class subOptionSelectionTagsAdaptor extends RecyclerView.Adapter {

    Context context;

    ArrayList<DynamicItems> dynamicItems = new ArrayList<>();
    DynamicOptions dynamicOptions;
    EventBus eventBus = EventBus.getDefault();
    public subOptionSelectionTagsAdaptor(Context context, DynamicOptions dynamicOptions) {
        this.context = context;
        this.dynamicOptions = dynamicOptions;
        // Taken once here; this adapter never re-reads selectedItems(), so it keeps showing the
        // list object it got at construction.
        this.dynamicItems = dynamicOptions.selectedItems();
    }

    /**
     * Holder for one tag: the title text and a close button drawn with a FontAwesome glyph in
     * black.
     */
    private class CircleTextViewHolder extends RecyclerView.ViewHolder{
        TextView item_Title, txtCancel;
        public CircleTextViewHolder(View itemView) {
            super(itemView);
            item_Title = itemView.findViewById(R.id.item_Title);
            txtCancel = itemView.findViewById(R.id.cancel_button);
            FontManager.setTextFromFontAwesome(txtCancel, R.string.font_awesome_close,R.color.Black);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View subOptionTagLayout = LayoutInflater.from(context).inflate(R.layout.sub_options_selction_tags_layout, parent, false);
        return new CircleTextViewHolder(subOptionTagLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CircleTextViewHolder is ever created, so this check always passes; the bound item
        // is captured as final so the click acts on the item shown at bind time.
        if(holder instanceof CircleTextViewHolder){
            final DynamicItems dynamicItem = dynamicItems.get(position);

            CircleTextViewHolder circleTextViewHolder = (CircleTextViewHolder) holder;
            circleTextViewHolder.item_Title.setText(dynamicItem.selectedNamesWithQuantityForTags());
            circleTextViewHolder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the negated quantity removes the whole selection at once: an item
                    // selected 3 times is decremented by -3, identified by item id, parent id and
                    // product option id.
                    boolean flag = verticalCustomizerActivity.dynamicProduct.attemptToDecrementItemSelection(dynamicItem.getItemId(), dynamicItem.getItem().getItemParentID(),dynamicItem.getItem().getProductOptionID(), -dynamicItem.selectionQuantity());
                    if (flag)
                    {
                        //To Update the item selection count on suboption Fragment
                        subOptionItemorSubItemRemove optionItemRemove = new subOptionItemorSubItemRemove();
                        eventBus.post(optionItemRemove);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dynamicItems.size();
    }

}
