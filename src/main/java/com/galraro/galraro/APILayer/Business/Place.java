/*
 * Holds one store location as Gson fills it from JSON, and passes it between Android components
 * through a Parcel whose fields are written and read back in one fixed order. Beyond plain
 * getters, it builds display text and ordering decisions. It turns accepted order types into
 * labels, walks forward day by day through the ordering hours to find when ordering next opens,
 * decides whether pre-ordering is possible before the max future order date, and builds a week of
 * hours that starts on today. The derived methods read orderingHours, acceptingOrders and
 * isOrderAheadEnabled, so those must hold values before they run, and their text comes from string
 * resources reached through MyApplication.
 */
package com.galraro.galraro.APILayer.Business;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraroK.extensions.ExtensionsKt;
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsOptionCascaded;
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements Parcelable so screens can pass a Place in an Intent or Bundle, and Cloneable for
 * shallow copies made by clone.
 */
@Instrumented
public class Place implements Parcelable, Cloneable {

    /**
     * Android requires this Parcelable factory; the Parcel constructor also passes it to
     * createTypedArrayList to rebuild each sub-business.
     */
    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("website_url")
    private String websiteUrl;
    /**
     * Kept as the raw string; getDistance does not return it as is but passes it through
     * Utilities.metersToKiloMeters.
     */
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("line3")
    private String line3;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("zip")
    private String zip;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("details")
    private String details;
    /**
     * Boxed Booleans like this one have three states, null, true and false, and the parcel keeps
     * all three as the bytes 0, 1 and 2.
     */
    @Expose
    @SerializedName("open")
    private Boolean open;
    @SerializedName("is_favourite")
    private Boolean isFavourite;
    @SerializedName("drop_off_location")
    private DropOffLocationsOptionCascaded dropOffLocationsOptions;
    /**
     * Has no serialized name and is not written to the parcel, so only its setter fills it, and it
     * is null again after a parcel round trip.
     */
    private DropOffLocationsRequest dropOffLocationsRequest;
    /**
     * Package-private and not exposed; in the parcel it travels as a JSON string.
     */
    @SerializedName("accepted_order_types_config")
    AcceptedOrderTypesConfig acceptedOrderTypesConfig;
    @Expose
    @SerializedName("accepting_orders")
    private Boolean acceptingOrders;
    @Expose
    @SerializedName("is_delivery_enabled")
    private Boolean isDeliveryEnabled;
    @Expose
    @SerializedName("is_order_ahead_enabled")
    private Boolean isOrderAheadEnabled;
    @Expose
    @SerializedName("is_future_order_enabled")
    private Boolean isFutureOrderEnabled;
    /**
     * Expected in the "yyyy-MM-dd HH:mm:ss" pattern, because isMaxFutureDateTodayDate and
     * isPreOrderingOpen parse it that way.
     */
    @Expose
    @SerializedName("max_future_order_date")
    private String maxFutureOrderDate;
    @Expose
    @SerializedName("is_asap_order_enabled")
    private Boolean isAsapOrderEnabled;
    @Expose
    @SerializedName("hours_overridden")
    private Boolean hoursOverridden;
    @Expose
    @SerializedName("hours")
    private Hour hours;
    @SerializedName("alcoholic_restriction")
    AlcoholicRestriction alcoholicRestriction;

    /**
     * The values are compared case-insensitively with "pickup", "delivery", "drop_off" and
     * "scan_and_go" by the label and store-mode methods below.
     */
    @Expose
    @SerializedName("accepted_order_types")
    private ArrayList<String> acceptedOrderTypes;

    /**
     * Defaults to null, so getTags can return null when the source has no tags.
     */
    @Expose
    @SerializedName("tags")
    private List<Integer> tags = null;
    /**
     * isStoreOpenOnDay dereferences this field without a null check, so it must be set before
     * weekday checks run.
     */
    @Expose
    @SerializedName("ordering_hours")
    private Hour orderingHours;
    /**
     * Starts as an empty list, but parsing, the parcel constructor or setChildBusiness may replace
     * it with another list.
     */
    @SerializedName("sub_businesses")
    private List<Place> childBusiness = new ArrayList<Place>();

