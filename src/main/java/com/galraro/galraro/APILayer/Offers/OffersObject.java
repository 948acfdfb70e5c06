/*
 * Holds one loyalty offer as read from JSON through the Gson field annotations, and carries it
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any field added to one must be added at the same position in
 * the other. getCTA and getCallToAction reduce eligibility, auto-redeem, activation and points
 * cost to one of the six int status codes. They differ in where the points balance comes from:
 * getCTA uses the offer's own currentBalance, and getCallToAction uses the loyalty data held by
 * LoyaltyViewModel. getExpiryDateString turns an ISO end date into a countdown label or a
 * formatted date label.
 */
package com.galraro.galraro.APILayer.Offers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Combo.NYCombo;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraroK.model.loyalty.LoyaltyModelData;
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;

public class OffersObject implements Parcelable {

    /**
     * Status codes returned by getCTA and getCallToAction. Both methods test in a fixed priority:
     * LOCKED when not eligible, then AUTOREDEEM, then ACTIVATED, then the points-based codes.
     */
    public static int ACTIVATED = 1;
    public static int AUTOREDEEM = 2;

    public static int ELIGIBLE = 3;

    public static int ELIGIBLEWITHPTS = 4;

    public static int NOTELIGIBLEWITHPTS = 5;

    public static int LOCKED = 6;

    /**
     * Each field's SerializedName gives the JSON key Gson maps onto it, so renaming a Java field
     * does not change the wire format.
     */
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("offer_id")
    private Integer offerId;

    @Expose
    @SerializedName("offer_type")
    private String offerType;

    @Expose
    @SerializedName("offer_details")
    OfferDetails offerDetails;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("reusable")
    private Boolean reusable;

    @Expose
    @SerializedName("auto_redeem")
    private Boolean autoRedeem;

    @Expose
    @SerializedName("current_balance")
    private Double currentBalance;

    @Expose
    @SerializedName("business_id")
    private Integer businessId;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    /**
     * Expected in yyyy-MM-dd form when passed to getExpiryDateString, which parses it with
     * ISO_LOCAL_DATE.
     */
    @Expose
    @SerializedName("start_date")
    public String startDate;

    @Expose
    @SerializedName("end_date")
    public String endDate;

    @Expose
    @SerializedName("eligible")
    private Boolean eligible;

    @Expose
    @SerializedName("is_visible")
    private Boolean isVisible;

    @Expose
    @SerializedName("activated")
    private Boolean activated;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * The JSON key here is "is_store_conditions", not a name derived from the field, so payloads
     * must use that exact key.
     */
    @Expose
    @SerializedName("is_store_conditions")
    private Conditions inStoreConditions;

    @Expose
    @SerializedName("mobile_conditions")
    private Conditions mobileConditions;

    /**
     * Lists start empty so a JSON payload without the key leaves an empty list rather than null,
     * because Gson runs the no-argument constructor and these initializers first.
     */
    @Expose
    @SerializedName("required_products")
    private ArrayList<NYProduct> requiredProducts = new ArrayList<>();

    @Expose
    @SerializedName("discounted_products")
    private ArrayList<NYProduct> discountedProducts = new ArrayList<>();

    @Expose
    @SerializedName("eligible_products")
    private ArrayList<NYProduct> eligible_products = new ArrayList<>();

    @Expose
    @SerializedName("eligible_combos")
    private ArrayList<NYCombo> eligible_combos = new ArrayList<>();

    @Expose
    @SerializedName("required_combos")
    private ArrayList<NYCombo> required_combos = new ArrayList<>();



    public OffersObject()
    {

    }

    /**
     * Rebuilds an offer in the same order writeToParcel used. A nullable Integer or Double is
     * preceded by a presence byte: 0 means null, and 1 means the value follows.
     */
    protected OffersObject(Parcel in) {
        if (in.readByte() == 0) {
            offerId = null;
        } else {
            offerId = in.readInt();
        }
        offerType = in.readString();
        offerDetails = in.readParcelable(OfferDetails.class.getClassLoader());
        label = in.readString();
        title = in.readString();
        subtitle = in.readString();
        details = in.readString();
        description = in.readString();
        byte tmpReusable = in.readByte();
        // Booleans are stored as one tri-state byte: 0 gives null, 1 gives true, and any other
        // byte gives false. For example, a written 2 fails tmpReusable == 1 and yields false.
        reusable = tmpReusable == 0 ? null : tmpReusable == 1;
        byte tmpAutoRedeem = in.readByte();
        autoRedeem = tmpAutoRedeem == 0 ? null : tmpAutoRedeem == 1;
        if (in.readByte() == 0) {
            currentBalance = null;
        } else {
            currentBalance = in.readDouble();
        }
        if (in.readByte() == 0) {
            businessId = null;
        } else {
            businessId = in.readInt();
        }
        businessName = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        byte tmpEligible = in.readByte();
        eligible = tmpEligible == 0 ? null : tmpEligible == 1;
        byte tmpIsVisible = in.readByte();
        isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
        byte tmpActivated = in.readByte();
        activated = tmpActivated == 0 ? null : tmpActivated == 1;
        imageUrl = in.readString();
        // createTypedArrayList returns null when writeTypedList recorded a null list, so after
        // unparcelling these fields can be null even though the JSON path leaves them empty.
        requiredProducts = in.createTypedArrayList(NYProduct.CREATOR);
        discountedProducts  = in.createTypedArrayList(NYProduct.CREATOR);
        eligible_products  = in.createTypedArrayList(NYProduct.CREATOR);
        eligible_combos  = in.createTypedArrayList(NYCombo.CREATOR);
        required_combos  = in.createTypedArrayList(NYCombo.CREATOR);



    }

