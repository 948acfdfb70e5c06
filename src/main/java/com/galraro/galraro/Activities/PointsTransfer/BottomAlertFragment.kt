/*
 * Shows a bottom-sheet alert built from an optional icon, a title, a subtitle, two buttons and a
 * disclaimer. newInstance writes these straight into the fragment's fields, so it must run before
 * the view is created. onCreateView inflates the binding, and onViewCreated then calls loadView.
 * loadView hides every part still at its default (-1 or an empty string) and makes this fragment
 * the click listener of both buttons. onClick passes each button press to the caller's
 * BottomAlertCallbacks.
 */
package com.galraro.galraro.Activities.PointsTransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.BottomAlertFragmentBinding
import com.galraro.galraro.utils.FontManager

class BottomAlertFragment: BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: BottomAlertFragmentBinding

    private lateinit var bottomAlertCallbacks: BottomAlertCallbacks
    private var showDisclaimerBool = false;
    /**
     * -1 means no icon glyph was given. The icon is shown only when both this and imageViewColor
     * differ from -1.
     */
    private var imageViewString = -1
    private var imageViewColor = -1
    private var title = ""
    private var subTitle = ""
    private var positiveButtonString = ""
    private var negativeButtonString = ""

    companion object {
        /**
         * A null icon or color leaves the matching field at -1. For example, newInstance(null,
         * someColor, ...) keeps imageViewString at -1, so loadView hides the icon even though a
         * color was given.
         */
        fun newInstance(imageViewString: Int?, imageViewColor: Int?, titleString: String, subTitle: String, positiveButtonString: String, negativeButtonString: String, bottomAlertCallbacks: BottomAlertCallbacks, canceable: Boolean, showDisclaimerBool: Boolean): BottomSheetDialogFragment {
            val fragment = BottomAlertFragment()
            if (imageViewString != null) {
                fragment.imageViewString = imageViewString
            }
            if (imageViewColor != null) {
                fragment.imageViewColor = imageViewColor
            }
            // Only a false value is applied here. Passing true leaves the fragment's default
            // cancelable state untouched.
            if (!canceable){
                fragment.isCancelable = canceable
            }
            fragment.showDisclaimerBool = showDisclaimerBool
            fragment.title = titleString
            fragment.subTitle = subTitle
            fragment.positiveButtonString = positiveButtonString
            fragment.negativeButtonString = negativeButtonString
            // The callback lives only in a field, not in arguments, so a fragment recreated by the
            // system has no callback; such a fragment closes itself.
            fragment.bottomAlertCallbacks = bottomAlertCallbacks
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomAlertFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView()
        // Recreated by the system, the sheet has lost its texts and callback, so it is closed.
        if (!::bottomAlertCallbacks.isInitialized) dismiss()
    }

    /**
     * Overriding getTheme makes the dialog use the app's BottomSheetDialogTheme style.
     */
    override fun getTheme(): Int {
       return R.style.BottomSheetDialogTheme
    }

    /**
     * Every branch sets visibility explicitly, except the disclaimer's, so the sheet reflects only
     * the fields set by newInstance.
     */
    private fun loadView() {
        binding.btnPositive.setOnClickListener(this)
        binding.btnNegative.setOnClickListener(this)

        // Both values are required, because FontManager needs a glyph and a color to draw the
        // icon.
        if (this.imageViewString != -1 && this.imageViewColor != -1) {
            binding.ivBottomAlert.visibility = View.VISIBLE

            FontManager.setFontAwesomeOnImageView(
                this.binding.ivBottomAlert,
                this.imageViewString,
                imageViewColor,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
        } else {
            binding.ivBottomAlert.visibility = View.GONE
        }
        if (title.isNotEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (subTitle.isNotEmpty()) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subTitle
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }

        if (positiveButtonString.isNotEmpty()) {
            binding.btnPositive.visibility = View.VISIBLE
            binding.btnPositive.text = positiveButtonString
        } else {
            binding.btnPositive.visibility = View.GONE
        }

        if (negativeButtonString.isNotEmpty()) {
            binding.btnNegative.visibility = View.VISIBLE
            binding.btnNegative.text = negativeButtonString
        } else {
            binding.btnNegative.visibility = View.GONE
        }
        // The disclaimer is only ever hidden here. When showDisclaimerBool is true, its visibility
        // stays as the layout defines it.
        if (!showDisclaimerBool) {
            binding.tvDeliveryDiclaimer.visibility = View.GONE
        }
    }
    /**
     * Both buttons share this listener, so the view id tells them apart.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // This check matches the visibility rule in loadView, so a button left without text
            // never reaches the callback.
            R.id.btnPositive -> if (positiveButtonString.isNotEmpty()) {
                bottomAlertCallbacks.bottomAlertPositiveClick()
            }
            R.id.btnNegative -> if (negativeButtonString.isNotEmpty()) {
                    bottomAlertCallbacks.bottomAlertNegativeClick()
            }
        }
    }

}
