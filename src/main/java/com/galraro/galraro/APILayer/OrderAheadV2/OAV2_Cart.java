/*
 * Empty base type that lets product and combo entries share one cart list.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

public class OAV2_Cart {

}
