/*
 * Shows one saved card's picture, its type with the last four digits, and its expiry, and lets the
 * user make it the default or remove it. onCreateView inflates the binding and attaches the
 * content layout into its root. onViewCreated finds those views by ID, fills them and wires the
 * clicks. onClick starts the chosen call on the activity-scoped PaymentViewModel and dismisses.
 * Without a card, onViewCreated closes the sheet at once.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.MakeDefaultOrRemoveCardFragmentBinding
import com.galraro.galraro.extras.SmoothAlertDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.ui.payment.PaymentViewModel

/**
 * Bottom sheet for a saved card (not a gift card): make it the default payment method
 * (POST payment-methods/{id}/default) or remove it (DELETE payment-methods/{id}). The calls go
 * through the payment screen's own PaymentViewModel, whose observers show progress, refresh the
 * list and report errors, so the sheet closes once the call is made. setPaymentCard must be called
 * before the sheet is shown.
 */
class MakeDefaultOrRemoveFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Kept only in memory, not in the arguments, so a sheet recreated by the system starts with
     * null here and closes itself in onViewCreated.
     */
    private var paymentCard: PaymentCard? = null
    /**
     * Shared with the activity, so the calls started here keep running, and their observers keep
     * working, after this sheet is gone.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private lateinit var binding: MakeDefaultOrRemoveCardFragmentBinding

    private lateinit var ivClose: ImageView
    private lateinit var btnMakeDefault: Button
    private lateinit var tvRemove: TextView

    fun setPaymentCard(paymentCard: PaymentCard?) {
        this.paymentCard = paymentCard
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MakeDefaultOrRemoveCardFragmentBinding.inflate(inflater, container, false)
        // The content layout is attached into the binding's root, so its views are reached by ID
        // from the view rather than through the binding.
        inflater.inflate(R.layout.make_default_or_remove_card_content, binding.root as ViewGroup, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = paymentCard
        if (card == null) {
            dismiss()
            return
        }
        // requireViewById throws IllegalArgumentException if an ID is missing from the inflated
        // content.
        ivClose = ViewCompat.requireViewById(view, R.id.iv_make_default_close)
        btnMakeDefault = ViewCompat.requireViewById(view, R.id.btn_make_payment_default)
        tvRemove = ViewCompat.requireViewById(view, R.id.tv_remove_payment_method)

        FontManager.setFontAwesomeOnImageView(ivClose, R.string.font_awesome_close,
            R.color.font_awesome_close_dialog_color, KeysConfig.fontAwesomeFontSize.toInt())
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_make_default_card_image)
            .setImageResource(PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(card))
        ViewCompat.requireViewById<TextView>(view, R.id.tv_make_default_card_name).text =
            PaymentManager.getCardTypeAndLastFourDigitString(requireContext(), card)
        val expiry = card.details.expiryDate
        // An empty expiry shows nothing; otherwise the stored yyyy-MM-dd value is shown as MM/yy.
        ViewCompat.requireViewById<TextView>(view, R.id.tv_make_default_card_expiry).text =
            if (TextUtils.isEmpty(expiry)) "" else Utilities.changeDateTimeFormat("yyyy-MM-dd", "MM/yy", expiry)

        // The default card cannot be made default again.
        btnMakeDefault.isEnabled = !card.isPreferred

        ivClose.setOnClickListener(this)
        btnMakeDefault.setOnClickListener(this)
        tvRemove.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Clicks do nothing when no card was set.
        val card = paymentCard ?: return
        when (view.id) {
            ivClose.id -> dismiss()
            btnMakeDefault.id -> {
                // The sheet closes right after starting the call; whoever observes the shared
                // ViewModel handles the result.
                paymentViewModel.setDefaultPaymentMethodAsync(card.id.toString())
                dismiss()
            }
            tvRemove.id -> {
                // The card is removed only after Yes.
                SmoothAlertDialog.showAlertDialog(requireContext(), getString(R.string.delete_card),
                    getString(R.string.delete_card_message), getString(R.string.yes), getString(R.string.no),
                    DialogInterface.OnClickListener { _, _ ->
                        paymentViewModel.deletePaymentMethodAsync(card.id.toString())
                        dismiss()
                    },
                    DialogInterface.OnClickListener { _, _ -> }, true)
            }
        }
    }
}
