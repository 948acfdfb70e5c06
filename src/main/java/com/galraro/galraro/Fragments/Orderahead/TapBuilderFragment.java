/*
 * Shows one menu tab for one category. It lists that category's own products as cells, followed by
 * each sub-category as an expandable header holding that sub-category's products. The category id
 * and both lists come from newInstance, or from the arguments Bundle when the system recreates the
 * tab. Each product is looked up by id in the shared product map that the constructor takes from
 * MenuServiceManager, and only products found there are shown. The layout is either a two-column
 * grid or a single list, depending on KeysConfig. When scroll-to-switch-tabs is turned off, a
 * touch listener keeps the list's parent from intercepting the list's gestures.
 */
package com.galraro.galraro.Fragments.Orderahead;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Menu.MenuServiceManager;
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory;
import com.galraro.galraro.Adapters.OrderAhead.menu.Oav2MenuFlexibleAdaptor;
import com.galraro.galraro.Configuration.OrderAhead.Menu.MenuConfig;
import com.galraro.galraro.FlexibleAdapterViewHolder.GridSpacesItemDecoration;
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuCategoryExpandableLevel0ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuProductCellViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollGridLayoutManager;
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TapBuilderFragment extends Fragment implements FlexibleAdapter.OnItemClickListener, View.OnClickListener, View.OnTouchListener {
    RecyclerView recyclerView;
    RelativeLayout menuDetailsWarnings;
    /**
     * Both lists start empty, so building the rows with no category set yields an empty list
     * instead of failing.
     */
    private List<NYCategory> categoryList = new ArrayList<>();
    private List<NYProduct> productList = new ArrayList<>();
    /**
     * Stays 0 unless newInstance, or for a recreated tab its arguments, set it. It is used only to
     * build the item ids, so it keeps the same product unique across tabs.
     */
    int parentCategoryId = 0;
    /**
     * Replaced in the constructor by the shared map, keyed by product id, which supplies the
     * product object each cell displays.
     */
    private HashMap<Integer, NYProduct> productHashMap = new HashMap<>();
    private List<OAV2MenuAbstractViewHolder> oav2MenuList = new ArrayList<>();
    Oav2MenuFlexibleAdaptor menuFlexibleAdaptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_builder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuDetailsWarnings = (RelativeLayout) view.findViewById(R.id.menuDetailsWarnings);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // The warning panel is hidden on every creation, and nothing in this class shows it again.
        menuDetailsWarnings.setVisibility(View.GONE);
        // A tab the system recreates takes its category back from the arguments newInstance set.
        if (getParentCategoryId() == 0 && getArguments() != null) {
            NYCategory category = getArguments().getParcelable("category");
            setParentCategoryId(category.getCategoryID());
            setSubCategoryList(category.getSubCategory());
            setProductList(category.getCategoryProducts());
        }
        // The rows are built from the lists as they stand at this point, so changing the lists
        // after the view exists does not update the screen.
        oav2MenuList = createListForProductAndCategoryViewHolder();
        menuFlexibleAdaptor = new Oav2MenuFlexibleAdaptor(oav2MenuList, this);
        // All adapter options are set before the adapter is attached to the RecyclerView below.
        menuFlexibleAdaptor.expandItemsAtStartUp();
        menuFlexibleAdaptor.setMinCollapsibleLevel(0);
        menuFlexibleAdaptor.setAutoScrollOnExpand(true);
        menuFlexibleAdaptor.setStickyHeaders(true);
        menuFlexibleAdaptor.setDisplayHeadersAtStartUp(true);
        menuFlexibleAdaptor.setStickyHeaders(true, recyclerView);
        menuFlexibleAdaptor.setTopEndless(true);
        // Expanding one sub-category collapses any other open one, and recursive collapse also
        // closes the items nested inside it.
        menuFlexibleAdaptor.setAutoCollapseOnExpand(true).setRecursiveCollapse(true);

        //If menu is located in grid we use gridLayoutManager..you can manage enable and disable grid from KeysConfig.isGridMenuEnabled
        if (KeysConfig.isGridMenuEnabled) {
            // Spacing of 15 between grid cells; the linear layout gets no decoration.
            recyclerView.addItemDecoration(new GridSpacesItemDecoration(15));
            recyclerView.setLayoutManager(createNewGridLayoutManager());
        } else {
            recyclerView.setLayoutManager(createNewLinearLayoutManager());
        }
        recyclerView.setAdapter(menuFlexibleAdaptor);
        recyclerView.setHasFixedSize(false);
        // When switching tabs by scrolling is enabled, no touch listener is set and the parent may
        // take the gesture.
        if (!MenuConfig.scrollToSwitchTabsEnabled) {
            recyclerView.setOnTouchListener(this);
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onItemClick(View view, int position) {
        return true;
    }

    /**
     * Builds the fragment from a category. All three lists are taken from the category at creation
     * time; the category is also placed in the arguments Bundle, for a tab the system recreates.
     */
    public static TapBuilderFragment newInstance(NYCategory category) {
        TapBuilderFragment fragment = new TapBuilderFragment();
        fragment.setParentCategoryId(category.getCategoryID());
        fragment.setSubCategoryList(category.getSubCategory());
        fragment.setProductList(category.getCategoryProducts());
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Protected factory methods, so a subclass can supply its own layout managers.
     */
    protected LinearLayoutManager createNewLinearLayoutManager() {
        return new SmoothScrollLinearLayoutManager(getActivity());
    }

    protected GridLayoutManager createNewGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new SmoothScrollGridLayoutManager(getActivity(), 2);
        // Sub-category headers take both columns and everything else takes one. For example, a
        // header followed by p1, p2, p3 gives a full-width header row, then p1 and p2 side by
        // side, then p3 alone.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (menuFlexibleAdaptor.getItemViewType(position) != R.layout.oav2_menu_sub_category_view) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        return gridLayoutManager;
    }

    /**
     * The map is read when the fragment is constructed, so products added to it later do not
     * appear in this tab.
     */
    public TapBuilderFragment() {
        super();
        productHashMap = MenuServiceManager.getProductHashMap();
    }

    /**
     * Item ids combine the product or category id with its parent. For example, product 12 in
     * category 5 gives "product_id_12parent_cat_id5". Sub-category 3 gives
     * "category_id_3parent_cat_id5", and product 12 under it gives "subcat_product_id_12cat_id3".
     * This keeps ids distinct when one product appears both at top level and in a sub-category.
     */
    public List<OAV2MenuAbstractViewHolder> createListForProductAndCategoryViewHolder() {

        List<OAV2MenuAbstractViewHolder> viewHolders = new ArrayList<>();
        if (getProductList().size() > 0) {
            for (NYProduct product : getProductList()) {
                {
                    NYProduct nyProduct;
                    // The category's product is used only for its id; the cell displays the object
                    // from the shared map.
                    if (productHashMap.containsKey(product.getProductID())) {
                        nyProduct = productHashMap.get(product.getProductID());
                        OAV2MenuProductCellViewHolder subProductCellViewHolder = new OAV2MenuProductCellViewHolder("product_id_" + nyProduct.getProductID() + "parent_cat_id" + getParentCategoryId(), nyProduct);
                        viewHolders.add(subProductCellViewHolder);
                    }
                }
            }
        }

        if (getSubCategoryList().size() > 0) {
            for (NYCategory category : getSubCategoryList()) {
                OAV2MenuCategoryExpandableLevel0ViewHolder subCategoryViewHolder = new OAV2MenuCategoryExpandableLevel0ViewHolder("category_id_" + String.valueOf(category.getCategoryID() + "parent_cat_id" + getParentCategoryId()), category);

                for (NYProduct product : category.getCategoryProducts()) {
                    NYProduct nyProduct;
                    if (productHashMap.containsKey(product.getProductID())) {
                        nyProduct = productHashMap.get(product.getProductID());
                        OAV2MenuProductCellViewHolder subProductCellViewHolder = new OAV2MenuProductCellViewHolder("subcat_product_id_" + nyProduct.getProductID() + "cat_id" + category.getCategoryID(), nyProduct);
                        subCategoryViewHolder.addSubItem(subProductCellViewHolder);
                    }
                }

                // A sub-category with none of its products in the map is left out entirely.
                if (subCategoryViewHolder.hasSubItems()) {
                    viewHolders.add(subCategoryViewHolder);
                }
            }
        }
        return viewHolders;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public List<NYCategory> getSubCategoryList() {
        return categoryList;
    }

    public void setSubCategoryList(List<NYCategory> subCategoryList) {
        this.categoryList = subCategoryList;
    }

    public List<NYProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<NYProduct> productList) {
        this.productList = productList;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.d("TapBuilder", "Tab_MotionAction " + motionEvent.getAction());
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                // There is no break here, so ACTION_CANCEL continues into the ACTION_SCROLL
                // branch.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_SCROLL:
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                return false;
        }
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
