/*
 * Builds a stack of rows with one row per combo item group. Position 0 is a header with an
 * open-combo icon, position 1 uses the first-arc layout, and later positions use the
 * remaining-arcs layout. Only the header is bound with data: its icon shows "+" followed by the
 * group count, and a tap calls ComboFragmentCallBacks.openComboDetails. List rows are inflated but
 * get no data in onBindViewHolder.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.ComboItemGroups;
import com.galraro.galraro.Interface.ComboFragmentCallBacks;
import com.galraro.galraro.extras.Utilities;

import java.util.ArrayList;

public class ComboImageStackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list.
     */
    ArrayList<ComboItemGroups>comboItemGroupsArrayList=new ArrayList<>();
    Context context;
    ComboFragmentCallBacks comboFragmentCallBacks;

    public ComboImageStackAdapter(Context context,ArrayList<ComboItemGroups> comboItemGroupsArrayList,ComboFragmentCallBacks comboFragmentCallBacks) {
        this.context = context;
        this.comboItemGroupsArrayList=comboItemGroupsArrayList;
        this.comboFragmentCallBacks=comboFragmentCallBacks;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_stack_header, parent, false);
            return new ItemStackViewHolder(view);
        }else if (viewType==1){
            View view = LayoutInflater.from(context).inflate(R.layout.item_stack_list_first_arc_item, parent, false);
            return new ItemStackListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_stack_list_remaining_arcs_item, parent, false);
            return new ItemStackListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemStackViewHolder){
            ItemStackViewHolder itemStackViewHolder=(ItemStackViewHolder) holder;
            // The header counts as one of the rows, so with three groups the icon reads "+3".
            if (comboItemGroupsArrayList.size()!=0){
                itemStackViewHolder.openComboIcon.setText("+"+comboItemGroupsArrayList.size());

            }else {
                itemStackViewHolder.openComboIcon.setText("+");
            }
            itemStackViewHolder.openComboIcon.setOnClickListener(view -> {
                // Throttles repeated taps on the icon before opening the combo details.
                Utilities.avoidDoubleClicks(itemStackViewHolder.openComboIcon);
                comboFragmentCallBacks.openComboDetails();
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per group, with the header taking position 0; three groups give a header, one
        // first-arc row and one remaining-arc row.
        return comboItemGroupsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps positions to layouts: 0 is the header, 1 is the first arc, and 2 or more are the
        // remaining arcs.
        if (position == 0) {
            return 0;
        } else if (position==1){
            return 1;
        }
        else {
            return 2;
        }
    }


    /**
     * Serves both arc layouts, so each of them must contain a view with the stackListItem id.
     */
    public class ItemStackListViewHolder extends RecyclerView.ViewHolder {
        TextView stackListItem;

        public  ItemStackListViewHolder(@NonNull View itemView) {
            super(itemView);
            stackListItem =itemView.findViewById(R.id.stackListItem);

        }
    }
    private class ItemStackViewHolder extends RecyclerView.ViewHolder {
        TextView openComboIcon;
        public ItemStackViewHolder(@NonNull View itemView) {
            super(itemView);
            openComboIcon=itemView.findViewById(R.id.openComboIcon);

        }
    }
}
