/*
 * Builds and immediately shows an AlertDialog from a custom layout. The title, the message and
 * each button appear only when their text is non-null and non-empty, and the close icon appears
 * only when the dialog is cancelable. The class extends AlertDialog, but what the user sees is a
 * separate dialog built from dialogBuilder and kept in the dialog field. Constructing the object
 * is enough to show it.
 */
package com.galraro.galraro.Extras

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.galraro.galraro.databinding.CustomDialogLayoutBinding

class CustomDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    positiveButtonClick: DialogInterface.OnClickListener?,
    negativeButtonClick: DialogInterface.OnClickListener?,
    cancelable: Boolean
) :
    AlertDialog(context) {

    private val dialogBuilder = AlertDialog.Builder(context)
    private lateinit var binding: CustomDialogLayoutBinding
    /**
     * Holds the dialog that is actually shown. The click handlers below dismiss it, which works
     * because clicks can only happen after it is assigned at the end of init.
     */
    lateinit var dialog: AlertDialog

    init {
        dialogBuilder.setCancelable(cancelable)
        binding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(binding.root)

        if (!title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (!message.isNullOrEmpty()) {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = message
        } else {
            binding.tvMessage.visibility = View.GONE
        }
        if (!negativeButtonText.isNullOrEmpty()) {
            binding.btCancel.visibility = View.VISIBLE
            binding.btCancel.text = negativeButtonText
            binding.btCancel.setOnClickListener{
                // The listener gets null for the dialog and 0 for the button id, so callers cannot
                // tell which button fired from these arguments.
                negativeButtonClick?.onClick(null,0)
                dialog.dismiss()
            }
        } else {
            binding.btCancel.visibility = View.GONE
        }

        if (!positiveButtonText.isNullOrEmpty()) {
            binding.btDeleteCardAndProceed.visibility = View.VISIBLE
            binding.btDeleteCardAndProceed.text = positiveButtonText
            binding.btDeleteCardAndProceed.setOnClickListener{
                positiveButtonClick?.onClick(null,0)
                dialog.dismiss()
            }
        } else {
            binding.btDeleteCardAndProceed.visibility = View.GONE
        }

        // When cancelable is false, both the close icon and the builder's cancel-on-back are off,
        // so only a visible button can close the dialog.
        if (cancelable) {
            binding.ivCloseButton.visibility = View.VISIBLE
            binding.ivCloseButton.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            binding.ivCloseButton.visibility = View.GONE
        }

        // The lateinit dialog is assigned here, after every click handler that uses it has been
        // set up.
        dialog = dialogBuilder.create()
        dialog.show()
    }
}