    /**
     * Framework hook that Parcel uses to rebuild OffersObject instances and arrays of them.
     */
    public static final Creator<OffersObject> CREATOR = new Creator<OffersObject>() {
        @Override
        public OffersObject createFromParcel(Parcel in) {
            return new OffersObject(in);
        }

        @Override
        public OffersObject[] newArray(int size) {
            return new OffersObject[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getReusable() {
        return reusable;
    }

    public void setReusable(Boolean reusable) {
        this.reusable = reusable;
    }

    public Boolean getAutoRedeem() {
        return autoRedeem;
    }

    public void setAutoRedeem(Boolean autoRedeem) {
        this.autoRedeem = autoRedeem;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }


    public Boolean getEligible() {
        return eligible;
    }

    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    /**
     * There is no setter for this field, so isVisible is set only by Gson or by the Parcel
     * constructor.
     */
    public Boolean getVisible() {
        return isVisible;
    }

    public Boolean getActivated() {
        return activated;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    /**
     * Never returns null. A missing URL becomes an empty string, and a present one is trimmed, so
     * " a.png " becomes "a.png". The stored field is left untouched, so writeToParcel still writes
     * the raw, untrimmed value.
     */
    public String getImageUrl() {

        if(this.imageUrl == null)
        {
            return "";
        }


        return imageUrl.trim();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public Conditions getInStoreConditions() {
        return inStoreConditions;
    }

    public void setInStoreConditions(Conditions inStoreConditions) {
        this.inStoreConditions = inStoreConditions;
    }

    public Conditions getMobileConditions() {
        return mobileConditions;
    }

    public void setMobileConditions(Conditions mobileConditions) {
        this.mobileConditions = mobileConditions;
    }

    public ArrayList<NYProduct> getRequiredProducts() {
        return requiredProducts;
    }

    public void setRequiredProducts(ArrayList<NYProduct> requiredProducts) {
        this.requiredProducts = requiredProducts;
    }

    public ArrayList<NYProduct> getDiscountedProducts() {
        return discountedProducts;
    }

    public void setDiscountedProducts(ArrayList<NYProduct> discountedProducts) {
        this.discountedProducts = discountedProducts;
    }

    public ArrayList<NYProduct> getEligible_products() {
        return eligible_products;
    }

    public void setEligible_products(ArrayList<NYProduct> eligible_products) {
        this.eligible_products = eligible_products;
    }

    public ArrayList<NYCombo> getEligible_combos() {
        return eligible_combos;
    }

    public void setEligible_combos(ArrayList<NYCombo> eligible_combos) {
        this.eligible_combos = eligible_combos;
    }

    public ArrayList<NYCombo> getRequired_combos() {
        return required_combos;
    }

    public void setRequired_combos(ArrayList<NYCombo> required_combos) {
        this.required_combos = required_combos;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Presence byte for the nullable offerId. The constructor reads it back to decide whether
        // an int follows.
        if(offerId == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(offerId);
        }
        dest.writeString(offerType);
        dest.writeParcelable(offerDetails, flags);
        dest.writeString(label);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(details);
        dest.writeString(description);
        // Tri-state encoding that matches the constructor: null is written as 0, true as 1 and
        // false as 2.
        dest.writeByte((byte) (reusable == null ? 0 : reusable ? 1 : 2));
        dest.writeByte((byte) (autoRedeem == null ? 0 : autoRedeem ? 1 : 2));

        if(currentBalance == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(currentBalance);

        }

        if(businessId == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(businessId);

        }

        dest.writeString(businessName);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (eligible == null ? 0 : eligible ? 1 : 2));
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeByte((byte) (activated == null ? 0 : activated ? 1 : 2));
        dest.writeString(imageUrl);

        // Lists are written in this order, and the constructor reads them in the same order with
        // the matching CREATOR for each.
        dest.writeTypedList(requiredProducts);
        dest.writeTypedList(discountedProducts);
        dest.writeTypedList(eligible_products);
        dest.writeTypedList(eligible_combos);
        dest.writeTypedList(required_combos);
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Works on the obj passed in rather than on this. The getters for eligible, autoRedeem and
     * activated are unboxed, so each must be non-null or a NullPointerException is thrown. Offer
     * details must also be non-null once the offer is eligible and neither auto-redeemed nor
     * activated.
     */
    public int getCTA(OffersObject obj) {


        if(obj.getEligible())
        {
            if(obj.getAutoRedeem())
                return AUTOREDEEM;

            if(obj.getActivated())
                return ACTIVATED;


            // A points cost of 0 counts as plain ELIGIBLE without reading any balance. A missing
            // cost also gives ELIGIBLE.
            if(obj.getOfferDetails().getPointsCost() != null)
            {
                if(obj.getOfferDetails().getPointsCost() == 0)
                    return ELIGIBLE;

                // Compares the offer's own currentBalance, which must be non-null here. For
                // example, a cost of 100 with a balance of 150 gives ELIGIBLEWITHPTS, and a
                // balance of 80 gives NOTELIGIBLEWITHPTS.
                if(obj.currentBalance >= obj.getOfferDetails().getPointsCost())
                    return ELIGIBLEWITHPTS;
                else {
                    return NOTELIGIBLEWITHPTS;
                }
            }
            else
            {
                return ELIGIBLE;
            }

        }
        else {
            return LOCKED;
        }
    }

    /**
     * date must be in yyyy-MM-dd form, or LocalDate.parse throws DateTimeParseException. The
     * result is a fixed countdown string when the date is 0 to 3 days from today. Otherwise it is
     * the generic expiry label followed by the date formatted as abbreviated English month, day
     * and four-digit year.
     */
    public String getExpiryDateString(String date, Context ctx) {


        String dateExpiry = LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE)
                .format(DateTimeFormatter.ofPattern("MMM d, yyyy"
                        ,Locale.ENGLISH ));

        // Today comes from the device's default time zone, so the countdown can shift near
        // midnight depending on where the device is.
        LocalDate today = LocalDate.now();

        // Both endpoints are LocalDate values, so whole calendar days are counted. A date already
        // past gives a negative count and falls through to the generic label.
        long numberOfDays = ChronoUnit.DAYS.between(today, LocalDate.parse(date));

        if(numberOfDays == 3)
        {
            // Exactly three days left selects the dedicated three-day message instead of a date.
            return ctx.getString(R.string.offer_expiry_three);
        }
        else if(numberOfDays == 2)
        {
            return ctx.getString(R.string.offer_expiry_two);
        }
        else if(numberOfDays == 1)
        {
            return ctx.getString(R.string.offer_expiry_one);
        }
        else if(numberOfDays == 0)
        {
            return ctx.getString(R.string.offer_expiry_today);
        }
        else
        {
            // Reached for counts above 3 or below 0. The resource text and the formatted date are
            // joined with a single space.
            return ctx.getString(R.string.offer_expiry) + " " + dateExpiry;
        }
    }

    /**
     * Follows the same priority as getCTA but takes the balance from the loyalty data held by
     * LoyaltyViewModel instead of from the offer. The same non-null Boolean preconditions apply.
     */
    public int getCallToAction(OffersObject obj) {

        // The loyalty data is fetched once at the start, even for locked or auto-redeem offers
        // that never use it.
        LoyaltyModelData mLoyaltyModel = LoyaltyViewModel.Companion.getLoyalty();
        if(obj.getEligible())
        {
            if(obj.getAutoRedeem())
                return AUTOREDEEM;

            if(obj.getActivated())
                return ACTIVATED;


            if(obj.getOfferDetails().getPointsCost() != null)
            {
                if(obj.getOfferDetails().getPointsCost() == 0 && obj.getEligible())
                {
                    return ELIGIBLE;
                }

                // When no loyalty data is loaded yet, a priced offer is reported as
                // NOTELIGIBLEWITHPTS rather than being assumed affordable.
                if(mLoyaltyModel != null)
                {
                    // Assumes the loyalty response and its details are present once the model
                    // exists. For example, a cost of 50 against a balance of 50 passes the >= test
                    // and gives ELIGIBLEWITHPTS.
                    if(mLoyaltyModel.getLoyaltyResponse().getDetails().getCurrentPointsBalance() >= obj.getOfferDetails().getPointsCost())
                        return ELIGIBLEWITHPTS;
                    else
                        return NOTELIGIBLEWITHPTS;


                }
                else
                {
                    return  NOTELIGIBLEWITHPTS;
                }

            }
            else
            {
                // An eligible offer with no points cost needs no balance check.
                return ELIGIBLE;
            }
        }
        else {
            // Any offer whose eligible flag is false is locked, whatever its activation or cost.
            return LOCKED;
        }
    }
}