    /**
     * Reads values in exactly the order writeToParcel writes them; a field added to one method
     * must go at the same position in the other, or every later read shifts.
     */
    protected Place(Parcel in) {
        // A presence byte comes first: 0 means the value was null and nothing follows, otherwise
        // an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        websiteUrl = in.readString();
        distance = in.readString();
        currency = in.readString();
        phone = in.readString();
        timezone = in.readString();
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        country = in.readString();
        details = in.readString();
        // Tri-state decode: 0 gives null, 1 gives true and any other byte gives false;
        // writeToParcel writes 2 for false.
        byte tmpOpen = in.readByte();
        open = tmpOpen == 0 ? null : tmpOpen == 1;
        byte tmpIsFavourite = in.readByte();
        isFavourite = tmpIsFavourite == 0 ? null : tmpIsFavourite == 1;
        byte tmpAcceptingOrders = in.readByte();
        acceptingOrders = tmpAcceptingOrders == 0 ? null : tmpAcceptingOrders == 1;
        byte tmpIsDeliveryEnabled = in.readByte();
        isDeliveryEnabled = tmpIsDeliveryEnabled == 0 ? null : tmpIsDeliveryEnabled == 1;
        byte tmpIsOrderAheadEnabled = in.readByte();
        isOrderAheadEnabled = tmpIsOrderAheadEnabled == 0 ? null : tmpIsOrderAheadEnabled == 1;
        byte tmpHoursOverridden = in.readByte();
        hoursOverridden = tmpHoursOverridden == 0 ? null : tmpHoursOverridden == 1;
        // Hour objects are nested Parcelables, loaded with Hour's class loader so the framework
        // can find their CREATOR.
        hours = in.readParcelable(Hour.class.getClassLoader());
        orderingHours = in.readParcelable(Hour.class.getClassLoader());
        // Each sub-business is rebuilt through CREATOR, so the nested parcels use this same layout
        // recursively.
        childBusiness = in.createTypedArrayList(CREATOR);
        acceptedOrderTypes = in.createStringArrayList();
        byte tmpIsFutureOrderEnabled = in.readByte();
        isFutureOrderEnabled = tmpIsFutureOrderEnabled == 0 ? null : tmpIsFutureOrderEnabled == 1;
        maxFutureOrderDate = in.readString();
        byte tmpIsAsapOrderEnabled = in.readByte();
        isAsapOrderEnabled = tmpIsAsapOrderEnabled == 0 ? null : tmpIsAsapOrderEnabled == 1;
        tags = in.readArrayList(Integer.class.getClassLoader());
        // The three nested objects travel as JSON strings and are decoded with a plain Gson; a
        // null string stands for a null field.
        String tmpConfig = in.readString();
        acceptedOrderTypesConfig = tmpConfig == null ? null : new Gson().fromJson(tmpConfig, AcceptedOrderTypesConfig.class);
        String tmpRestriction = in.readString();
        alcoholicRestriction = tmpRestriction == null ? null : new Gson().fromJson(tmpRestriction, AlcoholicRestriction.class);
        String tmpDropOff = in.readString();
        dropOffLocationsOptions = tmpDropOff == null ? null : new Gson().fromJson(tmpDropOff, DropOffLocationsOptionCascaded.class);
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    /**
     * The stored string is not returned directly; the result is whatever
     * Utilities.metersToKiloMeters makes of it.
     */
    public String getDistance() {
        return Utilities.metersToKiloMeters(distance);
    }

    public String getCurrency() {
        return currency;
    }

    public String getPhone() {
        return phone;
    }

    public String getTimezone() {
        return timezone;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public String getDetails() {
        return details;
    }

    public Boolean getOpen() {
        return open;
    }

    public Boolean getAcceptingOrders() {
        return acceptingOrders;
    }

    public Boolean getDeliveryEnabled() {
        return isDeliveryEnabled;
    }

    public Boolean getOrderAheadEnabled() {
        return isOrderAheadEnabled;
    }

    public Boolean getHoursOverridden() {
        return hoursOverridden;
    }

    public Hour getHours() {
        return hours;
    }

    public void setHours(Hour hours) {
        this.hours = hours;
    }

    public void setOrderingHours(Hour orderingHours) {
        this.orderingHours = orderingHours;
    }

    public Hour getOrderingHours() {
        return orderingHours;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public List<Place> getChildBusiness() {
        return childBusiness;
    }

    public void setChildBusiness(List<Place> childBusiness) {
        this.childBusiness = childBusiness;
    }

    /**
     * Never returns null: a missing favourite flag reads as false.
     */
    public Boolean getFavourite() {
        if (isFavourite == null) {
            return false;
        }
        return isFavourite;
    }

    public void setFavourite(Boolean favourite) {
        isFavourite = favourite;
    }

    public DropOffLocationsOptionCascaded getDropOffLocationsOptions() {
        return dropOffLocationsOptions;
    }

    public void setDropOffLocationsOptions(DropOffLocationsOptionCascaded dropOffLocationsOptions) {
        this.dropOffLocationsOptions = dropOffLocationsOptions;
    }

    public DropOffLocationsRequest getDropOffLocationsRequest() {
        return dropOffLocationsRequest;
    }

    public void setDropOffLocationsRequest(DropOffLocationsRequest dropOffLocationsRequest) {
        this.dropOffLocationsRequest = dropOffLocationsRequest;
    }

    public ArrayList<String> getAcceptedOrderTypes() {
        return acceptedOrderTypes;
    }

    public String getJsonStringOfPlaceDataObject(){
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return GsonInstrumentation.toJson(gson, this, Place.class);
    }

    public AcceptedOrderTypesConfig getAcceptedOrderTypesConfig() {
        return acceptedOrderTypesConfig;
    }

    public AlcoholicRestriction getAlcoholicRestriction() {
        return alcoholicRestriction;
    }

    public String getMaxFutureOrderDate() {
        return maxFutureOrderDate;
    }

    /**
     * With order ahead on, the result comes from the day-by-day search in getTime: an empty string
     * when ordering is possible right now, otherwise text saying when ordering opens. With it off,
     * the result is the name plus a fixed message. isOrderAheadEnabled is unboxed here, so it must
     * not be null.
     */
    public String getOpeningHoursMessage() {
        if(isOrderAheadEnabled)
        {
            return getTime(0);
        }else
        {
            return this.getName()+" "+ MyApplication.getsInstance().getString(R.string.is_unable_to_accept_orders);
        }
    }

    /**
     * Recursive search that starts at daysCounter days from now and moves one day per call. For
     * example, if no usable slot exists today or tomorrow and two days ahead opens at 10:00 AM,
     * calls 0 and 1 fall through and call 2 returns the opens-at text with "10:00 AM on" and that
     * weekday.
     */
    private String getTime(Integer daysCounter)
    {
        // Stops after today plus seven days ahead, so there are at most eight real lookups before
        // the search gives up with an empty string.
        if(daysCounter > 7)
        {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysCounter);
        Date date = c.getTime();
        // Utilities.getOrderingHours supplies the slot strings for that date; a null or empty list
        // sends the search on to the next day.
        ArrayList<String> hoursList = Utilities.getOrderingHours(this, date);

        if (hoursList != null && hoursList.size() > 0)
        {
            for (String times : hoursList)
            {
                if (!TextUtils.isEmpty(times))
                {
                    // The limit of 2 cuts only at the first hyphen: "10:00 AM - 9:30 PM" gives
                    // "10:00 AM " and " 9:30 PM", which are trimmed next. A slot with no hyphen
                    // gives one part and is skipped.
                    String[] openClose = splitOpeningClosingHours(times);
                    if(openClose.length > 1) {

                        String window_opening_time_ = openClose[0].trim();
                        String window_closing_time_ = openClose[1].trim();

                        // For a later day, name it "tomorrow" or by its weekday
                        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
                        // For a later day the first well-formed slot decides the answer at once,
                        // with no comparison against the clock.
                        if (daysCounter > 0) {

                            if (daysCounter == 1) {
                                String dayName = getDayName(1);
                                return MyApplication.getsInstance().getString(R.string.ordering_opens_at) + " " + window_opening_time_ + " " + dayName;
                            } else {
                                String dayName = sdf.format(date);
                                return MyApplication.getsInstance().getString(R.string.ordering_opens_at) + " " + window_opening_time_ + " on " + dayName;
                            }

                        } else {

                            // The pattern is English so that AM/PM markers parse the same way
                            // whatever the device language; the current time is formatted in the
                            // same pattern so that it parses too.
                            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                            String currTime = df.format(new Date());

                            Calendar currDatetime = Calendar.getInstance();
                            Calendar giveDatetimeOpening = Calendar.getInstance();
                            Calendar giveDatetimeClosing = Calendar.getInstance();
                            Date openingTime = null;
                            Date closingTime = null;
                            Date currTimeDate = null;
                            try {
                                openingTime = df.parse(window_opening_time_);
                                closingTime = df.parse(window_closing_time_);
                                currTimeDate = df.parse(currTime);


                                currDatetime.setTime(new Date());

                                // Only the hour and minute of the parsed times are copied onto
                                // today's date, so opening and closing are compared with the clock
                                // today; seconds and milliseconds stay those of now.
                                giveDatetimeOpening.setTime(new Date());
                                giveDatetimeOpening.set(Calendar.HOUR_OF_DAY, openingTime.getHours());
                                giveDatetimeOpening.set(Calendar.MINUTE, openingTime.getMinutes());

                                giveDatetimeClosing.setTime(new Date());
                                giveDatetimeClosing.set(Calendar.HOUR_OF_DAY, closingTime.getHours());
                                giveDatetimeClosing.set(Calendar.MINUTE, closingTime.getMinutes());


                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // currTimeDate is parsed last, so a failure on any of the three parses
                            // leaves it null, and the slot is skipped without a message.
                            if (currTimeDate != null) {
                                // The clock is before this slot opens, so the text names the
                                // opening time with the word for today, since daysCounter is 0 in
                                // this branch.
                                if (currDatetime.getTime().before(giveDatetimeOpening.getTime())) {

                                    SimpleDateFormat sdformat = new SimpleDateFormat("EEEE", Locale.getDefault());
                                    if (daysCounter >= 0 && daysCounter <= 1) {
                                        String dayName = getDayName(daysCounter);
                                        return MyApplication.getsInstance().getString(R.string.ordering_opens_at) + " " + window_opening_time_ + " " + dayName;
                                    } else {
                                        String dayName = sdformat.format(date);
                                        return MyApplication.getsInstance().getString(R.string.ordering_opens_at) + " " + window_opening_time_ + " " + MyApplication.getsInstance().getString(R.string.on_text) + " " + dayName;
                                    }

                                } else if (currDatetime.getTime().after(giveDatetimeOpening.getTime()) && currDatetime.getTime().before(giveDatetimeClosing.getTime())) {

                                    // The clock is inside this slot's window. An empty string
                                    // means ordering is possible now and no message is needed.
                                    // Otherwise the text still names this slot's opening time. A
                                    // clock at or after closing matches neither branch, so the
                                    // loop moves on to the next slot.
                                    if (acceptingOrders && getOrderAheadEnabled())
                                    {
                                        return "";

                                    } else {


                                        SimpleDateFormat sdformat = new SimpleDateFormat("EEEE", Locale.getDefault());
                                        if (daysCounter >= 0 && daysCounter <= 1) {
                                            String dayName = getDayName(daysCounter);
                                            return MyApplication.getsInstance().getString(R.string.ordering_opens_at) + " " + window_opening_time_ + " " + dayName;
                                        } else {
                                            String dayName = sdformat.format(date);
                                            return MyApplication.getsInstance().getString(R.string.ordering_opens_at) + " " + window_opening_time_ + " " + MyApplication.getsInstance().getString(R.string.on_text) + " " + dayName;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No slot on this day produced an answer, so the search moves one day later.
        return getTime(daysCounter+1);
    }

    /**
     * Returns one element when the text has no hyphen, which getTime treats as an unusable slot.
     */
    private String[] splitOpeningClosingHours(String times) {
        return times.split("-", 2);
    }

    /**
     * Maps 0 to the today text and 1 to the tomorrow text; any other value gives an empty string.
     */
    private String getDayName(int counter)
    {
        String next = "";
        switch (counter)
        {
            case 0:
            {
                next = MyApplication.getsInstance().getString(R.string.today_text);
                break;
            }
            case 1:
            {
                next = MyApplication.getsInstance().getString(R.string.tomorrow_text);
                break;
            }
        }
        return next;
    }
    /**
     * With one type, for example ["pickup"], the result is the pick-up label plus the
     * single-type-only text, first letter capitalized. With several, each label is capitalized and
     * they are joined by " • ". A null or empty list gives an empty string.
     */
    public String getAcceptedOrderTypesString()
    {
        StringBuilder acceptedOrderTypes_=  new StringBuilder();
        if (acceptedOrderTypes != null)
        {
            if (acceptedOrderTypes.size() == 1)
            {
                String message = getStringForOrderType(acceptedOrderTypes.get(0)) + " " +MyApplication.getAppContext().getString(R.string.single_order_type_only);
                acceptedOrderTypes_ = new StringBuilder(ExtensionsKt.firstCapital(message));

            } else
                {
                for (int i = 0; i <= acceptedOrderTypes.size()-1; i++)
                {
                    acceptedOrderTypes_.append(ExtensionsKt.firstCapital(getStringForOrderType(acceptedOrderTypes.get(i))));

                    if(i != acceptedOrderTypes.size()-1){
                        acceptedOrderTypes_.append(" \u2022 ");
                    }
                }
            }
        }
        return acceptedOrderTypes_.toString();
    }
    /**
     * Known types map to localized labels, matched case-insensitively; an unknown type is returned
     * unchanged, so new server values still show something.
     */
    private String getStringForOrderType(String orderType)
    {
        if(orderType.equalsIgnoreCase("pickup"))
        {
            return MyApplication.getAppContext().getString(R.string.order_type_pick_up);
        }else if(orderType.equalsIgnoreCase("delivery"))
        {
            return MyApplication.getAppContext().getString(R.string.order_type_delivery);
        }else if(orderType.equalsIgnoreCase("drop_off"))
        {
            return MyApplication.getAppContext().getString(R.string.order_type_drop_off);
        }
        else if(orderType.equalsIgnoreCase("scan_and_go"))
        {
            return MyApplication.getAppContext().getString(R.string.order_type_scan_and_go);
        }else
        {
         return orderType;
        }
    }

    /**
     * True when any entry is "pickup", ignoring case; a null or empty list gives false.
     */
    public Boolean isStoreSupportPickUp()
    {
        if(acceptedOrderTypes != null && acceptedOrderTypes.size() > 0)
        {
            for (String type:acceptedOrderTypes) {
                if(type.equalsIgnoreCase("pickup"))
                {
                    return true;
                }
            }
        }
        return false;
    }
   /**
    * True only when the list has exactly one entry and it is "delivery"; a second type makes the
    * store not delivery-only.
    */
   public Boolean isDeliveryOnlyStore()
    {
        if(acceptedOrderTypes != null && acceptedOrderTypes.size() == 1)
        {
            return acceptedOrderTypes.get(0).equalsIgnoreCase("delivery");
        }
        return false;
    }
    /**
     * True only when the list has exactly one entry and it is "drop_off".
     */
    public Boolean isDineInOnlyStore()
    {
        if(acceptedOrderTypes != null && acceptedOrderTypes.size() == 1)
        {
            return acceptedOrderTypes.get(0).equalsIgnoreCase("drop_off");
        }
        return false;
    }
    /**
     * True when any entry is "drop_off", ignoring case; a null or empty list gives false.
     */
    public Boolean isStoreSupportDineInMode()
    {
        if(acceptedOrderTypes != null && acceptedOrderTypes.size() > 0)
        {
            for (String type:acceptedOrderTypes) {
                if(type.equalsIgnoreCase("drop_off"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Object.clone makes a shallow copy, so the lists, Hour objects and nested config are shared
     * between the original and the copy.
     */
    @Override
    public Place clone() throws CloneNotSupportedException {
        return (Place) super.clone();
    }

    /**
     * A null flag reads as false, so callers always get a primitive.
     */
    public boolean getIsFutureOrderEnabled()
    {
        boolean isFutureOrderEnabled = false;
        try{
            isFutureOrderEnabled = this.isFutureOrderEnabled != null ? this.isFutureOrderEnabled : false;

            return isFutureOrderEnabled;

        }catch(NullPointerException e)
        {
            return isFutureOrderEnabled;
        }
    }

    /**
     * A null flag reads as false, as in getIsFutureOrderEnabled.
     */
    public boolean getIsAsapOrderEnabled()
    {
        boolean isAsapOrderEnabled = false;
        try{
            isAsapOrderEnabled = this.isAsapOrderEnabled != null ? this.isAsapOrderEnabled : false;

            return isAsapOrderEnabled;
        }catch(NullPointerException e)
        {
            return isAsapOrderEnabled;
        }
    }
    /**
     * Compares only the calendar day of the max future order date with today's date on the device
     * clock. An empty or null date, or any exception while reformatting, gives false.
     */
    public boolean isMaxFutureDateTodayDate()
    {
        if(!TextUtils.isEmpty(maxFutureOrderDate)) {
            try {
                String dateString = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", maxFutureOrderDate);
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                return dateString.equals(currentDate);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
    /**
     * A null isFutureOrderEnabled is read as false. True when at least one day from now up to the
     * max future date has ordering hours.
     */
    public boolean isPreOrderingOpen()
    {
        // Pre-ordering needs future ordering enabled; otherwise the method falls through to false.
        if(getIsFutureOrderEnabled()) {

            try {
                String dateString = Utilities.changeDateTimeFormat("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", maxFutureOrderDate);
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                // When the max future date is today, the last branch decides from today's opening
                // text alone.
                if(!dateString.equals(currentDate))
                {
                    Date givenDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(maxFutureOrderDate);
                    Date todayDate = new Date();

                    long diff = givenDate.getTime() - todayDate.getTime();

                    // Integer division truncates toward zero: 3 days 20 hours ahead gives 3, and a
                    // max date less than a day in the past gives 0.
                    int days = (int) (diff / (1000 * 60 * 60 * 24));

                    // A window of a week or more covers every weekday, so any weekday with
                    // ordering hours is enough. Weekdays use Calendar.DAY_OF_WEEK numbering, 1 for
                    // Sunday through 7 for Saturday, matching isStoreOpenOnDay.
                    if((days + 1) >= 7 )
                    {
                        for(int i = 1; i <=7; i++)
                        {
                            if(isStoreOpenOnDay(i))
                            {
                                return true;
                            }
                        }
                        return false;

                    }else if((days + 1) > 0)
                    {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(todayDate);
                        int startDay = cal.get(Calendar.DAY_OF_WEEK);

                        List<Integer> daysCombination = new ArrayList<Integer>();
                        // Today counts when the store is accepting orders. In the else branch
                        // acceptingOrders is false, so there only the opening message decides:
                        // today is added when that message contains the today text.
                        if (acceptingOrders)
                        {
                            daysCombination.add(startDay);

                        } else
                            {
                            if (acceptingOrders || !getOpeningHoursMessage().contains(MyApplication.getsInstance().getString(R.string.today_text)))
                            {

                            } else
                                {
                                daysCombination.add(startDay);
                            }
                        }
                        // Adds each following day and wraps 7 back to 1. For example, with today
                        // Friday (6) counted and days equal to 3, the list is 6, 7, 1, 2.
                        for (int i = 1; i < (days + 1); i++)
                        {
                            startDay = startDay + 1;

                            if (startDay <= 7)
                            {
                                daysCombination.add(startDay);
                            }
                            else
                                {
                                if (startDay > 7)
                                {
                                    startDay = 1;
                                    daysCombination.add(startDay);
                                }
                            }
                        }
                        // The result is true when any listed weekday has ordering hours; the loop
                        // checks every entry and does not stop early.
                        boolean checkDay = false;
                        for (int i = 0; i <= daysCombination.size()-1; i++)
                        {
                            if (isStoreOpenOnDay(daysCombination.get(i)))
                            {
                                checkDay = true;
                            }
                        }
                        return checkDay;
                    }else
                    {
                        return false;
                    }
                }else
                {
                    // For a max date that falls today, pre-ordering counts as open only when the
                    // opening message names today, meaning ordering opens later today.
                    if(getOpeningHoursMessage().contains(MyApplication.getsInstance().getString(R.string.today_text)))
                    {
                        return true;
                    }else
                    {
                        return false;
                    }
                }
            }catch(Exception e)
            {
                // Any exception in the date handling or the weekday checks, such as an unparseable
                // max date or a null orderingHours, ends here and gives false.
                e.printStackTrace();
                LogInstrumentation.e("Place : ", " From Exception returen false");

            }
        }
        return false;
    }

    /**
     * Only the first slot of the day is examined: the day counts as open when its list is
     * non-empty and the first entry contains neither "Closed" nor "--". A weekDay outside 1 to 7
     * gives false.
     */
    public boolean isStoreOpenOnDay(int weekDay)
    {
        boolean isOpen = false;
        switch(weekDay)
        {
            case 1 : {
                if(getOrderingHours().getSunday().size() > 0 && !getOrderingHours().getSunday().get(0).contains("Closed")
                        && !getOrderingHours().getSunday().get(0).contains("--") ) {
                    isOpen = true;
                }
                break;
            }
            case 2 : {
                if(getOrderingHours().getMonday().size() > 0 && !getOrderingHours().getMonday().get(0).contains("Closed")
                        && !getOrderingHours().getMonday().get(0).contains("--")) {
                    isOpen = true;
                }
                break;
            }
            case 3 : {
                if(getOrderingHours().getTuesday().size() > 0 && !getOrderingHours().getTuesday().get(0).contains("Closed")
                        && !getOrderingHours().getTuesday().get(0).contains("--")) {
                    isOpen = true;
                }
                break;
            }
            case 4 : {
                if(getOrderingHours().getWednesday().size() > 0 && !getOrderingHours().getWednesday().get(0).contains("Closed")
                        && !getOrderingHours().getWednesday().get(0).contains("--")) {
                    isOpen = true;
                }
                break;
            }
            case 5 : {
                if(getOrderingHours().getThursday().size() > 0 && !getOrderingHours().getThursday().get(0).contains("Closed")
                        && !getOrderingHours().getThursday().get(0).contains("--")) {
                    isOpen = true;
                }
                break;
            }
            case 6 : {
                if(getOrderingHours().getFriday().size() > 0 && !getOrderingHours().getFriday().get(0).contains("Closed")
                        && !getOrderingHours().getFriday().get(0).contains("--")) {
                    isOpen = true;
                }
                break;
            }
            case 7 : {
                if(getOrderingHours().getSaturday().size() > 0 && !getOrderingHours().getSaturday().get(0).contains("Closed")
                        && !getOrderingHours().getSaturday().get(0).contains("--")) {
                    isOpen = true;
                }
                break;
            }
        }
        return isOpen;
    }

    /**
     * Joins the slots with newlines and trims the trailing one, for example ["9-12", "13-17"]
     * gives "9-12\n13-17". An empty list gives "--\n", keeping its newline.
     */
    public String getLocationOpenTimingsFor(ArrayList<String> timeSlots) {
        String openTimings = "";
        StringBuilder sb = new StringBuilder();
        if(timeSlots.size() > 0) {
            for (String val : timeSlots) {
                sb.append(val).append("\n");
            }
            openTimings = sb.toString().trim();
        }else
        {
            openTimings = "--\n";
        }
        return openTimings;
    }

    /**
     * Builds Monday through Sunday, then rotates the list so that today comes first. On a
     * Wednesday, dayIndex is 2 and rotating by 7 - 2 = 5 moves index 2 to index 0.
     */
    public ArrayList<StoreHours> generateHoursList(Hour orderingHours)
    {
        ArrayList<StoreHours> storeHoursList = new ArrayList<>();
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.monday), getLocationOpenTimingsFor(orderingHours.getMonday())));
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.tuesday), getLocationOpenTimingsFor(orderingHours.getTuesday())));
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.wednesday), getLocationOpenTimingsFor(orderingHours.getWednesday())));
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.thursday), getLocationOpenTimingsFor(orderingHours.getThursday())));
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.friday), getLocationOpenTimingsFor(orderingHours.getFriday())));
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.saturday), getLocationOpenTimingsFor(orderingHours.getSaturday())));
        storeHoursList.add(new StoreHours(MyApplication.getsInstance().getString(R.string.sunday), getLocationOpenTimingsFor(orderingHours.getSunday())));

        Date toDayDate = Calendar.getInstance().getTime();
        String weekdayName = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(toDayDate.getTime());
        List<String> weekdaysList = Arrays.asList(new String[]{
                MyApplication.getsInstance().getString(R.string.monday),
                MyApplication.getsInstance().getString(R.string.tuesday),
                MyApplication.getsInstance().getString(R.string.wednesday),
                MyApplication.getsInstance().getString(R.string.thursday),
                MyApplication.getsInstance().getString(R.string.friday),
                MyApplication.getsInstance().getString(R.string.saturday),
                MyApplication.getsInstance().getString(R.string.sunday)
        });
        // The English weekday name is looked up among the resource strings, so it matches only
        // when those strings equal the English names. When nothing matches, indexOf gives -1 and
        // the rotation is by 8, which is one place, putting Sunday first.
        int dayIndex = weekdaysList.indexOf(weekdayName);

        Collections.rotate(storeHoursList, storeHoursList.size() - dayIndex);

        return storeHoursList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads; both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable numbers get a presence byte, 0 for null or 1 followed by the value, so that
        // null survives the round trip.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(websiteUrl);
        dest.writeString(distance);
        dest.writeString(currency);
        dest.writeString(phone);
        dest.writeString(timezone);
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(country);
        dest.writeString(details);
        // Encodes each Boolean as 0 for null, 1 for true and 2 for false, the inverse of the
        // constructor's decoding.
        dest.writeByte((byte) (open == null ? 0 : open ? 1 : 2));
        dest.writeByte((byte) (isFavourite == null ? 0 : isFavourite ? 1 : 2));
        dest.writeByte((byte) (acceptingOrders == null ? 0 : acceptingOrders ? 1 : 2));
        dest.writeByte((byte) (isDeliveryEnabled == null ? 0 : isDeliveryEnabled ? 1 : 2));
        dest.writeByte((byte) (isOrderAheadEnabled == null ? 0 : isOrderAheadEnabled ? 1 : 2));
        dest.writeByte((byte) (hoursOverridden == null ? 0 : hoursOverridden ? 1 : 2));
        dest.writeParcelable(hours, flags);
        dest.writeParcelable(orderingHours, flags);
        // Writes the sub-businesses as a typed list, which the constructor reads back with
        // createTypedArrayList(CREATOR).
        dest.writeTypedList(childBusiness);
        dest.writeStringList(acceptedOrderTypes);
        dest.writeByte((byte) (isFutureOrderEnabled == null ? 0 : isFutureOrderEnabled ? 1 : 2));
        dest.writeString(maxFutureOrderDate);
        dest.writeByte((byte) (isAsapOrderEnabled == null ? 0 : isAsapOrderEnabled ? 1 : 2));
        // The plain writeList pairs with readArrayList in the constructor and writes each Integer
        // with its type.
        dest.writeList(tags);
        // Nested objects that are not Parcelable go out as JSON strings, or as null when absent,
        // and the constructor decodes them with Gson.
        dest.writeString(acceptedOrderTypesConfig == null ? null : new Gson().toJson(acceptedOrderTypesConfig));
        dest.writeString(alcoholicRestriction == null ? null : new Gson().toJson(alcoholicRestriction));
        dest.writeString(dropOffLocationsOptions == null ? null : new Gson().toJson(dropOffLocationsOptions));
    }
}
