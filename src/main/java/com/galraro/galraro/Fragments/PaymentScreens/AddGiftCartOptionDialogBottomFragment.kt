/*
 * Bottom sheet offering two ways to add a gift card: buy a new digital one, or add an existing
 * one. viewInflation wires the three click targets to onClick and scans PaymentManager's saved
 * payment methods for one whose type contains "credit_card". The result goes into
 * isCreditCardSaved and into the create button's enabled state and background. onClick either
 * dismisses the sheet, opens CreateDigitalGiftCardBottomFragment with an "action" of "create" when
 * a credit card was found, shows a toast when none was, or opens
 * AddExistingGiftCardBottomFragment. Each path that opens another sheet dismisses this one after
 * showing it.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.AddGiftcardOptionsDialogBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.PaymentManager

class AddGiftCartOptionDialogBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        private var addGiftCartOptionDialogBottomFragment : AddGiftCartOptionDialogBottomFragment? = null
        fun newInstance(): AddGiftCartOptionDialogBottomFragment {
            // Stores the new instance in the companion as well as returning it; each call replaces
            // the stored instance.
            addGiftCartOptionDialogBottomFragment = AddGiftCartOptionDialogBottomFragment()
            return addGiftCartOptionDialogBottomFragment!!
        }
    }

    private lateinit var binding: AddGiftcardOptionsDialogBinding
    /**
     * Set only by viewInflation; onClick reads it to choose between opening the create sheet and
     * showing the toast.
     */
    private var isCreditCardSaved = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddGiftcardOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()


    }

    private fun viewInflation() {
        binding.ivCloseIcon.setOnClickListener(this)
        binding.btnCreateNewGiftcardOption.setOnClickListener(this)
        binding.btnExistingGiftcardOption.setOnClickListener(this)
        FontManager.setFontAwesomeOnImageView(binding.ivCloseIcon,
            R.string.font_awesome_close,
            R.color.font_awesome_close_dialog_color,
            KeysConfig.fontAwesomeFontSize.toInt())

        // change the create new button color
        if (PaymentManager.getPaymentMethodsList().isNotEmpty()) {
            // Walks the list in order and stops at the first credit card, so any match leaves the
            // button active; a non-matching entry before it only sets the inactive state, which
            // the match then overwrites. Example: types [gift_card, credit_card] give inactive,
            // then active, and isCreditCardSaved ends true. Every entry checked must have a
            // non-null type, or the assertion throws.
            for (card in PaymentManager.getPaymentMethodsList()) {
                if (card.type!!.contains("credit_card")){
                    isCreditCardSaved = true
                    binding.btnCreateNewGiftcardOption.isEnabled = true
                    binding.btnCreateNewGiftcardOption.setBackgroundResource(R.drawable.payment_method_shape_active)
                    break
                } else {
                    isCreditCardSaved = false
                    binding.btnCreateNewGiftcardOption.isEnabled = false
                    binding.btnCreateNewGiftcardOption.setBackgroundResource(R.drawable.payment_method_shape_inactive)
                }
            }
        } else {
            // Unlike the loop's else branch, this path does not set isEnabled; if the button is
            // enabled, a tap reaches onClick, which shows the toast because isCreditCardSaved is
            // false.
            isCreditCardSaved = false
            binding.btnCreateNewGiftcardOption.setBackgroundResource(R.drawable.payment_method_shape_inactive)
        }
    }

    override fun isCancelable(): Boolean {
        return true
    }

    // handle click on the close and other buttons
    override fun onClick(view: View) {
        // Branches match against ids read from the binding, so the three views need distinct ids
        // for the right branch to run.
        when(view.id){
            binding.ivCloseIcon.id -> {
                dismiss()
            }

            binding.btnCreateNewGiftcardOption.id -> {
                if (isCreditCardSaved) {
                    val bundle = Bundle()
                    val createDigitalGiftCardBottomFragment = CreateDigitalGiftCardBottomFragment()
                    bundle.putString("action", "create")
                    // Shown through the activity's fragment manager rather than through this
                    // sheet, so dismissing this sheet two lines later does not remove the new one.
                    createDigitalGiftCardBottomFragment.show(requireActivity().supportFragmentManager, CreateDigitalGiftCardBottomFragment.getTAG())
                    createDigitalGiftCardBottomFragment.arguments = bundle
                    dismiss()
                } else {
                    Utilities.showToast(context, resources.getString(R.string.no_payment_added_to_buy_gift_card))
                }
            }

            binding.btnExistingGiftcardOption.id -> {
                val addExistingGiftCardBottomFragment = AddExistingGiftCardBottomFragment()
                addExistingGiftCardBottomFragment.show(requireActivity().supportFragmentManager, "add_existing_card")
                dismiss()
            }
        }
    }
}
