/*
 * Swaps a cached place for the given one with the same id; a place with no match is ignored.
 */
package com.galraro.galraro.APILayer.Business

object BusinessManagerUtility {

    fun updatePlaceList(place: Place) {

        val livePlaceArrayList = BusinessServiceManager.getLivePlaceArrayList()

        // The !! throws if the live list holds no value yet.
        val indexOfPlace =
            livePlaceArrayList.value!!.indexOfFirst { placeItem -> placeItem.id == place.id }

        if (indexOfPlace != -1) {

            livePlaceArrayList.value!!.set(indexOfPlace, place)
            BusinessServiceManager.setPlaceArrayList(livePlaceArrayList.value)
        }

    }


}
