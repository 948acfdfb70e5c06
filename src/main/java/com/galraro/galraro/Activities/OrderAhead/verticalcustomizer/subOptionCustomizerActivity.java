/*
 * Shows the sub-options of a chosen option as an expandable list and returns to the caller when
 * the user is done. The rows come from the static list held by OAV2CellSubOptionViewHolder.
 * onCreate points this class's static field at that same list object, and fillUpdData passes it to
 * subOptionsCustomizerAdaptor on a smooth-scrolling layout manager. Tapping the toolbar or the
 * Done button finishes with result 200 and puts no data in the result.
 */
package com.galraro.galraro.Activities.OrderAhead.verticalcustomizer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Adapters.OrderAhead.verticalcustomizer.subOptionsCustomizerAdaptor;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2AbstractViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubOptionViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class subOptionCustomizerActivity extends BaseActivity implements FlexibleAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    subOptionsCustomizerAdaptor msubOptionAdapter;

    /**
     * Public and static, so it outlives this activity; every onCreate reassigns it to the view
     * holder's list.
     */
    public static List<OAV2AbstractViewHolder> subOptionViewHolderlist = new ArrayList<>();


    TextView activity_title;
    Toolbar toolbar;
    FloatingActionButton btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_option_customizer);
        viewInflation();
        // If option_name is missing, the title is set to null, which a TextView shows as empty.
        String title = getIntent().getStringExtra("option_name");
        activity_title.setText(title);

        // Must run before fillUpdData, which builds the adapter from this field.
        subOptionViewHolderlist = OAV2CellSubOptionViewHolder.subOptionViewHolderlist;

        fillUpdData();
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           saveChangesAndClose();
            }
        });


    }

    /**
     * Code 200 is the only result this screen sets itself; both the toolbar and the Done button
     * reach it.
     */
    private void saveChangesAndClose() {
        setResult(200);
        finish();
    }

    private void viewInflation(){
        mRecyclerView =  findViewById(R.id.subOptionCustomizer);
        activity_title = findViewById(R.id.activity_title);
        toolbar = findViewById(R.id.toolbar);
        btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChangesAndClose();
            }
        });

        if(KeysConfig.isBackIconFontAwesome){
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_customizer_color));
        }

    }

    public void fillUpdData(){
        // The adapter is configured fully before it is attached to the RecyclerView below.
        msubOptionAdapter = new subOptionsCustomizerAdaptor(subOptionViewHolderlist, this);

        msubOptionAdapter.expandItemsAtStartUp()
                .setAutoCollapseOnExpand(true)	//Force ONE_ONLY expanded item
                .setMinCollapsibleLevel(0)
                .setRecursiveCollapse(false)		//Don't impose collapse on children
                .setAutoScrollOnExpand(true); 	//Smooth scroll when expanding a parent
        mRecyclerView.setLayoutManager(createNewLinearLayoutManager());
        mRecyclerView.setAdapter(msubOptionAdapter);

        mRecyclerView.setHasFixedSize(false); //Size of RV will change
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    @Override
    public boolean onItemClick(View view, int position) {
        // Returns true for every position and does nothing else with the tap.
        return true;
    }



    //SmoothScrollLinearLayoutManager: To smooth scroll RecyclerView when Expand/Collapse
    protected LinearLayoutManager createNewLinearLayoutManager() {
        return new SmoothScrollLinearLayoutManager(this);
    }

}
