/*
 * Hook called when a child business Place is picked; the Place may be null.
 */
package com.galraro.galraro.Interface

import com.galraro.galraro.APILayer.Business.Place

interface ChildBusinessCallBack {
    fun onChildBusinessClick(places: Place?)
}
