/*
 * Wraps one CartProductClickListener so the cart adapters can pass the same listener down to their
 * nested rows. The interface lists the cart counter, add or remove, favourite and up-sell actions
 * that the hosting screen handles.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart;

import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

public class CartProductClickCallBacks {
    private CartProductClickListener listener;

    public CartProductClickCallBacks(CartProductClickListener listener) {
        this.listener = listener;
    }

    public CartProductClickListener getListener() {
        return listener;
    }

    public interface CartProductClickListener {
        void updateCartCounter();

        void onCartProductAddOrRemove(boolean addOrDelete);

        void createFavouriteProduct(DynamicProduct product);

        void deleteFavouriteProduct(int position);

        void onProductUpSellClick(NYProduct product);

    }
}
