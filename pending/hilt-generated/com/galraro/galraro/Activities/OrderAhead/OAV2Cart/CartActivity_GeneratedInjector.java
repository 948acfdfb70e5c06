/*
 * Declares one method that accepts a CartActivity instance to be injected.
 */
package com.galraro.galraro.Activities.OrderAhead.OAV2Cart;

public interface CartActivity_GeneratedInjector {
  void injectCartActivity(CartActivity CartActivity);
}
