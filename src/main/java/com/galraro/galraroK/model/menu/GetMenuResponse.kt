/*
 * Wraps the menu payload that arrives under the JSON "data" key.
 */
package com.galraro.galraroK.model.menu

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYMenu

data class GetMenuResponse(@SerializedName("data") var menuData: NYMenu)
