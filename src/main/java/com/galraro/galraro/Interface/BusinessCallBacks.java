/*
 * Single-method callback that hands a listener the Place passed to onFavClick.
 */
package com.galraro.galraro.Interface;

import com.galraro.galraro.APILayer.Business.Place;

public interface BusinessCallBacks {
    public void onFavClick(Place to);
}
