package com.galraro.galraroK.ui.scanAndGo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity
import com.galraro.galraro.databinding.ScanAnotherProductBottomsheetDialogBinding

/**
 * Shown by the customizer in scan and go once a product is in the cart. "Scan another product"
 * closes the customizer, which returns to the barcode scanner that opened it; checkout opens the
 * cart. cartPrice is the cart total already formatted with two decimals.
 */
class ScanAnotherProductDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: ScanAnotherProductBottomsheetDialogBinding
    // Read from the arguments, so a sheet the system recreates shows the same product and price.
    private val productName by lazy { requireArguments().getString("productName") }
    private val cartPrice by lazy { requireArguments().getString("cartPrice") }

    companion object {
        fun newInstance(productName: String, cartPrice: String): ScanAnotherProductDialog {
            val fragment = ScanAnotherProductDialog()
            val bundle = Bundle()
            bundle.putString("productName", productName)
            bundle.putString("cartPrice", cartPrice)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanAnotherProductBottomsheetDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet must be answered: the product is already in the cart either way.
        isCancelable = false
        binding.tvScanProductTitle.text = productName
        binding.tvScanProductMessage.text = getString(R.string.product_added_to_cart_message)
        binding.tvCartPrice.text = "$$cartPrice"
        binding.btnScanAnotherProduct.setOnClickListener(this)
        binding.btnScanProductCheckout.setOnClickListener(this)
        binding.ivCloseButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val activity = requireActivity()
        when (view.id) {
            binding.btnScanProductCheckout.id -> {
                val cartIntent = Intent(activity, CartActivity::class.java)
                cartIntent.putExtra("FROM", "SCAN_AND_GO")
                activity.startActivity(cartIntent)
                dismiss()
                activity.finish()
            }
            // Closing the sheet is the same as going back to scanning.
            binding.btnScanAnotherProduct.id, binding.ivCloseButton.id -> {
                dismiss()
                activity.finish()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
