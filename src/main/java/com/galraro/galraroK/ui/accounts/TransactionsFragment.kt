/*
 * Shows a list of past transactions and opens a receipt for whichever row is tapped. When the view
 * is created, the toolbar is set up first, then the view models are wired and the fetch starts,
 * and finally the list is bound to the adapter. The rows come from the list held in
 * TransactionServiceManager, which the fetch result overwrites and which loadData reads again.
 * Tapping a row requests that order's details, and a successful reply replaces the detail frame
 * with a receipt screen.
 */
package com.galraro.galraroK.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.GetSingleOrderResponse
import com.galraro.galraro.APILayer.Order.GetSingleOrderViewModel
import com.galraro.galraro.APILayer.Transactions.TransactionServiceManager
import com.galraro.galraro.APILayer.Transactions.TransactionViewModel
import com.galraro.galraro.APILayer.Transactions.Transactions
import com.galraro.galraro.APILayer.Transactions.TransactionsDataResponse
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Adapters.Payment.TransactionsAdapter
import com.galraro.galraro.Interface.TransactionCellClickCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentTransactionHistoryBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.smoothterminal.utils.Status

import java.util.ArrayList

/*
Fragment to view Transactions History
 */
class TransactionsFragment : BaseFragment(), TransactionCellClickCallBack {

    private lateinit var binding: FragmentTransactionHistoryBinding
    private var transactionViewModel: TransactionViewModel? = null
    private var getSingleOrderViewModel: GetSingleOrderViewModel? = null
    private lateinit var waitDialog: WaitDialog
    var transactionsAdapter: TransactionsAdapter? = null
    /**
     * Starts empty and is replaced by the shared list each time loadData runs.
     */
    private var transactionsArrayList: ArrayList<Transactions> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransactionHistoryBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewInflation must run first because the observers registered in setupViewModel call
        // waitDialog, a lateinit that viewInflation creates.
        viewInflation()
        setupViewModel()
        loadData()
    }

    private fun viewInflation() {

        waitDialog = WaitDialog(context)

        if(KeysConfig.isBackIconFontAwesome){
            binding.includedToolbarLayout.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar((R.color.font_awesome_back_arrow_toolbar_color))
        }
        binding.includedToolbarLayout.activityTitle.setText(R.string.history)
        // Back navigation pops this screen off the back stack through onBackPressed.
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener {
            Utilities.avoidDoubleClicks(binding.includedToolbarLayout.toolbar)
            onBackPressed()
        }
    }

    private fun loadData() {
        binding.transactionHistoryRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.transactionHistoryRecyclerView.setHasFixedSize(false)
        // The adapter receives the shared list object itself, not a copy.
        transactionsArrayList = TransactionServiceManager.transactionMethodsList as ArrayList<Transactions>
        // Row taps go through callBack, so each tap becomes an order-details request.
        transactionsAdapter = TransactionsAdapter(requireActivity(), transactionsArrayList, transactionCellClickCallBack = { callBack(it)})
        binding.transactionHistoryRecyclerView.adapter = transactionsAdapter
    }

    private fun setupViewModel() {
        transactionViewModel =
            ViewModelProviders.of(this).get(TransactionViewModel::class.java)
        // The fetch starts before loadData runs, which is why the SUCCESS branch uses
        // transactionsAdapter?. to cope with a missing adapter.
        transactionViewModel!!.getTransactionMethodsAsync()
        /*------------ Observers --------*/
        transactionViewModel!!.getTransactionListLiveEvent.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    waitDialog.show()
                    // The toolbar stays disabled until a SUCCESS or ERROR whose payload has the
                    // expected type; any other payload leaves it disabled.
                    binding.includedToolbarLayout.toolbar.isEnabled = false
                }
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    if (it.data is TransactionsDataResponse) {
                        binding.includedToolbarLayout.toolbar.isEnabled = true
                        // The response overwrites the shared list, so a later loadData shows these
                        // rows; data!! throws if the response carries no list.
                        TransactionServiceManager.transactionMethodsList = it.data.data!!
                        // The adapter receives a copy, so later changes to the shared list do not
                        // alter the rows it holds.
                        transactionsAdapter?.setAdapterList(ArrayList(TransactionServiceManager.transactionMethodsList))
                        transactionsAdapter?.notifyDataSetChanged()
                    }
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    if (it.data is ErrorResponse) {
                        binding.includedToolbarLayout.toolbar.isEnabled = true
                        val errorResponse: ErrorResponse = it.data
                    }
                }
            }
        })
        getSingleOrderViewModel =
            ViewModelProviders.of(this).get(GetSingleOrderViewModel::class.java)

        // Driven by onTransactionCellClick; only SUCCESS and ERROR act, and loading states are
        // ignored.
        getSingleOrderViewModel!!.getSingleOrderLiveEvent.observe(viewLifecycleOwner, Observer {
            it?.run {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data is GetSingleOrderResponse) {
                            // The receipt goes on the back stack as "ReceiptFragment", so pressing
                            // back returns to this list.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.trans_left_in,
                                    R.anim.trans_left_out,
                                    R.anim.trans_right_in,
                                    R.anim.trans_right_out
                                ).replace(
                                    R.id.profile_detail_fragment_frame_layout,
                                    ReceiptFragmentV2.newInstance(it.data.singleOrder, 0)
                                ).addToBackStack("ReceiptFragment").commit()
                        }
                    }
                    Status.ERROR -> {
                        if (it.data is ErrorResponse) {
                            val errorResponse: ErrorResponse = it.data
                            // An alert appears only when the error carries a details object;
                            // otherwise the failure passes silently.
                            if (errorResponse.errors.detailsObject != null) {
                                Utilities.showAlerter(context, errorResponse.errorMessage)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })

        transactionViewModel!!.transactionMediatorLiveData.observe(viewLifecycleOwner, Observer {
            // A non-empty list whose first element is a Transactions rebuilds the adapter from the
            // shared list. An empty list, or one holding other types, does nothing.
            if (it is ArrayList<*> && it.size > 0) {
                if (it[0] is Transactions) {
                    loadData()
                }
            } else if (it is String) {
                // Any String emitted by the mediator is shown to the user as an alert.
                Utilities.showAlerter(context, it.toString())
            }
        })
    }

    private fun callBack(transactions: Transactions) {
        onTransactionCellClick(transactions)
    }

    fun onBackPressed() {
        // Pops every entry down to and including the one named "TransactionsFragment", so screens
        // opened above it, such as the receipt, close as well.
        requireActivity().supportFragmentManager.popBackStack(
            "TransactionsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onTransactionCellClick(transactions: Transactions) {
        // The reply arrives at the getSingleOrderLiveEvent observer, which opens the receipt; the
        // view model is created in setupViewModel.
        getSingleOrderViewModel!!.getSingleOrderDetailsAsync(transactions.order_id)
    }

}
