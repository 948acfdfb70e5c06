/*
 * Shows the currently selected tags, each with a cancel button. Tapping cancel clears that tag's
 * selected flag and posts the tag on the default EventBus. The adapter neither removes the tag nor
 * refreshes itself, so the row stays until a subscriber changes the list and notifies the adapter.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Tags.TagsData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectedTagsAdapter extends RecyclerView.Adapter {

    /**
     * Uses the process-wide default bus, so any registered subscriber for TagsData receives the
     * cancelled tag.
     */
    EventBus eventBus = EventBus.getDefault();
    Context context;
    ArrayList<TagsData> selectedTags = new ArrayList<>();

    public SelectedTagsAdapter(Context context, ArrayList<TagsData> selectedTags) {
        this.selectedTags = selectedTags;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleTextViewHolder(LayoutInflater.from(context).inflate(R.layout.selected_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CircleTextViewHolder) {
            final CircleTextViewHolder circleTextViewHolder = (CircleTextViewHolder) holder;
            circleTextViewHolder.item_Title.setText(selectedTags.get(position).getName());
            circleTextViewHolder.cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, so the list must not be reordered
                    // or shortened before the row is rebound.
                    selectedTags.get(position).setSelected(false);
                    eventBus.post(selectedTags.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return selectedTags.size();
    }

    /**
     * view holder for a selected tag item
     */
    private class CircleTextViewHolder extends RecyclerView.ViewHolder {

        TextView item_Title, cancel_button;

        /**
         * Finds the title and cancel views once per holder so binds only set the text and
         * listener.
         */
        public CircleTextViewHolder(@NonNull View view) {
            super(view);
            item_Title = view.findViewById(R.id.item_Title);
            cancel_button = view.findViewById(R.id.cancel_button);
        }
    }
}
