package com.galraro.galraro.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.databinding.SmoothBottomAlertDialogsLayoutBinding

/**
 * The strings come through the constructor, not arguments. If the system recreates the fragment,
 * it has no way to pass them again.
 */
class SmoothPromoCodeBottomSheetFragment(
    private val title: String,
    private val inputFieldString: String,
    private val buttonString: String
) : BottomSheetDialogFragment(){

    lateinit var binding : SmoothBottomAlertDialogsLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToRoot false because the fragment machinery attaches the returned view
        // itself.
        binding = SmoothBottomAlertDialogsLayoutBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation() {
        binding.dialogHeading.setText(title)
        binding.dialogMessage.setText(inputFieldString)
        binding.btnOk.setText(buttonString)
        // Unlike the edit dialog, this button needs no input, so it is enabled from the start.
        binding.btnOk.setEnabled(true)

        binding.btnOk.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.btnOk)
            dismiss()
        }
    }

    /**
     * Supplies the bottom sheet style that BottomSheetDialogFragment applies to its dialog.
     */
    override fun getTheme(): Int{
        return R.style.BottomSheetDialogTheme
    }

}
