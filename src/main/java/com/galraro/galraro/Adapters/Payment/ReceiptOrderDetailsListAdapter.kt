/*
 * Shows the products of an order receipt, one row per DynamicProduct, with a nested
 * ReceiptItemListAdapter for each product's chosen items. A row shows the quantity and product
 * name, an optional variant line, and a line total that appears only when showProductPrice is true
 * and the product price is above zero. ReceiptOrderCombosListAdapter reuses this adapter with
 * showProductPrice false, so items inside a combo carry no separate price.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.databinding.ReceiptProductListItemBinding
import com.galraro.galraro.extras.Utilities

class ReceiptOrderDetailsListAdapter(
    private val mContext: Context, private val dynamicProductArrayList: ArrayList<DynamicProduct>,
    private val showProductPrice: Boolean
) : RecyclerView.Adapter<ReceiptOrderDetailsListAdapter.ProductItemViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call; each holder keeps its own binding, so this
     * field only refers to the most recently inflated row.
     */
    lateinit var binding: ReceiptProductListItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        binding =
            ReceiptProductListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        holder.bind(dynamicProductArrayList[position])
    }

    override fun getItemCount() = dynamicProductArrayList.size

    inner class ProductItemViewHolder(private val binding: ReceiptProductListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var receiptItemOptionAdapter: ReceiptItemListAdapter

        /**
         * Rebuilds the whole row on each bind, including a new nested adapter, so a recycled
         * holder keeps no state from its earlier product.
         */
        fun bind(dynamicProduct: DynamicProduct) {
            binding.receiptItemsDetailsList.setHasFixedSize(true)
            binding.receiptItemsDetailsList.layoutManager = LinearLayoutManager(mContext)

            //Product Details
            binding.receiptProductName.text =
                dynamicProduct.product.quantity.toString() + " - " + dynamicProduct.product.productName

            // TextUtils.isEmpty treats both null and an empty string as no variant, which hides
            // the line.
            if (!TextUtils.isEmpty(dynamicProduct.variantName)) {
                binding.receiptProductVariantName.visibility = View.VISIBLE
                // The variant line is the localized title string followed directly by the variant
                // name.
                binding.receiptProductVariantName.text = StringBuilder(
                    mContext.resources.getString(R.string.Account_receiptVariant_title)
                )
                    .append(dynamicProduct.variantName)
            } else {
                binding.receiptProductVariantName.visibility = View.GONE
            }

            //showProductPrice = false when combo items are shown
            if(showProductPrice){
                // The check uses product.price, but the text shown is unitPrice times quantity;
                // for example, a unitPrice of 2.5 with a quantity of 3 passes "7.5" to
                // roundString.
                if (dynamicProduct.product.price.toDouble() > 0) {
                    binding.receiptProductPrice.visibility = View.VISIBLE
                    binding.receiptProductPrice.text =
                        Utilities.roundString(
                            (dynamicProduct.product.unitPriceForDisplay.unitPrice
                                    * dynamicProduct.product.quantity).toString(), 2, 2
                        )
                } else {
                    binding.receiptProductPrice.visibility = View.GONE
                }
            }
            else{
                // This branch is taken for combo items, so their price view stays hidden even when
                // the price is above zero.
                binding.receiptProductPrice.visibility = View.GONE
            }

            binding.LayoutNotes.visibility = View.GONE

            // Product Option
            receiptItemOptionAdapter = ReceiptItemListAdapter(
                mContext,
                dynamicProduct.orderDynamicItemsList, dynamicProduct.product.quantity.toInt()
            )
            // The nested adapter receives the product quantity converted with toInt(), alongside
            // the product's item list.
            binding.receiptItemsDetailsList.adapter = receiptItemOptionAdapter
        }
    }
}
