/*
 * Lists transactions in a RecyclerView, or a single empty-state row when the list is empty.
 * getItemCount and getItemViewType both switch on the list size. View type 0 creates an
 * EmptyStateViewHolder, and type 1 creates a view-binding holder that fills in the store name,
 * date, amount and refund label and forwards taps to TransactionCellClickCallBack.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Transactions.Transactions
import com.galraro.galraro.Interface.TransactionCellClickCallBack
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder
import com.galraro.galraro.databinding.TransactionDetailCardviewV2Binding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

class TransactionsAdapter(
    private val context: Context,
    private var transactionsArrayList: ArrayList<Transactions>,
    private val transactionCellClickCallBack: TransactionCellClickCallBack
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // An empty list still yields one item, so the empty-state row has a slot.
        return if (transactionsArrayList.size == 0)
            1
        else
            transactionsArrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on list size, never on position, so all rows are of one kind.
        return if (transactionsArrayList.size == 0)
            0
        else
            1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val emptyStateView = LayoutInflater.from(context).inflate(
                R.layout.empty_transactions_view, parent, false
            )
            viewHolder = EmptyStateViewHolder(emptyStateView)
        } else {
            val rowDetailCardviewBinding = TransactionDetailCardviewV2Binding
                .inflate(LayoutInflater.from(context), parent, false)
            viewHolder = TransactionCellViewHolder(rowDetailCardviewBinding)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty-state holder needs no data, so only transaction rows are bound, and position
        // indexes the list only when it is non-empty.
        if (holder is TransactionCellViewHolder) {
            holder.bind(transactionsArrayList[position])
        }
    }

    fun setAdapterList(transactionsList: ArrayList<Transactions>) {
        // Swaps the reference without calling any notify method, so the caller must refresh the
        // adapter afterwards for the rows to change.
        transactionsArrayList = transactionsList
    }

    inner class TransactionCellViewHolder(private val binding: TransactionDetailCardviewV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per created holder, so the arrow icon is not redrawn on each bind.
            FontManager.setFontAwesomeOnImageView(
                binding.imgArrow,
                R.string.font_awesome_next_arrow,
                R.color.font_awesome_next_arrow_transaction_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )

        }

        fun bind(transactions: Transactions) {
            binding.storeName.text = (transactions.businessDetail.displayName + " ")

            // When created_at is null, txtDate is not set and keeps whatever text the recycled
            // view last showed.
            if (transactions.created_at != null) {
                val date = Utilities.changeDateTimeFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    context.getString(R.string.app_date_format_string),
                    transactions.created_at
                )
                binding.txtDate.text = date
            }

            binding.txtTotal.text = Utilities.roundString(transactions.amount.toString(), 2, 2)

            // The refund label is set in both branches because holders are recycled between
            // transactions.
            if (transactions.type == (context.getString(R.string.transaction_type_refund))) {
                binding.transactionRefundText.visibility = View.VISIBLE
            } else {
                binding.transactionRefundText.visibility = View.GONE
            }

            // The listener is replaced on each bind so that a recycled card reports its current
            // transaction.
            binding.transactionCard.setOnClickListener {
                transactionCellClickCallBack.onTransactionCellClick(transactions)
            }
        }
    }
}
