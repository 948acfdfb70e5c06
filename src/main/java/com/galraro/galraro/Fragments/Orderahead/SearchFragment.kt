/*
 * Runs a product search screen over the loaded order-ahead menu, where typed text narrows the
 * product list through a ProductSearchFilter and chosen tags ask the server for a tag-filtered
 * menu. onCreateView inflates and styles the views, and onViewCreated attaches the SearchView
 * listeners. Both paths rebind the full menu through setupProductRecyclerView, which clears
 * productFilter so getFilter builds a new one over the new adaptor. TagsData events on the default
 * EventBus update selectedTags, which become a comma-joined id string in tags, and the server
 * reply is taken from an ApiResultEvent whose end point is "Search_Prod". Events are received only
 * between onStart and onStop, while the fragment is registered.
 */
package com.galraro.galraro.Fragments.Orderahead

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.Menu.MenuServiceManager
import com.galraro.galraro.APILayer.Tags.TagsData
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.Adapters.OrderAhead.menu.Oav2MenuFlexibleAdaptor
import com.galraro.galraro.Adapters.OrderAhead.menu.SelectedTagsAdapter
import com.galraro.galraro.Adapters.OrderAhead.menu.TagsViewAdapter
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.FlexibleAdapterViewHolder.GridSpacesItemDecoration
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollGridLayoutManager
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager
import com.galraro.galraro.Fragments.Orderahead.CustomizerV2.ProductSearchFilter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.GenericAPICalls
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response

/**
 * Acts as the click listener for the apply-filter button and as the Filterable that
 * onQueryTextChange feeds each query into.
 */
class SearchFragment : Fragment(), View.OnClickListener, Filterable {
    /**
     * The list the product RecyclerView currently shows: the whole menu after
     * setupProductRecyclerView, or only the matched products after a tag search result.
     */
    private lateinit var oav2MenuList: List<OAV2MenuAbstractViewHolder<*>>
    private lateinit var menuFlexibleAdaptor: Oav2MenuFlexibleAdaptor
    private val eventBus = EventBus.getDefault()
    private lateinit var searchViewProduct: SearchView
    private lateinit var selection_tags: RecyclerView
    private lateinit var tagsLayout: LinearLayout
    private lateinit var no_search_layout: View
    private lateinit var tagsAdapter: TagsViewAdapter
    /**
     * Tags in the order they were picked; loadSelectedTags refills it from the menu, and onEvent
     * adds or removes single tags.
     */
    private  val selectedTags = ArrayList<TagsData>()
    /**
     * Comma-joined ids of the selected tags; null until first computed, and "" when no tag is
     * selected, which the result handler treats as "drop the reply".
     */
    private var tags: String? = null
    /**
     * Stays true until the apply button is pressed; in multi-selection mode tag taps only query
     * the server once it is false, and clearing every tag sets it back to true.
     */
    private var isFirstSearch = true
    /**
     * Null means the next getFilter call builds a fresh filter over the current list and adaptor.
     */
    private var productFilter: ProductSearchFilter? = null
    private lateinit var searchEditText: EditText
    /**
     * This reference belongs to each SearchFragment instance, and each onCreateView overwrites it
     * with the newest view's list. It is lateinit, so any access before the first onCreateView
     * throws.
     */
    private lateinit var productSearchList: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val viewItem = inflater.inflate(R.layout.search_fragment,parent,false)

        //Recycler View
        productSearchList = viewItem.findViewById(R.id.searchProductList)
        // Grid mode uses two columns with 15 spacing; its span lookup reads menuFlexibleAdaptor,
        // which is only queried at layout time, after onViewCreated has set it.
        if(KeysConfig.isGridMenuEnabled){
            productSearchList.addItemDecoration(GridSpacesItemDecoration(15))
            productSearchList.layoutManager = createNewGridLayoutManager()
        } else {
            productSearchList.layoutManager = createNewLinearLayoutManager()
        }
        productSearchList.setHasFixedSize(false)

        //Hide Title and Description when they are empty
        val title: TextView = viewItem.findViewById(R.id.tv_empty_view_title)
        // Empty-state texts that the layout leaves blank are removed entirely rather than left as
        // empty space.
        title.visibility = if (TextUtils.isEmpty(title.text)) View.GONE else View.VISIBLE
        val description: TextView = viewItem.findViewById(R.id.tv_empty_view_description)
        description.visibility = if (TextUtils.isEmpty(description.text)) View.GONE else View.VISIBLE

        //Tags RecyclerView
        val tagRecyclerView: RecyclerView = viewItem.findViewById(R.id.tagsRecyclerView)
        searchViewProduct = viewItem.findViewById(R.id.searchViewProduct)
        // The SearchView's inner text field, looked up by its appcompat id so focus, input type
        // and colors can be set on it directly.
        searchEditText = searchViewProduct.findViewById(R.id.search_src_text)

