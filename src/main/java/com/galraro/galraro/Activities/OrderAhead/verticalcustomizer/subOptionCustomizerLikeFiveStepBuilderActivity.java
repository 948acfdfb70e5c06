/*
 * Lets the user step through the sub-options of one parent option as tabbed pages, with a strip of
 * tags above built from the parent's selection. The parent comes from the static
 * OAV2CellSubOptionViewHolder.parentDynamicOptions. setUpTabViewPager builds a pager over the
 * parent's dynamic-options list and opens the page whose option ID matches the option_id extra.
 * While the activity is started it listens on the default EventBus: a click event redraws the tag
 * strip, and a remove event rebuilds the pager on the page currently shown. The toolbar and the
 * Done button both finish with result 200.
 */
package com.galraro.galraro.Activities.OrderAhead.verticalcustomizer;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer.subOptionCustomizerLikeFiveStepBuilderAdaptor;
import com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer.subOptionSelectionTagsAdaptor;
import com.galraro.galraro.EventBus.subOptionItemorSubItemClick;
import com.galraro.galraro.EventBus.subOptionItemorSubItemRemove;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubOptionViewHolder;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.extras.SmoothTabLayout;
import com.galraro.galraro.utils.FontManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class subOptionCustomizerLikeFiveStepBuilderActivity extends BaseActivity {
    subOptionCustomizerLikeFiveStepBuilderAdaptor subOptionCustomizerLikeFiveStepBuilderAdaptor;

    subOptionSelectionTagsAdaptor subOptionSelectionTagsAdaptor;


    private SmoothTabLayout tabLayout;
    private ViewPager viewPager;

    String title;
    /**
     * Taken from the option_id extra; it is 0 when the extra is absent, which then matches only an
     * option whose ID is 0.
     */
    Integer option_id;
    /**
     * Page index of option_id within dynamicsubOptions, or -1 when no entry matches.
     */
    Integer position;

    RecyclerView selection_tags;
    ConstraintLayout tags;

    TextView activity_title;
    Toolbar toolbar;
    FloatingActionButton btnDone;

    /**
     * Replaced with whatever the parent's getter returns each time the pager is set up.
     */
    private ArrayList<DynamicOptions> dynamicsubOptions = new ArrayList<>();
    DynamicOptions parentDynamicOptions;
    /**
     * Registered in onStart and unregistered in onStop, so events posted while the activity is
     * stopped are not delivered here.
     */
    EventBus eventBus = EventBus.getDefault();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_option_customizer_like_five_stepbuilder);
        viewInflation();

        Intent intent = getIntent();
        title = intent.getStringExtra("option_name");
        option_id = intent.getIntExtra("option_id", 0);
        activity_title.setText(title);

        // Passing -1 tells setUpTabViewPager to choose the start page from option_id, not from a
        // given index.
        setUpTabViewPager(-1);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChangesAndClose();
            }
        });

    }

    private void saveChangesAndClose() {
        setResult(200);
        finish();
    }

    private void viewInflation() {
        activity_title = findViewById(R.id.activity_title);
        toolbar = findViewById(R.id.toolbar);
        btnDone = findViewById(R.id.btnDone);
        tags = findViewById(R.id.tags);
        selection_tags = findViewById(R.id.selection_tags);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabs);
        // Converts 2dp to whole pixels; at density 3.0 this gives 6px.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));

// set the space (margin) between the pages and the color of the margin line
        viewPager.setPageMargin(px);
        // Takes a resource ID, here a colour, which is painted in the gap between pages.
        viewPager.setPageMarginDrawable(R.color.grey);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChangesAndClose();
            }
        });
        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_customizer_color));
        }
        if (KeysConfig.isToppingsDoneIconFontAwesome) {
            btnDone.setImageDrawable(FontManager.setDrawableFromFontAwesomeBitmap(
                    FontManager.setBitmapFromFontAwesomeArray(
                            R.string.font_awesome_check,
                            R.color.white, FontManager.Cart_Done_FontAwesome_Dimen
                    )
            ));
        }

    }

    /**
     * Linear search that compares option IDs with Integer equals. For options with IDs 5, 9 and
     * 12, an option_id of 9 gives 1 and an option_id of 7 gives -1.
     */
    public Integer getIndexForSubOptionBasedOnId(Integer option_id) {
        Integer index = -1;
        for (DynamicOptions dynamicOptions : dynamicsubOptions) {
            if (dynamicOptions.getOption().getOptionID().equals(option_id)) {
                index = dynamicsubOptions.indexOf(dynamicOptions);
                break;
            }
        }
        return index;
    }

    public void setUpTabViewPager(Integer configIndex) {
        // Re-read from the static holder on each call, so a rebuild after a removal sees the
        // current parent. The tags are refreshed before the page list is replaced.
        parentDynamicOptions = OAV2CellSubOptionViewHolder.parentDynamicOptions;
        setupSelectionTagsData();
        dynamicsubOptions = parentDynamicOptions.getDynamicOptionsArrayList();
        // Depends on dynamicsubOptions, so it must follow the assignment above.
        position = getIndexForSubOptionBasedOnId(option_id);

        subOptionCustomizerLikeFiveStepBuilderAdaptor = new subOptionCustomizerLikeFiveStepBuilderAdaptor(getSupportFragmentManager(), dynamicsubOptions);

        viewPager.setAdapter(subOptionCustomizerLikeFiveStepBuilderAdaptor);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // On first launch configIndex is -1, and the index found for option_id (for example 1) is
        // shown; when nothing matches, the pager keeps the page it chose itself. After a removal,
        // configIndex is the page that was showing, and ViewPager clamps it to the last page if
        // the list got shorter.
        if (configIndex == -1) {
            if (position != -1) {
                viewPager.setCurrentItem(position);
            }
        } else {
            viewPager.setCurrentItem(configIndex);

        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The title switches from the option_name extra to the selected option's name only
                // when a tab is selected.
                activity_title.setText(dynamicsubOptions.get(tab.getPosition()).getOption().getOptionName());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void setupSelectionTagsData() {
        // The strip is set to GONE when the parent has no selection, so it takes no space.
        if (parentDynamicOptions.hasASelection()) {
            tags.setVisibility(View.VISIBLE);
            subOptionSelectionTagsAdaptor = new subOptionSelectionTagsAdaptor(this, parentDynamicOptions);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            selection_tags.setLayoutManager(layoutManager);
            selection_tags.setAdapter(subOptionSelectionTagsAdaptor);
            // Scrolling to the item count moves the strip toward its last tag.
            selection_tags.smoothScrollToPosition(subOptionSelectionTagsAdaptor.getItemCount());
        } else {
            tags.setVisibility(View.GONE);
        }

    }

    /**
     * Only the tag strip is rebuilt on a click; the pages are left as they are.
     */
    @Subscribe
    public void onEvent(subOptionItemorSubItemClick subOptionItemorSubItemClick) {
        setupSelectionTagsData();
    }

    /**
     * A removal can change the parent's list, so the pager is rebuilt. The current page index is
     * saved first and passed in so the user stays on the same page. This local position is
     * separate from the field, which setUpTabViewPager sets from option_id.
     */
    @Subscribe
    public void onEvent(subOptionItemorSubItemRemove subOptionItemorSubItemRemove) {
        int position = viewPager.getCurrentItem();
        parentDynamicOptions = OAV2CellSubOptionViewHolder.parentDynamicOptions;
        dynamicsubOptions = parentDynamicOptions.getDynamicOptionsArrayList();
        setUpTabViewPager(position);
        setupSelectionTagsData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }
}
