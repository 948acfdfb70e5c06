/*
 * Bottom sheet that shows an optional icon, title, subtitle, HTML order-type text and up to two
 * buttons, and reports button taps to a BottomAlertCallbacks. newInstance writes every value and
 * the callback straight onto fields. onViewCreated expands the sheet, locks dragging and calls
 * loadView, which shows each piece only when its value is set and hides it otherwise. onClick
 * forwards a tap only for a button with a non-empty label and never dismisses the sheet itself.
 * The behavior handle lives in a companion field, so every instance shares it and it points at the
 * sheet laid out most recently.
 */
package com.galraro.galraro.Activities.OrderAhead

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.OrderSuccessBottomAlertFragmentBinding
import com.galraro.galraro.utils.FontManager

class OrderSuccessBottomAlertFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: OrderSuccessBottomAlertFragmentBinding
    private lateinit var bottomAlertCallbacks: BottomAlertCallbacks
    private var showDisclaimerBool = false
    /**
     * -1 means the value is not set; the icon is drawn only when neither this field nor
     * imageViewColor is -1.
     */
    private var imageViewString = -1
    private var imageViewColor = -1
    /**
     * For each of these strings, the empty default hides the matching view in loadView.
     */
    private var title: String = ""
    private var subTitle: String = ""
    private var orderTypeString: String = ""
    private var positiveButtonString: String = ""
    private var negativeButtonString: String = ""

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        /**
         * Being lateinit, reading it before any sheet has reached onViewCreated throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>

        /**
         * Values are set straight on fields rather than put in arguments, so they fall back to
         * defaults if the system recreates the fragment; such a sheet closes itself.
         */
        fun newInstance(
            imageViewString: Int?,
            imageViewColor: Int?,
            titleString: String,
            subTitle: String,
            orderTypeString: String,
            positiveButtonString: String,
            negativeButtonString: String,
            bottomAlertCallbacks: BottomAlertCallbacks,
            cancelableBool: Boolean,
            showDisclaimer: Boolean
        ): BottomSheetDialogFragment {

            val bottomSheetFragment = OrderSuccessBottomAlertFragment()
            // A null argument leaves the field at -1, which hides the icon.
            imageViewString?.let { bottomSheetFragment.imageViewString = it }
            imageViewColor?.let { bottomSheetFragment.imageViewColor = it }

            // Only false is applied. Passing true keeps DialogFragment's default, which is already
            // cancelable, so a tap outside or Back can close the sheet.
            if (!cancelableBool) {
                bottomSheetFragment.isCancelable = cancelableBool
            }

            bottomSheetFragment.showDisclaimerBool = showDisclaimer
            bottomSheetFragment.title = titleString
            bottomSheetFragment.subTitle = subTitle
            bottomSheetFragment.orderTypeString = orderTypeString
            bottomSheetFragment.positiveButtonString = positiveButtonString
            bottomSheetFragment.negativeButtonString = negativeButtonString
            bottomSheetFragment.bottomAlertCallbacks = bottomAlertCallbacks
            return bottomSheetFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderSuccessBottomAlertFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // find behavior and set state expanded
        val parent = view.parent as View
        // view.parent is the sheet container that BottomSheetDialog wraps around the content;
        // BottomSheetBehavior.from throws if that container carries no BottomSheetBehavior.
        mBottomSheetBehavior = BottomSheetBehavior.from(parent)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBottomSheetBehavior.isDraggable = false
        loadView()
        // Recreated by the system, the sheet has lost its texts and callbacks and can't be
        // dragged away, so it is closed.
        if (!::bottomAlertCallbacks.isInitialized) dismiss()
    }

    private fun loadView() {
        binding.btnPositive.setOnClickListener(this)
        binding.btnNegative.setOnClickListener(this)

        // Both values must be set. For example, an icon with a null colour leaves imageViewColor
        // at -1 and the icon is hidden.
        if (imageViewString != -1 && imageViewColor != -1) {
            binding.ivBottomAlert.visibility = View.VISIBLE
            FontManager.setFontAwesomeOnImageView(
                binding.ivBottomAlert,
                imageViewString,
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


        if (orderTypeString.isNotEmpty()) {
            binding.tvOrderTypeInfo.visibility = View.VISIBLE
            // The text is parsed as HTML, so tags in orderTypeString render as formatting rather
            // than literal characters.
            binding.tvOrderTypeInfo.text = Html.fromHtml(orderTypeString,Html.FROM_HTML_MODE_LEGACY)

        } else {
            binding.tvOrderTypeInfo.visibility = View.GONE
        }

        // A button with an empty label is hidden, so a sheet built with both labels empty shows no
        // buttons at all.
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
    }

    /**
     * The label checks repeat loadView's visibility rule. Closing the sheet after a tap is left to
     * the callback receiver, since nothing here calls dismiss.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnPositive -> {
                if (positiveButtonString.isNotEmpty()) {
                    bottomAlertCallbacks.bottomAlertPositiveClick()
                }
            }
            R.id.btnNegative -> {
                if (negativeButtonString.isNotEmpty()) {
                    bottomAlertCallbacks.bottomAlertNegativeClick()
                }

            }
        }
    }


}
