/*
 * Shows a loyalty balance panel that is either a join prompt or a breakdown of loyalty points,
 * gift card balance and their total. bindData reads the shared snapshot in
 * LoyaltyViewModel.loyalty and picks which set of views to show. It runs once when the view is
 * created and again whenever either view-model LiveData or PaymentManager.isPaymentActivityClose
 * emits. onResume starts a loyalty fetch whose result reaches the screen only through those
 * observers. Taps open registration, a scan sheet, a reload sheet or bottom alerts, and their
 * callbacks dismiss whichever alert is stored in bottomAlertFragment.
 */
package com.galraro.galraro.Fragments.Loyalty

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.LoyaltyRegistration.LoyaltyRegistrationActivity
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Fragments.Pay.ScanLoyaltyBottomSheet
import com.galraro.galraro.Fragments.PaymentScreens.CreateDigitalGiftCardBottomFragment
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentAckrooLoyaltyViewHolderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.model.loyalty.LoyaltyRegisteredStatus
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

class AckrooLoyaltyViewHolderFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so every method that touches views must run after that point.
     */
    private lateinit var binding: FragmentAckrooLoyaltyViewHolderBinding

    private val loyaltyViewModel: LoyaltyViewModel by viewModels()
    /**
     * These start from the shared sources at construction; loadBalance re-reads both, so they only
     * track the latest state after a bind.
     */
    private var paymentCard: PaymentCard? = PaymentManager.getAckrooGiftCard()
    private var loyaltyModel: LoyaltyModelData? = LoyaltyViewModel.loyalty

    /**
     * Holds the most recently shown alert; both callback objects dismiss whatever this points to,
     * so it must be assigned before the alert is shown.
     */
    private lateinit var bottomAlertFragment: BottomSheetDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAckrooLoyaltyViewHolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            // The fetch is skipped while the fragment has no context; the data comes back through
            // the observers set in onViewCreated rather than being returned here.
            loyaltyViewModel.getLoyalty(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FontManager.setFontAwesomeOnImageView(binding.iconInfo, R.string.font_awesome_info, R.color.header_content_color, KeysConfig.fontAwesomeFontSize.toInt())

        // Binds from whatever snapshot already exists, so the panel is filled in before the fetch
        // in onResume completes.
        bindData()

        binding.loyaltyJoinNowLayout.setOnClickListener {
            val intent = Intent(context, LoyaltyRegistrationActivity::class.java)
            startActivity(intent)
        }

        binding.qrCodeImage.setOnClickListener {
            val fragment = ScanLoyaltyBottomSheet.newInstance(true)
            fragment.show(requireActivity().supportFragmentManager, "ScanLoyaltyBottomSheet")
        }

        binding.iconInfo.setOnClickListener {
            val title = getString(R.string.balance_breakdown_title)
            // The double-bang operators throw if loyaltyModel or giveXData is null at tap time.
            // The icon is made visible only by showBalanceBreakdown, which runs only when the
            // snapshot is non-null.
            val message = String.format(getString(R.string.balance_breakdown_detail_message), Utilities.roundString(loyaltyModel!!.loyaltyResponse.details.giveXData!!.programThreshold.toString(),2,2))
            val positiveText = getString(R.string.Shared_alertView_okButton)

            // The new alert is stored in the field so that transferPointBottomAlertCallbacks can
            // dismiss it later.
            bottomAlertFragment = BottomAlertFragment.newInstance(
                null,
                null,
                title,
                message,
                positiveText,
                "",
                transferPointBottomAlertCallbacks,
                true,
                false
            )
            bottomAlertFragment.show(requireActivity().supportFragmentManager, bottomAlertFragment.tag)
        }

        // Reload gift card action
        binding.btnReloadGiftCardOption.setOnClickListener {
            // Does nothing when no gift card was found at construction or at the last loadBalance.
            paymentCard?.let {
                openReloadGiftCardBottomFragment(it)
            }
        }

        binding.btnAddAGiftCardOption.setOnClickListener {
            addExistingGiftCardBottomFragment()
        }

        // All three sources funnel into bindData, which ignores the emitted value and re-derives
        // everything from LoyaltyViewModel.loyalty.
        loyaltyViewModel.loyaltyModelMediatorLiveData.observe(viewLifecycleOwner) {
            bindData()
        }

        loyaltyViewModel.loyaltyObservable.observe(viewLifecycleOwner) {
            bindData()
        }

        PaymentManager.isPaymentActivityClose.observe(viewLifecycleOwner) {
            bindData()
        }
    }

    /**
     * Chooses the layout: a null snapshot hides the breakdown, REGISTERED shows it, and any other
     * status hides it.
     */
    fun bindData() {
        loyaltyModel = LoyaltyViewModel.loyalty

        if (loyaltyModel == null) {
            hideBalanceBreakdown()
            return
        }

        if (LoyaltyViewModel.loyalty?.externalLoyaltyRegisterStatus == LoyaltyRegisteredStatus.REGISTERED) {
            showBalanceBreakdown()
        } else {
            hideBalanceBreakdown()
        }
    }

    /**
     * Each view set here is also set by hideBalanceBreakdown with the opposite visibility, so a
     * new view must be added to both methods.
     */
    private fun showBalanceBreakdown() {
        binding.loyaltyJoinNowLayout.visibility = View.GONE
        binding.loyaltyCardIcon.visibility = View.GONE
        binding.llBalanceBreakdownLayout.visibility = View.VISIBLE
        binding.topBalanceBreakdownLayout.visibility = View.VISIBLE
        binding.txtTotalBalance.visibility = View.VISIBLE
        binding.yourBalanceTitle.visibility = View.VISIBLE
        binding.qrCodeImage.visibility = View.VISIBLE
        binding.iconInfo.visibility = View.VISIBLE
        binding.btnAddAGiftCardOption.visibility = View.VISIBLE
        binding.btnReloadGiftCardOption.visibility = View.VISIBLE
        binding.titleBalanceBreakdown.visibility = View.VISIBLE

        loadBalance()
    }

    private fun hideBalanceBreakdown() {
        binding.loyaltyJoinNowLayout.visibility = View.VISIBLE
        binding.loyaltyCardIcon.visibility = View.VISIBLE
        binding.txtTotalBalance.visibility = View.GONE
        binding.yourBalanceTitle.visibility = View.GONE
        binding.qrCodeImage.visibility = View.GONE
        binding.iconInfo.visibility = View.GONE
        binding.llBalanceBreakdownLayout.visibility = View.GONE
        binding.topBalanceBreakdownLayout.visibility = View.GONE
        binding.btnAddAGiftCardOption.visibility = View.GONE
        binding.btnReloadGiftCardOption.visibility = View.GONE
        binding.titleBalanceBreakdown.visibility = View.GONE
    }

    private fun loadBalance() {
        // Re-reads both shared sources so the figures match the current card and snapshot rather
        // than the values captured at construction.
        paymentCard = PaymentManager.getAckrooGiftCard()
        loyaltyModel = LoyaltyViewModel.loyalty

        loyaltyModel?.let {
            val giftCardBalance =
                if (paymentCard == null)
                    it.externalLoyaltyGiftCardBalance
                else
                    it.externalLoyaltyGiftCardBalance

            // The total is the loyalty balance plus the gift card balance; for example 12.5 and 20
            // give 32.5 before it is passed through roundString.
            val totalBalance = it.externalLoyaltyCurrentBalance + giftCardBalance

            val giftAmountText = Utilities.roundString(giftCardBalance.toString(), 2, 2)
            val loyaltyBalanceText = Utilities.roundString(it.externalLoyaltyCurrentBalance.toString(), 2, 2)
            val totalAmountText = Utilities.roundString(totalBalance.toString(), 2, 2)

            binding.txtCardNumber.text = it.externalLoyaltyNumber
            binding.txtLoyaltyBalance.text = loyaltyBalanceText

            // Dims the loyalty figure and its title while the balance is below the program
            // threshold; for example a balance of 3 against a threshold of 5 sets both to alpha
            // 0.5. Throws if giveXData or programThreshold is null.
            if (it.externalLoyaltyCurrentBalance < it.loyaltyResponse.details.giveXData!!.programThreshold!!) {
                binding.txtLoyaltyBalance.alpha = 0.5F
                binding.loyaltyBalanceTitle.alpha = 0.5F
            }

            binding.txtGiftBalance.text = giftAmountText
            binding.txtTotalBalance.text = totalAmountText
        }
    }

    /**
     * The card reaches the sheet through the global PaymentManager.paymentCard, not through the
     * bundle, so it must be set before show. The bundle carries only the "reload" action.
     */
    private fun openReloadGiftCardBottomFragment(card: PaymentCard) {
        val bundle = Bundle()
        val createDigitalGiftCardBottomFragment = CreateDigitalGiftCardBottomFragment()

        // Provide arguments to indicate that it is a reload action
        bundle.putString("action", "reload")

        PaymentManager.paymentCard = card
        createDigitalGiftCardBottomFragment.arguments = bundle

        // Show the fragment
        createDigitalGiftCardBottomFragment.show(requireActivity().supportFragmentManager, CreateDigitalGiftCardBottomFragment.getTAG())
    }

    private fun addExistingGiftCardBottomFragment() {
        // Adding an existing card only shows the transfer-balance alert.
        onBalanceTransferClick()
    }

    // BOTTOM ALERT CALLBACKS
    private val transferPointBottomAlertCallbacks = object :
        BottomAlertCallbacks {
        // Both buttons only close the alert; dismiss relies on bottomAlertFragment having been
        // assigned by the info-icon handler.
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment.dismiss()
        }
        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }
    }

    private fun onBalanceTransferClick() {
        val title = getString(R.string.btn_transfer_balance)
        val message = getString(R.string.transfer_balance_description)
        val positiveText = "OK"

        // Overwrites the shared field, so a later dismiss acts on this alert and not on any
        // earlier one.
        bottomAlertFragment = BottomAlertFragment.newInstance(
            null,
            null,
            title,
            message,
            positiveText,
            "",
            doneBottomAlertCallbacks,
            true,
            false
        )
        // activity!! throws if the fragment is detached when the button is tapped.
        bottomAlertFragment.show(activity!!.supportFragmentManager, bottomAlertFragment.tag)
    }

    private val doneBottomAlertCallbacks = object : BottomAlertCallbacks {
        // Like the info alert callbacks, both buttons just dismiss the current alert.
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }
    }

    companion object {
        private var ackrooLoyaltyViewHolderFragment: AckrooLoyaltyViewHolderFragment? = null

        /**
         * Returns the shared instance of AckrooLoyaltyViewHolderFragment, creating it on first use.
         */
        fun newInstance(): Fragment {
            // Creates the fragment on the first call only; every later call returns the same
            // cached object held in the companion.
            if (ackrooLoyaltyViewHolderFragment == null) {
                ackrooLoyaltyViewHolderFragment =
                    AckrooLoyaltyViewHolderFragment()
            }
            return ackrooLoyaltyViewHolderFragment!!
        }
    }
}
