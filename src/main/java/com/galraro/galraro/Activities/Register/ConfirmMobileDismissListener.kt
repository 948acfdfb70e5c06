/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package com.galraro.galraro.Activities.Register

import android.content.DialogInterface

internal object ConfirmMobileDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
