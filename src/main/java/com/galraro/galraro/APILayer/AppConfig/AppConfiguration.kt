/*
 * Holds the app-wide settings read from a backend JSON payload, covering ordering, payments,
 * loyalty, gift cards, tips, password rules, languages and per-platform version fields. Gson binds
 * each property to a snake_case JSON key through @SerializedName, so a property name can differ
 * from its key, as isPosIntegrationAvailable reads pos_integration_enabled. Nested objects such as
 * AcceptedOrderTypesConfig, FeedStyleTypes, GiftCard and TipConfigurations are parsed into their
 * own types from the same payload. Properties declared with var can be reassigned after parsing,
 * while those declared with val stay fixed.
 */
package com.galraro.galraro.APILayer.AppConfig

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.APILayer.Business.AcceptedOrderTypesConfig

/**
 * Not every parameter has a default, so there is no no-argument constructor, and Gson fills the
 * fields without calling this constructor; the defaults shown take effect only when Kotlin code
 * builds the object directly. For example, omitting the two password arguments in Kotlin yields a
 * minimum length of 8 and a strength of 4, and omitting feedStyleTypes yields a fresh
 * FeedStyleTypes(). Because pos_integration_enabled is read into Any, Gson produces a Boolean,
 * String, Double or map depending on the JSON value's form.
 */
data class AppConfiguration(

        @SerializedName("name")
        var name: String?=null,
        @SerializedName("deep_link_slug")
        var deepLinkSlug: String? = null,

        @SerializedName("is_order_ahead_enabled")
        val isOrderAheadEnabled: Boolean,

        @SerializedName("is_scan_to_pay_enabled")
        val isScanToPayEnabled: Boolean,

        @SerializedName("guest_checkout_enabled")
        val isGuestCheckoutEnabled: Boolean,
        @SerializedName("is_tip_enabled")
        val isTipEnabled: Boolean,
        @SerializedName("upsell_cart_enabled")
        val upSellCartEnabled: Boolean,
        @SerializedName("scan_for_loyalty_enabled")
        val scanForLoyaltyEnabled: Boolean,

        @SerializedName("accepted_order_types")
        var acceptedOrderTypes: AcceptedOrderTypesConfig?=null,

        @SerializedName("preferred_delivery")
        val preferredDelivery: String,

        @SerializedName("is_delivery_enabled")
        val isDeliveryEnabled: Boolean,

        // Untyped because the backend value is passed through as-is
        @SerializedName("pos_integration_enabled")
        var isPosIntegrationAvailable: Any,

        @SerializedName("is_order_pacing_enabled")
        val isOrderPacingEnabled: Boolean,

        @SerializedName("pickup_estimated_time")
        val pickupEstimatedTime: Int,

        @SerializedName("languages")
        val supportedLanguagesList: ArrayList<String>?,

        @SerializedName("tier_type")
        val tierType: String,

        @SerializedName("program_type")
        val programType: String,

        @SerializedName("is_tiers_enabled")
        val isTiersEnabled: Boolean,

        @SerializedName("get_birthday")
        val getBirthday: Boolean,

        @SerializedName("show_referral_code")
        val showReferralCode: Boolean,

        @SerializedName("show_rate_app")
        val showRateApp: Boolean,

        @SerializedName("payment_methods")
        val paymentMethods: ArrayList<String>?,

        @SerializedName("gift_card_buy_enabled")
        val giftCardBuyEnabled: Boolean,

        @SerializedName("gift_card_reload_enabled")
        val giftCardReloadEnabled: Boolean,

        @SerializedName("validate_avs")
        val validateAvs: Boolean,

        @SerializedName("validate_avs_street")
        val validateAvsStreet: Boolean,

        @SerializedName("is_captcha_enabled")
        val isCaptchaEnabled: Boolean,

        @SerializedName("points_descriptor")
        val pointsDescriptor: String?,

        @SerializedName("calories_disclaimer_enabled")
        val caloriesDisclaimerEnabled: Boolean,

        @SerializedName("feed_style_types")
        var feedStyleTypes: FeedStyleTypes? = FeedStyleTypes(),

        @SerializedName("ios_version")
        val iOsVersion: String,
        @SerializedName("ios_min_version")
        val iOsMinVersion: String,
        @SerializedName("android_version")
        val androidVersion: String,
        @SerializedName("android_min_version")
        val androidMinVersion: String?,

        @SerializedName("password_complexity_min_length")
        var passwordComplexityMinLength: Int? = 8,
        @SerializedName("password_complexity_min_strength")
        var passwordComplexityMinStrength: Int?=4,

        @SerializedName("is_password_less")
        val isPasswordLessLoginEnabled: Boolean,

        @SerializedName("gift_card")
        var gift_card : GiftCard?,

        @SerializedName("tip_configurations")
        var tipConfiguration: TipConfigurations)
