/*
 * Callback for a tap on a product cell, which receives the tapped product.
 */
package com.galraro.galraro.Adapters.Offers;

import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

public interface productCellClickCallBack {
    void onProductCellClick(NYProduct nyProduct);
}
