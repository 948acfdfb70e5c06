/*
 * Shows the receipt for one order: the payment method and points, the amounts, and the ordered
 * combos and products. The order comes from one of two places. It can be an Order passed in
 * through newInstance or setOrder, or it can be fetched by id through GetSingleOrderViewModel.
 * Both paths end in loadData, which writes every field of the view binding. onViewCreated picks
 * the source in a fixed order: a held Order first, then a positive id from the arguments, and
 * otherwise it leaves the screen. Only the id is stored in the arguments Bundle, so an Order given
 * through setOrder lives only as long as this fragment object.
 */
package com.galraro.galraro.Fragments.Account

import com.galraro.galraroK.manager.PaymentManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.Order.GetSingleOrderViewModel
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.Payment.ReceiptOrderCombosListAdapter
import com.galraro.galraro.Adapters.Payment.ReceiptOrderDetailsListAdapter
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.databinding.FragmentReceiptV2Binding
import java.util.Locale
import java.util.Objects

class ReceiptFragmentV2 : BaseFragment(), View.OnClickListener {
    /**
     * Kept in memory only and read once in onViewCreated, so it must be set before the view is
     * created.
     */
    private var order: Order? = null
    /**
     * A value of zero or less means there is no id to fetch; a positive value comes from
     * newInstance and from the arguments.
     */
    private var orderId = 0
    /**
     * Assigned in onCreateView; every method that touches a view needs onCreateView to have run
     * first, or the lateinit access throws.
     */
    private lateinit var binding: FragmentReceiptV2Binding

    fun setOrder(order: Order?) {
        this.order = order
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToRoot is false because the FragmentManager adds the returned root view to the
        // container itself.
        binding = FragmentReceiptV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // Sets up layout managers and the toolbar before any data arrives, so adapters set later
        // by loadData have a layout manager to use.
        viewInflation()

        // The argument wins over the field, and the field is used when the arguments or the key
        // are missing. For example, newInstance(null, 42) gives 42 here, so the fetch path runs.
        orderId = arguments?.getInt("orderId", orderId) ?: orderId

        // A held Order is shown at once with no network call, even when a positive id is also
        // present.
        if (order != null) {
            loadData(order)
        } else if (orderId > 0) {
            setupVieModel()
        } else {
            // With neither an order nor an id there is nothing to show, so the back stack is
            // popped.
            onBackPress()
        }
    }

