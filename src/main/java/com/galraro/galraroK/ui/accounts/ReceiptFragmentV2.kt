/*
 * Shows a receipt for one order: where it goes or is collected, date and order number, how it was
 * paid or refunded, loyalty points, money rows, line items, a currency label, service fees, and
 * gift card and in-store sections. The fragment gets an Order directly through newInstance, or
 * fetches it by id through GetSingleOrderViewModel and renders once the LiveData delivers a
 * success. onViewCreated first configures the lists and toolbar in viewInflation, then hands the
 * order to loadData, which fills every view in one pass. Going back pops the back stack through
 * the entry named "ReceiptFragment".
 */
package com.galraro.galraroK.ui.accounts

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Order.GetSingleOrderResponse
import com.galraro.galraro.APILayer.Order.GetSingleOrderViewModel
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.Payment.ReceiptOrderCombosListAdapter
import com.galraro.galraro.Adapters.Payment.ReceiptOrderDetailsListAdapter
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentReceiptV2Binding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.cart.ServiceFees
import com.galraro.galraroK.ui.checkout.serviceFee.ServiceFeeBreakdownListAdapter
import com.galraro.smoothterminal.utils.Resource
import com.galraro.smoothterminal.utils.Status
import java.util.Locale

class ReceiptFragmentV2 : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentReceiptV2Binding
    /**
     * Public so newInstance can set it before the fragment is attached; onViewCreated reads it
     * once to choose between rendering directly and fetching by id.
     */
    var order: Order? = null
    /**
     * Zero means no id; onViewCreated overwrites this from the arguments, falling back to the
     * current value when the key is absent.
     */
    private var orderId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReceiptV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to run before loadData: loadData assigns adapters to both recyclers, which need
        // the layout managers set here, and it may replace the toolbar title set here.
        viewInflation()
        // The order is set only by newInstance and is not saved, so a fragment rebuilt by the
        // system has a null order; orderId is read back from the arguments. A passed order takes
        // priority over orderId; the id is fetched only when no order was given.
        orderId = arguments?.getInt("orderId", orderId) ?: orderId
        if (order != null) {
            loadData(order!!)
        } else {
            if (orderId > 0) {
                setupVieModel()
            } else {
                // With neither an order nor a positive id there is nothing to show, so the
                // fragment removes itself straight away.
                onBackPress()
            }
        }
    }

    private fun viewInflation() {
        binding.receiptOrderComboList.setHasFixedSize(true)
        binding.receiptOrderComboList.setLayoutManager(LinearLayoutManager(activity))
        binding.receiptOrderProductList.setHasFixedSize(true)
        binding.receiptOrderProductList.setLayoutManager(LinearLayoutManager(activity))
        // Default title; loadData replaces it with a purchase title when the order has a date.
        binding.includedToolbarLayout.activityTitle.setText(R.string.receipt)
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener {
            Utilities.avoidDoubleClicks(binding.includedToolbarLayout.toolbar)
            onBackPress()
        }
        // When this flag is on, the toolbar's navigation icon is replaced by the drawable
        // FontManager builds from the given colour resource.
        if (KeysConfig.isBackIconFontAwesome) {
            binding.includedToolbarLayout.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
    }

    private fun setupVieModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of this fragment.
        val getSingleOrderViewModel = ViewModelProviders.of(this)
            .get(GetSingleOrderViewModel::class.java)
        // Repeats the caller's check, so no request goes out for an id of zero or below.
        if (orderId > 0) {
            getSingleOrderViewModel.getSingleOrderDetailsAsync(orderId)
        }
        // The event carries a Resource: SUCCESS holds a GetSingleOrderResponse and ERROR an
        // ErrorResponse; every other status falls into the empty else branch and changes nothing.
        getSingleOrderViewModel.getSingleOrderLiveEvent.observe(
            this,
            Observer { orderResponse ->
                if (orderResponse != null) {
                    when (orderResponse.status) {
                        // The payload type is checked before the cast, so a success with another
                        // payload type is dropped without rendering.
                        Status.SUCCESS -> if (orderResponse.data is GetSingleOrderResponse) {
                            loadData((orderResponse.data as GetSingleOrderResponse).singleOrder)
                        }
                        Status.ERROR -> if (orderResponse.data is ErrorResponse) {
                            val errorResponse = orderResponse.data as ErrorResponse?
                            if (errorResponse!!.errors.detailsObject != null) {
                                Utilities.showAlerter(context, errorResponse.errorMessage)
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Fills every receipt view from one order. Money fields (subTotal, tip, tax, total,
     * totalCreditApplied), the loyalty values and transactionsList are dereferenced with !!, so
     * any of them being null throws here.
     */
    private fun loadData(order: Order?) {
        if (order == null) return

        // Both "from" rows start hidden; only the delivery branch shows them again.
        binding.receiptOrderFrom!!.visibility = View.GONE
        binding.receiptOrderFromBusinessName!!.visibility = View.GONE

        // orderType is matched literally against three strings; any other value leaves the type
        // and address views as laid out.
        when (order.orderType) {
            "delivery" -> {
                binding.receiptOrderType!!.text = resources.getString(R.string.Account_receiptDeliverTo_title)
                binding.receiptBusinessName!!.visibility = View.GONE
                        val customerAddress = order.customerAddress

                        var orderAddress = ""

                        // A non-empty line2 comes first with "-" after it, e.g. line2 "Apt 4",
                        // line1 "1 Main St", city "Leeds" gives "Apt 4-1 Main St, Leeds", then the
                        // this_can_break_line string, then state, zip code and country joined by
                        // ", ".
                        if (customerAddress?.line2 != null && customerAddress.line2!!.isNotEmpty()) {
                            orderAddress += customerAddress.line2 + "-"
                        }
                        orderAddress += customerAddress?.line1 + ", " + customerAddress?.city + getString(R.string.this_can_break_line) +
                        customerAddress?.state + ", " + customerAddress?.zipCode + ", " + customerAddress?.country

                             if (customerAddress?.details!!.isNotEmpty()) {
                    // Delivery notes are appended on their own line after the address.
                    orderAddress += "\nNotes: " + customerAddress.details
                     }

                        binding.receiptAddress!!.text = orderAddress
                        binding.receiptOrderFrom!!.visibility = View.VISIBLE
                        binding.receiptOrderFromBusinessName!!.visibility = View.VISIBLE
                        binding.receiptOrderFromBusinessName!!.setText(order.getStoreName())

                    }

           "drop_off" ->{
               binding.receiptOrderType!!.text = resources.getString(R.string.order_status_details_order_method_drop_off)
               binding.receiptBusinessName!!.visibility = View.GONE
               // Drop-off shows the store name, then "- ", then the chosen drop-off location
               // option.
               var orderAddress = "${order.getStoreName()}- ${order.getDropOffLocationsOption()}"
               binding.receiptAddress!!.text = orderAddress
           }
                    "pickup" -> {
                        binding.receiptOrderType!!.text = resources.getString(R.string.Account_receiptPickedUp_title)
                        binding.receiptBusinessName!!.visibility = View.VISIBLE
                        binding.receiptBusinessName!!.setText(order.getStoreName())
                        // Pickup shows the business's address, not the customer's, and the
                        // business name row is made visible.
                        val businessAddress = order.businessAddress!!
                        val orderAddress = businessAddress.getLine1() + ", " +
                                businessAddress.getCity() + getString(R.string.this_can_break_line) +
                                businessAddress.getState() + ", " +
                                businessAddress.getZip() + ", " +
                                businessAddress.getCountry()
                        binding.receiptAddress!!.text = orderAddress
            }
        }



        // Date, toolbar title and order number are set only when orderDate exists; otherwise the
        // layout text and the default title stay.
        if (order.orderDate != null) {
            var title = ""
            // If the purchased-title resource is empty, the toolbar uses the my-details title
            // instead of a dated one.
            if (!TextUtils.isEmpty(getString(R.string.Account_receiptPurchased_title))) {
                title = resources.getString(R.string.Account_receiptPurchased_title) + " " + Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss", getString(R.string.app_date_format_string),
                    order.orderDate
                )
            } else {
                title = getString(R.string.Account_myDetails_title)
            }
            binding.includedToolbarLayout.activityTitle.text = title
            // orderDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" twice: once into the
            // app's date format and once into "hh:mm a", uppercased with Locale.ROOT so "pm" shows
            // as "PM" on any device locale.
            val dateTimeString = resources.getString(R.string.Account_receiptOnDate_title) +
                    " " +
                    Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss", getString(R.string.app_date_format_string),
                        order.orderDate
                    ) + " " +
                    resources.getString(R.string.Account_receiptAtTime_title) +
                    " " +
                    Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss", "hh:mm a",
                        order.orderDate
                    ).uppercase(Locale.ROOT)
            binding.receiptDateTime!!.text = dateTimeString
            // A space is appended after the order ID.
            val orderNumberString = resources.getString(R.string.Account_receiptOrderNumber_title) + order.orderID + " "
            binding.receiptOrderNumber!!.text = orderNumberString
        }

        val paymentProfile = order.getPaymentMethod()

        // Get transactions and see if there were any refunds
        val transactions = order.transactionsList
        // An order counts as refunded if any transaction's type equals the refund-type string
        // resource; the comparison is exact text.
        val hasRefundInTransactions = transactions!!.any { transaction ->
            transaction.type == requireActivity().getString(R.string.transaction_type_refund)
        }

        if (hasRefundInTransactions) {
            // There was a refund
            binding.receiptOrderRefundedText!!.visibility = View.VISIBLE
            val context = requireContext()

            // With a stored payment profile, the payment line turns the refund colour and names
            // the card that received the refund; without one the payment line keeps its layout
            // text.
            if (paymentProfile != null) {
                binding.receiptPaymentType!!.setTextColor(ContextCompat.getColor(context, R.color.refund_text_colour))
                val refundTo = String.format(resources.getString(R.string.Account_receiptRefundTo_title) + " " +
                                PaymentManager.getCardTypeAndLastFourDigitString(requireContext(), paymentProfile)
                )
                binding.receiptPaymentType!!.text = refundTo
            }

            // Points Subtracted
            var subtractedText = resources.getString(R.string.Account_receiptPointsSubtracted_title)
            // Row is hidden when the title is empty or the redeemed amount truncates to 0, e.g.
            // 0.5 becomes 0 and hides it; in the refund branch this row reuses the points-earned
            // view.
            if (subtractedText.length == 0 || order.loyaltyRedeemed!!.toInt().toString() == "0") {
                binding.receiptPointsEarned!!.visibility = View.GONE
            } else {
                binding.receiptPointsEarned!!.visibility = View.VISIBLE
                subtractedText = resources.getString(R.string.Account_receiptPointsSubtracted_title) + " " + order.loyaltyEarned!!
                binding.receiptPointsEarned!!.text = String.format(subtractedText)
            }

            // Points Redeemed
            var redeemedText = resources.getString(R.string.Account_receiptPointsRedeemed_title)
            // Comparing the text against both "0" and "0.0" treats a zero as zero whether its type
            // prints as a whole number or as a decimal.
            if (redeemedText.length == 0 || order.loyaltyRedeemed!!.toString() == "0" || order.loyaltyRedeemed!!.toString() == "0.0") {
                binding.receiptPointsRedeemed!!.visibility = View.GONE
            } else {
                redeemedText = resources.getString(R.string.Account_receiptPointsRedeemed_title) + " " + order.loyaltyRedeemed!!
                binding.receiptPointsRedeemed!!.text = String.format(redeemedText)
            }
        } else {
            // There was no refund
            binding.receiptOrderRefundedText!!.visibility = View.GONE
            // No refund: a stored payment profile wins; otherwise only the first transaction's
            // paymentType is checked for "google_pay" or "apple_pay"; failing both, "pay on
            // arrival" is shown when total is above 0, and a zero total leaves the payment text as
            // laid out.
            if (paymentProfile != null) {
                binding.receiptPaymentType!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.transaction_detail_color))
                val paidWith = String.format(resources.getString(R.string.Account_receiptPaidWith_title) + " " +
                                PaymentManager.getCardTypeAndLastFourDigitString(requireContext(), paymentProfile)
                )
                binding.receiptPaymentType!!.text = paidWith
            } else {
                // The list was already dereferenced above, so in practice this distinguishes an
                // empty list from a non-empty one.
                if (order.transactionsList != null && !order.transactionsList.isEmpty()) {
                    if (order.transactionsList.get(0).paymentType.contentEquals("google_pay")) {

                        binding.receiptPaymentType!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.transaction_detail_color))
                        val paidWith = String.format(resources.getString(R.string.Account_receiptPaidWith_title) + " " + resources.getString(R.string.google_pay)
                        )
                        binding.receiptPaymentType!!.text = paidWith
                    } else if (order.transactionsList.get(0).paymentType.contentEquals("apple_pay")) {
                        binding.receiptPaymentType!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.transaction_detail_color))
                        val paidWith = String.format(resources.getString(R.string.Account_receiptPaidWith_title)
                                + " " + resources.getString(R.string.apple_pay)
                        )
                        binding.receiptPaymentType!!.text = paidWith
                    } else if (order.total!! > 0) {

                        binding.receiptPaymentType!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.transaction_detail_color))
                        val paidWith = String.format(resources.getString(R.string.Account_receiptPaidWith_title) + " " + resources.getString(R.string.PayOnArrival)
                        )
                        binding.receiptPaymentType!!.text = paidWith
                    }
                } else {
                    if (order.total!! > 0) {

                        binding.receiptPaymentType!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.transaction_detail_color))
                        val paidWith = String.format(resources.getString(R.string.Account_receiptPaidWith_title) + " " + resources.getString(R.string.PayOnArrival)
                        )
                        binding.receiptPaymentType!!.text = paidWith
                    }
                }
            }

            var earnedText = resources.getString(R.string.Account_receiptPointsEarned_title)
            // Hidden when the title resource is empty or the earned amount prints as "0" or "0.0".
            if (earnedText.length == 0 || order.loyaltyEarned!!.toString() == "0" || order.loyaltyEarned!!.toString() == "0.0") {
                binding.receiptPointsEarned!!.visibility = View.GONE
            } else {
                earnedText = resources.getString(R.string.Account_receiptPointsEarned_title) + " " + order.loyaltyEarned!!
                binding.receiptPointsEarned!!.text = String.format(earnedText)
            }

            var redeemedText = resources.getString(R.string.Account_receiptPointsRedeemed_title)
            if (redeemedText.length == 0 || order.loyaltyRedeemed!!.toString() == "0" || order.loyaltyRedeemed!!.toString() == "0.0") {
                binding.receiptPointsRedeemed!!.visibility = View.GONE
            } else {
                redeemedText = resources.getString(R.string.Account_receiptPointsRedeemed_title) + " " + order.loyaltyRedeemed!!
                binding.receiptPointsRedeemed!!.text = String.format(redeemedText)
            }
        }

        // Each amount is turned into its Java string form (12.5 becomes "12.5") before
        // Utilities.roundString formats it with the arguments 2 and 2.
        binding.receiptOrderSubtotal!!.text = Utilities.roundString(java.lang.String.valueOf(order.subTotal), 2, 2)

        // Discount, tip and tax rows appear only for amounts strictly above 0.0; zero or negative
        // amounts hide the row.
        if(order.totalCreditApplied!! > 0.0) {
            binding.receiptDiscountLayout!!.visibility = View.VISIBLE
            binding.receiptDiscount!!.text = Utilities.roundString(java.lang.String.valueOf(order.totalCreditApplied), 2, 2)
        }else{
            binding.receiptDiscountLayout!!.visibility = View.GONE
        }

        if (order.tip!! > 0.0) {
            binding.receiptTipLayout!!.visibility = View.VISIBLE
            binding.receiptTip!!.text = Utilities.roundString(java.lang.String.valueOf(order.tip), 2, 2)
        } else {
            binding.receiptTipLayout!!.visibility = View.GONE
        }

        if (order.tax!! > 0.0) {
            binding.receiptTaxLayout!!.visibility = View.VISIBLE
            binding.receiptTax!!.text = Utilities.roundString(java.lang.String.valueOf(order.tax), 2, 2)
        }else{
            binding.receiptTaxLayout!!.visibility = View.GONE
        }

        binding.receiptOrderTotal!!.text = Utilities.roundString(java.lang.String.valueOf(order.total), 2, 2)

        // Each list gets an adapter only when it has items; an empty or null list hides its
        // recycler instead.
        if (order.orderCombos != null && !order.orderCombos.isEmpty()) {
            val receiptOrderCombosListAdapter = ReceiptOrderCombosListAdapter(requireContext(), order.orderCombos)
            binding.receiptOrderComboList!!.adapter = receiptOrderCombosListAdapter
        } else {
            binding.receiptOrderComboList!!.visibility = View.GONE
        }

        if (order.getOrderDynamicProducts() != null && !order.getOrderDynamicProducts().isEmpty()) {
            val receiptOrderProductsListAdapter = ReceiptOrderDetailsListAdapter(
                requireContext(), order.getOrderDynamicProducts(), true
            )
            binding.receiptOrderProductList!!.adapter = receiptOrderProductsListAdapter
        } else {
            binding.receiptOrderProductList!!.visibility = View.GONE
        }

        // The divider under the items is hidden only when both the combo list and the product list
        // are empty.
        if ((order.orderCombos == null || order.orderCombos.isEmpty())
            && (order.getOrderDynamicProducts() == null || order.getOrderDynamicProducts().isEmpty())
        ) {
            binding.receiptItemsDivider!!.visibility = View.GONE
        }

        // To add currency shorthand
        if (activity?.getString(R.string.checkout_currency_label) != null
            && getString(R.string.checkout_currency_label).isNotEmpty()
        ) {
            binding.tvCurrencyLabel.visibility = View.VISIBLE
            val currencyShorthand =
                requireActivity().resources.getString(R.string.checkout_currency_label) + " " +
                        BusinessServiceManager.getPlaceArrayList()!![0].currency
            binding.tvCurrencyLabel.text = currencyShorthand
        } else {
            binding.tvCurrencyLabel.visibility = View.GONE
        }

        // The fee list is passed as is; an empty list hides the whole fee section.
        setupServiceFeesUI(order.serviceFees)

        /*Gift card subtotal*/
        if (order.isGiftCardOrder) {
            binding.llGiftCard.visibility = View.VISIBLE
            binding.receiptGiftCardSubtotal.text = Utilities.roundString(java.lang.String.valueOf(order.subTotal), 2, 2)
        } else {
            binding.llGiftCard.visibility = View.GONE
        }

        /* In-store purchases*/
        if(order.transactionsList!!.isNotEmpty()) {
            if (order.transactionsList!![0].is_loyalty) {
            binding.llInstorePurchase.visibility = View.VISIBLE
            } else {
            binding.llInstorePurchase.visibility = View.GONE
            }
        } else {
            binding.llInstorePurchase.visibility = View.GONE
        }
    }

    /**
     * Shows the service fee breakdown list, or hides it when there are no fees.
     * */
    private fun setupServiceFeesUI(serviceFees: ArrayList<ServiceFees>) {
        if (serviceFees.isEmpty()) {
            binding.lyServiceFees.visibility = View.GONE
        } else {
            binding.lyServiceFees.visibility = View.VISIBLE
            // A new layout manager is set on every call, before the adapter is attached.
            binding.lyServiceFees.layoutManager = LinearLayoutManager(context)
            // The style and colour resources are passed to the adapter for the fee rows.
            val adapter = ServiceFeeBreakdownListAdapter(
                requireContext(),
                serviceFees,
                R.style.SubHead,
                R.color.transaction_detail_color
            )
            binding.lyServiceFees.adapter = adapter
        }
    }

    /**
     * Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named "ReceiptFragment" and everything
     * above it are removed; the pop is queued, not run at once, and nothing is popped if no entry
     * has that name.
     */
    private fun onBackPress() {
        (requireActivity().supportFragmentManager).popBackStack("ReceiptFragment", 1)
    }

    override fun onClick(v: View) {

    }

    companion object {
        /**
         * The order is stored on a field, not in a Bundle, so it does not survive process death
         * or recreation; orderId is also kept in the arguments. Pass an order, or an orderId
         * above 0; otherwise onViewCreated goes straight back.
         */
        fun newInstance(order: Order?, orderId: Int): ReceiptFragmentV2 {
            val receiptFragment = ReceiptFragmentV2()
            receiptFragment.order = order
            receiptFragment.orderId = orderId
            val args = Bundle()
            // This key must match the one onViewCreated reads; it lets a fragment rebuilt by the
            // system fetch the order again by id.
            args.putInt("orderId", orderId)
            receiptFragment.arguments = args
            return receiptFragment
        }
    }
}
