/*
 * Abstract base for cart entries that requires each subclass to report whether it is alcoholic.
 */
package com.galraro.galraro.Pojo.OrderAhead;

public abstract class DynamicCartItem {

    public abstract Boolean isProductAlcoholic();

}
