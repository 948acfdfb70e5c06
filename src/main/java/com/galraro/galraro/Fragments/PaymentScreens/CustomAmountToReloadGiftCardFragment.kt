/*
 * Bottom sheet where the user edits a custom amount for reloading a gift card and passes it back
 * to the hosting context. The starting amount comes from the fragment arguments and is shown in
 * the input field. Save is enabled only while the field has text. On Save, leading zeroes are
 * removed from the text; if the value is above 4 it goes to the host through SendAmount and the
 * sheet closes, otherwise a range toast is shown. The host reference is taken in viewInflation and
 * dropped in onDetach.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.databinding.CustomGiftCardAmountDialogBinding
import com.galraro.galraro.extras.Utilities

class CustomAmountToReloadGiftCardFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: CustomGiftCardAmountDialogBinding
    private var customAmount: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomGiftCardAmountDialogBinding.inflate(inflater, container, true)
        return binding.root
    }

    /**
     * Opens the sheet fully expanded, and with skipCollapsed set, a downward drag hides it instead
     * of stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller must put a string under this key, or the !! throws when the view is created.
        customAmount = requireArguments().getString("gift_card_custom_amount")!!
        viewInflation()
    }

    private fun viewInflation() {
        binding.ivClose.setOnClickListener(this)
        binding.btnSaveAmount.setOnClickListener(this)
        binding.etCustomizeAmount.setText(customAmount)
         // The hosting context must implement SendAmount or this cast throws; the reference is
         // cleared again in onDetach.
         sendAmount = context as SendAmount

        binding.btnSaveAmount.isEnabled = false
        // The text is set above before this watcher is attached, so the prefilled amount leaves
        // Save disabled until the user edits the field.
        binding.etCustomizeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is only possible while an amount is entered
                if (binding.etCustomizeAmount.text.isNullOrEmpty()) {
                    binding.btnSaveAmount.isEnabled = false
                } else {
                    binding.btnSaveAmount.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id ->{
                dismiss()
            }
            binding.btnSaveAmount.id ->{

                // The zero-stripped text, not the raw input, is what gets range-checked and sent.
                var removeZero =  Utilities.removeLeadingZeroes(binding.etCustomizeAmount.text.toString())

                // Amounts up to 4 are refused: a value of 4 shows the range toast, while a value
                // of 5 is sent on.
                if (binding.etCustomizeAmount.text.isNullOrEmpty() || removeZero.toInt() <= 4) {
                    Utilities.showToast(
                        requireContext(),
                        resources.getString(R.string.please_choose_an_amount_within_the_provided_range)
                    )
                } else {
                    // Delivers the amount to the host before closing; sendAmount is set while the
                    // view exists and is cleared only on detach.
                    sendAmount!!.sendData(removeZero)
                    dismiss()
                }
            }
        }

    }


    private var sendAmount: SendAmount? = null

    interface SendAmount {
        fun sendData(value: String?)
    }


    override fun onDetach() {
        super.onDetach()
        sendAmount = null
    }
}
