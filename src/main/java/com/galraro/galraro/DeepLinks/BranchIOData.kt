/*
 * Maps a Branch deep-link payload parsed by Gson onto a class whose only public field is the
 * token. The other fields are private and are used only for equality. Each @SerializedName gives
 * the exact JSON key, including its $, ~ or + prefix, so renaming a property does not change
 * parsing. equals and hashCode are written out by hand over all thirteen fields.
 */
package com.galraro.galraro.DeepLinks

import com.google.gson.annotations.SerializedName

/**
 * Every constructor property is a val, so a parsed instance keeps the same fields, and therefore
 * the same hash, for its whole life.
 */
data class BranchIOData(
     @SerializedName("\$marketing_title") private val marketingTitle: String,
     @SerializedName("~creation_source") private val creationSource: Int,
     @SerializedName("+click_timestamp")  private val clickTimeStamp: String,
     @SerializedName("screen") private val screen: String,
     @SerializedName("~feature") private val feature: String,
     @SerializedName("token") val tokenId: String,
     @SerializedName("+match_guaranteed") private val matchGuarantee: Boolean,
     @SerializedName("~marketing") private val marketing: Boolean,
     @SerializedName("+clicked_branch_link") private val clickedBranchLink: Boolean,
     @SerializedName("~id") private val id: String,
     @SerializedName("+is_first_session") private val isFirstSession: Boolean,
     @SerializedName("~referring_link") private val referringLink: String,
     @SerializedName("\$one_time_use") private val oneTimeUse: String
 ) {


    /**
     * Two payloads are equal only when every one of the thirteen fields matches. The identity
     * check returns early, and anything that is not a BranchIOData, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BranchIOData) return false

        if (marketingTitle != other.marketingTitle) return false
        if (creationSource != other.creationSource) return false
        if (clickTimeStamp != other.clickTimeStamp) return false
        if (screen != other.screen) return false
        if (feature != other.feature) return false
        if (tokenId != other.tokenId) return false
        if (matchGuarantee != other.matchGuarantee) return false
        if (marketing != other.marketing) return false
        if (clickedBranchLink != other.clickedBranchLink) return false
        if (id != other.id) return false
        if (isFirstSession != other.isFirstSession) return false
        if (referringLink != other.referringLink) return false
        if (oneTimeUse != other.oneTimeUse) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields as equals, so equal objects always
     * get equal hashes. Boolean fields contribute 1231 or 1237, and Int overflow just wraps.
     * Example: if only two fields with hashes 5 and 7 existed, the result would be 31*5+7 = 162.
     */
    override fun hashCode(): Int {
        var result = marketingTitle.hashCode()
        result = 31 * result + creationSource.hashCode()
        result = 31 * result + clickTimeStamp.hashCode()
        result = 31 * result + screen.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + tokenId.hashCode()
        result = 31 * result + matchGuarantee.hashCode()
        result = 31 * result + marketing.hashCode()
        result = 31 * result + clickedBranchLink.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isFirstSession.hashCode()
        result = 31 * result + referringLink.hashCode()
        result = 31 * result + oneTimeUse.hashCode()
        return result
    }
}
