/*
 * Shows the user's external loyalty number as a QR code and as text, or a generic error card when
 * no number exists. A constructor flag chooses bottom-sheet mode, which sets its own style, opens
 * fully expanded and shows a close button; the flag is saved in onSaveInstanceState and read back
 * in onCreate so it survives recreation. The order matters: onCreate sets the style before
 * onCreateDialog builds the dialog, and onViewCreated styles the icons before loadView fills in
 * the code.
 */
package com.galraro.galraro.Fragments.Pay

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentScanForLoyaltyWithCardNumberBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.ScanToPayUtils
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

/**
 * With every parameter defaulted, Kotlin also emits a no-argument constructor; a system-recreated
 * instance starts with false and takes the real value from the saved state.
 */
class ScanLoyaltyBottomSheet(private var isLoadIntoAsBottomSheet: Boolean = false) :
    BottomSheetDialogFragment() {
    private lateinit var binding: FragmentScanForLoyaltyWithCardNumberBinding

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_LOAD_INTO_AS_BOTTOM_SHEET, isLoadIntoAsBottomSheet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current value when the key is absent.
        savedInstanceState?.let {
            isLoadIntoAsBottomSheet =
                it.getBoolean(KEY_IS_LOAD_INTO_AS_BOTTOM_SHEET, isLoadIntoAsBottomSheet)
        }
        // The style must be set here, before onCreateDialog runs, to affect the dialog.
        if (isLoadIntoAsBottomSheet)
            setStyle(
                STYLE_NORMAL,
                R.style.BottomSheetDialogThemeNoFloating
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isLoadIntoAsBottomSheet) {
            // Only a BottomSheetDialog has a behavior to expand; other dialogs are returned
            // unchanged.
            if (dialog is BottomSheetDialog) {
                // Open fully expanded and skip the collapsed state
                dialog.behavior.skipCollapsed = true
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanForLoyaltyWithCardNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //hide error layout
        binding.apply {
            // Starts hidden; loadView shows it only when no number is available.
            includeGenericErrorLayout.cvGenericError.visibility = View.GONE
            // The close button appears only in bottom-sheet mode.
            btnClose.visibility = if (isLoadIntoAsBottomSheet) View.VISIBLE else View.GONE
            btnClose.setOnClickListener {
                dismiss()
            }
            FontManager.setFontAwesomeOnImageView(
                includeGenericErrorLayout.ivGenericError,
                R.string.order_setting_pos_offline_alert_icon,
                R.color.generic_error_layout_icon_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
            FontManager.setFontAwesomeOnImageView(
                btnClose,
                R.string.font_awesome_close,
                R.color.font_awesome_order_settings_close_color,
                85
            )
        }
        loadView()
    }

    //QR Code Generation
    private fun loadView() {
        binding.apply {
            // A missing loyalty object or number both become an empty string, so both take the
            // error branch.
            val loyaltyCardNumber = LoyaltyViewModel.loyalty?.externalLoyaltyNumber ?: ""

            if (loyaltyCardNumber.isEmpty()) {
                includeGenericErrorLayout.tvGenericErrorText.text =
                    resources.getString(R.string.error_generating_qr_code)
                includeGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            } else {
                ScanToPayUtils.generateLoyaltyQRCode(loyaltyCardNumber, ivLoyaltyQrCode)
                // The local value shadows the binding's view of the same name, so this refers to
                // the text view.
                this.loyaltyCardNumber.text = loyaltyCardNumber
                includeGenericErrorLayout.cvGenericError.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Bundle key for the mode flag across recreation.
         */
        private const val KEY_IS_LOAD_INTO_AS_BOTTOM_SHEET = "isLoadIntoAsBottomSheet"

        /**
         * Returns a new fragment instance on every call.
         */
        fun newInstance(isLoadIntoAsBottomSheet: Boolean): ScanLoyaltyBottomSheet {
            return ScanLoyaltyBottomSheet(isLoadIntoAsBottomSheet)
        }
    }
}
