/*
 * Holds one address both as a Gson model for the address calls and as a Parcelable. Forms use the
 * public constructor, which sets everything except the id and the coordinates; those stay null
 * until the object is read from the server. toJson turns an instance into a JsonObject request
 * body. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.galraro.galraro.APILayer.Addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

/**
 * One saved delivery address of the customer (customer/addresses), also the customer_address of
 * an order. The forms build it from line1, line2 (unit), line3, city, state, zip code, country,
 * type (the address title), details (delivery instructions) and the default flag; the server adds
 * the id and the coordinates.
 */
public class AddressObject implements Parcelable {

    /**
     * Null on an address built by the form constructor, so Gson leaves it out of the request body.
     */
    @SerializedName("customer_address_id")
    private Integer customer_address_id;

    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("line3")
    private String line3;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip_code")
    private String zipCode;

    @SerializedName("country")
    private String country;

    @SerializedName("type")
    private String type;

    @SerializedName("details")
    private String details;

    /**
     * Boxed so it can be absent; writeValue and readValue carry a null through the parcel, which a
     * primitive could not.
     */
    @SerializedName("is_default")
    private Boolean isDefault;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public AddressObject(String line1, String line2, String line3, String city, String state, String zipCode,
                         String country, String type, String details, Boolean isDefault) {
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
        this.type = type;
        this.details = details;
        this.isDefault = isDefault;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, line1 to details, isDefault, latitude,
     * longitude. A field added to one method but not the other shifts every later read.
     */
    protected AddressObject(Parcel in) {
        customer_address_id = (Integer) in.readValue(Integer.class.getClassLoader());
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        city = in.readString();
        state = in.readString();
        zipCode = in.readString();
        country = in.readString();
        type = in.readString();
        details = in.readString();
        isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Serializes the argument, as ChangePassword.toJson does; null fields are left out.
     */
    public JsonObject toJson(AddressObject addressObject) {
        // a.toJson(b) returns b's fields, not a's. For example, b with line1 L1, zipCode Z1 and
        // isDefault true gives {"line1":"L1","zip_code":"Z1","is_default":true}. A null argument
        // gives the JSON text null, and getAsJsonObject then throws IllegalStateException.
        return JsonParser.parseString(new Gson().toJson(addressObject)).getAsJsonObject();
    }

    public Integer getCustomer_address_id() {
        return customer_address_id;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customer_address_id);
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipCode);
        dest.writeString(country);
        dest.writeString(type);
        dest.writeString(details);
        dest.writeValue(isDefault);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unmarshalling finds this static field by name and rebuilds instances through the
     * Parcel constructor.
     */
    public static final Creator<AddressObject> CREATOR = new Creator<AddressObject>() {
        @Override
        public AddressObject createFromParcel(Parcel in) {
            return new AddressObject(in);
        }

        @Override
        public AddressObject[] newArray(int size) {
            return new AddressObject[size];
        }
    };
}
