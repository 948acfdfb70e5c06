/*
 * Builds an AlertDialog from optional texts and listeners and keeps it in dialog, through which
 * callers can close it from code.
 */
package com.galraro.galraro.extras

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A dialog with a title, a message and two buttons side by side. Like CustomDialog, making one
 * shows it; a button runs its listener and closes the dialog. An empty text hides its part.
 */
class CustomTwoButtonsSideBySideDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    positiveButtonClick: DialogInterface.OnClickListener?,
    negativeButtonClick: DialogInterface.OnClickListener?,
    cancelable: Boolean
) {
    val dialog: AlertDialog

    init {
        // With cancelable false, back and outside taps do not close it; if both button texts are
        // also empty, only dialog.dismiss() can close it.
        val builder = AlertDialog.Builder(context).setCancelable(cancelable)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        if (!positiveButtonText.isNullOrEmpty()) builder.setPositiveButton(positiveButtonText, positiveButtonClick)
        if (!negativeButtonText.isNullOrEmpty()) builder.setNegativeButton(negativeButtonText, negativeButtonClick)
        dialog = builder.create()
        // This runs inside the constructor, so the object must be built on the main thread with a
        // context that can show a dialog window.
        dialog.show()
    }
}
