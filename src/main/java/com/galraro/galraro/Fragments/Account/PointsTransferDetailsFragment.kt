/*
 * Shows one earlier points transfer, taken from PointsTransferServiceManager.pointsTransferDetail,
 * and lets the user cancel it while its status is "created". onViewCreated runs three steps in
 * order: it wires the toolbar and cancel button, registers the LiveData observers, and then fills
 * the text views. A cancel goes through a chain of calls: confirm sheet, cancel request, loyalty
 * history reload, points transfer list reload, and finally this fragment is popped and the
 * activity recreated. pointsTransferDetails is the shared state: loadPointsTransferDetail sets it,
 * and the cancel dialog and its positive callback read it.
 */
package com.galraro.galraro.Fragments.Account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Loyalty.LoyaltyHistoryData
import com.galraro.galraro.APILayer.LoyaltyHistory.LoyaltyHistoryViewModel
import com.galraro.galraro.APILayer.PointTransfer.AllPointsTransferData
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferDetails
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferServiceManager
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.utils.FontManager
import java.util.Locale

/**
 * Shows the details of points transfers that has been done earlier
 */
class PointsTransferDetailsFragment : BaseFragment() {
    private var pointsTransferViewModel: PointsTransferViewModel? = null
    private var loyaltyHistoryViewModel: LoyaltyHistoryViewModel? = null
    /**
     * Set in loadPointsTransferDetail, and it stays null until then. The cancel dialog reads its
     * points value, and the positive callback reads its pointsTransfer value.
     */
    private var pointsTransferDetails: PointsTransferDetails? = null
    /**
     * Assigned only when the cancel button is clicked, so the dialog callbacks that dismiss it can
     * run only after it has been created and shown.
     */
    private lateinit var bottomAlertFragment: BottomSheetDialogFragment