    private fun viewInflation() {
        binding.receiptOrderComboList.setHasFixedSize(true)
        binding.receiptOrderComboList.layoutManager = LinearLayoutManager(activity)
        binding.receiptOrderProductList.setHasFixedSize(true)
        binding.receiptOrderProductList.layoutManager = LinearLayoutManager(activity)
        binding.includedToolbarLayout.activityTitle.setText(R.string.receipt)
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener { onBackPress() }
        // Swaps in an icon built by FontManager when the configuration asks for a font-based back
        // arrow.
        if (KeysConfig.isBackIconFontAwesome) {
            binding.includedToolbarLayout.toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
    }

    /**
     * Starts the fetch for orderId and then observes the result. The LiveData is taken from the
     * class itself, not from this ViewModel instance, so the observer gets whatever value that
     * shared LiveData holds or later receives. Observing with viewLifecycleOwner stops delivery
     * once the view is destroyed.
     */
    private fun setupVieModel() {

        val getSingleOrderViewModel: GetSingleOrderViewModel =
                ViewModelProviders.of(this).get(GetSingleOrderViewModel::class.java)

        if (orderId > 0) {
            getSingleOrderViewModel.getSingleOrderDetails(activityWeakReference, orderId, true)
        }

        // Results of other types are ignored. An APIError only shows an alert and leaves the
        // receipt fields empty.
        GetSingleOrderViewModel.getGetSingleOrderMediatorLiveData().observe(
                viewLifecycleOwner) { `object` ->
            if (`object` is Order) {
                loadData(`object`)
            } else if (`object` is APIError) {
                Utilities.showAlerter(activityWeakReference, `object`.error)
            }
        }
    }

    /**
     * Does nothing for a null order. It fills the screen in this order: order method and address,
     * date and number, payment and points, money amounts, then item lists. It expects the fields
     * it reads with !! (address, totalSummary, transactionsList, total, totalCreditApplied, tip,
     * tax) to be present for the branch taken.
     */
    private fun loadData(order: Order?) {
        if (order != null) {
            // Any orderType other than these three strings leaves the order-type, address and fee
            // views as the layout defines them.
            when (order.orderType) {
                "delivery" -> {
                    binding.receiptOrderType.text = resources.getString(
                            R.string.Account_receiptDeliverTo_title)
                    binding.receiptBusinessName.visibility = View.GONE
                    val customerAddress = order.customerAddress
                    // Builds the address as "line1, city", then the line-break string resource,
                    // then "state, zip, country". A delivery order needs a customerAddress.
                    val sb = (customerAddress!!.line1 + ", " + customerAddress.city + this.getString(
                            R.string.this_can_break_line) + customerAddress.state + ", "
                            + customerAddress.zipCode + ", " + customerAddress.country)
                    binding.receiptAddress.text = sb
                    binding.receiptDeliveryFeesLayout.visibility = View.VISIBLE
                    binding.tvOrderType.text =
                            resources.getString(R.string.checkout_delivery_fee_text)
                    val totalSummary = order.totalSummary
                    binding.receiptDeliveryFees.text = Utilities.roundString(
                            totalSummary!!.fees, 2, 2
                    )
                }
                "drop_off" -> {
                    binding.receiptOrderType.text = resources.getString(
                            R.string.order_status_details_order_method_drop_off)
                    binding.receiptBusinessName.visibility = View.GONE
                    binding.receiptDeliveryFeesLayout.visibility = View.VISIBLE
                    val totalSummary = order.totalSummary
                    binding.receiptDeliveryFees.text = Utilities.roundString(
                            totalSummary!!.fees, 2, 2
                    )
                    // The drop-off location's toString is shown as the address. requireNonNull
                    // throws a NullPointerException when no option is set.
                    binding.receiptAddress.text =
                            Objects.requireNonNull(order.getDropOffLocationsOption()).toString()
                    binding.tvOrderType.text =
                            resources.getString(R.string.checkout_drop_off_fee_text)
                }
                "pickup" -> {
                    binding.receiptOrderType.text = resources.getString(
                            R.string.Account_receiptPickedUp_title)

                    // Pickup shows the store name and the business address and hides the fee row,
                    // because there is no delivery or drop-off fee.
                    binding.receiptBusinessName.visibility = View.VISIBLE
                    binding.receiptBusinessName.text = order.getStoreName()

                    val businessAddress = order.businessAddress
                    val sb = (businessAddress!!.line1 + ", " + businessAddress.city + this.getString(
                            R.string.this_can_break_line) + businessAddress.state + ", "
                            + businessAddress.zip + ", " + businessAddress.country
                            )
                    binding.receiptAddress.text = sb
                    binding.receiptDeliveryFeesLayout.visibility = View.GONE
                }
            }

            // Without an orderDate, the toolbar title stays the plain receipt title and the date
            // and order-number rows keep their layout text.
            if (order.orderDate != null) {
                // If the purchased-title resource is empty, the toolbar falls back to the details
                // title with no date. Otherwise the title and the formatted date are joined with a
                // space.
                var title = if (TextUtils.isEmpty(getString(
                                R.string.Account_receiptPurchased_title))) {
                    getString(R.string.Account_myDetails_title)
                } else {
                    (resources.getString(R.string.Account_receiptPurchased_title)) + " " + Utilities.changeDateTimeFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            this.getString(R.string.app_date_format_string), order.orderDate
                    )
                }
                binding.includedToolbarLayout.activityTitle.text = title

                // Both parts parse orderDate as "yyyy-MM-dd HH:mm:ss". The time uses "hh:mm a" and
                // is uppercased with Locale.ROOT, so 14:05:00 shows as "02:05 PM" whatever the
                // device locale.
                title = resources.getString(R.string.Account_receiptOnDate_title) + ": " + Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        this.getString(R.string.app_date_format_string), order.orderDate
                ) + " " + resources.getString(R.string.Account_receiptAtTime_title) + " " + Utilities.changeDateTimeFormat(
                        "yyyy-MM-dd HH:mm:ss", "hh:mm a",
                        order.orderDate
                ).uppercase(Locale.ROOT)
                binding.receiptDateTime.text = title
                // The order number is appended straight after the title text, followed by a
                // trailing space.
                title = resources.getString(R.string.Account_receiptOrderNumber_title) + order.orderID + " "
                binding.receiptOrderNumber.text = title
            }

            val paymentMethod = order.getPaymentMethod()
            val tinsactionList = order.transactionsList

            when {
                // Only the first transaction decides whether the receipt is a refund. Its type is
                // compared with a localized string resource, and the list must be non-empty.
                tinsactionList!![0].type == requireActivity().getString(R.string.transaction_type_refund) -> {
                    binding.receiptOrderRefundedText.visibility = View.VISIBLE

                    // In a refund, the card line uses the refund colour and the "refund to"
                    // wording. If there is no payment method, the payment text is left unchanged.
                    if (paymentMethod != null) {
                        binding.receiptPaymentType.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.refund_text_colour)
                                )

                        val value = String.format(
                                resources.getString(R.string.Account_receiptRefundTo_title) + " " + PaymentManager.getCardTypeAndLastFourDigitString(requireContext(), paymentMethod)
                                )
                        binding.receiptPaymentType.text = value
                    }

                    // A refund shows the same loyaltyEarned number under the "points subtracted"
                    // title.
                    val value = String.format(
                            (resources.getString(R.string.Account_receiptPointsSubtracted_title)) + " " + order.loyaltyEarned
                            )
                    binding.receiptPointsEarned.text = value
                }
                else -> {
                    binding.receiptOrderRefundedText.visibility = View.GONE

                    // With a card, the receipt says "paid with" and the card text. With no card
                    // but a total above zero, it says pay on arrival. With no card and a zero
                    // total, the payment text is left unchanged.
                    if (paymentMethod != null) {
                        binding.receiptPaymentType.setTextColor(
                                ContextCompat.getColor(requireContext(),
                                        R.color.transaction_detail_color
                                        ))

                        val value = String.format(
                                resources.getString(R.string.Account_receiptPaidWith_title) + " " + PaymentManager.getCardTypeAndLastFourDigitString(requireContext(), paymentMethod)
                                )
                        binding.receiptPaymentType.text = value
                    } else if (order.total!!
                                    > 0.0) {
                        binding.receiptPaymentType.setTextColor(
                                ContextCompat.getColor(requireContext(),
                                        R.color.transaction_detail_color
                                        ))

                        val value = String.format(
                                resources.getString(R.string.Account_receiptPaidWith_title) + " " + resources.getString(
                                        R.string.PayOnArrival
                                )
                                )
                        binding.receiptPaymentType.text = value
                    }

                    //LoyalityPoints Purchases
                    val value = String.format(
                            (resources.getString(R.string.Account_receiptPointsEarned_title)) + " " + order.loyaltyEarned
                            )
                    binding.receiptPointsEarned.text = value
                }
            }
            // Subtotal, discount, tip, tax and total all go through the same
            // Utilities.roundString(value, 2, 2) call.
            binding.receiptOrderSubtotal.text = Utilities.roundString(
                    order.subTotal.toString(), 2, 2
            )
            val discount = order.totalCreditApplied
            // The discount row appears only for a credit above zero; a zero credit hides the row.
            if (discount!! > 0) {
                binding.receiptDiscountLayout.visibility = View.VISIBLE
                binding.receiptDiscount.text = Utilities.roundString(
                        discount.toString(), 2, 2
                )
            } else {
                binding.receiptDiscountLayout.visibility = View.GONE
            }

            val tip = order.tip
            // The tip row needs both a positive tip and the tip feature turned on in
            // FeaturesConfig. Otherwise it is hidden even when a tip was paid.
            if (tip!! > 0 && FeaturesConfig.isTipAvailable) {
                binding.receiptTipLayout.visibility = View.VISIBLE
                binding.receiptTip.text = Utilities.roundString(tip.toString(), 2, 2)
            } else {
                binding.receiptTipLayout.visibility = View.GONE
            }

            val tax = order.tax
            if (tax!! > 0) {
                binding.receiptTaxLayout.visibility = View.VISIBLE
                binding.receiptTax.text = Utilities.roundString(tax.toString(), 2, 2)
            } else {
                binding.receiptTaxLayout.visibility = View.GONE
            }

            binding.receiptOrderTotal.text = Utilities.roundString(
                    order.total.toString(), 2, 2
                    )

            //CombosAdapter
            if (order.orderCombos != null && order.orderCombos!!.isNotEmpty()) {
                val receiptOrderCombosListAdapter = ReceiptOrderCombosListAdapter(
                        requireContext(), order.orderCombos
                )
                binding.receiptOrderComboList.adapter = receiptOrderCombosListAdapter
            } else {
                binding.receiptOrderComboList.visibility = View.GONE
            }

            //OrderedProductAdapter
            if (order.getOrderDynamicProducts() != null && order.getOrderDynamicProducts()!!.isNotEmpty()) {
                val receiptOrderDetailsListAdapter = ReceiptOrderDetailsListAdapter(
                        requireContext(), order.getOrderDynamicProducts(), true
                )
                binding.receiptOrderProductList.adapter = receiptOrderDetailsListAdapter
            } else {
                binding.receiptOrderProductList.visibility = View.GONE
            }

            // The divider is hidden only when both lists are empty. If either list has items, it
            // stays visible.
            if ((order.orderCombos == null || order.orderCombos!!.isEmpty()) && (order.getOrderDynamicProducts() == null || order.getOrderDynamicProducts()!!.isEmpty())) {
                binding.receiptItemsDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Pops everything down to and including the back-stack entry named "ReceiptFragment", so this
     * screen must have been added under that name for the pop to remove it.
     */
    private fun onBackPress() {
        requireActivity().supportFragmentManager.popBackStack("ReceiptFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onClick(v: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The id goes into both the field and the arguments, so it survives when the fragment is
         * recreated from its arguments. The order is kept only in the field.
         */
        fun newInstance(order: Order?, id: Int): ReceiptFragmentV2 {
            val fragment = ReceiptFragmentV2()
            fragment.setOrder(order)
            fragment.orderId = id
            val args = Bundle()
            args.putInt("orderId", id)
            fragment.arguments = args
            return fragment
        }
    }
}
