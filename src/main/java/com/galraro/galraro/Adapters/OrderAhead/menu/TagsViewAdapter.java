/*
 * Lists the menu's filter tags and lets the user toggle each one. A tap flips the tag's selected
 * flag and posts the same tag object on the default EventBus, so subscribers read the new state
 * from it. When KeysConfig.isMultiSelectionOfTagsEnabled is set, a tick mark shows the selected
 * state, both on bind and right after a tap. Otherwise the tick mark is never touched here.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Tags.TagsData;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TagsViewAdapter extends RecyclerView.Adapter {

    private ArrayList<TagsData> tagsList = new ArrayList<>();
    private Context context;
    EventBus eventBus = EventBus.getDefault();

    public TagsViewAdapter(Context context, ArrayList<TagsData> tagsList) {
        this.context = context;
        // Keeps the caller's list object, and toggles change the TagsData entries inside it
        // directly.
        this.tagsList = tagsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.menu_product_tag_item, parent, false);
        return new TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TagsData tagObj = tagsList.get(position);
        if (holder instanceof TagsViewHolder) {
            final TagsViewHolder tagsViewHolder = (TagsViewHolder) holder;
            tagsViewHolder.tagName.setText(tagObj.getName());
            // Set only when multi-selection of tags is enabled
            if(KeysConfig.isMultiSelectionOfTagsEnabled) {
                if (tagObj.getSelected()) {
                    tagsViewHolder.tagTickMark.setVisibility(View.VISIBLE);
                } else {
                    tagsViewHolder.tagTickMark.setVisibility(View.GONE);
                }
            }
            // Each bind installs a new listener tied to this row's tag. The tick mark is updated
            // on the spot instead of through a notify, so only this row redraws.
            tagsViewHolder.tag_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before posting. For example, tapping a tag that was
                    // selected sets it to false, then posts it, so subscribers see it as
                    // deselected.
                    if (tagObj.getSelected()) {
                        tagObj.setSelected(false);
                        eventBus.post(tagObj);
                        // Set only when multi-selection of tags is enabled
                        if(KeysConfig.isMultiSelectionOfTagsEnabled) {
                            tagsViewHolder.tagTickMark.setVisibility(View.GONE);
                        }
                    } else {
                        tagObj.setSelected(true);
                        eventBus.post(tagObj);
                        // Set only when multi-selection of tags is enabled
                        if(KeysConfig.isMultiSelectionOfTagsEnabled) {
                            tagsViewHolder.tagTickMark.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }

    public class TagsViewHolder extends RecyclerView.ViewHolder {

        public TextView tagName;
        ImageView tagTickMark;
        LinearLayout tag_item;

        /**
         * The check-circle icon is set on the tick mark once when the holder is created, so binds
         * only change its visibility.
         */
        public TagsViewHolder(final View itemView) {
            super(itemView);
            tagName = itemView.findViewById(R.id.tagName);
            tagTickMark = itemView.findViewById(R.id.tag_tick_mark);
            tag_item = itemView.findViewById(R.id.tag_item_click);

            // Set font awesome types icon fonts
            FontManager.setFontAwesomeOnImageView(tagTickMark,
                    R.string.font_awesome_check_circle,
                    R.color.font_awesome_check_circle_customizer_color,
                    KeysConfig.fontAwesomeCheckCircleFontSize);
        }
    }

}
