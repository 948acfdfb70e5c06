/*
 * Bottom sheet offering a scan-and-go choice, a scan-to-pay choice and a close icon. The fragment
 * is the single click listener for all three views, and onClick tells them apart by view id; every
 * branch dismisses the sheet. Scan-and-go goes to the child business list when
 * KeysConfig.hasParentChildBusiness is set, after publishing the order type, and to the barcode
 * scanner otherwise. Scan-to-pay also finishes the host activity, and a layout listener keeps the
 * sheet expanded.
 */
package com.galraro.galraro.Fragments.Pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.GivexLoyalty.ScanBarcodeActivity
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity
import com.galraro.galraro.Activities.Pay.ScanActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentScanOptionSelectionBinding
import com.galraro.galraro.utils.FontManager

class ScanOptionSelectionFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentScanOptionSelectionBinding

    companion object {}

    /**
     * Supplies the dialog theme in place of a setStyle call.
     */
    override fun getTheme(): Int {
        return R.style.OrderSettingBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanOptionSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation(view)
    }

    private fun viewInflation(view: View) {
        binding.apply {
            FontManager.setFontAwesomeOnImageView(
                ivClose,
                R.string.font_awesome_close,
                R.color.font_awesome_close_dialog_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
            btnScanAndGo.setOnClickListener(this@ScanOptionSelectionFragment)
            btnScanToPay.setOnClickListener(this@ScanOptionSelectionFragment)
            ivClose.setOnClickListener(this@ScanOptionSelectionFragment)
        }
        // Keep the bottom sheet fully expanded once laid out
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener fires on each layout pass, so the expanded state is applied again every
            // time; the null checks cover a fragment with no dialog and a dialog without the
            // standard bottom-sheet container.
            val dialog = dialog as BottomSheetDialog?
            if (dialog != null) {
                val bottomSheet =
                    dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onClick(viewType: View) {
        // Ids come from the binding, so this dispatch only works after onCreateView has set it.
        when (viewType.id) {
            binding.btnScanAndGo.id -> {
                if (KeysConfig.hasParentChildBusiness) {
                    // Publishes "scan_and_go" as the order type before the child business screen
                    // opens.
                    OrderSettingServiceManager.getOrderTypeObservable().value = "scan_and_go"
                    val childBusinessesActivity = Intent(context, ChildBusinessesActivity::class.java)
                    // Tags the launch so the child business screen knows it came from scan-and-go.
                    childBusinessesActivity.putExtra("FROM", "SCAN_AND_GO")
                    startActivity(childBusinessesActivity)
                } else {
                    val intent = Intent(requireContext(), ScanBarcodeActivity::class.java)
                    // Passes whether the bottom menu currently holds a cart item.
                    intent.putExtra(
                        "cart_item_included_on_bottom_menu",
                        BaseActivity.checkIfThereIsCartItemOnBottomMenu()
                    )
                    startActivity(intent)
                }
                dismiss()
            }

            binding.btnScanToPay.id -> {
                startActivity(Intent(context, ScanActivity::class.java))
                dismiss()
                // Unlike the other choices, scan-to-pay also finishes the host activity.
                requireActivity().finish()
            }

            binding.ivClose.id -> {
                dismiss()
            }
        }
    }
}
