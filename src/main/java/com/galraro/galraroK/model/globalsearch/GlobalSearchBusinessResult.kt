/*
 * Mutable holder that groups Hit items under one business id and name.
 */
package com.galraro.galraroK.model.globalsearch

class GlobalSearchBusinessResult {
    var items: MutableList<Hit> = ArrayList()
    var businessId: Int = 0
    var businessName: String = ""
}
