/*
 * Shows the user's favourite products in a list and turns each row action into a product fetch
 * that ends in the cart, the customizer screen or a deletion. The adapter is rebuilt on every
 * resume from FavouriteProductsManager, filtered by the picked child location when
 * KeysConfig.hasParentChildBusiness is set. Row callbacks first store the clicked favourite's
 * configuration, favourite ID, position and notes in fields, then ask a view model for the
 * product. The LiveData observers registered in setUpViewModel read those fields when the result
 * arrives. Every observer shows the wait dialog while loading and dismisses it on success or
 * error.
 */
package com.galraro.galraro.Fragments.Orderahead

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.OAProductData
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen
import com.galraro.galraro.Adapters.OrderAhead.menu.FavouriteProductsAdapter
import com.galraro.galraro.FlexibleAdapterViewHolder.SmoothScrollLinearLayoutManager
import com.galraro.galraro.Interface.FavouriteFragmentCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Managers.CustomizerManager
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.databinding.FragmentFavouritesBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.FavouriteProductsManager
import com.galraro.galraroK.ui.favourite.FavouriteProductViewModel
import com.galraro.galraroK.ui.product.ProductsViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * Acts as its own row-callback target for the adapter and as the touch listener of the favourites
 * RecyclerView.
 */
class FavouritesFragment : BaseFragment(), View.OnTouchListener, FavouriteFragmentCallBacks {

    private lateinit var binding: FragmentFavouritesBinding
    /**
     * Only read by onTouch to decide whether to claim touch events; the rows shown come from
     * FavouriteProductsManager instead.
     */
    private val favProductList = ArrayList<DynamicProduct>()
    private var favouriteProductsAdapter: FavouriteProductsAdapter? = null

    /**
     * Adapter position of the last clicked row, used by openVerticalCustomizer to index
     * FavouriteProductsManager's list for notes.
     */
    private var selectedPostion = 0
    /**
     * Saved configuration of the clicked favourite; addProductToCart or customizeProduct consumes
     * it and sets it back to null.
     */
    private var configuredProduct: ConfiguredProduct? = null
    /**
     * Favourite ID copied onto the fetched product; 0 means no ID is applied.
     */
    private var favId = 0
    /**
     * Favourite last passed to AddFavProductClicked; addToCart copies its notes onto the cart
     * product.
     */
    private var selectedFavProduct: DynamicProduct? = null
    private var waitDialog: WaitDialog? = null

    /**
     * Both view models are scoped to this fragment through viewModels(), so they last as long as
     * the fragment instance.
     */
    private val favouriteProductViewModel: FavouriteProductViewModel by viewModels()
    private val productsViewModel: ProductsViewModel by viewModels()

