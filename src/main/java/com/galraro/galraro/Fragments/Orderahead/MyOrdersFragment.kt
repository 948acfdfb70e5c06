/*
 * Builds a screen with two collapsible panels, one hosting FavouritesFragment and one hosting
 * PastOrdersFragment as child fragments. The view binding is inflated in onCreateView, and
 * onViewCreated then sets the two header rows as click targets, draws their arrows and loads both
 * children. The shared MenuConfig.isCategoryExpanded flag decides whether each panel starts open
 * or closed, and after that onClick toggles each panel on its own. An up arrow marks an open panel
 * and a down arrow a closed one, and opening a panel scrolls the page back to the top.
 */
package com.galraro.galraro.Fragments.Orderahead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Configuration.OrderAhead.Menu.MenuConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.MyorderFragmentBinding
import com.galraro.galraro.utils.FontManager

class MyOrdersFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every other method here must run after view
     * creation.
     */
    private lateinit var binding: MyorderFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyorderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    /**
     * Listeners are set before the child fragments load, so taps work as soon as the view is
     * shown. The up arrows drawn here are then redrawn by the two load methods according to the
     * expansion flag.
     */
    private fun viewInflation() {
        binding.llFavourite.setOnClickListener(this)
        binding.llPreviousOrder.setOnClickListener(this)
        FontManager.setFontAwesomeOnImageView(
            binding.arrowExpandFav,
            R.string.font_awesome_up_arrow,
            R.color.font_awesome_up_arrow_menu_color,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        FontManager.setFontAwesomeOnImageView(binding.arrowExpandPrev, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())
        FontManager.setFontAwesomeOnImageView(binding.arrowExpandFav, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())
        FontManager.setFontAwesomeOnImageView(binding.arrowExpandPrev, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())

        loadFavouriteListFragment()
        loadPastOrderListFragment()
    }

    private fun loadFavouriteListFragment() {
        // Open state comes from the shared menu flag, so both panels start in the same state; for
        // example, a false flag leaves both collapsed with down arrows.
        if (MenuConfig.isCategoryExpanded) {
            binding.flFavourites.visibility = View.VISIBLE
            binding.myOrderScrollview.fullScroll(ScrollView.FOCUS_UP)
            FontManager.setFontAwesomeOnImageView(binding.arrowExpandFav, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())

        } else {
            binding.flFavourites.visibility = View.GONE
            FontManager.setFontAwesomeOnImageView(binding.arrowExpandFav, R.string.font_awesome_down_arrow, R.color.font_awesome_down_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())

        }
        // The child is added through childFragmentManager so it lives and dies with this fragment.
        // It is attached even when the panel is GONE, so opening the panel later needs no new
        // transaction, and replace swaps out any FavouritesFragment already in the container.
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_favourites, FavouritesFragment.newInstance())
        transaction.commit()

    }
    private fun loadPastOrderListFragment() {
        if (MenuConfig.isCategoryExpanded) {
            binding.flPastOrder.visibility = View.VISIBLE
            binding.myOrderScrollview.fullScroll(ScrollView.FOCUS_UP)
            FontManager.setFontAwesomeOnImageView(binding.arrowExpandPrev, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())

        } else {
            binding.flPastOrder.visibility = View.GONE
            FontManager.setFontAwesomeOnImageView(binding.arrowExpandPrev, R.string.font_awesome_down_arrow, R.color.font_awesome_down_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())
        }

        // Same pattern as the favourites panel: the past-orders child is attached whether or not
        // its container is visible.
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_past_order, PastOrdersFragment.newInstance())
        transaction.commit()
    }

    companion object {
        fun newInstance(): Fragment {
            return MyOrdersFragment()
        }

    }

    /**
     * Each header toggles only its own panel. The test is against GONE, so a panel in any other
     * state, including INVISIBLE, is collapsed on tap; for example, a tap on an open favourites
     * row sets it GONE and draws the down arrow.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ll_favourite ->
                if (binding.flFavourites.visibility == View.GONE) {
                    binding.flFavourites.visibility = View.VISIBLE
                    binding.myOrderScrollview.fullScroll(ScrollView.FOCUS_UP)
                    FontManager.setFontAwesomeOnImageView(binding.arrowExpandFav, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())

                } else {
                    binding.flFavourites.visibility = View.GONE
                    FontManager.setFontAwesomeOnImageView(binding.arrowExpandFav, R.string.font_awesome_down_arrow, R.color.font_awesome_down_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())
                }
            R.id.ll_previous_order -> if (binding.flPastOrder.visibility == View.GONE) {
                binding.flPastOrder.visibility = View.VISIBLE
                binding.myOrderScrollview.fullScroll(ScrollView.FOCUS_UP)
                FontManager.setFontAwesomeOnImageView(binding.arrowExpandPrev, R.string.font_awesome_up_arrow, R.color.font_awesome_up_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())

            } else {
                binding.flPastOrder.visibility = View.GONE
                FontManager.setFontAwesomeOnImageView(binding.arrowExpandPrev, R.string.font_awesome_down_arrow, R.color.font_awesome_down_arrow_menu_color, KeysConfig.fontAwesomeFontSize.toInt())
            }
        }
    }
}
