/*
 * Shows a searchable product list: once the view exists, it restyles the SearchView's inner icons
 * and text field, loads the product rows into a RecyclerView, and then filters those rows as the
 * query text changes. The row list, the adaptor and the lazily built filter are shared fields.
 * loadProductList must run before any query, so that the lateinit list and adaptor exist when
 * getFilter first builds the filter. It also clears the cached filter, so the filter never works
 * over an older list. The filter's result count decides whether the list or the empty-result view
 * is shown.
 */
package com.galraro.galraroK.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.OrderAhead.menu.Oav2MenuFlexibleAdaptor
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder
import com.galraro.galraro.Fragments.Orderahead.CustomizerV2.ProductSearchFilter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.SearchProductFragmentBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.MenuManager

class SearchProductFragment : BaseFragment() {

    private lateinit var binding: SearchProductFragmentBinding
    /**
     * Rows to search, built by MenuManager in loadProductList; the adaptor and the filter are both
     * given this same list.
     */
    private lateinit var oav2MenuList: List<OAV2MenuAbstractViewHolder<*>>
    private lateinit var menuFlexibleAdaptor: Oav2MenuFlexibleAdaptor
    private lateinit var searchEditText: EditText
    private var productFilter : ProductSearchFilter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = SearchProductFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation() {
        // Looks up the SearchView's own inner views by their ids, so that their icons and text
        // colours can be replaced.
        val closeBtn = binding.searchProductView.findViewById<ImageView>(R.id.search_close_btn)
        val magIcon = binding.searchProductView
            .findViewById<ImageView>(R.id.search_mag_icon)
        val searchButton: ImageView =
            binding.searchProductView.findViewById(R.id.search_button)
        searchEditText = binding.searchProductView
            .findViewById(R.id.search_src_text)
        FontManager.setFontAwesomeOnImageView(
            magIcon,
            R.string.font_awesome_search,
            R.color.scan_and_pay_search_icons_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        searchButton.setImageBitmap(
            FontManager.setBitmapFromFontAwesomeArray(
                R.string.font_awesome_search,
                R.color.scan_and_pay_search_icons_color,
                FontManager.Search_Copy_FontAwesome_Dimen
            )
        )
        closeBtn.setImageBitmap(
            FontManager.setBitmapFromFontAwesomeArray(
                R.string.font_awesome_close,
                R.color.scan_and_pay_search_icons_color,
                FontManager.Search_Copy_FontAwesome_Dimen
            )
        )
        searchEditText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.scan_and_go_search_edit_text_color
            )
        )
        searchEditText.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.scan_and_go_search_edit_text_color
            )
        )

        loadProductList()

        // Opens the search field expanded rather than as an icon, then drops focus so the soft
        // keyboard does not come up until the user taps the field.
        binding.searchProductView.setIconified(false)
        binding.searchProductView.onActionViewExpanded()
        binding.searchProductView.clearFocus()

        binding.searchProductView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the submit to the SearchView's default handling;
                    // filtering has already happened as the text changed.
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {

                    // Each text change is passed to the filter; the !! cannot fail, because
                    // getFilter builds the filter whenever none is cached.
                    getFilter()!!.filter(query)

                    return false
                }
            }
        )

    }

    private fun loadProductList() {
        // Keeps the soft keyboard hidden when this window gets focus, which matches the clearFocus
        // call made after loading.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        oav2MenuList = MenuManager.createListForProductViewHolder()
        binding.rvProduct.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        menuFlexibleAdaptor = Oav2MenuFlexibleAdaptor(oav2MenuList, this)
        // Drops any filter built over an earlier list, so the next getFilter call binds to the
        // list and adaptor just created here.
        productFilter = null
        binding.rvProduct.adapter = menuFlexibleAdaptor
    }

    /**
     * Builds the filter once per loaded list and reuses it, so every query works from the current
     * oav2MenuList and adaptor.
     */
    fun getFilter(): Filter? {
        if (productFilter == null) {
            // The callback gets the number of filtered results and swaps the views: with 0 the
            // list is hidden and the empty-result layout is shown, and with, say, 3 the list is
            // shown and the empty layout is hidden.
            productFilter =
                ProductSearchFilter(context,
                    oav2MenuList,
                    menuFlexibleAdaptor
                ) { filterResultsSize: Int->
                    if (filterResultsSize == 0) {
                        binding.rvProduct.visibility = View.GONE
                        binding.emptySearchResultView.clEmptyViewLayout.visibility = View.VISIBLE
                    } else {
                        binding.rvProduct.visibility = View.VISIBLE
                        binding.emptySearchResultView.clEmptyViewLayout.visibility = View.GONE
                    }
                }
        }

        return productFilter

    }

}