    companion object {

        fun newInstance(): Fragment {
            return FavouritesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding is lateinit, so any view code that runs before onCreateView would throw instead
        // of finding a null.
        binding = FragmentFavouritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog needs the host activity, so it is built once the view exists; observers reach
        // it through safe calls.
        waitDialog = WaitDialog(requireActivity())
        binding.rvFavProduct.setOnTouchListener(this@FavouritesFragment)
        val recyclerViewLayoutManager = SmoothScrollLinearLayoutManager(activity)
        binding.rvFavProduct.layoutManager = recyclerViewLayoutManager
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again on the next onViewCreated.
        setUpViewModel()
    }



    /**
     * With a parent-child business, only favourites whose business_id equals the picked child
     * location's id are kept, and with no child location picked the result is empty. Example:
     * child id 7 and favourites with business ids 7, 9 and 7 leave two rows. Otherwise the list
     * passed in goes to the adapter unchanged.
     */
    private fun loadFavouriteProductList(favProductList: ArrayList<DynamicProduct>) {
        var finalList = ArrayList<DynamicProduct>()
        if (KeysConfig.hasParentChildBusiness) {
            for (i in favProductList) {
                if (UserSelectedPlaceData.userPickedOutChildLocation != null && UserSelectedPlaceData.userPickedOutChildLocation?.id == i.business_id) {
                    finalList.add(i)
                }
            }
        } else {
            finalList = favProductList
        }
        // The fragment passes itself as FavouriteFragmentCallBacks, so row actions come back to
        // the three overridden callbacks below.
        favouriteProductsAdapter = FavouriteProductsAdapter(requireContext(), finalList, this)
        binding.rvFavProduct.adapter = favouriteProductsAdapter
        binding.rvFavProduct.setHasFixedSize(true)
    }

    private fun setUpViewModel() {
        // Result of a favourites fetch; the deletion observer starts one after each successful
        // delete.
        favouriteProductViewModel.getFavouriteProductsEvent.observe(
            viewLifecycleOwner, { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            resource.data?.let {
                                // The payload itself is not read; onResume is called to rebuild
                                // the adapter from FavouriteProductsManager.getFavProductList(), which
                                // the fetch is expected to have refreshed.
                                onResume()
                            }
                        }
                        // The error text comes from an ErrorResponse in data when one is present,
                        // otherwise from the resource's own message; the other three observers
                        // follow the same rule.
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (resource.data != null && resource.data is ErrorResponse){
                                resource.data.let {
                                    Utilities.showToast(activityWeakReference, it.errorMessage)
                                }
                            }else {
                                Utilities.showToast(activityWeakReference, resource.message)
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
        // Result of deleting a favourite by position.
        favouriteProductViewModel.deleteFavouriteProductsEvent.observe(
            viewLifecycleOwner, { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            // Guests get neither a refetch nor a toast, so their list stays as it
                            // was until the next resume.
                            if (!isGuestUser()) {
                                favouriteProductViewModel.getFavouriteProductsAsync()
                                Utilities.showToast(
                                    activityWeakReference,
                                    getString(R.string.product_removed_from_favourites)
                                )
                            }
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (resource.data != null && resource.data is ErrorResponse){
                                resource.data.let {
                                    Utilities.showToast(activityWeakReference, it.errorMessage)
                                }
                            }else {
                                Utilities.showToast(activityWeakReference, resource.message)
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
        // Result of the product fetch started by AddFavProductClicked.
        productsViewModel.addFavProductSingleLiveEvent.observe(
            viewLifecycleOwner, { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            if (resource.data is OAProductData) {
                                val data = resource.data as OAProductData
                                // The toast is skipped for a null or empty product name, but the
                                // product is still passed on to addProductToCart.
                                if (data.product.productName != null && data.product.productName.length != 0) {
                                    Utilities.showToast(
                                        activityWeakReference, String.format("%s",
                                            data.product.productName + " " +
                                                    getString(R.string.product_added_to_cart_message)
                                        )
                                    )
                                }
                                addProductToCart(data)
                            }
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (resource.data != null && resource.data is ErrorResponse){
                                resource.data.let {
                                    Utilities.showToast(activityWeakReference, it.errorMessage)
                                }
                            }else {
                                Utilities.showToast(activityWeakReference, resource.message)
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
        // Result of the product fetch started by CustomizeFavProductClicked.
        productsViewModel.getProductSingleLiveEvent.observe(
            viewLifecycleOwner, { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            if (resource.data is OAProductData) {
                                val data = resource.data as OAProductData
                                customizeProduct(data)
                            }
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (resource.data != null && resource.data is ErrorResponse){
                                resource.data.let {
                                    Utilities.showToast(activityWeakReference, it.errorMessage)
                                }
                            }else {
                                Utilities.showToast(activityWeakReference, resource.message)
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Runs before each fetch so the observers find the clicked favourite's state; a favID of 0
     * leaves the previous favId in place.
     */
    private fun storeDynamicProductToConfigProduct(product: DynamicProduct) {
        configuredProduct = product.configuredProduct
        if (product.favID != 0) {
            favId = product.favID
        }
    }

    /**
     * Builds a fresh DynamicProduct from the fetched data, applies the stored favourite state to
     * it and hands it to addToCart.
     */
    private fun addProductToCart(data: OAProductData) {
        val prod = DynamicProduct(data.product, data.product.productOptions)
        // Example: a favourite saved for productID 12 applies its configuration to a fetched
        // product 12, while a fetched product 15 keeps its default options; either way the saved
        // configuration is cleared so it is used only once.
        if (configuredProduct != null) {
            //Validate IDs and then set the dynamic product
            if (configuredProduct!!.productID == prod.product.productID) prod.setUpWithConfiguration(configuredProduct)
            configuredProduct = null
        }
        if (favId != 0) {
            prod.favourited = true
            prod.favID = favId
            prod.isNotifyuserForFavChange = true
        }
        addToCart(prod)
    }

    /**
     * Prepares the product exactly as addProductToCart does, but sends it to the customizer
     * instead of the cart.
     */
    private fun customizeProduct(data: OAProductData) {
        val prod = DynamicProduct(data.product, data.product.productOptions)
        if (configuredProduct != null) {
            //Validate IDs and then set the dynamic product
            if (configuredProduct!!.productID == prod.product.productID) prod.setUpWithConfiguration(configuredProduct)
            configuredProduct = null
        }
        if (favId != 0) {
            prod.favourited = true
            prod.favID = favId
            prod.isNotifyuserForFavChange = true
        }
        openVerticalCustomizer(prod)
    }

    private fun addToCart(product: DynamicProduct) {
        // Only a product that passes isValidatedConfiguration reaches CartManager; otherwise the
        // user is asked to pick the required options and nothing is added.
        if (product.isValidatedConfiguration) {
            // Notes are read from the favourite that was clicked and copied only when they
            // are non-null and non-empty.
            val notes = selectedFavProduct?.additionalNotes
            if (notes != null && notes.length > 0) {
                product.additionalNotes = notes
            }
            CartManager.addProductToCart(product)
        } else {
            Utilities.showToastMessage(
                activity,
                requireActivity().getString(R.string.make_sure_selected_required_option)
            )
        }
    }

    private fun openVerticalCustomizer(product: DynamicProduct) {
        var intent = Intent(activity, CV2ProductCustomizerMainScreen::class.java)
        // Notes are read from the manager's list at the stored selectedPostion, not from the
        // product object passed in.
        intent.putExtra(
            "CUSTOMIZEPRODUCTNOTES",
            FavouriteProductsManager.getFavProductList()[selectedPostion].additionalNotes
        )
        // The product goes to CustomizerManager rather than into the intent; only the notes travel
        // as an extra.
        CustomizerManager.startNewProductCustomizer(product)
        requireActivity().startActivity(intent)

    }

    //Add a favourite product to the cart, from the recyclerView
    override fun AddFavProductClicked(product: DynamicProduct, selectedPostion: Int) {

        // Position, favourite and configuration are stored before the fetch because the observers
        // read them when the fetched product arrives.
        this.selectedPostion = selectedPostion
        selectedFavProduct = product
        storeDynamicProductToConfigProduct(product)
        productsViewModel.getProductAsync(
            product.productID,
            "FAVORITEADD",
            product.variantID, false
        )
    }


    //Customize a favourite product, from the recyclerView
    override fun CustomizeFavProductClicked(product: DynamicProduct, selectedPostion: Int) {

        // Unlike the add path, selectedFavProduct is not updated here; the customizer gets its
        // notes through selectedPostion instead.
        this.selectedPostion = selectedPostion
        storeDynamicProductToConfigProduct(product)
        productsViewModel.getProductAsync(
            product.productID,
            "GETPRODUCT",
            product.variantID, false
        )
    }

    //Delete from favourites
    override fun DeleteFavClicked(position: Int) {

        // Deletion works by position, and the outcome arrives through
        // deleteFavouriteProductsEvent, whose success handler refetches the list.
        favouriteProductViewModel.deleteFavouriteProductAsync(position)
    }

    /**
     * While favProductList has items, each listed gesture action asks the parent not to intercept
     * touches, so an enclosing scroll container does not take over the list's gestures. Returning
     * false leaves the event for the RecyclerView itself to handle.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {

        if (favProductList.size > 0) {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> binding.rvFavProduct.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_MOVE -> binding.rvFavProduct.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> binding.rvFavProduct.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_SCROLL -> binding.rvFavProduct.parent.requestDisallowInterceptTouchEvent(true)
                else -> {
                }
            }
        }
        return false
    }

    /**
     * Also called directly by the favourites-fetch observer, which reruns super.onResume() along
     * with the reload.
     */
    override fun onResume() {
        super.onResume()
        // Rebuilds the adapter from the shared FavouriteProductsManager.getFavProductList() every time
        // the fragment resumes, so the list always reflects the manager's current contents rather
        // than a copy held here.
        loadFavouriteProductList(FavouriteProductsManager.getFavProductList())
    }
}
