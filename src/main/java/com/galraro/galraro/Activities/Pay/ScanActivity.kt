/*
 * Shows a scan-to-pay screen whose tabs appear only after a payment-code request succeeds. Each
 * time the screen resumes, it requests a payment code and the payment methods, and it registers a
 * receiver for "SCAN_TO_PAY_SUCCESS"; onPause unregisters that receiver. A successful payment-code
 * result starts the InAppPaymentV2 service and builds the tab pager. A success broadcast plays a
 * sound, refreshes the code, methods and loyalty data, and pushes a receipt fragment for the
 * received order ID.
 */
package com.galraro.galraro.Activities.Pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeViewModel
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Adapters.Payment.ScanTabAdapter
import com.galraro.galraro.Configuration.Home.HomeFeedConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Services.InAppPaymentV2
import com.galraro.galraro.databinding.ActivityScanBinding
import com.galraro.galraro.extras.SmoothDelayUtils
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.ScanToPayUtils
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.enums.BottomMenuItem
import com.galraro.galraroK.enums.TypeOfMenu
import com.galraro.galraroK.ui.accounts.ReceiptFragmentV2
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

class ScanActivity : BaseActivity() {
    private lateinit var binding: ActivityScanBinding
    val paymentCodeViewModel: PaymentCodeViewModel by viewModels()
    val loyaltyViewModel: LoyaltyViewModel by viewModels()
    private val paymentViewModel: PaymentViewModel by viewModels()
    private lateinit var scanTabAdapter: ScanTabAdapter
    /**
     * Set on every successful payment-code result. While it is null, onDestroy skips stopService.
     */
    private var serviceIntent: Intent? = null
    /**
     * Created and registered in onResume and unregistered in onPause, so those two calls must stay
     * paired.
     */
    private lateinit var scanToPaySuccessReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        viewInflation()
        setUpViewModel()
    }

    private fun viewInflation() {
        binding.toolbarIncluded.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        binding.toolbarIncluded.activityTitle.text = resources.getString(R.string.scan_to_pay)
        if (KeysConfig.isBackIconFontAwesome) {
            binding.toolbarIncluded.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
        binding.toolbarIncluded.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Marks SCAN as the current bottom-menu item before the menu may be set up below.
        menuSelectedItem = BottomMenuItem.SCAN
        // With the full-width bottom menu the back arrow is removed and the bottom bar is built;
        // in any other menu type the bottom bar layout is hidden.
        if (HomeFeedConfig.typeOfMenu == TypeOfMenu.BOTTOM_FULL_WIDTH_MENU) {
            binding.toolbarIncluded.toolbar.navigationIcon = null
            setupBottomNavigationMenu()
        } else {
            binding.homeButtonBar.bottomMenuLayout.visibility = View.GONE
        }
    }

    private fun setUpViewModel() {
        // Because onResume requests a new code each time, every return to the screen can reach
        // SUCCESS again, which restarts the service and re-creates the pager adapter.
        paymentCodeViewModel.getPaymentCodeLiveEvent.observe(this) { resource ->
            resource?.let {
                when (resource.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        serviceIntent = Intent(this, InAppPaymentV2::class.java)
                        startService(serviceIntent)
                        setUpScanTabViewPager()
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // The alert prefers the errorMessage of an ErrorResponse carried in data
                        // and falls back to the resource's message.
                        if (resource.data != null && resource.data is ErrorResponse) {
                            val errorResponse = resource.data
                            Utilities.showAlerter(this, errorResponse!!.errorMessage)
                        } else {
                            Utilities.showAlerter(this, resource.message)
                        }
                    }
                    Status.LOADING -> waitDialog?.show()
                    else -> {}
                }
            }
        }
    }

    private fun registerScanToPaySuccessReceiver(){
        scanToPaySuccessReceiver = object: BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // If the extra is missing, order ID 0 is used and still passed to the receipt
                // fragment.
                val receivedOrderId=intent.getIntExtra("orderID",0)
                try {
                    // A playback failure is caught and printed, so the refreshes and the receipt
                    // still follow.
                    var mediaPlayer = MediaPlayer.create(context, R.raw.progress)
                    mediaPlayer.start()
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // Repeats the onResume requests so the pager and payment methods reflect the
                // completed payment.
                paymentCodeViewModel.getPaymentCodeAsync(PaymentCodeRequest())
                paymentViewModel.getPaymentMethodsAsync()
                // The loyalty reload is deferred through SmoothDelayUtils.delay rather than run
                // immediately.
                SmoothDelayUtils.delay(1) { loyaltyViewModel.getLoyaltyApiBasedOnBusinessId(getActivityWeakReference(), null) }
                // The receipt replaces the contents of fl_scan_to_pay and is pushed on the back
                // stack as "ReceiptFragment", so a normal back press returns to the scan view.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out, R.anim.trans_right_in, R.anim.trans_right_out)
                    .replace(R.id.fl_scan_to_pay, ReceiptFragmentV2.newInstance(null,receivedOrderId))
                    .addToBackStack("ReceiptFragment")
                    .commit()
            }
        }
        val filter= IntentFilter()
        filter.addAction("SCAN_TO_PAY_SUCCESS")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this,scanToPaySuccessReceiver,filter,ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterScanToPaySuccessReceiver(){
        unregisterReceiver(scanToPaySuccessReceiver)
    }
    private fun setUpScanTabViewPager(){
        val scanMethodData =ScanToPayUtils.getScanMethods(this)
        // The tab strip is shown only when there is more than one scan method. For example, one
        // method gives a single page with no tabs.
        if (scanMethodData.size > 1)   binding.tabScan.visibility = View.VISIBLE else binding.tabScan.visibility = View.GONE
            scanTabAdapter = ScanTabAdapter(this, supportFragmentManager, scanMethodData)
            binding.pagerScan.adapter = scanTabAdapter
            binding.tabScan.setupWithViewPager(binding.pagerScan)
        scanTabAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // These requests feed the observer in setUpViewModel, which shows the wait dialog while
        // loading.
        paymentCodeViewModel.getPaymentCodeAsync(PaymentCodeRequest())
        paymentViewModel.getPaymentMethodsAsync()
        registerScanToPaySuccessReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterScanToPaySuccessReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The service is started only from the SUCCESS branch, so it is stopped only if this
        // screen started it.
        if (serviceIntent!=null)
        stopService(serviceIntent)

    }

    override fun onBackPressed() {
        // With the full-width bottom menu every back press is ignored, including popping the
        // receipt fragment off the back stack.
        if (HomeFeedConfig.typeOfMenu == TypeOfMenu.BOTTOM_FULL_WIDTH_MENU)
            return
        super.onBackPressed()
    }
}
