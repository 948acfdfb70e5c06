/*
 * Builds and immediately shows a platform AlertDialog from plain strings. An empty title or button
 * text leaves that title or button out, and a null listener is replaced by one that only dismisses
 * the dialog. After the dialog is shown, both buttons are recolored with the same color resource.
 */
package com.galraro.galraro.extras;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.galraro.MaryBrowns.R;

public class SmoothAlertDialog {

    /**
     * title, positiveButtonText and negativeButtonText must be non-null because equals is called
     * on each. isCancelable controls whether back or outside taps can close the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener, boolean isCancelable) {
        Context mContext = context;
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(mContext);

        mDialogBuilder.setCancelable(isCancelable);
        mDialogBuilder.setMessage(message);
        if (!title.equals("")) {
            mDialogBuilder.setTitle(title);
        }

        if (!positiveButtonText.equals("")) {
            if (positiveButtonClickListener != null) {
                mDialogBuilder.setPositiveButton(positiveButtonText, positiveButtonClickListener);
            } else {
                // With no listener supplied, pressing the button just closes the dialog.
                mDialogBuilder.setPositiveButton(positiveButtonText, (dialogInterface, i) -> dialogInterface.dismiss());
            }
        }

        if (!negativeButtonText.equals("")) {
            if (negativeButtonClickListener != null) {
                mDialogBuilder.setNegativeButton(negativeButtonText, negativeButtonClickListener);
            } else {
                mDialogBuilder.setNegativeButton(negativeButtonText, (dialogInterface, i) -> dialogInterface.dismiss());
            }
        }
        AlertDialog alertDialog = mDialogBuilder.create();
        alertDialog.show();

        // getButton returns the dialog's buttons only after show() has created its views, so the
        // recoloring must follow show. Both buttons use the negative-button color.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext,R.color.dialog_negative_btn_color));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext,R.color.dialog_negative_btn_color));
    }

}
