/*
 * Shows one points transfer, read from the transfer that PointsTransferServiceManager currently
 * holds, as a received or sent entry with its date, recipient, optional message and status.
 * onCreateView must run first because it creates the binding that onViewCreated and the loaders
 * use. A cancel button is offered only while the raw status is "created". Confirming cancellation
 * starts a chain of calls: the cancel request, then a reload of loyalty history, then a reload of
 * the transfer data, and finally this fragment pops itself and recreates the activity.
 */
package com.galraro.galraroK.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferDetails
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.databinding.FragmentPointsTransferDetailsBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.ui.loyalty.LoyaltyHistoryViewModel

import java.util.Locale

class PointsTransferDetailsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every view update, so it is only usable after the view
     * has been created.
     */
    private lateinit var binding: FragmentPointsTransferDetailsBinding
    private lateinit var pointsTransferViewModel: PointsTransferViewModel
    /**
     * Copied from the service manager's singleton in loadPointsTransferDetail and dereferenced
     * with !! both there and in the cancel callback.
     */
    private var pointsTransferDetails: PointsTransferDetails? = null

    /**
     * A new alert is built on every cancel tap; the callbacks dismiss whichever alert was built
     * last.
     */
    private lateinit var bottomAlertFragment: BottomSheetDialogFragment

    /**
     * Used only to refetch loyalty history after a cancellation, which in turn triggers the
     * transfer reload.
     */
    private lateinit var loyaltyHistoryViewModel: LoyaltyHistoryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Initiate view here
         */
        viewInflation(view)
        // Listeners are set before the data loads, but the cancel button reads
        // pointsTransferDetails only when tapped, so the order does not matter for them.
        setupViewModel()
        loadPointsTransferDetail()

    }

    private fun setupViewModel() {
        pointsTransferViewModel =
            ViewModelProviders.of(this).get(PointsTransferViewModel::class.java)

        loyaltyHistoryViewModel =
            ViewModelProviders.of(this).get(LoyaltyHistoryViewModel::class.java)

        // Fires once the refreshed transfer list arrives at the end of the cancel chain; the
        // fragment removes itself, and the activity is recreated so its screens show the new data.
        pointsTransferViewModel.pointsTransfersSingleLiveEvent.observe(this, Observer {
            onBackPressed()
            requireActivity().recreate()
        })

        pointsTransferViewModel.cancelPointsTransferSingleLiveEvent.observe(this, Observer {
            // Only a true result refreshes history; a false result leaves the screen unchanged and
            // relies on userMessage to inform the user.
            if (it!!) {
                /**
                 * Refresh loyalty history after the transfer was cancelled
                 */
                loyaltyHistoryViewModel.getLoyaltyHistory(requireContext())
            }
        })

        pointsTransferViewModel.userMessage.observe(this, Observer {
            Utilities.showAlerter(requireContext(), it)
        })

        // Any loyalty history result, not just one that follows a cancellation, triggers a reload
        // of the points transfer data.
        loyaltyHistoryViewModel.loyaltyHistoryDataSingleLiveEvent().observe(this, Observer {
            pointsTransferViewModel.getPointsTransferData(requireContext())
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPointsTransferDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }


    private fun viewInflation(view: View) {

        // The toolbar's back arrow uses the same back-stack pop as a successful cancellation.
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color))
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        binding.btnCancelPointTransferRequest.setOnClickListener {
            // The dialog body inserts the transfer's points into the cancel message, and its
            // buttons report back through transferPointBottomAlertCallbacks.
            bottomAlertFragment = BottomAlertFragment.newInstance(
                null,
                null,
                getString(R.string.PointsTransfer_pleaseConfirm_string),
                String.format(
                    getString(R.string.PointsTransfer_cancel_dialog_message),
                    pointsTransferDetails?.points
                ),
                getString(R.string.PointsTransfer_cancel_dialog_positive_button),
                getString(R.string.PointsTransfer_cancel_dialog_negative_button),
                transferPointBottomAlertCallbacks,
                true,
                false
            )

            bottomAlertFragment.show(
                requireActivity().supportFragmentManager, bottomAlertFragment.tag
            )
        }
    }

    private fun loadPointsTransferDetail() {
        // The service manager must already hold a transfer when this fragment is shown; otherwise
        // the !! dereferences below throw.
        pointsTransferDetails = PointsTransferServiceManager.pointsTransferDetail

        // The transfer counts as received when its recipient email matches the signed-in user's
        // email. For 50 points, a received transfer shows "+50" and hides the recipient line,
        // while a sent one shows "-50" and the "sent to" line.
        val pointsTransferType: String?
        val pointsTransferValue: String?

        if (pointsTransferDetails!!.recipientEmail.contentEquals(ProfileDetailsServiceManager.getUserProfileDetails().email)) {
            pointsTransferType = getString(R.string.point_transfer_history_points_received)
            pointsTransferValue =
                "+${pointsTransferDetails!!.points} ${getString(R.string.loyalty_history_points)}"
            binding.tvPointsTransferEmailId.isGone = true
        } else {
            pointsTransferType = getString(R.string.point_transfer_history_points_sent)
            pointsTransferValue =
                "-${pointsTransferDetails!!.points} ${getString(R.string.loyalty_history_points)}"
            binding.tvPointsTransferEmailId.isVisible = true
        }

        // Date and time parts both come from updatedAt, parsed as "yyyy-MM-dd
        // HH:mm:ss"; the time is upper-cased with Locale.ROOT so "am"/"pm" shows as "AM"/"PM"
        // regardless of device locale.
        val pointsTransferDate = "${Utilities.changeDateTimeFormat(
            "yyyy-MM-dd HH:mm:ss",
            getString(R.string.app_date_format_string),
            pointsTransferDetails!!.updatedAt
        )} ${
            resources.getString(R.string.Account_receiptAtTime_title)
        } ${
            Utilities.changeDateTimeFormat(
                "yyyy-MM-dd HH:mm:ss",
                "hh:mm a",
                pointsTransferDetails!!.updatedAt
            ).uppercase(Locale.ROOT)
        }"

        // Text is set even when the row is hidden for received transfers.
        val pointsTransferEmailId =
            "${getString(R.string.point_transfer_history_sent_to)} ${pointsTransferDetails!!.recipientEmail}"


        // The message row appears only when the message is neither null nor empty.
        if (!pointsTransferDetails!!.message.isNullOrEmpty()) {
            binding.tvPointsTransferMessage.isVisible = true
            val pointsTransferMessage =
                "${getString(R.string.point_transfer_history_message)} ${pointsTransferDetails!!.message}"
            binding.tvPointsTransferMessage.text = pointsTransferMessage
        } else {
            binding.tvPointsTransferMessage.isGone = true
        }

        // The status row depends on the localized display name. The cancel button is hidden unless
        // the raw status is exactly "created", and when the display name is empty the button keeps
        // its layout default visibility.
        if (!pointsTransferDetails!!.getStatusDisplayName(requireContext()).isNullOrEmpty()) {
            binding.tvPointsTransferStatus.isVisible = true

            val pointsTransferStatus =
                "${getString(R.string.point_transfer_history_status)} ${pointsTransferDetails!!.getStatusDisplayName(
                    requireContext()
                )}"
            binding.tvPointsTransferStatus.text = pointsTransferStatus
            binding.btnCancelPointTransferRequest.isGone =
                pointsTransferDetails!!.status != "created"
        } else {
            binding.tvPointsTransferStatus.isGone = true
        }

        // The same received/sent label serves as both the amount caption and the toolbar title.
        binding.tvPointsActionLabel.text = pointsTransferType
        binding.toolbar.activityTitle.text = pointsTransferType
        binding.tvPointsTransferDate.text = pointsTransferDate
        binding.tvPointsTransferEmailId.text = pointsTransferEmailId
        binding.tvPointsValue.text = pointsTransferValue
    }

    /**
     * Pops every entry down to and including the one named "PointsTransferDetailsFragment", so
     * this only works if the fragment was added under that back-stack name.
     */
    fun onBackPressed() {
        requireActivity().supportFragmentManager.popBackStack(
            "PointsTransferDetailsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Created with the fragment, but its bodies read the lateinit fields only on click, after a
     * tap has built the alert.
     */
    private val transferPointBottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            // The result comes back through cancelPointsTransferSingleLiveEvent and userMessage
            // rather than from this call.
            pointsTransferViewModel.getCancelTransferPointsRequest(
                activity,
                pointsTransferDetails!!.pointsTransfer
            )
            // The alert closes straight away without waiting for the request to finish.
            bottomAlertFragment.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }

    }
}
