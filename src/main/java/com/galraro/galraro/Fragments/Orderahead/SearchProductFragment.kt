/*
 * Shows a product search screen: a SearchView styled with white text and icon bitmaps above a
 * RecyclerView of menu entries taken from MenuServiceManager. Every change in the query text goes
 * to a ProductSearchFilter. Its result-count callback switches the screen between the list and an
 * empty-state layout. getFilter builds the filter lazily from the list and adaptor that
 * loadProductList sets up, so loadProductList has to run before the first query. onDestroyView
 * drops the filter so that the next view gets a fresh one.
 */
package com.galraro.galraro.Fragments.Orderahead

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
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Menu.MenuServiceManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.OrderAhead.menu.Oav2MenuFlexibleAdaptor
import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder
import com.galraro.galraro.Fragments.Orderahead.CustomizerV2.ProductSearchFilter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.databinding.SearchProductFragmentBinding

class SearchProductFragment : BaseFragment() {
    private lateinit var binding: SearchProductFragmentBinding
    private lateinit var searchEditText: EditText
    private lateinit var oav2MenuList: List<OAV2MenuAbstractViewHolder<*>>
    private lateinit var menuFlexibleAdaptor: Oav2MenuFlexibleAdaptor
    private var productFilter: ProductSearchFilter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchProductFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation(){

        // These ids name child views inside the appcompat SearchView layout, which lets this code
        // replace their icons and text colours directly.
        val searchCloseButton = binding.searchProductView.findViewById<ImageView>(R.id.search_close_btn)
        val searchIcon = binding.searchProductView.findViewById<ImageView>(R.id.search_mag_icon)
        val searchButton = binding.searchProductView.findViewById<ImageView>(R.id.search_button)
        searchEditText = binding.searchProductView.findViewById(R.id.search_src_text)

        FontManager.setFontAwesomeOnImageView(searchIcon, R.string.font_awesome_search, R.color.white, KeysConfig.fontAwesomeFontSize)
        searchButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_search,R.color.white, FontManager.Search_Copy_FontAwesome_Dimen))
        searchCloseButton.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_close,R.color.white, FontManager.Search_Copy_FontAwesome_Dimen))

        searchEditText.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        searchEditText.setHintTextColor(ContextCompat.getColor(requireContext(),R.color.white))
        // Runs before the query listener is attached, so oav2MenuList and menuFlexibleAdaptor are
        // set before getFilter can read them.
        loadProductList()
        // The field is expanded and then loses focus, so it opens showing the text box without
        // holding focus on entry.
        binding.searchProductView.isIconified = false
        binding.searchProductView.onActionViewExpanded()
        binding.searchProductView.clearFocus()
        binding.searchProductView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                getFilter()!!.filter(query)
                // Returning false leaves SearchView's own handling of the event in place.
                return false
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }
    private fun loadProductList() {
        // This mode is set on the host activity's window, not on the fragment, so it stays in
        // force for that window after this fragment is gone.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        oav2MenuList = MenuServiceManager.createListForProductViewHolder()
        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        menuFlexibleAdaptor = Oav2MenuFlexibleAdaptor(oav2MenuList, this)
        binding.rvProduct.adapter = menuFlexibleAdaptor

    }

    fun getFilter(): Filter? {
        // The filter is created once per view and then reused, so it keeps the list and adaptor
        // captured on first use within that view.
        if (productFilter == null)
            productFilter = if (oav2MenuList != null) ProductSearchFilter(
                context,
                oav2MenuList,
                menuFlexibleAdaptor
            ) { resultCount ->
                if (resultCount == 0){
                    binding.rvProduct.visibility = View.GONE
                    binding.clEmptyViewLayout.visibility = View.VISIBLE
                } else{
                    binding.rvProduct.visibility = View.VISIBLE
                    binding.clEmptyViewLayout.visibility = View.GONE
                }
            } else null
        return productFilter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the next view would reuse a filter that still holds the previous
        // view's list and adaptor.
        productFilter = null
    }

}
