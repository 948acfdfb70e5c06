/*
 * Lists places in a RecyclerView, either all of them or only favourites, and lets the user remove
 * a place from favourites. Place lists arrive from BusinessServiceManager's live data, and each
 * emission rebuilds the adapter. Search text from filteredPlaceString then goes into that
 * adapter's filter. A favourite click stores the place in location and asks
 * FavouriteBusinessViewModel to delete it. A null delete event is handled as success: it clears
 * the flag, updates the shared list and reloads, while a fail event shows an alert.
 */
package com.galraro.galraro.Fragments.Location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessManagerUtility
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.FavouriteBusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.Adapters.Location.StoreLocationAdapter
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.Interface.BusinessCallBacks

class AllLocationFragment:Fragment() , BusinessCallBacks {

    private var storeRecyclerView: RecyclerView? = null
    private  var placeDataArrayList = ArrayList<Place>()
    private lateinit var storeLocationAdapter : StoreLocationAdapter
    lateinit var location: Place
    /**
     * Set only through newInstance; when true, loadData keeps just the places whose favourite is
     * true.
     */
    private var isFavAvailable = false
    private lateinit var favouriteBusinessViewModel: FavouriteBusinessViewModel

    companion object{
        fun newInstance(isFavAvailable:Boolean) : Fragment{
            val fragment = AllLocationFragment()
            fragment.isFavAvailable = isFavAvailable
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.all_location_fragment,container,false)
    }

    /**
     * The order matters: the recycler view must exist before loadData attaches an adapter, and the
     * view model must exist before a favourite click can reach it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation(view)
        setUpViewModel()
        loadData()
    }
    private fun setUpViewModel(){
        favouriteBusinessViewModel = ViewModelProviders.of(this).get(FavouriteBusinessViewModel::class.java)
        favouriteBusinessViewModel.deleteFavBusinessEvent.observe(viewLifecycleOwner, Observer {
            // A null value is the success signal here; location is the place stored by the last
            // onFavClick.
            if(it == null){
                Utilities.showToast(context,location.name + " " + getString(R.string.removed_from_favourites))
                location.favourite = false
                // The changed place is pushed back into the shared list before the reload, so the
                // list observed in loadData no longer marks it as a favourite.
                BusinessManagerUtility.updatePlaceList(location)
                loadData()
            }
        })
        favouriteBusinessViewModel.deleteFavBusinessFailEvent.observe(viewLifecycleOwner, Observer {
            Utilities.showAlerter(activity,it)
        })
    }
    private fun viewInflation(view: View){
        storeRecyclerView = view.findViewById(R.id.store_recyclerView)
        storeRecyclerView!!.setHasFixedSize(true)
        storeRecyclerView!!.layoutManager = LinearLayoutManager(context)
    }
    private fun loadData(){
        BusinessServiceManager.getLivePlaceArrayList().observe(viewLifecycleOwner, Observer {
            if(it!= null){
                placeDataArrayList = it
                // Favourite is compared with true, so both null and false drop out; for example,
                // three places with only one marked favourite leave a one-item list.
                if(isFavAvailable){
                    val list = ArrayList<Place>()
                    for (item in placeDataArrayList){
                        if(item.favourite == true){
                            list.add(item)
                        }
                    }
                    placeDataArrayList = list
                }
                    // A new adapter is built for each emitted list, replacing the old one along
                    // with any filter state it held.
                    storeLocationAdapter = StoreLocationAdapter(placeDataArrayList, context, isFavAvailable, this)
                    storeLocationAdapter.filter.filter(null)
                    storeRecyclerView!!.adapter = storeLocationAdapter
            }
        })
        BusinessServiceManager.filteredPlaceString.observe(viewLifecycleOwner, Observer {
            // Relies on storeLocationAdapter having already been assigned by the place-list
            // observer above.
            storeLocationAdapter.filter.filter(it)
        })

    }

    override fun onFavClick(location: Place?) {
        // Kept so that the delete-success observer knows which place to update; a null place
        // throws here.
        this.location = location!!
        favouriteBusinessViewModel.deleteFavouriteBusiness(context,location.id)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
