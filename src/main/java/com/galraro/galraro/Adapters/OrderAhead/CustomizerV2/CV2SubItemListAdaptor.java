/*
 * Shows the items of one option as tappable pills, styled by whether each item has a selection and
 * whether it is available. A tap asks the dynamic product held by CustomizerManager to select the
 * item. On success, both the FlexibleAdapter passed in and this list redraw, and a
 * CV2_ItemAddSuccess event is posted on the default EventBus; on refusal, a maximum-pick toast
 * appears. Selection state is read from each item through hasASelection, not kept in the adapter.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.EventBus.CV2_ItemAddSuccess;
import com.galraro.galraro.ImageLoadingManager;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.extras.Utilities;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CV2SubItemListAdaptor extends RecyclerView.Adapter<CV2SubItemListAdaptor.subItemViewHolder> {
    private Context context;
    private ArrayList<DynamicItems> dynamicItemsArrayList;

    /**
     * Held only to be refreshed after a successful selection, so that list reflects the change
     * too.
     */
    private FlexibleAdapter<IFlexible> flexibleAdapter;

    public CV2SubItemListAdaptor(Context context, ArrayList<DynamicItems> dynamicItemsArrayList, FlexibleAdapter<IFlexible> flexibleAdapter) {
        this.context = context;
        this.dynamicItemsArrayList = dynamicItemsArrayList;
        this.flexibleAdapter = flexibleAdapter;
    }

    @Override
    public subItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new subItemViewHolder(LayoutInflater.from(context).inflate(R.layout.cv2_sub_item_list_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull subItemViewHolder holder, int position) {
        DynamicItems item;
        item = dynamicItemsArrayList.get(position);
        holder.bindItemData(item);
        // The listener is replaced on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.itemLayout.setOnClickListener(view -> {
            // A true result leads to a full redraw of both lists, so each row's hasASelection
            // styling is read again, and then the event is posted; a false result changes no view
            // and only shows the maximum_pick message.
            if (CustomizerManager.getDynamicProduct().attemptForItemSelection(item)) {
                flexibleAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
                EventBus.getDefault().post(new CV2_ItemAddSuccess());
            } else {
                Utilities.showToastMessage(context, context.getString(R.string.maximum_pick));
            }
        });

    }

    @Override
    public int getItemCount() {
        return dynamicItemsArrayList.size();
    }

    class subItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Taken from the item view, so image loading and resource lookups use the holder's own
         * context rather than the adapter's.
         */
        private Context context;
        private TextView txtSubItemName;
        private ConstraintLayout itemLayout;
        private ImageView ivSubItemSymbol;

        subItemViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            txtSubItemName = itemView.findViewById(R.id.txt_sub_item_name);
            itemLayout = itemView.findViewById(R.id.item_layout);
            ivSubItemSymbol = itemView.findViewById(R.id.ivSubItemSymbol);
        }


        void bindItemData(DynamicItems dynamicItem) {
            if (dynamicItem.getItem().getItemImageURL() != null && !dynamicItem.getItem().getItemImageURL().equals("")) {
                ivSubItemSymbol.setVisibility(View.VISIBLE);
                ImageLoadingManager.loadImageView(context, ivSubItemSymbol, dynamicItem.getItem().getItemImageURL());
            }
            txtSubItemName.setText(dynamicItem.getItem().getItemName());

            // Background and text colour are both set in each branch, so a reused holder takes the
            // styling of its current item.
            if (dynamicItem.hasASelection()) {
                itemLayout.setBackground(context.getResources().getDrawable(R.drawable.cv2_rounded_item_selected_pills));
                txtSubItemName.setTextColor(context.getResources().getColor(R.color.cv2_item_selected_pills_text_color));

            } else {
                itemLayout.setBackground(context.getResources().getDrawable(R.drawable.cv2_rounded_item_unselected_pils));
                txtSubItemName.setTextColor(context.getResources().getColor(R.color.cv2_item_unselected_pills_text_color));
            }
            // Unavailable items are disabled and dimmed; available ones are re-enabled at full
            // alpha so reused holders do not stay dimmed.
            if (!dynamicItem.isAvailable()) {
                itemLayout.setEnabled(false);
                itemLayout.setAlpha(.5f);
            } else {
                itemLayout.setEnabled(true);
                itemLayout.setAlpha(1f);
            }
        }
    }
}
