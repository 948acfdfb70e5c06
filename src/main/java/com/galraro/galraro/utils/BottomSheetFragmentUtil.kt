/*
 * Stretches the sheet container of a BottomSheetDialog to the full window height and keeps it
 * draggable. Call it only once the dialog's views exist: the cast on the found view throws if
 * design_bottom_sheet is not there.
 */
package com.galraro.galraro.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galraro.MaryBrowns.R

class BottomSheetFragmentUtil {
    companion object {
        fun setupFullHeight(bottomSheetDialog: BottomSheetDialog, context: Context) {
            val bottomSheet: FrameLayout =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams : ViewGroup.LayoutParams? = bottomSheet.layoutParams

            val windowHeight: Int = getWindowHeight(context)
            // When the container has no layout params, no height is applied and the null is
            // assigned back.
            if (layoutParams != null) {
                layoutParams.height = windowHeight
            }
            bottomSheet.layoutParams = layoutParams
            behavior.isDraggable = true
        }

        /**
         * The context must be an Activity, or the cast throws. The height comes from the default
         * display's metrics in pixels.
         */
        private fun getWindowHeight(context: Context): Int {
            // Calculate window height for fullscreen use
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }
}
