package com.galraro.galraro.Configuration.OrderAhead.Checkout;

import com.galraro.galraroK.enums.TypesOfButtonForCart;

/**
 * Interface constant fixing how cart buttons are laid out across checkout.
 */
public interface CheckoutConfig {

    // SHOW CART BUTTONS WITH ICON FIRST THEN TEXT
    TypesOfButtonForCart typesOfButtonForCart = TypesOfButtonForCart.ICONS_FIRST_THEN_TEXT;
}
