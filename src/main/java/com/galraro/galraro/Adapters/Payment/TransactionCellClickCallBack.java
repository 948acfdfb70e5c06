/*
 * Callback for a tapped transaction row, which hands over that row's Transactions object.
 */
package com.galraro.galraro.Adapters.Payment;

import com.galraro.galraro.APILayer.Transactions.Transactions;

public interface TransactionCellClickCallBack {

     void onTransactionCellClick(Transactions transactionObject);

}