    /**
     * The order matters: viewInflation and loadPointsTransferDetail both use requireView(), which
     * is available here. The observers are registered before the details are shown, so any
     * ViewModel event sent after that point is received.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation(view)
        setupViewModel()
        loadPointsTransferDetail()
    }

    /**
     * Both ViewModels are scoped to this fragment, and every observer uses the fragment as its
     * lifecycle owner. The observers chain the cancel flow: the cancel result starts a loyalty
     * history reload, which starts a points transfer reload, which closes the screen.
     */
    private fun setupViewModel() {
        pointsTransferViewModel =
            ViewModelProviders.of(this).get(PointsTransferViewModel::class.java)
        loyaltyHistoryViewModel =
            ViewModelProviders.of(this).get(LoyaltyHistoryViewModel::class.java)

        // Last step of the cancel chain: once the refreshed transfer list arrives, this screen is
        // popped and the host activity is recreated, so the screens behind it reload with the new
        // data. The data itself is ignored.
        pointsTransferViewModel!!.pointsTransfersSingleLiveEvent.observe(
            this,
            Observer<AllPointsTransferData> {
                onBackPressed()
                // Refresh the parent activity
                requireActivity().recreate()
            })

        pointsTransferViewModel!!.cancelPointsTransferSingleLiveEvent.observe(
            this,


            Observer<Boolean> {
                // Only a true cancel result moves the chain forward. A false result leaves the
                // screen as it is, and the user sees only whatever userMessage reports.
                if (it) {
                    loyaltyHistoryViewModel!!.getLoyaltyHistory(activityWeakReference)
                }
            })


        // Any message text the ViewModel sends, such as a cancel error, is shown to the user as an
        // alerter over the current context.
        pointsTransferViewModel!!.userMessage.observe(
            this,
            Observer<String> {

                Utilities.showAlerter(
                    requireContext(),
                    it
                )
            })

        loyaltyHistoryViewModel!!.loyaltyHistoryDataSingleLiveEvent().observe(
            this,
            Observer<LoyaltyHistoryData> {
                // The loyalty history value is not used here. Its arrival only triggers the reload
                // of the points transfer list, which then feeds the observer above.
                pointsTransferViewModel!!.getPointsTransferData(requireContext())
            })

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_points_transfer_details, container, false)
    }

    private fun viewInflation(view: View) {
        // The toolbar back arrow pops this fragment the same way the cancel chain does, so both
        // exits remove the same back-stack entry.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        toolbar.setNavigationOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        requireView().findViewById<Button>(R.id.btnCancelPointTransferRequest).setOnClickListener {
            // A new confirm sheet is built on every click. Its message is formatted with the
            // points currently held in pointsTransferDetails, for example 50 inserted into the
            // cancel dialog text.
            bottomAlertFragment = BottomAlertFragment.newInstance(
                    null,
                    null,
                    getString(
                        R.string.PointsTransfer_pleaseConfirm_string
                    ),
                    String.format(
                        getString(
                            R.string.PointsTransfer_cancel_dialog_message
                        ), pointsTransferDetails?.points
                    ),
                    getString(
                        R.string.PointsTransfer_cancel_dialog_positive_button
                    ),
                    getString(
                        R.string.PointsTransfer_cancel_dialog_negative_button
                    ),
                    transferPointBottomAlertCallbacks,
                    true,
                    false
                )
            bottomAlertFragment.show(requireActivity().supportFragmentManager, bottomAlertFragment.tag)
        }
    }

    /**
     * The recipient email is compared with the signed-in user's profile email using contentEquals,
     * an exact, case-sensitive match. For 50 points, a received transfer shows "+50" followed by
     * the points word and hides the email line, while a sent one shows "-50" and shows the email
     * line.
     */
    private fun loadPointsTransferDetail() {

        pointsTransferDetails = PointsTransferServiceManager.pointsTransferDetail
        val pointsActionLabel: String
        // If that user has sent points then it has to show a different text
        val pointsValueText:String
        // If current user is the receiver of the points then  remove email from view
        if (pointsTransferDetails!!.recipientEmail.contentEquals(ProfileDetailsServiceManager.getUserProfileDetails().email)) {
            // Received
            pointsActionLabel =
                getString(R.string.point_transfer_history_points_received)
            pointsValueText = "+" + pointsTransferDetails!!.points + " " + getString(R.string.loyalty_history_points)
            requireView().findViewById<TextView>(R.id.tvPointsTransferEmailId).visibility = View.GONE
        } else {
            pointsActionLabel =
                getString(R.string.point_transfer_history_points_sent)
            pointsValueText = "-" + pointsTransferDetails!!.points + " " + getString(R.string.loyalty_history_points)
            requireView().findViewById<TextView>(R.id.tvPointsTransferEmailId).visibility = View.VISIBLE
        }
        // The date and time parts both come from updatedAt, parsed as
        // "yyyy-MM-dd HH:mm:ss". For example, a time of 14:05:00 is shown as "02:05 PM";
        // upper-casing with Locale.ROOT keeps the AM/PM marker independent of the device locale.
        val pointsTransferDate = Utilities.changeDateTimeFormat(
            "yyyy-MM-dd HH:mm:ss",
            getString(R.string.app_date_format_string),
            pointsTransferDetails!!.updatedAt
        ) + " " + resources.getString(R.string.Account_receiptAtTime_title) + " " + Utilities.changeDateTimeFormat(
            "yyyy-MM-dd HH:mm:ss",
            "hh:mm a",
            pointsTransferDetails!!.updatedAt
        ).uppercase(Locale.ROOT)
        // This text is built in both cases, but it is seen only for sent transfers, because
        // received ones hid this view above.
        val pointsTransferEmail =
            getString(R.string.point_transfer_history_sent_to) + " " + pointsTransferDetails!!.recipientEmail
        // Display message if it is available
        if (!TextUtils.isEmpty(pointsTransferDetails!!.message)) {
            requireView().findViewById<TextView>(R.id.tvPointsTransferMessage).visibility = View.VISIBLE
            val pointsTransferMessage =
                getString(R.string.point_transfer_history_message) + " " + pointsTransferDetails!!.message
            requireView().findViewById<TextView>(R.id.tvPointsTransferMessage).text = pointsTransferMessage
        } else {
            requireView().findViewById<TextView>(R.id.tvPointsTransferMessage).visibility = View.GONE
        }
        // Display status if it is available
        if (!TextUtils.isEmpty(pointsTransferDetails!!.getStatusDisplayName(requireContext()))) {
            requireView().findViewById<TextView>(R.id.tvPointsTransferStatus).visibility = View.VISIBLE
            val pointsTransferMessage =
                getString(R.string.point_transfer_history_status) + " " + pointsTransferDetails!!.getStatusDisplayName(
                    requireContext()
                )
            requireView().findViewById<TextView>(R.id.tvPointsTransferStatus).text = pointsTransferMessage
            // Show Cancel button only while the transfer status is created
            requireView().findViewById<Button>(R.id.btnCancelPointTransferRequest).visibility =
                 if (pointsTransferDetails!!.status == "created") View.VISIBLE else View.GONE

        } else {
            // When there is no status display name, the cancel button's visibility is not changed
            // here, so it keeps whatever visibility the layout gives it.
            requireView().findViewById<TextView>(R.id.tvPointsTransferStatus).visibility = View.GONE
        }




        // The same sent or received label is used both as the detail label and as the toolbar
        // title.
        requireView().findViewById<TextView>(R.id.tvPointsActionLabel).text = pointsActionLabel
        requireView().findViewById<TextView>(R.id.activity_title).text = pointsActionLabel
        requireView().findViewById<TextView>(R.id.tvPointsTransferDate).text = pointsTransferDate
        requireView().findViewById<TextView>(R.id.tvPointsTransferEmailId).text = pointsTransferEmail
        requireView().findViewById<TextView>(R.id.tvPointsValue).text = pointsValueText
    }


     /**
      * Pops the back-stack entry named "PointsTransferDetailsFragment" together with every entry
      * above it. If no entry has that name, FragmentManager pops nothing. The pop is queued to run
      * later rather than happening during this call.
      */
     fun onBackPressed() {
        requireActivity().supportFragmentManager.popBackStack(
            "PointsTransferDetailsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
    private val transferPointBottomAlertCallbacks: BottomAlertCallbacks = object :
        BottomAlertCallbacks {
        // Sends the cancel request for this transfer's pointsTransfer value and then closes the
        // sheet. The outcome comes back later through cancelPointsTransferSingleLiveEvent and
        // userMessage, not from this call.
        override fun bottomAlertPositiveClick() {
            // Send cancel request to backend
            pointsTransferViewModel!!.getCancelTransferPointsRequest(
                activity,
                pointsTransferDetails!!.pointsTransfer
            )

            bottomAlertFragment.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            // Declining only closes the sheet. No request is sent, and the transfer and screen
            // stay unchanged.
            bottomAlertFragment.dismiss()
        }
    }

    /**
     * Only defers to the base class. No views or observers are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
