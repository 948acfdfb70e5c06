/*
 * Shows a bottom sheet with a heading, a message and one button that only closes it. newInstance
 * stores the three strings under fixed keys, and the lazy properties read them back under the same
 * keys. requireArguments throws if the fragment was built without arguments. The binding is
 * inflated in onCreateView and filled in onViewCreated, so the lazy reads run only once the view
 * exists.
 */
package com.galraro.galraro.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.databinding.SmoothBottomAlertDialogsLayoutBinding

/**
 * The strings come through the arguments (newInstance), so a sheet the system recreates shows them
 * again.
 */
class SmoothPromoCodeBottomSheetFragment : BottomSheetDialogFragment(){

    lateinit var binding : SmoothBottomAlertDialogsLayoutBinding
    /**
     * The keys here must match those written in newInstance, or getString returns null for that
     * field.
     */
    private val title by lazy { requireArguments().getString("title") }
    private val inputFieldString by lazy { requireArguments().getString("inputFieldString") }
    private val buttonString by lazy { requireArguments().getString("buttonString") }

    companion object {
        fun newInstance(title: String, inputFieldString: String, buttonString: String): SmoothPromoCodeBottomSheetFragment {
            val fragment = SmoothPromoCodeBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("inputFieldString", inputFieldString)
            bundle.putString("buttonString", buttonString)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmoothBottomAlertDialogsLayoutBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation() {
        binding.dialogHeading.setText(title)
        // inputFieldString is shown as the message text, not as an input hint.
        binding.dialogMessage.setText(inputFieldString)
        binding.btnOk.setText(buttonString)
        binding.btnOk.setEnabled(true)

        // Nothing is reported back to the caller; the button only dismisses the sheet.
        binding.btnOk.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.btnOk)
            dismiss()
        }
    }

    override fun getTheme(): Int{
        return R.style.BottomSheetDialogTheme
    }

}
