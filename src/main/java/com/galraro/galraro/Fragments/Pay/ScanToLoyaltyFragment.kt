/*
 * Shows a loyalty QR code built from the payment code that PaymentCodeServiceManager currently
 * holds, or a generic error card when it holds none. onViewCreated sets up the error card's icon
 * and hides the card, then calls loadView. onResume calls loadView again, so a code that became
 * available while the fragment was in the background is drawn when it returns.
 */
package com.galraro.galraro.Fragments.Pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager
import com.galraro.galraro.APILayer.PaymentCode.QRCode
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentScanToLoyaltyBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.ScanToPayUtils
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

class ScanToLoyaltyFragment : BaseFragment() {

    companion object {
        private var scanToLoyaltyFragment: ScanToLoyaltyFragment? = null

        /**
         * Returns a new fragment instance on every call.
         */
        fun newInstance(): Fragment {
            return ScanToLoyaltyFragment()
        }
    }

    private lateinit var binding: FragmentScanToLoyaltyBinding
    /**
     * Written only by loadView, and holds the code most recently drawn.
     */
    private var qrCode: QRCode? = null
    /**
     * Read once when the fragment object is constructed.
     */
    private var loyaltyModel: LoyaltyModelData? = LoyaltyViewModel.loyalty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentScanToLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FontManager.setFontAwesomeOnImageView(binding.includeGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt())
        // Hidden before loadView runs, so the card appears only when loadView finds no QR code.
        binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
        loadView()
    }

    private fun loadView() {
        // getQrCode is called twice, once for the test and once for the value; the non-null
        // assertion two lines down relies on both calls returning the same object.
        if (PaymentCodeServiceManager.getQrCode() != null) {
            this.qrCode = PaymentCodeServiceManager.getQrCode()
            ScanToPayUtils.generateLoyaltyQRCode(qrCode!!.paymentCode, binding.ivLoyaltyQrCode)

            binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
        } else {
            // This branch does not clear ivLoyaltyQrCode, so an image drawn on an earlier pass
            // stays behind the error card.
            binding.includeGenericErrorLayout.tvGenericErrorText.text = resources.getString(R.string.error_generating_qr_code)
            binding.includeGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        loadView()
    }
}
