/*
 * Builds and shows an input dialog entirely inside init, from the constructor arguments alone. The
 * apply button is gated twice. The text watcher turns it on by raw length, and the click handler
 * then checks the trimmed text for emptiness and, when checkMinLength is set, for minLength,
 * writing any error to inputDialogData. Only when both checks pass does the trimmed text reach
 * callback.actionOnDialogButton, after which the dialog closes. Both click handlers use dialog,
 * which is assigned near the end of init; clicks can only happen after show, so it is set by then.
 */
package com.galraro.galraro.extras

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.galraro.MaryBrowns.R
import com.galraro.galraro.databinding.SmoothEditAlertDialogLayoutBinding
import com.galraro.galraroK.api.interfaces.GetInputAlterDialogCallback

class SmoothEditAlertDialog(
    context: Context,
    title : String,
    secondTitle : String,
    showSecondTitle: Boolean,
    inputFieldString: String,
    buttonString: String,
    isCancelable: Boolean,
    callback: GetInputAlterDialogCallback,
    checkMinLength: Boolean,
    minLength : Int,
    errorMessage : String
) {

    val binding: SmoothEditAlertDialogLayoutBinding

    /**
     * It is lateinit because the listeners below capture it before builder.create() assigns it.
     */
    lateinit var dialog : AlertDialog

    init {
        val builder : AlertDialog.Builder =  AlertDialog.Builder(context, R.style.CustomDialog)
        builder.setCancelable(isCancelable)
        binding = SmoothEditAlertDialogLayoutBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)

        binding.dialogHeading.setText(title)
        binding.etDialogData.setHint(inputFieldString)
        binding.btnApply.setText(buttonString)
        // Starts disabled. The text watcher enables it once the input reaches minLength, or on
        // any input when checkMinLength is not set.
        binding.btnApply.setEnabled(false)

        if(showSecondTitle) {
            binding.dialogHeadingTwo.visibility = View.VISIBLE
            binding.dialogHeadingTwo.setText(secondTitle)
        } else{
            binding.dialogHeadingTwo.visibility = View.GONE
        }

        binding.btnApply.setOnClickListener {
            Utilities.avoidDoubleClicks(binding.btnApply)

            val text = binding.etDialogData.text.toString()
            // Dropping every character at or below a space makes input like "   " count as empty,
            // so the required-field error shows and the callback is not called.
            if (text.trim { it <= ' ' }.isEmpty()) {
                binding.inputDialogData.error = context.resources.getString(R.string.Shared_requiredField_errorMessage)
            } else {
                if(checkMinLength) {
                    // The length is checked on trimmed text. With minLength 3, " ab " passes the
                    // watcher with 4 raw characters but trims to "ab" of length 2, so errorMessage
                    // shows and the dialog stays open.
                    val refactedText : String = binding.etDialogData.text?.trim().toString().trim { it <= ' ' }
                    if(refactedText.length < minLength){
                        binding.inputDialogData.error = errorMessage
                        return@setOnClickListener
                    }
                }

                binding.inputDialogData.error = null
                // CharSequence.trim() removes whitespace, which is not the same set as the "<= '
                // '" rule used above.
                val refactedText = binding.etDialogData.text?.trim()
                callback.actionOnDialogButton(refactedText.toString())
                dialog.dismiss()
            }

        }

        binding.etDialogData.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Compares the raw text, spaces included. With minLength 3, the button turns on
                // at the third character.
                if(!checkMinLength || s.length >= minLength){
                    binding.btnApply.setEnabled(true)
                    binding.inputDialogData.error = null
                } else{
                    binding.btnApply.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Closing dismisses the dialog without calling the callback.
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog must be created after setView and before its window is touched; the
        // transparent window background leaves only the inflated layout drawn.
        dialog = builder.create()

        dialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()

    }
}
