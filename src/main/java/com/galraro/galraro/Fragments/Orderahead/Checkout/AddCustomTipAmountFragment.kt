/*
 * Collects a whole-number tip percentage in a bottom sheet and publishes it two ways: it posts to
 * the shared PaymentManager.customTipValue LiveData and, when the hosting context implements
 * SendCustomTipAmount, calls that host directly. onViewCreated wires the listeners, prefills the
 * field from the "tipValue" argument and sets the Save button's state. onClick validates and
 * normalises the entry, publishes it, then dismisses. The host reference is held only from
 * onViewCreated until onDetach.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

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
import com.galraro.galraro.databinding.AddCustomTipAmountFragmentBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.manager.PaymentManager

/**
 * Bottom sheet where the user types a custom tip, a whole percentage. The value goes to
 * PaymentManager.customTipValue, which checkout and scan to pay observe, and to the host when it
 * implements SendCustomTipAmount. The "tipValue" argument is the tip cell's current label, e.g.
 * "18%" or the "Other" text, and prefills the field when it holds a number.
 */
class AddCustomTipAmountFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: AddCustomTipAmountFragmentBinding
    private var sendCustomTipAmount: SendCustomTipAmount? = null

    interface SendCustomTipAmount {
        fun setCustomTipAmount(choosedAmount: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the no-floating bottom sheet theme; it has to be set here, before onCreateDialog
        // builds the dialog, to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddCustomTipAmountFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // With the collapsed state skipped, dragging the sheet down hides it instead of
            // leaving it half open.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is told only if it asks for it; checkout and scan to pay read the shared value.
        sendCustomTipAmount = context as? SendCustomTipAmount
        binding.ivClose.setOnClickListener(this)
        binding.btnSaveAmount.setOnClickListener(this)
        // Only the digits of the current label are kept, so "18%" prefills 18 and "Other" nothing.
        val currentTip = arguments?.getString("tipValue").orEmpty().filter { it.isDigit() }
        binding.etCustomizeAmount.setText(currentTip)
        // The watcher is attached after setText, so the prefill does not trigger it. This line
        // gives the button its starting state by the same rule, e.g. "18%" enables Save and
        // "Other" leaves it disabled.
        binding.btnSaveAmount.isEnabled = currentTip.isNotEmpty()
        binding.etCustomizeAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is only possible while an amount is entered
                binding.btnSaveAmount.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id -> dismiss()
            binding.btnSaveAmount.id -> {
                val entered = binding.etCustomizeAmount.text.toString().trim()
                // Whitespace alone enables Save but trims to empty here. Anything with a
                // non-digit, such as "12.5" or "-5", is refused with the required-field toast and
                // the sheet stays open. " 15 " passes as "15".
                if (entered.isEmpty() || !entered.all { it.isDigit() }) {
                    Utilities.showToast(requireContext(), resources.getString(R.string.Shared_requiredField_errorMessage))
                    return
                }
                // "007" is sent as "7"; "0" stays "0", which means no tip.
                val tip = Utilities.removeLeadingZeroes(entered)
                // postValue hands the value to the main thread, so observers of customTipValue
                // receive it after this click handler returns, not during it.
                PaymentManager.customTipValue.postValue(tip)
                sendCustomTipAmount?.setCustomTipAmount(tip)
                dismiss()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference stops the detached sheet from calling, or holding on to, the
        // old context.
        sendCustomTipAmount = null
    }
}
