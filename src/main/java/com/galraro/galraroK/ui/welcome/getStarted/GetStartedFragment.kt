/*
 * Shows the get-started flow as a bottom sheet whose pager, filled by GetStartedPagerAdapter,
 * holds the entry pages, with login and signup tabs when registration is allowed. newInstance sets
 * the email and registration flag on the instance, and also two companion flags that every
 * instance reads, so the latest call decides cancelability and skip-for-now for all sheets.
 * onCreateView inflates the layout and sets cancelability. onViewCreated builds the views, starts
 * the view model's GPS service and binds the lifecycle, and onDestroy stops that service. The
 * sheet is expanded at setup and again after each layout pass.
 */
package com.galraro.galraroK.ui.welcome.getStarted

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.IntroFlowBaseFragment
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityGetStartedBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.adapters.GetStartedPagerAdapter
import com.galraro.galraroK.ui.welcome.GetStartedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(IntroFlowBaseFragment::class)
class GetStartedFragment : Hilt_GetStartedFragment(), View.OnClickListener {

    private lateinit var binding : ActivityGetStartedBinding
    private val viewModel: GetStartedViewModel by viewModels()
    /**
     * Lazy, so the adapter reads userEmail and both flags at its first use in viewInflation, after
     * newInstance has set them; later changes to them do not reach it.
     */
    private val pagerAdapter : GetStartedPagerAdapter by lazy {GetStartedPagerAdapter(this, userEmail, shouldShowRegistration, shouldShowSkipForNow)}

    var shouldShowRegistration : Boolean = true
        private set
    private var userEmail : String? = null

    companion object {

        /**
         * Shared by all instances and passed to setCancelable, so back or an outside touch can
         * dismiss the sheet only while this is true.
         */
        var shouldStayOnSameScreen : Boolean = false

        /**
         * Also shared; when true the navigation bar is hidden, and the value is passed to the
         * pager adapter.
         */
        var shouldShowSkipForNow : Boolean = false

        fun newInstance(email : String?, shouldShowRegistration : Boolean, stayOnSameScreen : Boolean, showSkipForNow : Boolean ) : GetStartedFragment {
            val fragment = GetStartedFragment()
            fragment.userEmail = email
            fragment.shouldShowRegistration = shouldShowRegistration
            shouldStayOnSameScreen = stayOnSameScreen
            shouldShowSkipForNow = showSkipForNow
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityGetStartedBinding.inflate(inflater, container, false)
        setCancelable(shouldStayOnSameScreen)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
        // Paired with stopGPSService in onDestroy.
        viewModel.startGPSService()
        viewModelObserver()
    }

    fun viewInflation() {
        binding.pager.adapter = pagerAdapter

        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(
                requireContext(), R.color.entry_tab_normal_text_color), ContextCompat.getColor(requireContext(), R.color.entry_tab_text_color))
        // Without registration no mediator is attached and the tab strip is removed, leaving only
        // the pager.
        if (shouldShowRegistration) {

            // Labels tabs by pager position: 0 is login and 1 is signup; any other position keeps
            // an empty label.
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(R.string.Entry_loginButton)
                    }
                    1 -> {
                        tab.text = getString(R.string.Entry_signupButton)
                    }
                }
            }.attach()
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        // The layout's email form is GetStartedActivity's; the sheet shows its tabs instead.
        binding.root.findViewById<View>(R.id.main_layout).visibility = View.GONE
        // For example, the activity passes true here unless it was opened with FROM_ALERT set.
        binding.clNavigation.visibility = if (shouldShowSkipForNow) View.GONE else View.VISIBLE
        binding.ivBackArrow.visibility = if (FeaturesConfig.isGuestOrderEnabled) View.VISIBLE else View.GONE

        FontManager.setFontAwesomeOnImageView(
            binding.ivBackArrow,
            R.string.font_awesome_back_arrow,
            R.color.font_awesome_guest_ordering_back_arrow_color,
            KeysConfig.fontAwesomeFontSize.toInt())
        FontManager.setFontAwesomeOnImageView(
            binding.ivClose,
            R.string.font_awesome_close,
            R.color.font_awesome_guest_ordering_back_arrow_color,
            KeysConfig.fontAwesomeFontSize.toInt())

        // Both icons share onClick, which tells them apart by view id.
        binding.ivBackArrow.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)


        // To get the full height of fragment
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.getBehavior()
        // Expands the sheet once at setup; the cast above throws if the fragment's dialog is not a
        // BottomSheetDialog.
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Get the view tree observer
        val observer: ViewTreeObserver = requireView().getViewTreeObserver()

        // Add a global layout listener
        observer.addOnGlobalLayoutListener {
            // Get the dialog
            val d: Dialog? = getDialog()

            // If the dialog is a bottom sheet dialog
            if (d is BottomSheetDialog) {
                // Get the bottom sheet
                val bottomSheetDialog: BottomSheetDialog = d
                val bottomSheet: FrameLayout? =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

                // If the bottom sheet is not null
                if (bottomSheet != null) {
                    // Get the bottom sheet behavior
                    val behavior: BottomSheetBehavior<*> =
                        BottomSheetBehavior.from(bottomSheet)

                    // Set the bottom sheet state to expanded
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
    }

    private fun viewModelObserver() {
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        viewModel.stopGPSService()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        val viewID: Int? = v?.id
        if (viewID != null) {
            // The back arrow, shown only when guest ordering is enabled, calls finish, while close
            // dismisses the dialogs through the fragment manager.
            if (viewID == binding.ivBackArrow.id) {
                finish()
            } else if (viewID == binding.ivClose.id) {
                dismissAllDialogs(getFragmentManager())
            }
        }
    }

}
