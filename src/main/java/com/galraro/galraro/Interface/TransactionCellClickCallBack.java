/*
 * Single-method callback passing the listener the Transactions object of a clicked cell.
 */
package com.galraro.galraro.Interface;

import com.galraro.galraro.APILayer.Transactions.Transactions;

public interface TransactionCellClickCallBack {
    public void onTransactionCellClick(Transactions transaction);
}
