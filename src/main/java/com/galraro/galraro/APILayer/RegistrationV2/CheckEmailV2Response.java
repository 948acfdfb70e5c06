package com.galraro.galraro.APILayer.RegistrationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEmailV2Response {

    //Ternary Conditional Operator
    //If data object is null then isAvailable will return true else data.isAvailable()

    @SerializedName("data") @Expose
    private data data;

    /**
     * A missing data object or a missing flag both count as available, so the caller goes to
     * registration rather than login.
     */
    @SerializedName("is_available")
    public Boolean isAvailable(){
            return (data != null) ? data.isAvailable() : Boolean.TRUE;
    }

    public class data {

        @SerializedName("is_available") @Expose
        private Boolean is_available;

        public Boolean isAvailable() {
            return (is_available == null) ? Boolean.TRUE : is_available;
        }
    }
}
