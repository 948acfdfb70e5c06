/*
 * Lists sub-options as pills and keeps one highlighted, using the option stored in
 * CustomizerManager as the shared current selection. Each bind recomputes the selected id through
 * getIDOfSelectedSubOption, so the highlight follows the manager rather than holder state. A tap
 * stores the tapped option in the manager and tells the OnSubOptionSelectedClickListener. It then
 * redraws every row, so the old pill loses its highlight and the new one gains it.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

import java.util.ArrayList;

public class CV2SubOptionListAdaptor extends RecyclerView.Adapter<CV2SubOptionListAdaptor.subOptionListViewHolder> {
    private Context context;
    private ArrayList<DynamicOptions> dynamicOptionsArrayList;
    private OnSubOptionSelectedClickListener onSubOptionSelectedClickListener;

    public CV2SubOptionListAdaptor(Context context, ArrayList<DynamicOptions> dynamicOptionsArrayList, OnSubOptionSelectedClickListener onSubOptionSelectedClickListener) {
        this.context = context;
        this.dynamicOptionsArrayList = dynamicOptionsArrayList;
        this.onSubOptionSelectedClickListener = onSubOptionSelectedClickListener;
    }

    @Override
    public subOptionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new subOptionListViewHolder(LayoutInflater.from(context).inflate(R.layout.cv2_sub_option_list_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull subOptionListViewHolder holder, int position) {
        final DynamicOptions dynamicOptions = dynamicOptionsArrayList.get(position);
        // The selected id is recomputed on every bind by scanning the whole list.
        holder.bindData(dynamicOptions, getIDOfSelectedSubOption());
        holder.subOptionPillsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The manager must be updated before notifyDataSetChanged, since the rebind reads
                // the selection back from it.
                CustomizerManager.setCurrentSelectedOption(dynamicOptions);
                onSubOptionSelectedClickListener.OnSubOptionSelectedClick(dynamicOptions);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the current option's id if that option is in the list, otherwise the first option's
     * id, or 0 for an empty list. Example: with ids 5, 7 and 9, a current option of 7 gives 7, and
     * a current option of 12 or none at all gives 5.
     */
    private Integer getIDOfSelectedSubOption() {
        for (DynamicOptions option : dynamicOptionsArrayList) {
            // With no current option, every iteration skips, so the loop ends and the first-option
            // fallback applies.
            if (CustomizerManager.getCurrentSelectedOption() != null) {
                if (!option.getOptionID().equals(CustomizerManager.getCurrentSelectedOption().getOptionID())) {
                    continue;
                } else {
                    return option.getOptionID();
                }
            }
        }
        return dynamicOptionsArrayList.size() > 0 ? dynamicOptionsArrayList.get(0).getOptionID() : 0;
    }

    @Override
    public int getItemCount() {
        return dynamicOptionsArrayList.size();
    }

    public class subOptionListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Remembers the option bound last, readable through getDynamicOptions.
         */
        private DynamicOptions dynamicOptions = null;
        private TextView txtSubOptionName;
        private RelativeLayout subOptionPillsLayout;

        public subOptionListViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSubOptionName = itemView.findViewById(R.id.txt_sub_option_name);
            subOptionPillsLayout = itemView.findViewById(R.id.sub_option_pills_layout);
        }

        public DynamicOptions getDynamicOptions() {
            return dynamicOptions;
        }

        public void bindData(DynamicOptions dynamicOptions, Integer selectedOptionId) {
            this.dynamicOptions = dynamicOptions;
            txtSubOptionName.setText(dynamicOptions.getOption().getOptionName());
            // Both branches set background and text colour, so a recycled pill never keeps another
            // option's look; context here is the enclosing adapter's field.
            if (dynamicOptions.getOptionID().equals(selectedOptionId)) {
                subOptionPillsLayout.setBackground(context.getDrawable(R.drawable.cv2_rounded_sub_option_selected_pills));
                txtSubOptionName.setTextColor(context.getResources().getColor(R.color.cv2_customizer_sub_options_list_selected_pills_text_color));
            } else {
                subOptionPillsLayout.setBackground(context.getDrawable(R.drawable.cv2_rounded_sub_option_unselected_pills));
                txtSubOptionName.setTextColor(context.getResources().getColor(R.color.cv2_customizer_sub_options_list_pills_text_color));
            }
        }
    }
}