        //filter apply button
        val btnApplyFilter: TextView = viewItem.findViewById(R.id.btnApplyFilter)
        tagsLayout = viewItem.findViewById(R.id.tagsLayout)
        no_search_layout = viewItem.findViewById(R.id.no_search_result)
        selection_tags = viewItem.findViewById(R.id.selection_tags)

        // Focuses the field and raises the keyboard so the user can type at once; CAP_SENTENCES
        // capitalises the first letter of the query.
        searchEditText.isFocusable = true
        searchEditText.isFocusableInTouchMode = true
        searchEditText.requestFocus()
        searchEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        Utilities.showKeyboard(searchEditText)
        // The SearchView's built-in search and close icons are replaced with Font Awesome glyphs
        // drawn as bitmaps in the menu page color.
        val closeButton = searchViewProduct.findViewById<View>(R.id.search_close_btn) as ImageView
        val magIcon = searchViewProduct.findViewById<View>(R.id.search_mag_icon) as ImageView
        val searchButton = searchViewProduct.findViewById<View>(R.id.search_button) as ImageView
        FontManager.setFontAwesomeOnImageView(magIcon, R.string.font_awesome_search, R.color.font_awesome_search_menu_page_color, KeysConfig.fontAwesomeFontSize)
        searchButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_search, R.color.font_awesome_search_menu_page_color, FontManager.Search_Copy_FontAwesome_Dimen))
        closeButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_close, R.color.font_awesome_search_menu_page_color, FontManager.Search_Copy_FontAwesome_Dimen))
        searchEditText.setTextColor(resources.getColor(R.color.searchTextColor))
        searchEditText.setHintTextColor(resources.getColor(R.color.searchHintColor))
        btnApplyFilter.setOnClickListener(this)
        tagsLayout = viewItem.findViewById(R.id.tagsLayout)
        no_search_layout = viewItem.findViewById(R.id.no_search_result)
        no_search_layout.visibility = View.GONE

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // Opens the SearchView expanded, so the text field shows instead of only the search icon.
        searchViewProduct.setIconified(false)
        searchViewProduct.onActionViewExpanded()
        // The adapter is handed the menu's own tagsList, the same list loadSelectedTags scans for
        // tags already flagged as selected.
        tagsAdapter = TagsViewAdapter(activity, MenuServiceManager.getMenu().tagsList)
        tagRecyclerView.layoutManager = createNewLinearLayoutManager()
        tagRecyclerView.adapter = tagsAdapter
        tagRecyclerView.setHasFixedSize(false)

        // With no tags in the menu, the tag section is hidden and only text search is left.
        if (MenuServiceManager.getMenu().tagsList.isEmpty()) {
            tagsLayout.visibility = View.GONE
        } else {
            no_search_layout.visibility = View.GONE
        }
        // Uses selectedTags as it stands before loadSelectedTags refills it below; on a first
        // creation the list is empty, so the search box is shown.
        setupSelectionTagsData()
        // In multi-selection mode, selection starts from the tags already flagged in the menu and
        // the apply button appears; otherwise each tag tap acts at once through onEvent.
        if (KeysConfig.isMultiSelectionOfTagsEnabled) {
            loadSelectedTags()
            btnApplyFilter.visibility = View.VISIBLE
        }
        return viewItem
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Binds the full menu before any listener can fire, so productSearchList has an adaptor
        // and getFilter has a menuFlexibleAdaptor to build on.
        setupProductRecyclerView()

        // Tapping the search box hides the tag sections, rebinds the full menu and hides the list
        // until a query produces matches.
        searchViewProduct.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                searchViewProduct.setIconified(false)
                tagsLayout.visibility = View.GONE
                selection_tags.visibility = View.GONE
                setupProductRecyclerView()
                Utilities.hideKeyboard(v)
                productSearchList.visibility = View.GONE
                no_search_layout.visibility = View.GONE
                searchEditText.isEnabled = true
            }
        })

        searchViewProduct.setOnSearchClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tagsLayout.visibility = View.GONE
                selection_tags.visibility = View.GONE
                setupProductRecyclerView()
                productSearchList.visibility = View.GONE
                no_search_layout.visibility = View.GONE
                searchEditText.isEnabled = true
            }
        })

        // On close the tag section comes back if the menu has tags; returning false lets the
        // SearchView carry out its own close handling as well.
        searchViewProduct.setOnCloseListener(object : SearchView.OnCloseListener{
            override fun onClose(): Boolean {
                productSearchList.visibility = View.GONE
                if (MenuServiceManager.getMenu().tagsList.isNotEmpty()) {
                    tagsLayout.visibility = View.VISIBLE
                }
                selection_tags.visibility = View.GONE
                searchEditText.isEnabled = true
                no_search_layout.visibility = View.GONE
                return false
            }
        })

        searchViewProduct.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke re-runs the filter with the whole current text, for example "c",
            // then "ch", then "chi".
            override fun onQueryTextChange(query: String): Boolean {
                filter.filter(query)
                return false
            }

        })

    }

    /**
     * Starts again from the full product list each time; productFilter is cleared because the old
     * filter was built over the list and adaptor being replaced.
     */
    private fun setupProductRecyclerView() {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        oav2MenuList = MenuServiceManager.createListForProductViewHolder()
        menuFlexibleAdaptor = Oav2MenuFlexibleAdaptor(oav2MenuList,this)
        productFilter = null
        productSearchList.adapter = menuFlexibleAdaptor
    }

    private fun createNewLinearLayoutManager(): LinearLayoutManager {
        return SmoothScrollLinearLayoutManager(activity)
    }

    /**
     * Two columns; an item of the sub-category layout type spans both, so a header takes a whole
     * row while products sit two per row.
     */
    private fun createNewGridLayoutManager(): GridLayoutManager {
        val gridLayoutManager = SmoothScrollGridLayoutManager(activity,2)
        // Sub-category headers span the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (menuFlexibleAdaptor.getItemViewType(position)) {
                    R.layout.oav2_menu_sub_category_view -> 2
                    else -> 1
                }
            }
        }
        return gridLayoutManager
    }

    /**
     * Joins the ids of the tags whose flag is true with commas and trims the trailing comma; e.g.
     * tags 4 (selected), 7 (not selected) and 9 (selected) give "4,9", and none selected gives "".
     */
    private fun filterMenuWithTags(): String {
        val selectedTagListBuilder = StringBuilder()
            for (tagsData: TagsData in selectedTags) {
                if (tagsData.isSelected != null && tagsData.isSelected!!) {
                    selectedTagListBuilder.append(tagsData.tagId)
                    selectedTagListBuilder.append(",")
                }
            }

        return if (selectedTagListBuilder.toString().endsWith(",")) {
            StringBuilder(selectedTagListBuilder.substring(0, selectedTagListBuilder.length - 1)).toString()
        } else {
            selectedTagListBuilder.toString()
        }
    }

    /**
     * Clears first so repeated loads do not stack the same tags twice.
     */
    private fun loadSelectedTags() {
        selectedTags.clear()
        for (i in 0 until (MenuServiceManager.getMenu().tagsList).size) {
            // A null selected flag counts as not selected here.
            if (MenuServiceManager.getMenu().tagsList[i].isSelected == true) {
                selectedTags.add(MenuServiceManager.getMenu().tagsList[i])
            }
        }
    }

    /**
     * The apply button turns the current selection into a server search; it is the only thing that
     * sets isFirstSearch to false.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btnApplyFilter) {
            // The chip row replaces the tag list only when something is selected; with nothing
            // selected the tag list stays in view.
            if(selectedTags.size > 0) {
                tagsLayout.visibility = View.GONE
                selection_tags.visibility = View.VISIBLE
            }
            isFirstSearch = false
            tags = filterMenuWithTags()
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // Nothing selected: the list is reset to the full menu but kept hidden, and an alert
            // asks the user to choose tags.
            if (tags == "") {
                productSearchList.visibility = View.GONE
                setupProductRecyclerView()
                Utilities.showAlerter(activity, requireActivity().getString(R.string.choose_tags))
            } else {
                    // Needs a picked location, since its id is read with !!; the reply is matched
                    // by the "Search_Prod" end point in the ApiResultEvent handler.
                    GenericAPICalls.getMenuWithTags(activity, UserSelectedPlaceData.userPickedOutALocation!!.id, tags,"Search_Prod")
                searchViewProduct.setIconified(false)
                searchViewProduct.clearFocus()
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }

    /**
     * Refreshes the tag list, then switches between the search box and the row of selected-tag
     * chips according to whether anything is selected.
     */
    private fun setupSelectionTagsData() {
        tagsAdapter.notifyDataSetChanged()
        if(selectedTags.size > 0) {
            // In multi-selection mode the chips are laid out in centered flexbox rows, with a new
            // SelectedTagsAdapter over selectedTags.
            if (KeysConfig.isMultiSelectionOfTagsEnabled) {
                searchViewProduct.visibility = View.GONE
                selection_tags.visibility = View.VISIBLE
                val selectedTagsAdapter = SelectedTagsAdapter(activity, selectedTags)
                val layoutManager = FlexboxLayoutManager(activity)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.CENTER
                selection_tags.layoutManager = layoutManager
                selection_tags.adapter = selectedTagsAdapter
            } else {
                searchViewProduct.visibility = View.GONE
                selection_tags.visibility = View.VISIBLE
            }
        } else {
            // With nothing selected the search box returns, and the hidden chip row is given a
            // fresh adapter over the empty list.
            if (KeysConfig.isMultiSelectionOfTagsEnabled) {
                searchViewProduct.visibility = View.VISIBLE
                selection_tags.visibility = View.GONE
            } else {
                searchViewProduct.visibility = View.VISIBLE
                selection_tags.visibility = View.GONE
            }
            val selectedTagsAdapter = SelectedTagsAdapter(activity, selectedTags)
            val layoutManager = FlexboxLayoutManager(activity)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.CENTER
            selection_tags.layoutManager = layoutManager
            selection_tags.adapter = selectedTagsAdapter
            selection_tags.smoothScrollToPosition(selectedTagsAdapter.itemCount)
        }
    }

    /**
     * Registration lasts only while the fragment is started, so tag and result events posted while
     * it is stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Handles a tag being toggled; isSelected is read with !!, so a tag posted with a null flag
     * throws here.
     */
    @Subscribe
    fun onEvent(tag: TagsData) {
        if(tag.isSelected!!){
            selectedTags.add(tag)
        } else {
            selectedTags.remove(tag)
            // Removing the last tag puts the full menu back behind a hidden list.
            if(selectedTags.isEmpty()){
                setupProductRecyclerView()
                productSearchList.visibility = View.GONE
            }
        }
        selection_tags.visibility = View.VISIBLE
        tags = filterMenuWithTags()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // In multi-selection mode taps only re-query after the first apply; when the selection
        // drops to empty, isFirstSearch turns true again, so the apply button is needed before the
        // next server search.
        if (KeysConfig.isMultiSelectionOfTagsEnabled) {
            if (!isFirstSearch) {
                if (tags == "") {
                    isFirstSearch = true
                    productSearchList.visibility = View.GONE
                    setupProductRecyclerView()
                } else {
                        GenericAPICalls.getMenuWithTags(activity, UserSelectedPlaceData.userPickedOutALocation!!.id, tags,"Search_Prod")
                    searchViewProduct.setIconified(false)
                    searchViewProduct.clearFocus()
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            }
        } else {
            // In single-selection mode every tap queries at once; e.g. selecting tag 4 sends "4",
            // and deselecting it gives "", which shows the tag section again and hides the list.
            tagsLayout.visibility = View.GONE
            if (tags == "") {
                tagsLayout.visibility = View.VISIBLE
                productSearchList.visibility = View.GONE
                setupProductRecyclerView()
            } else {
                    GenericAPICalls.getMenuWithTags(activity, UserSelectedPlaceData.userPickedOutALocation!!.id, tags,"Search_Prod")
                searchViewProduct.setIconified(false)
                searchViewProduct.clearFocus()
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
        setupSelectionTagsData()
    }

    /**
     * The menu for the chosen tags (getMenuWithTags, "Search_Prod"). Its body is untyped, so only
     * its products' ids are read; the loaded menu's products with those ids are listed. A result
     * that comes back after the last tag was cancelled is dropped.
     */
    @Subscribe
    fun onEvent(event: ApiResultEvent) {
        if (event.end_point != "Search_Prod" || tags.isNullOrEmpty()) return
        // Turns the response body into a JSON tree and expects data.products to be an array of
        // objects with an integer product_id; a missing key makes this chain throw.
        val products = Gson().toJsonTree((event.response as Response<*>).body()).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("products")
        val ids = products.map { it.asJsonObject.get("product_id").asInt }
        // Keeps menu entries in menu order; e.g. reply ids [3, 7] keep only the products with
        // productID 3 or 7, and ids not in the loaded menu are ignored.
        oav2MenuList = MenuServiceManager.createListForProductViewHolder().filter { it.product.productID in ids }
        menuFlexibleAdaptor = Oav2MenuFlexibleAdaptor(oav2MenuList, this)
        productFilter = null
        productSearchList.adapter = menuFlexibleAdaptor
        // An empty match shows the no-results layout in place of the list.
        productSearchList.visibility = if (oav2MenuList.isEmpty()) View.GONE else View.VISIBLE
        no_search_layout.visibility = if (oav2MenuList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getFilter(): Filter {
        // The filter is built over the oav2MenuList and menuFlexibleAdaptor the screen shows; a
        // new adaptor drops it, so the next call builds it again.
        if (productFilter == null)
            productFilter = ProductSearchFilter(requireContext(),oav2MenuList ,menuFlexibleAdaptor,
                { count ->
                    if(count == 0 || searchEditText.length()==0){
                        productSearchList.visibility = View.GONE
                        no_search_layout.visibility = View.VISIBLE
                    }else {
                        productSearchList.visibility = View.VISIBLE
                        no_search_layout.visibility = View.GONE
                    }

                })
        return productFilter!!
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
