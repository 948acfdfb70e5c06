/*
 * Presents tags parsed either as ids or as full objects through one tagsList.
 */
package com.galraro.galraro.APILayer.Tags

import com.galraro.galraroK.manager.MenuManager

data class TagsDataCustomResponse(
    var tagsIdList: ArrayList<Int>? = null,
    var tagsDataList: ArrayList<TagsData>? = null
) {
    val tagsList: ArrayList<TagsData>
        get() {
            // Copying to locals lets the mutable properties be smart-cast after the null checks.
            val tagsDataList = tagsDataList
            val tagsIdList = tagsIdList
            if (tagsDataList != null) {
                // Full objects win when both lists are set; with neither, a new empty list is
                // returned.
                return tagsDataList
            } else if (tagsIdList != null) {
                return MenuManager.getTagsListFromTagsIdList(tagsIdList)
            }
            return ArrayList()
        }
}
