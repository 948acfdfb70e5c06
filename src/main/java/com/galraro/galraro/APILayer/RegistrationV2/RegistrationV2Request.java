/*
 * Gson request body for creating an account. Each field is set once by the constructor and
 * serialized under its snake_case key.
 */
package com.galraro.galraro.APILayer.RegistrationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationV2Request {

    @SerializedName("email") @Expose
    private String email;

    @SerializedName("first_name") @Expose
    private String first_name;

    @SerializedName("last_name") @Expose
    private String last_name;

    @SerializedName("phone_number") @Expose
    private String phone_number;

    @SerializedName("marketing") @Expose
    private Boolean marketing;

    @SerializedName("password") @Expose
    private String password;

    @SerializedName("source") @Expose
    private String source;

    @SerializedName("device_token") @Expose
    private String device_token;

    @SerializedName("birthdate") @Expose
    private String birthdate;

    /**
     * As a primitive int, platform_id is always written, as 0 when unset. Under Gson's default
     * settings, boxed fields that are null are left out.
     */
    @SerializedName("platform_id") @Expose
    private int platform_id;

    @SerializedName("promo_code") @Expose
    private String promo_code;

    @SerializedName("referral_code") @Expose
    private String referral_code;

    /**
     * Serialized as a JSON array of integers.
     */
    @SerializedName("tags") @Expose
    private List<Integer> tags;

    /**
     * Many parameters share the type String, so swapped arguments such as first and last name
     * still compile. The order must follow the signature exactly.
     */
    public RegistrationV2Request(String email, String first_name, String last_name, String phone_number, Boolean marketing, String password, String source, String device_token, String birthdate, int platform_id, String promo_code, String referral_code, List<Integer> tags) {
        this.email = email;
        this.first_name = first_name;
        this.last_name = last_name;
        this.phone_number = phone_number;
        this.marketing = marketing;
        this.password = password;
        this.source = source;
        this.device_token = device_token;
        this.birthdate = birthdate;
        this.platform_id = platform_id;
        this.promo_code = promo_code;
        this.referral_code = referral_code;
        this.tags = tags;
    }
}
