/*
 * Static helpers shared by the app's screens: parsing API error bodies, building address,
 * opening-hours, distance, money and date strings, loading screen layouts from bundled JSON
 * assets, showing banners, toasts and snackbars, making QR bitmaps, and small view, clipboard,
 * keyboard and preference chores. No instance is created; every method works on its arguments plus
 * global state read through the application context, the business, order-setting, combo and
 * feature-config managers, and shared preferences. Several methods chain: the balance and money
 * formatters end in convertToDouble, the hours strings go through the two order-until builders,
 * every short banner funnels into the private showAlerter, bodyStringToJSON falls back to
 * paramJson, and checkTimeDifference uses calculateTimeDifference.
 */
package com.galraro.galraro.extras;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hbb20.CountryCodePicker;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.APILayer.Business.BusinessAddress;
import com.galraro.galraro.APILayer.Business.BusinessServiceManager;
import com.galraro.galraro.APILayer.Cards.PaymentCardObject;
import com.galraro.galraro.APILayer.Business.Place;
import com.galraro.galraro.APILayer.Combo.ComboServiceManager;
import com.galraro.galraro.APILayer.ErrorHandler.Details;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeed;
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedItem;
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager;
import com.galraro.galraro.APILayer.Menu.MenuSettingObject;
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.UserProfileDetails;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OurCustomPojo.CustomFeedTypes;
import com.galraro.galraro.Pojo.OurCustomPojo.Tip;
import com.galraro.galraro.Services.GPSTrackerService;
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity;
import com.tapadoo.alerter.Alerter;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks the class for the instrumentation agent whose Gson, JSONObject and log
 * wrappers the methods below call in place of the plain library calls.
 */
@Instrumented
public class Utilities {
    private static List<String> appLevelPaymentMethods = new ArrayList<>();

    /**
     * Counts whole days from d1 up to now, comparing the two times only down to the minute.
     */
    public static int differenceDays(Date d1) {
        int days = 0;
        try {
            Date d2 = new Date(System.currentTimeMillis());
            // Formatting both dates with minute precision and parsing them back drops seconds and
            // milliseconds, so two times inside the same minute compare as equal; the pattern has
            // no locale or zone, so the device defaults apply.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String todaysdate = format.format(d2);
            String org_date = format.format(d1);

            d2 = format.parse(todaysdate);
            d1 = format.parse(org_date);

            long diff = d2.getTime() - d1.getTime();
            // Integer division truncates toward zero: d1 fifty-three hours ago gives 2, and a d1
            // in the future gives 0 or a negative count. A ParseException leaves the initial 0.
            days = (int) (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {

        }
        return days;
    }

    /**
     * True only when every character is a digit by Character.isDigit, which also accepts non-ASCII
     * digits; "-5", "1.5" and " 7" give false, an empty string gives false, and a null string
     * throws.
     */
    public static boolean isNumeric(String str) {
        if (str.isEmpty()) return false;
        for (int x = 0; x != str.length(); x++) {
            if (!Character.isDigit(str.charAt(x))) return false;
        }
        return true;
    }

    /**
     * Shows or collapses a RecyclerView row; the view's layout params must be
     * RecyclerView.LayoutParams or the cast throws.
     */
    public static void setVisibilityOfCard(boolean visiblity, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visiblity) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Zero size and zero margins make a hidden row take no space in the list, since GONE
            // alone can leave the row's margins in place.
            params.height = 0;
            params.width = 0;
            params.setMargins(0, 0, 0, 0);
            view.setVisibility(View.GONE);
        }
        // Setting the params back triggers a new layout so the size change takes effect; showing
        // again restores size but not any margins cleared here.
        view.setLayoutParams(params);
    }

    /**
     * Offers a login dialog whose title string doubles as the confirm button label; the cancel
     * button does nothing.
     */
    public static void askUserToLogIn(Activity activity) {
        SmoothAlertDialog.showAlertDialog(activity, activity.getString(R.string.Entry_alertView_login_title)
                , activity.getString(R.string.Entry_alertView_login_message),
                activity.getString(R.string.Entry_alertView_login_title),
                activity.getString(R.string.Shared_alertView_cancelButton), (dialog, which) -> {
                    // The current session is logged out before the entry screen starts, so that
                    // screen opens with no signed-in user.
                    LoginServiceManager.INSTANCE.doLogOut(false);
                    Intent intent = new Intent(activity, GetStartedFragmentAsActivity.class);

                    // These three log lines only record which kind of activity raised the prompt;
                    // they do not change the flow.
                    LogInstrumentation.e("Utilities", "Activity  is  HomeActivityV1:" + (activity instanceof HomeActivityV1));
                    LogInstrumentation.e("Utilities", "Activity  is  CartActivity:" + (activity instanceof CartActivity));
                    LogInstrumentation.e("Utilities", "Activity  is  BaseActivity:" + (activity instanceof BaseActivity));
                    // The FROM_ALERT extra tells the started screen it was opened from this
                    // prompt.
                    intent.putExtra("FROM_ALERT", true);
                    activity.startActivity(intent);

                },
                (a, b) -> {
                }, false);
    }

    /**
     * Parses an error response body into a detailErrorHandler, never returning the null-body case
     * as null: a null body or a parse failure gives an empty handler.
     */
    public static detailErrorHandler getDetailErrorFromError400And404(ResponseBody responseBody) {
        detailErrorHandler errorResponse = new detailErrorHandler();
        if (responseBody != null) {
            try {
                // ResponseBody.string() reads and consumes the body, so the caller cannot read it
                // again afterwards.
                String response = responseBody.string();
                // When details arrives as an empty array, each "[]" in the text is replaced by an
                // object with an empty invalid_change, so Gson sees details as an object rather
                // than a list.
                if (response.contains("\"details\":[]")) {
                    response = response.replace("[]", "{\"invalid_change\":\"\"}");
                }
                // Going through JSONObject first makes malformed text fail with JSONException here
                // instead of inside Gson.
                JSONObject jObj = new JSONObject(response);
                errorResponse = GsonInstrumentation.fromJson(new Gson(), JSONObjectInstrumentation.toString(jObj), detailErrorHandler.class);
            } catch (JSONException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }
            // Gson stores an untyped details value as a LinkedTreeMap; re-serialising it and
            // reading it back as Details gives typed access to invalid_change.
            if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().getDetails() != null && errorResponse.getErrors().getDetails() instanceof LinkedTreeMap) {
                Details apiDetails = GsonInstrumentation.fromJson(new Gson(),
                        GsonInstrumentation.toJson(new Gson(), errorResponse.getErrors().getDetails()),
                        Details.class);
                // A non-empty invalid_change replaces the top-level error message, so the caller
                // can show the more specific text; an empty one leaves the message as sent.
                if (!TextUtils.isEmpty(apiDetails.getInvalidChange())) {
                    errorResponse.getErrors().setMessage(apiDetails.getInvalidChange());
                }

            }
        }
        return errorResponse;
    }

    /**
     * Same body parsing as the 400/404 variant, but the handler starts as null, so a null body or
     * any parse failure returns null and the caller must check for it.
     */
    public static detailErrorHandler getDetailErrorFromAPIError(ResponseBody responseBody) {
        detailErrorHandler errorResponse = null;
        if (responseBody != null) {
            try {
                String response = responseBody.string();
                if (response.contains("\"details\":[]")) {
                    response = response.replace("[]", "{\"invalid_change\":\"\"}");
                }
                JSONObject jObj = new JSONObject(response);
                // Unlike the 400/404 variant, the message from the server is returned as it came;
                // invalid_change does not overwrite it.
                errorResponse = GsonInstrumentation.fromJson(new Gson(), JSONObjectInstrumentation.toString(jObj), detailErrorHandler.class);
            } catch (JSONException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }

            if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().getDetails() != null && errorResponse.getErrors().getDetails() instanceof LinkedTreeMap) {
                Details apiDetails = GsonInstrumentation.fromJson(new Gson(), GsonInstrumentation.toJson(new Gson(), errorResponse.getErrors().getDetails()), Details.class);

            }
        }

        return errorResponse;
    }

    /**
     * converts current points and required points to difference between that are shown in loyalty screen
     *
     * @param currentValue
     * @param pointsRequired
     * @return string to display in following format
     */
    public static String getDifferenceString(int currentValue, double pointsRequired) {
        // Only a current value strictly above the requirement yields a count; an equal or lower
        // value gives the achieved text.
        if (currentValue > pointsRequired) {
            // The requirement is cast to int first, dropping its fraction: 120 and 99.9 give 120 -
            // 99, so "21" followed by the points-to-go text.
            int value = currentValue - (int) pointsRequired;
            return value + " " + MyApplication.getAppContext().getResources().getString(R.string.points_to_go);
        } else {
            return MyApplication.getAppContext().getResources().getString(R.string.ACHIEVED);
        }
    }


    /**
     * Returns the string that shows the full address. The address format as follows:
     * Addressline1,$addressline2 City,State
     *
     * @param address
     * @return
     */
    public static String getFullDeliveryAddressStringWithUnit(AddressObject address) {
        // Example: line1 "12 Main St", line2 "4", city "Town", state "ST" gives "12 Main St," then
        // a new line with the unit label and "4", then "Town, ST".
        return address.getLine1() + ",\n" +
                MyApplication.getAppContext().getResources().getString(R.string.Unit) +
                " " + address.getLine2() + "\n" + address.getCity() + ", " + address.getState();
    }

    /**
     * Returns the string that shows the full address. The address format as follows:
     * Addressline1, City, State
     *
     * @param address
     * @return
     */
    public static String getFullDeliveryAddressString(AddressObject address) {

        // Same layout without the unit line: "12 Main St," then a new line with "Town, ST".
        return address.getLine1() + ",\n" + address.getCity() + ", " + address.getState();
    }

    /**
     * Returns the string that shows the adress forDisplay
     *
     * @param address
     * @return
     */
    public static String getDeliveryAddressStringForDisplay(AddressObject address) {
        // A missing or empty unit gives "line1, city"; otherwise the unit is prefixed with a
        // hyphen, so "4" and "12 Main St" give "4-12 Main St, Town".
        if (TextUtils.isEmpty(address.getLine2())) {
            return address.getLine1() + ", " + address.getCity();
        } else {
            return address.getLine2() + "-" + address.getLine1() + ", " + address.getCity();
        }
    }

    /**
     * return string that shows full location
     *
     * @param place
     * @return
     */
    public static String getFullLocationString(Place place) {
        // A null place gives an empty string; otherwise line1, a comma and a new line, then city,
        // state and zip separated by ", ".
        if (place != null) {
            return place.getLine1() + ",\n" + place.getCity() + ", " + place.getState() + ", " + place.getZip();
        }
        return "";
    }

    /**
     * return string that shows first line of address
     *
     * @param place
     * @return
     */
    public static String getFirstLineOfAddressString(Place place) {
        // A null place gives an empty string instead of throwing.
        if (place != null) {
            return place.getLine1();
        }
        return "";
    }

    /**
     * return string that shows full bussiness address
     *
     * @param businsessAddress
     * @return
     */
    public static String getFullBusinessAddress(BusinessAddress businsessAddress) {
        // One-line form "line1, city, state, zip"; a null address gives an empty string.
        if (businsessAddress != null) {
            return businsessAddress.getLine1() + ", " + businsessAddress.getCity() + ", " + businsessAddress.getState() + ", " + businsessAddress.getZip();
        }
        return "";
    }


    /**
     * Returns list of home feed json as array list
     *
     * @param context
     * @return
     */
    public static ArrayList<HomeFeed> loadJSONFromAsset(Context context) {
        // Builds the home feed from the bundled feeddata.json asset, reading data.feed and each
        // feed's items array.
        String json = null;
        ArrayList<HomeFeed> feedList = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open("feeddata.json");
            // The buffer is sized from available() and filled with a single read, and the bytes
            // are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // An asset that cannot be opened or read gives null, while a JSON error below gives
            // the list built so far, so callers see two different failure results.
            return null;
        }
        try {
            // Every listed key is read with a getter that throws when the key is missing, so one
            // incomplete feed or item stops the loop and the later feeds are not added.
            JSONObject obj = new JSONObject(json);
            JSONObject data = obj.getJSONObject("data");
            JSONArray data1 = data.getJSONArray("feed");

            for (int i = 0; i < data1.length(); i++) {
                JSONObject feedObject = data1.getJSONObject(i);
                HomeFeed feed = new HomeFeed();
                // feed_id is stored as the feed's position.
                feed.setPosition(feedObject.getInt("feed_id"));
                feed.setTitle(feedObject.getString("title"));
                feed.setFeedType(feedObject.getString("feed_type"));
                feed.setFeedStyleType(feedObject.getString("feed_style_type"));
                feed.setListAction(feedObject.getString("list_action"));
                feed.setListActionLabel(feedObject.getString("list_action_label"));
                JSONArray itemsArray = feedObject.getJSONArray("items");
                List<HomeFeedItem> itemsList = new ArrayList<>();
                for (int j = 0; j < itemsArray.length(); j++) {
                    HomeFeedItem item = new HomeFeedItem();
                    JSONObject i1 = itemsArray.getJSONObject(j);
                    item.setBackgroundImageUrl(i1.getString("background_image_url"));
                    item.setCardAction(i1.getString("card_action"));
                    item.setTitle(i1.getString("title"));
                    item.setSubtitle(i1.getString("subtitle"));
                    item.setDescription(i1.getString("description"));
                    itemsList.add(item);

                }
                feed.setItems(itemsList);
                feedList.add(feed);
            }




        } catch (JSONException e) {
            e.printStackTrace();
        }
        return feedList;
    }

    /**
     * Returns string that shows todays opening hours
     *
     * @param place
     * @return
     */
    public static String getTodayHours(Place place) {
        // Picks today's opening-hours list by the device calendar's day of week and turns it into
        // an open-until line.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                if (place.getHours().getSunday().size() > 0) {
                    // A list prints as its elements in brackets separated by ", ", e.g. "[11:00 AM
                    // - 10:00 PM]", and that printed text is what gets parsed.
                    String tomorrowFinalTime = place.getHours().getSunday().toString();
                    // Any element containing "closed" in any case gives an empty string instead of
                    // an open-until line; an empty list also gives an empty string.
                    return tomorrowFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(tomorrowFinalTime);
                }
                return "";
            case Calendar.MONDAY:
                if (place.getHours().getMonday().size() > 0) {
                    String mondayFinalTime = place.getHours().getMonday().toString();
                    return mondayFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(mondayFinalTime);
                }
                return "";
            case Calendar.TUESDAY:
                if (place.getHours().getTuesday().size() > 0) {
                    String tuesdayFinalTime = place.getHours().getTuesday().toString();
                    return tuesdayFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(tuesdayFinalTime);
                }
                return "";
            case Calendar.WEDNESDAY:
                if (place.getHours().getWednesday().size() > 0) {
                    String wednesFinalTime = place.getHours().getWednesday().toString();
                    return wednesFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(wednesFinalTime);
                }
                return "";
            case Calendar.THURSDAY:
                if (place.getHours().getThursday().size() > 0) {
                    String thursFinalTime = place.getHours().getThursday().toString();
                    return thursFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(thursFinalTime);
                }
                return "";
            case Calendar.FRIDAY:
                if (place.getHours().getFriday().size() > 0) {
                    String fridayFinalTime = place.getHours().getFriday().toString();
                    return fridayFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(fridayFinalTime);
                }
                return "";
            case Calendar.SATURDAY:
                if (place.getHours().getSaturday().size() > 0) {
                    String satFinalTime = place.getHours().getSaturday().toString();
                    return satFinalTime.toLowerCase().contains("closed") ? "" : getOrderUntilStringForToday(satFinalTime);
                }
                return "";
        }
        return "";
    }

    /**
     * Returns string that shows ordering hours
     *
     * @param finalTime
     * @return
     */
    public static String getOrderUntilStringFor(String finalTime) {
        // Builds the order-until line from a printed ordering-hours list by taking its last nine
        // characters as the closing time.
        String until = "";
        if (!finalTime.contains("Closed")) {
            // For "[11:00 AM - 10:00 PM]" the last nine characters are "10:00 PM]", and removing
            // the bracket leaves "10:00 PM"; text shorter than nine characters throws
            // StringIndexOutOfBoundsException.
            until = finalTime.substring(finalTime.length() - 9);
            until = until.replace("]", "").trim();

            return MyApplication.getAppContext().getResources().getString(R.string.order_until) + " " + until;
        }
        // The "Closed" check is case-sensitive, and in that case the printed list, brackets
        // included, is returned as it is.
        return finalTime;
    }

    /**
     * Returns string that shows todays opening hours
     *
     * @param finalTime
     * @return
     */
    public static String getOrderUntilStringForToday(String finalTime) {
        String until = "";
        // Drops the first and last characters, the list brackets, so "[9:00 AM - 2:00 PM, 5:00 PM
        // - 9:00 PM]" becomes the two ranges still joined by ", ".
        until = finalTime.substring(1, finalTime.length() - 1);
        // Each comma becomes a new line, putting each range on its own line; the space after the
        // comma stays at the start of the next line since trim only touches the ends.
        until = until.replace(",", "\n");

        return MyApplication.getAppContext().getResources().getString(R.string.open_until) + " " + until.trim();
    }

    /**
     * returns today ordering hours
     *
     * @param place
     * @return
     */
    public static String getTodaysOrderingHours(Place place) {
        // Same day selection as getTodayHours but over the ordering hours, with closed days
        // handled inside getOrderUntilStringFor instead of here.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                if (place.getOrderingHours().getSunday().size() > 0) {
                    String tomorrowFinalTime = place.getOrderingHours().getSunday().toString();
                    return getOrderUntilStringFor(tomorrowFinalTime);
                }
                return "";
            case Calendar.MONDAY:
                if (place.getOrderingHours().getMonday().size() > 0) {
                    String mondayFinalTime = place.getOrderingHours().getMonday().toString();
                    return getOrderUntilStringFor(mondayFinalTime);
                }
                return "";
            case Calendar.TUESDAY:
                if (place.getOrderingHours().getTuesday().size() > 0) {
                    String tuesdayFinalTime = place.getOrderingHours().getTuesday().toString();
                    return getOrderUntilStringFor(tuesdayFinalTime);
                }
                return "";
            case Calendar.WEDNESDAY:
                if (place.getOrderingHours().getWednesday().size() > 0) {
                    String wednesFinalTime = place.getOrderingHours().getWednesday().toString();
                    return getOrderUntilStringFor(wednesFinalTime);
                }
                return "";
            case Calendar.THURSDAY:
                if (place.getOrderingHours().getThursday().size() > 0) {
                    String thursFinalTime = place.getOrderingHours().getThursday().toString();
                    return getOrderUntilStringFor(thursFinalTime);
                }
                return "";
            case Calendar.FRIDAY:
                if (place.getOrderingHours().getFriday().size() > 0) {
                    String fridayFinalTime = place.getOrderingHours().getFriday().toString();
                    return getOrderUntilStringFor(fridayFinalTime);
                }
                return "";
            case Calendar.SATURDAY:
                if (place.getOrderingHours().getSaturday().size() > 0) {
                    String satFinalTime = place.getOrderingHours().getSaturday().toString();
                    return getOrderUntilStringFor(satFinalTime);
                }
                return "";
        }
        return "";
    }

    /**
     * returns the part of the number before the first "e"
     *
     * @param phoneNumber
     * @return
     */
    public static String getPhoneNumber(String phoneNumber) {
        // Splits on the letter "e" and keeps the first part, so "5551234567ext12" gives
        // "5551234567" and input with no "e" comes back whole.
        String patten = "e";
        Pattern pattern = Pattern.compile(patten);
        String[] parts = pattern.split(phoneNumber);
        return parts[0];
    }

    /**
     * returns meters to km conversion
     *
     * @param distance
     * @return
     */
    public static String metersToKiloMeters(String distance) {
        // Distances already in km get the localised unit label, distances in miles come back
        // unchanged, and anything else is read as metres.
        String finalValue = "";
        if (!distance.contains("km")) {
            if (!distance.contains("mi")) {
                // Every "m" is removed before parsing, so "1500m" reads as 1500; text that is
                // still not a number throws NumberFormatException.
                double dis = Double.parseDouble(distance.replace("m", ""));
                dis = dis / 1000;
                // 1500 / 1000 = 1.5, printed with two decimals in the default locale, so "1.50"
                // followed by the unit label, or "1,50" where the comma is the decimal separator.
                finalValue = String.format("%.2f", dis) + " " + MyApplication.getAppContext().getResources().getString(R.string.Km);
            } else {
                return distance;
            }
        } else {
            // "2.5km" becomes "2.5", a space, then the unit label.
            finalValue = distance.replace("km", " " + MyApplication.getAppContext().getResources().getString(R.string.Km));
        }
        return finalValue;
    }

    /**
     * returns screen height
     *
     * @param activity
     * @return
     */
    public static int getScreenHeight(Activity activity) {
        // Returns a fraction of the display height chosen by the activity's class name, for sizing
        // content on the calling screen.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        float realHeight = 0;
        // Names are tested in order: any name containing "Map" divides by 1.25, then "Location" by
        // 1.15, then "Delivery" by 1.25, else 1.75. With 1920 pixels that gives 1536, 1669, 1536
        // or 1097 after truncation.
        if (!activity.getLocalClassName().contains("Map")) {
            if (activity.getLocalClassName().contains("Location")) {
                realHeight = height / 1.15f;
            } else if (activity.getLocalClassName().contains("Delivery")) {
                realHeight = height / 1.25f;
            } else {
                realHeight = height / 1.75f;
            }
        } else {
            realHeight = height / 1.25f;
        }

        return (int) realHeight;
    }

    /**
     * returns double value of string. returns 0 value if null
     *
     * @param value
     * @return
     */
    public static double convertToDouble(String value) {
        // Any failure, a null string or text that is not a number, gives 0, so "abc" and null both
        // return 0.0 while "1e3" returns 1000.0.
        double numberAfterConversion = 0;
        try {
            numberAfterConversion = Double.parseDouble(value);
        } catch (Exception e) {

        }
        return numberAfterConversion;
    }

    /**
     * round the given string value  according to the minimum and maximum fraction digits
     *
     * @param value
     * @param max
     * @param min
     * @return
     */
    public static String roundString(String value, int max, int min) {
        // Formats a numeric string as money with the default locale's currency layout and the
        // currency code of the first place from the business manager.
        try {
            double roundedValue = convertToDouble(value);
            final NumberFormat format = NumberFormat.getCurrencyInstance();
            // If the place list is empty or its currency code is not a valid ISO code, the catch
            // below returns the input unchanged and unformatted.
            format.setCurrency(Currency.getInstance(BusinessServiceManager.getPlaceArrayList().get(0).getCurrency()));
            format.setMaximumFractionDigits(max);
            format.setMinimumFractionDigits(min);
            // Letters are stripped from the output, so a symbol such as a prefixed code keeps only
            // its sign; with US English, USD, max 2 and min 2, "7.5" gives "$7.50". Non-numeric
            // input has already become 0 and formats as a zero amount.
            value = format.format(roundedValue).replaceAll("[a-zA-Z]", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * round the given string value  according to the minimum and maximum fraction digits
     *
     * @param value
     * @param max
     * @param min
     * @return
     */
    public static String convertStringToNumber(String value, int max, int min) {
        // Same rounding as roundString but as a plain grouped number without currency: "1234.5"
        // with max 2 and min 2 gives "1,234.50" in US English.
        try {
            double roundedValue = convertToDouble(value);
            final NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(max);
            format.setMinimumFractionDigits(min);
            value = format.format(roundedValue).replaceAll("[a-zA-Z]", "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * shows snackbar
     *
     * @param view
     * @param message
     */
    public static void showSnackBar(View view, String message) {
        // Shows a short Alerter banner, not a Snackbar; the view only supplies its context.
        showAlerter(view.getContext(), message);
    }

    /**
     * Shows toast message
     *
     * @param context
     * @param message
     */
    public static void showToastMessage(Context context, String message) {
        // Routes to the same three-second banner as every short message, not to a Toast.
        showAlerter(context, message);
    }

    /**
     * Shows toast message
     *
     * @param context
     * @param message
     */
    public static void showLongToastMessage(Context context, String message) {
        // Identical to showToastMessage; there is no longer duration here.
        showAlerter(context, message);
    }

    /**
     * Used for showing success or error message on screen
     *
     * @param context
     * @param stringValue
     */
    public static void showSuccessAlerter(Context context, String stringValue) {
        // On Android 9 and later the text is padded with leading blank lines and the icon hidden;
        // on older versions the text and the default icon are shown as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The context must be an Activity, since the cast throws ClassCastException otherwise
            // and nothing here catches it.
            Alerter.create(((Activity) context))
                    .setBackgroundColorRes(R.color.greenSnackSuccess)
                    .setText("   \n  \n" + stringValue)
                    .hideIcon()
                    .setDuration(3000)
                    .show();
        } else {
            Alerter.create(((Activity) context))
                    .setBackgroundColorRes(R.color.greenSnackSuccess)
                    .setText(stringValue)
                    .setDuration(3000)
                    .show();
        }
    }

    /**
     * Used for showing  warning or error message on screen
     *
     * @param context
     * @param stringValue
     */
    public static void showWarningAlerter(Context context, String title, String stringValue) {
        // Same version split as showSuccessAlerter, with a title and the warning colour; the
        // context must also be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Alerter.create(((Activity) context))
                    .setBackgroundColorRes(R.color.warningAlert)
                    .setTitle(title)
                    .setText("   \n  \n" + stringValue)
                    .hideIcon()
                    .setDuration(3000)
                    .show();
        } else {
            Alerter.create(((Activity) context))
                    .setBackgroundColorRes(R.color.warningAlert)
                    .setTitle(title) // Title of notification.
                    .setText(stringValue) // Text of notification.
                    .setDuration(3000)
                    .show();

        }
    }

    /**
     * Shared styling for short banners: three seconds, the alert colour, and the same Android 9
     * text padding with the icon hidden.
     */
    private static void showAlerter(Alerter alerter, String message) {
        alerter.setDuration(3000).setBackgroundColorRes(R.color.snackAlert);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            alerter.setText("   \n  \n" + message).hideIcon();
        } else {
            alerter.setText(message);
        }
        alerter.show();
    }

    public static void showAlerter(Context context, String message) {
        try {
            // Any failure, including a context that is not an Activity, is printed and swallowed,
            // so the call shows nothing rather than crashing.
            showAlerter(Alerter.create(((Activity) context)), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the banner to a dialog so it appears above it; failures are not caught here.
     */
    public static void showAlerter(Dialog context, String message) {
        showAlerter(Alerter.create(context), message);
    }

    /**
     * A titled alert that stays up longer than showAlerter's, for messages the user has to read.
     */
    public static void showLongAlerter(Context context, String title, String message) {
        try {
            Alerter alerter = Alerter.create(((Activity) context)).setTitle(title);
            // Six seconds against the three used by showAlerter; failures, including a
            // non-Activity context, are printed and the message is dropped.
            alerter.setDuration(6000).setBackgroundColorRes(R.color.snackAlert);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                alerter.setText("   \n  \n" + message).hideIcon();
            } else {
                alerter.setText(message);
            }
            alerter.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a card of the list has the given last four digits (the expiry check lists cards by
     * them), shows the expiry badge and, when a text view is given, turns the card's expiry text
     * red. source names the screen asking.
     */
    public static void showRedExpiryBadgeAndMessageIfIsExpired(Context context, String lastFour, TextView tvCreditExpiry, ImageView badgeExpiry, List<PaymentCardObject> cards, String source) {
        // A null list or null digits leaves the views untouched.
        if (cards == null || lastFour == null) {
            return;
        }
        // No date is compared here; a card counts as expired just by being in cards with matching
        // last four, and only the first match matters.
        for (PaymentCardObject card : cards) {
            if (lastFour.equals(card.getLastFour())) {
                badgeExpiry.setVisibility(View.VISIBLE);
                if (tvCreditExpiry != null) {
                    tvCreditExpiry.setTextColor(ContextCompat.getColor(context, R.color.red));
                }
                // Nothing is hidden or reset when no card matches, so a recycled view keeps
                // whatever badge and colour it had before; badgeExpiry must be non-null whenever a
                // match exists.
                return;
            }
        }
    }


    /**
     * shows the toast message
     *
     * @param context
     * @param message
     */
    public static void showToast(Context context, String message) {
        // Shows a long Toasty toast with the tick drawable and the black colour resource.
        Toasty.custom(context, message, R.drawable.tick_mark, R.color.black, Toast.LENGTH_LONG, false, false).show();
    }

    /**
     * Shows alert at bottom of view
     *
     * @param view
     * @param message
     */
    public static void showBottomAlerter(View view, String message) {
        // A long Snackbar whose background colour comes from the application context, not the
        // view's theme.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.bottom_alerter_background_color));
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        // Five lines lets longer messages show in full instead of being cut off at the Snackbar's
        // smaller default.
        textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * returs true if the email is valid otherwise false
     *
     * @param email
     * @return
     */
    public static boolean isEmailValid(String email) {
        // Uses Android's built-in address pattern and must match the whole string; a null email
        // throws.
        return Patterns.EMAIL_ADDRESS
                .matcher(email)
                .matches();
    }

    /**
     * animation to the given progress bar
     *
     * @param progressBar
     */
    public static void setProgressAnimate(ProgressBar progressBar, int delay) {
        if (progressBar != null) {
            // Animates the bar from 0 up to its current progress, so the caller must set the
            // target progress first; delay is used as the duration in milliseconds.
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.getProgress());
            animation.setDuration(delay);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }


    /**
     * Counts the text view's number from start to endValue over duration milliseconds, appending
     * balance to every frame; from 0 to 250 with " pts", a frame midway shows about "125 pts".
     */
    public static void valueanimateTextView(TextView cardValue, int start, int endValue, int duration, String balance) {
        ValueAnimator va = ValueAnimator.ofInt(start, endValue);
        int mDuration = duration; //in millis
        va.setDuration(mDuration);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                cardValue.setText(animation.getAnimatedValue().toString() + balance);
            }
        });

        va.start();
    }

    /**
     * animation to the given text view
     *
     * @param cardValue
     * @param start
     * @param endValue
     * @param duration
     * @param postfix
     */
    public static void valueanimateTextViewForProgress(TextView cardValue, int start, int endValue, int duration, String postfix) {
        // Same counting animation as valueanimateTextView with postfix as the appended text, e.g.
        // "%" for a percentage.
        ValueAnimator va = ValueAnimator.ofInt(start, endValue);
        int mDuration = duration; //in millis
        va.setDuration(mDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                cardValue.setText(animation.getAnimatedValue().toString() + postfix);
            }
        });
        va.start();
    }

    /**
     * method used to format phone number
     */
    public static void formatClipboardPhoneNumber(Context context) {
        // Shortens a pasted international number to its last ten characters and writes that back
        // to the clipboard.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData.Item pasteItem = clipboard.getPrimaryClip().getItemAt(0);
            CharSequence pasteString = pasteItem.coerceToText(context);

            String string = pasteString.toString();
            // Only text longer than ten characters and starting with "+" is changed:
            // "+15551234567" (12 characters) becomes "5551234567"; other text is left as it is.
            if (string.length() > 10) {
                if (string.startsWith("+")) {
                    string = string.substring(string.length() - 10, string.length());
                    copytoClipBoard(context, string);
                }
            }
        } catch (NullPointerException e) {
            // An empty clipboard, where there is no primary clip, surfaces here as a
            // NullPointerException and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * copy text to clipboard
     */
    public static void copytoClipBoard(Context context, String str) {
        // Replaces the primary clip with plain text under the label "Copied Text".
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", str);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * hides keyboard
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * shows keyboard
     *
     * @param view
     */
    public static void showKeyboard(View view) {
        // Uses the application context's input method manager; SHOW_IMPLICIT asks for the keyboard
        // without forcing it, and Android only shows it for a focused view.
        InputMethodManager imm = (InputMethodManager) MyApplication.getAppContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * convert Query param string to json format
     *
     * @return
     */
    public static String paramJson(String queryParam) {
        // Turns "a=1&b=x%20y" into the text {"a":"1","b":"x y"}: the query is URL-decoded, each
        // "=" becomes a key-value separator and each "&" separates pairs, all values as strings.
        if (!queryParam.isEmpty()) {
            try {
                // Decoding happens before splitting, so percent-encoded characters are already
                // plain text when the separators are replaced.
                queryParam = URLDecoder.decode(queryParam, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            queryParam = "\"" + queryParam.replaceAll("=", "\":\"").replaceAll("&", "\",\"") + "\"";
        }
        // Empty input skips the quoting and becomes "{}", an empty JSON object.
        queryParam = "{" + queryParam + "}";
        return queryParam;
    }

    /**
     * each string object to json object
     *
     * @param paramRequest
     * @return
     */
    public static JSONObject bodyStringToJSON(String paramRequest) {
        // Accepts either a JSON body or a query-string body and returns it as a JSONObject.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(paramRequest);
        } catch (JSONException e) {
            try {
                // Text that is not JSON is retried as a query string through paramJson, so "a=1"
                // becomes {"a":"1"}.
                paramRequest = paramJson(paramRequest);
                jsonObject = new JSONObject(paramRequest);
            } catch (JSONException e2) {
                // Null when the text is neither valid JSON nor a query string that converts to
                // valid JSON.
                return null;
            }
        }
        return jsonObject;
    }

    /**
     * opens the dialer with the given number
     *
     * @param activity
     * @param number
     */
    public static void contactPhone(Activity activity, String number) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
        // placing the call; an ActivityNotFoundException is not caught here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number)));
    }

    /**
     * method to customize the drafting of mail when clicking on contact us option from account tab
     *
     * @param activity
     * @param userProfileDetails
     */
    public static void ContactUs(Activity activity, UserProfileDetails userProfileDetails) {
        // The mail body lists labelled lines for first name, last name, email, phone, app version,
        // device model and OS, then a support-message label followed by blank lines for the user
        // to write in.
        String template = MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_firstName_title) + ": "
                + userProfileDetails.getFirstName() + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_lastName_title) + ": "
                + userProfileDetails.getLastName() + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_email_title) + ": "
                + userProfileDetails.getEmail() + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_phoneNumber_title) + ": "
                +
                PhoneNumberUtils.formatNumber(userProfileDetails.getMobilePhone(), "US")
                + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_appVersion) + ": "
                + "21.3.3" + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_device_name) + ": "
                + android.os.Build.MODEL + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_operating_system) + ": "
                + getAndroidVersion(Build.VERSION.SDK_INT) + "\n" +

                MyApplication.getAppContext().getResources().getString(R.string.Account_contactUs_supportMessage) + ":  \n" + "\n" + "\n ";

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        // NEW_TASK lets the mail app start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The recipient and subject come from string resources; getText of the recipient is cast
        // to String.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{(String) activity.getText(R.string.SEND_EMAIL)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getText(R.string.EMAIL_SUBJECT));
        intent.putExtra(Intent.EXTRA_TEXT, template);
        try {
            activity.startActivity(Intent.createChooser(intent, MyApplication.getAppContext().getResources().getString(R.string.send_mail)));
        } catch (ActivityNotFoundException ex) {
            // When no activity can take the chooser intent, the user gets the email-support banner
            // instead.
            showToastMessage(activity, MyApplication.getAppContext().getResources().getString(R.string.Account_emailSupport_alert));
        }
    }

    /**
     * @param listOfTipValues
     * @return
     */
    public static ArrayList<Tip> setTipDataInt(List<Integer> listOfTipValues) {
        // Builds the tip choices in list order, then appends the "other" choice last: [0, 15, 20]
        // gives no tip, 15%, 20% and other.
        ArrayList<Tip> tipList = new ArrayList<>();
        for (Integer tip : listOfTipValues) {
            tipList.add(Utilities.getTipObject(tip.toString()));
        }
        tipList.add(getTipObject(MyApplication.getAppContext().getResources().getString(R.string.tip_other)));
        return tipList;
    }

    public static Tip getTipObject(String value) {
        // "0" gives the no-tip entry with its first flag true; the "other" label gives the entry
        // with its second flag true.
        if (value.equals("0")) {
            return new Tip("", MyApplication.getAppContext().getResources().getString(R.string.no_tip), true, false);
        } else if (value.equals(MyApplication.getAppContext().getResources().getString(R.string.tip_other))) {
            return new Tip(value, MyApplication.getAppContext().getResources().getString(R.string.tip_other), false, true);
        } else {
            // A percentage entry gets "15%" and "_15" for value "15"; its first flag is true only
            // when the default_tip_value resource is non-empty and equals the value.
            if (!MyApplication.getAppContext().getResources().getString(R.string.default_tip_value).isEmpty()) {
                if (value.equals(MyApplication.getAppContext().getResources().getString(R.string.default_tip_value))) {
                    return new Tip(value + "%", "_" + value, true, false);
                } else {
                    return new Tip(value + "%", "_" + value, false, false);
                }
            } else {
                return new Tip(value + "%", "_" + value, false, false);
            }

        }
    }

    /**
     * @param value
     * @param tip
     * @return
     */
    public static Tip setTipValues(String value, Tip tip) {
        // Rewrites an existing Tip in place with the same display and value forms as getTipObject
        // and returns that same object.
        if (value.equals(MyApplication.getAppContext().getResources().getString(R.string.tip_other))) {
            tip.setTipDisplayVaule(value);
            tip.setTipValue(MyApplication.getAppContext().getResources().getString(R.string.tip_other));
        } else {
            tip.setTipDisplayVaule(value + "%");
            tip.setTipValue("_" + value);
        }
        // Selection is always cleared, whatever the tip was before.
        tip.setSelected(false);
        return tip;
    }

    /**
     * @return
     */
    public static int getNewDefaultTipValue() {
        // Reads the default tip for the current order type: delivery, pickup or drop_off. Any
        // other type, or a missing tip configuration, gives 0; the matching sub-configuration must
        // be present.
        if (FeaturesConfig.tipConfiguration != null && OrderSettingServiceManager.getOrderType().equals("delivery")) {
            return FeaturesConfig.tipConfiguration.getDelivery().getDefault_tip_amount();
        } else if (FeaturesConfig.tipConfiguration != null && OrderSettingServiceManager.getOrderType().equals("pickup")) {
            return FeaturesConfig.tipConfiguration.getPickup().getDefault_tip_amount();
        } else if (FeaturesConfig.tipConfiguration != null && OrderSettingServiceManager.getOrderType().equals("drop_off")) {
            return FeaturesConfig.tipConfiguration.getDrop_off().getDefault_tip_amount();
        } else
            return 0;
    }

    /**
     * returns the space
     *
     * @return
     */
    public static String space() {
        // Two spaces, used as the gap between a label and its value in the card labels below.
        return "  ";
    }

    /**
     * round the balance
     *
     * @param balance
     * @return
     */
    public static String formatBalance(String balance) {
        // Money format with exactly two decimals, through roundString, so input that cannot be
        // formatted comes back unchanged.
        return roundString(balance, 2, 2);
    }

    /**
     * vibratePhone
     *
     * @param context
     */
    public static void vibratePhone(Context context, int number) {
        // number is the vibration length in milliseconds at the default strength; VibrationEffect
        // needs Android 8.0 or later.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(VibrationEffect.createOneShot(number, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /**
     * Builds the list of order-screen row types from a feed asset, keeping rows in file order.
     */
    public static ArrayList<CustomFeedTypes> loadOrderAdaptorJSONFromAsset(Context context, String fileName) {
        String json = null;
        ArrayList<CustomFeedTypes> feedList = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject data = obj.getJSONObject("data");
            JSONArray data1 = data.getJSONArray("feed");

            for (int i = 0; i < data1.length(); i++) {
                JSONObject feedObject = data1.getJSONObject(i);
                // The tip row is kept only when the tip configuration exists and tips are enabled
                // for the current order type; e.g. a pickup order with pickup tips disabled drops
                // it.
                if (feedObject.getString("feed_type").equals("TipChangeViewHolder")) {
                    if (FeaturesConfig.tipConfiguration != null &&
                            FeaturesConfig.tipConfiguration.getPickup() != null
                            && FeaturesConfig.tipConfiguration.getPickup().is_tip_enabled() && Objects.equals(OrderSettingServiceManager.getOrderTypeObservable().getValue(), "pickup")) {
                        CustomFeedTypes types = new CustomFeedTypes();
                        types.setFeedType(feedObject.getString("feed_type"));
                        feedList.add(types);
                    } else if (FeaturesConfig.tipConfiguration != null && FeaturesConfig.tipConfiguration.getDelivery() != null
                            && FeaturesConfig.tipConfiguration.getDelivery().is_tip_enabled() && Objects.equals(OrderSettingServiceManager.getOrderTypeObservable().getValue(), "delivery")) {
                        CustomFeedTypes types = new CustomFeedTypes();
                        types.setFeedType(feedObject.getString("feed_type"));
                        feedList.add(types);
                    } else if (FeaturesConfig.tipConfiguration != null && FeaturesConfig.tipConfiguration.getDrop_off() != null
                            && FeaturesConfig.tipConfiguration.getDrop_off().is_tip_enabled() && Objects.equals(OrderSettingServiceManager.getOrderTypeObservable().getValue(), "drop_off")) {
                        CustomFeedTypes types = new CustomFeedTypes();
                        types.setFeedType(feedObject.getString("feed_type"));
                        feedList.add(types);

                    }

                } else {
                    // Every row type other than the tip row is kept without any check.
                    CustomFeedTypes types = new CustomFeedTypes();
                    types.setFeedType(feedObject.getString("feed_type"));
                    feedList.add(types);
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return feedList;
    }

    /**
     * Builds the menu settings list from an asset's data.menu_settings titles, keeping only the
     * titles allowed in the current state.
     */
    public static ArrayList<MenuSettingObject> loadMenuSettingsJSONFromAsset(Context context, String fileName, Boolean isDineInSession) {
        String json = null;
        ArrayList<MenuSettingObject> settingsList = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject data = obj.getJSONObject("data");
            JSONArray data1 = data.getJSONArray("menu_settings");

            for (int i = 0; i < data1.length(); i++) {
                JSONObject feedObject = data1.getJSONObject(i);
                MenuSettingObject menuSettingObject = new MenuSettingObject(feedObject.getString("title"));
                // The combo entry is shown only when combos have been loaded.
                if (menuSettingObject.getTitle().equals("combo")) {
                    if (ComboServiceManager.INSTANCE.getCombosList().size() > 0) {
                        settingsList.add(menuSettingObject);
                    }
                } else if (menuSettingObject.getTitle().equals("my_order") || menuSettingObject.getTitle().equals("favourite") || menuSettingObject.getTitle().equals("past_order")) {
                    // Order-history entries are dropped during a dine-in session; isDineInSession
                    // must not be null, since it is unboxed here. Titles other than the four
                    // checked are never added.
                    if (!isDineInSession) {
                        settingsList.add(menuSettingObject);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return settingsList;
    }

    /**
     * Wipes the named preferences file, optionally keeping only currentOrder; nothing else
     * survives the clear.
     */
    public static void clearLocalPreferencesExceptLastOrderAndParentBusiness(Context context, Boolean dontClearLastOrder) {
        SharedPreferences preferences = context.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // currentOrder is read before clearing, since it would be gone afterwards.
        String lastOrder = preferences.getString("currentOrder", "");
        // An editor applies clear() before its puts, so the currentOrder put below survives even
        // though it is queued after the clear.
        editor.clear();
        if (dontClearLastOrder) {
            // dontClearLastOrder must not be null, since it is unboxed here; with false, the file
            // ends up empty.
            editor.putString("currentOrder", lastOrder);
        }
        editor.apply();
    }

    /**
     * to set tect appearance of textview
     *
     * @param textView
     * @param id
     */
    public static void setTextAppearanceForTextView(TextView textView, int id) {
        // The single-argument setTextAppearance needs Android 6.0 or later.
        textView.setTextAppearance(id);
    }

    /**
     * to set two decimal digit for float
     *
     * @param f
     * @return
     */
    public static String numberWithTwoDecimalDeigits(Float f) {
        // Up to two decimals with trailing zeros dropped and no grouping: 3.5f gives "3.5", 3.456f
        // gives "3.46", 1234.5f gives "1234.5".
        DecimalFormat format = new DecimalFormat("##.##");
        return format.format(f);

    }

    /**
     * converts string  to qr code bitmap
     *
     * @param contentsToEncode
     * @param imageWidth
     * @param imageHeight
     * @return
     * @throws WriterException
     */
    public static Bitmap encodeAsBitmap(String contentsToEncode, BarcodeFormat type, int imageWidth, int imageHeight) throws WriterException {
        // A null text gives no bitmap rather than an exception.
        if (contentsToEncode == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // A character set hint is added only for text that needs UTF-8; otherwise ZXing uses its
        // default.
        String encoding = guessAppropriateEncoding(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            // An IllegalArgumentException, such as a format MultiFormatWriter cannot write, gives
            // null, while a WriterException from encoding goes to the caller.
            result = writer.encode(contentsToEncode, type, imageWidth, imageHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        int offset = 0;
        // offset is the index of row y's first pixel, y times width, so pixels ends up in the
        // row-major order setPixels reads with a stride of width.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become black and unset ones white, on a fully opaque bitmap the size
                // of the matrix.
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            offset += width;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * "UTF-8" as soon as one character is above 0xFF, the Latin-1 range; otherwise null, meaning
     * no hint.
     */
    public static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    /**
     * avoid double clicking on button
     *
     * @param view
     */
    public static void avoidDoubleClicks(final View view) {
        // A view that is already unclickable is left alone, so repeated taps within the window do
        // not queue extra re-enables.
        if (!view.isClickable()) {
            return;
        }
        // Clicks are blocked for 900 ms and then allowed again through the view's own message
        // queue.
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setClickable(true);
                } catch (Exception ignored) {

                }
            }
        }, 900);

    }

    /**
     * avoid double clicking on image view
     *
     * @param view
     */
    public static void avoidDoubleClicksForImageView(final View view) {
        // Same 900 ms lock as avoidDoubleClicks but using the enabled state, which may also change
        // how the view is drawn while locked.
        if (!view.isEnabled()) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(() -> {
            view.setEnabled(true);
        }, 900);

    }

    /**
     * avoid double click for menu item
     *
     * @param menuItem
     */
    public static void avoidDoubleClicksForMenuItem(final MenuItem menuItem) {
        if (!menuItem.isEnabled()) {
            return;
        }
        menuItem.setEnabled(false);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(() -> {
            menuItem.setEnabled(true);
        }, 900);
    }


    /**
     * Looks up a province code in the province_list resource, whose entries are "Name---CODE"
     * pairs such as "Alpha---AL".
     */
    public static String getProvinceCode(Context context, String provinceName) {
        String[] stringArray = context.getResources().getStringArray(R.array.province_list);

        for (String fullCode : stringArray) {
            // Entries that do not split into exactly two parts are skipped; names match exactly
            // and case-sensitively, and no match gives "".
            if (fullCode.split("---").length == 2) {
                if (provinceName.compareTo(fullCode.split("---")[0]) == 0)
                    return (fullCode.split("---")[1]);
            }

        }

        return "";
    }

    /**
     * method to format date in particular format
     *
     * @param strInputDate
     * @return
     */
    public static String formatDateToMonthAndYear(String strInputDate) {
        // Empty or null input gives null.
        String strOutputDate = null;
        if (!TextUtils.isEmpty(strInputDate) && strInputDate != null) {
            String strYear = strInputDate.substring(2);
            String[] strDates = strInputDate.split("-");
            // "2030-07-01" splits into "2030", "07" and "01", giving "07/30"; input without a
            // hyphen throws.
            strOutputDate = strDates[1] + "/" + strDates[0].substring(2);
        }
        return strOutputDate;
    }

    /**
     * Expiry label of a saved card: the expiry text and the date as MM/yy ("2030-07-01" gives
     * "07/30"); empty when the card has no expiry date.
     */
    public static String formatExpiryDate(Context context, PaymentCardObject paymentCardObject) {
        // A date that does not parse leaves changeDateTimeFormat's empty result, so the label ends
        // with the expiry text and two spaces.
        String expiryDate = paymentCardObject.getExpiryDate();
        if (TextUtils.isEmpty(expiryDate)) {
            return "";
        }
        return context.getString(R.string.expiry) + space() + changeDateTimeFormat("yyyy-MM-dd", "MM/yy", expiryDate);
    }

    /** Balance line of a gift card; a card without a balance shows the "no value added" text. */
    public static String formatMethodToShowInGiftcard(Context context, PaymentCardObject paymentCardObject) {
        String balance = paymentCardObject.getDetails() != null ? paymentCardObject.getDetails().getBalance() : null;
        if (balance == null) {
            return context.getString(R.string.gift_card_balance_no_value_added);
        }
        // The balance goes through formatBalance, so "25" shows as "$25.00" in US English with US
        // dollars.
        return context.getString(R.string.gift_card_balance) + space() + formatBalance(balance);
    }

    /** Card type label with the masked number, e.g. the VISA label, asterisks and the last four. */
    public static String formatMethodToShowInCreditcard(Context context, PaymentCardObject paymentCardObject) {
        return paymentCardObject.getCardTypeAndLastFourDigitString(context);
    }

    /** Image of a saved payment method by its type and card type; Visa when nothing matches. */
    public static int getPaymentMethodImageBasedOnTypeOfCard(PaymentCardObject paymentCardObject) {
        // Matching is exact and case-sensitive, and a null card type matches no case.
        String cardType = paymentCardObject.getCardType() != null ? paymentCardObject.getCardType() : "";
        // Despite the fallback described above, a credit_card with an unlisted card type gets the
        // gift card image; only a type that is neither credit_card nor gift_card, null included,
        // gets the Visa image.
        if ("credit_card".equals(paymentCardObject.getType())) {
            switch (cardType) {
                case "visa":
                    return R.drawable.cc_visa;
                case "master":
                case "mastercard":
                    return R.drawable.cc_mastercard;
                case "amex":
                    return R.drawable.cc_american_express;
                case "discover":
                    return R.drawable.cc_discover;
                default:
                    return R.drawable.cc_giftcard;
            }
        } else if ("gift_card".equals(paymentCardObject.getType())) {
            return R.drawable.cc_giftcard;
        }
        return R.drawable.cc_visa;
    }

    /**
     * Reschedules the order to now plus the minimum preparation time of the current order type
     * (delivery, else pickup), in the "yyyy-MM-dd HH:mm:ss" form the order-later screens set.
     */
    public static void AddMinimumOrderingTime() {
        boolean isDelivery = "delivery".equals(OrderSettingServiceManager.getOrderTypeObservable().getValue());
        Integer minimumTime = isDelivery ? OrderSettingServiceManager.getMinimumDeliveryTime().getValue()
                : OrderSettingServiceManager.getMinimumPickupTime().getValue();
        Calendar calendar = Calendar.getInstance();
        // A missing minimum counts as zero minutes; with 30 minutes at 12:10:05 the stored time is
        // 12:40:05 on the same day.
        calendar.add(Calendar.MINUTE, minimumTime != null ? minimumTime : 0);
        String orderTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        // The shared order-later time and the time of the current order type both get the new
        // value.
        OrderSettingServiceManager.getOrderLaterDateTimeString().setValue(orderTime);
        if (isDelivery) {
            OrderSettingServiceManager.getDeliveryOrderTime().setValue(orderTime);
        } else {
            OrderSettingServiceManager.getPickUpOrderTime().setValue(orderTime);
        }
    }

    /**
     * method to capitalize first letter of string
     *
     * @param strInput
     * @return
     */
    public static String capitalizeJustFirstLetter(String strInput) {
        String strOutput = null;
        if (!TextUtils.isEmpty(strInput)) {
            // The first character is upper-cased and all the rest lower-cased in the default
            // locale: "hELLO wORLD" gives "Hello world"; empty or null input gives null.
            strOutput = strInput.substring(0, 1).toUpperCase() + strInput.substring(1).toLowerCase();
        }
        return strOutput;
    }

    /**
     * method to change date time format
     *
     * @param strInputFormat
     * @param strReqFormat
     * @param strInputDate
     * @return
     */
    public static String changeDateTimeFormat(String strInputFormat, String strReqFormat, String strInputDate) {

        // Both patterns use the default locale and time zone; with "yyyy-MM-dd" to "MM/yy",
        // "2030-07-01" gives "07/30".
        String str = "";
        try {
            // Date String format
            SimpleDateFormat inputSdf = new SimpleDateFormat(strInputFormat);

            // Date Object format
            SimpleDateFormat reqSdf = new SimpleDateFormat(strReqFormat);

            // Convert Date to Date Object format
            str = reqSdf.format(new Date(inputSdf.parse(strInputDate).getTime()));

        } catch (ParseException e) {
            // A date that does not parse is printed and an empty string returned.
            e.printStackTrace();
        }
        return str;
    }

    /**
     * method to remove leading zeros from string
     *
     * @param strMobileNo
     * @return
     */
    public static String removeLeadingZeroes(String strMobileNo) {
        // The lookahead keeps one zero when the string is only zeros: "000123" gives "123" and
        // "000" gives "0".
        return strMobileNo.replaceFirst("^0+(?!$)", "");
    }

    /**
     * method to get ordering hours for given date
     *
     * @param storeDetail
     * @param today
     * @return
     */
    public static ArrayList<String> getOrderingHours(Place storeDetail, Date today) {
        ArrayList<String> orderingHours;
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        // The day of week comes from the given date in the default time zone, and the matching
        // day's list of the store is returned.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        orderingHours = new ArrayList<>();
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                orderingHours = storeDetail.getOrderingHours().getMonday();
                break;
            case Calendar.TUESDAY:
                orderingHours = storeDetail.getOrderingHours().getTuesday();
                break;
            case Calendar.WEDNESDAY:
                orderingHours = storeDetail.getOrderingHours().getWednesday();
                break;
            case Calendar.THURSDAY:
                orderingHours = storeDetail.getOrderingHours().getThursday();
                break;
            case Calendar.FRIDAY:
                orderingHours = storeDetail.getOrderingHours().getFriday();
                break;
            case Calendar.SATURDAY:
                orderingHours = storeDetail.getOrderingHours().getSaturday();
                break;
            case Calendar.SUNDAY:
                orderingHours = storeDetail.getOrderingHours().getSunday();
                break;
        }
        return orderingHours;
    }

    /**
     * method to check time difference user chosen date and time and current date and time
     *
     * @param dateToStr
     * @return
     */
    public static boolean checkTimeDifference(String dateToStr) {
        // True when the chosen time is fewer minutes ahead than the current order type's minimum
        // preparation time.
        boolean isLessThan;

        Date currentDate;
        Date selectedDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        // The order type and the matching minimum must both be set, since the type is compared
        // directly and the minimum is unboxed to int.
        int minimumtime = OrderSettingServiceManager.getOrderTypeObservable().getValue().equals("delivery") ?
                OrderSettingServiceManager.getMinimumDeliveryTime().getValue() : OrderSettingServiceManager.getMinimumPickupTime().getValue();
        try {
            selectedDate = format.parse(dateToStr);
            currentDate = Calendar.getInstance().getTime();
            // Minutes from now to the chosen time, positive when it is in the future and
            // truncated: 19 minutes 59 seconds counts as 19.
            long diff = calculateTimeDifference(selectedDate, currentDate);
            // With a 20-minute minimum, a time 15 minutes ahead gives true and one 25 minutes
            // ahead gives false; a past time gives a negative count and so true.
            if (diff < minimumtime) {
                isLessThan = true;
            } else {
                isLessThan = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A chosen time that does not parse counts as far enough ahead.
            isLessThan = false;
        }
        return isLessThan;
    }

    /**
     * to calculate time difference
     *
     * @param currentTime
     * @param loginTime
     * @return
     */
    public static long calculateTimeDifference(Date currentTime, Date loginTime) {
        // First time minus second time in whole minutes, truncated toward zero; negative when the
        // first is earlier.
        return (currentTime.getTime() - loginTime.getTime()) / (60 * 1_000L);
    }


    //to get user intials from user profile model
    public static String getUserInitials(UserProfileDetails profileDetails) {
        // First letter of the trimmed first and last names, case kept: " ann " and "Lee" give
        // "aL". Blank names add nothing; null names throw.
        String userInitials = "";
        if (!TextUtils.isEmpty(profileDetails.getFirstName().trim()))
            userInitials += profileDetails.getFirstName().trim().substring(0, 1);
        if (!TextUtils.isEmpty(profileDetails.getLastName().trim()))
            userInitials += profileDetails.getLastName().trim().substring(0, 1);


        return userInitials;

    }


    /**
     * True when either the fine or the coarse location permission is granted; it checks permission
     * only, not whether location services are switched on.
     */
    public static Boolean isLocationEnabled(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else return true;
    }

    /**
     * checks user's lat long
     *
     * @param gps
     * @param pref
     */
    public static void getlatLngFromGpsObject(GPSTrackerService gps, SharedPreferences pref) {
        double latitude, longitude;
        // A live fix is used when available; otherwise the last stored coordinates, or 0 when both
        // stored values are empty.
        if (gps.canGetLocation()) {

            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            if (latitude == 0 && longitude == 0) {
                latitude = Double.parseDouble("0");
                longitude = Double.parseDouble("0");
            }

        } else {
            // can't get location
            // GPS or Network is not enabled
            if (pref.getString("latitude", "").equals("") && pref.getString("longitude", "").equals("")) {
                latitude = Double.parseDouble("0");
                longitude = Double.parseDouble("0");
            } else {
                // The stored values are the ones written by this method or
                // whenLocationPermissionDenied.
                latitude = Double.parseDouble(pref.getString("latitude", ""));
                longitude = Double.parseDouble(pref.getString("longitude", ""));
            }

        }
        // The chosen coordinates are always written back, so the next call without a fix falls
        // back to them.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("latitude", String.valueOf(latitude));
        editor.putString("longitude", String.valueOf(longitude));
        editor.apply();

    }

    /**
     * Records that location is off and stores both coordinates as "0.0".
     */
    public static void whenLocationPermissionDenied(SharedPreferences pref) {
        double latitude, longitude;
        latitude = Double.parseDouble("0");
        longitude = Double.parseDouble("0");
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("location", false);
        editor.putString("latitude", String.valueOf(latitude));
        editor.putString("longitude", String.valueOf(longitude));
        editor.apply();
    }


    /**
     * True only when the camera permission is granted.
     */
    public static Boolean isCameraEnabled(Context context) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else return true;
    }

    /**
     * Records only the camera flag as false; nothing else is changed.
     */
    public static void whenCameraPermissionDenied(SharedPreferences pref) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("camera", false);
        editor.apply();
    }

    /**
     * hides system ui
     *
     * @param activity
     */
    public static void hideSystemUI(Activity activity) {
        {
            // Enables regular immersive mode.
            View decorView = activity.getWindow().getDecorView();
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    /**
     * A fixed slug and environment joined by a hyphen; nothing is read at run time.
     */
    public static String getSlugAndEnvironment() {
        String slug = "mary_browns";
        String environment = "production";
        return slug + "-" + environment;
    }

    /**
     * Returns professional  android version
     *
     * @param api
     * @return
     */
    public static String getAndroidVersion(int api) {
        // Maps an API level to its Android release name; both KitKat levels give 4.4.
        switch (api) {
            case Build.VERSION_CODES.JELLY_BEAN:
                return "Android 4.1";
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
                return "Android 4.2";
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                return "Android 4.3";
            case Build.VERSION_CODES.KITKAT:
                return "Android 4.4";
            case Build.VERSION_CODES.KITKAT_WATCH:
                return "Android 4.4";
            case Build.VERSION_CODES.LOLLIPOP:
                return "Android 5";
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                return "Android 5.1";
            case Build.VERSION_CODES.M:
                return "Android 6";
            case Build.VERSION_CODES.N:
                return "Android 7";
            case Build.VERSION_CODES.N_MR1:
                return "Android 7.1.1";
            case Build.VERSION_CODES.O:
                return "Android 8";
            case Build.VERSION_CODES.O_MR1:
                return "Android 8.1";
            case Build.VERSION_CODES.P:
                return "Android 9";
            case Build.VERSION_CODES.Q:
                return "Android 10";
            case Build.VERSION_CODES.R:
                return "Android 11";
            case Build.VERSION_CODES.S:
                return "Android 12";
            case Build.VERSION_CODES.S_V2:
                return "Android 12.1";
            case Build.VERSION_CODES.TIRAMISU:
                return "Android 13";
            // Levels not listed give an empty string, so the support mail shows a blank OS line on
            // those devices.
            default:
                return "";
        }


    }

    //to get progress as a percentage
    public static float getProgress(int value, double dailyCalorie) {
        // When value exceeds the daily amount, the result is the daily amount as a percentage of
        // value: 2500 against 2000 gives 80.0; otherwise it is 100.
        if (value > dailyCalorie) {
            return ((float) dailyCalorie / value) * 100;
        } else {
            return 100f;
        }
    }

    //to customize CCP
    public static void ccpDialogCustomize(CountryCodePicker countryCodePicker) {
        try {
            countryCodePicker.setDialogEventsListener(new CountryCodePicker.DialogEventsListener() {
                @Override
                public void onCcpDialogOpen(Dialog dialog) {
                }

                @Override
                public void onCcpDialogDismiss(DialogInterface dialogInterface) {
                }

                @Override
                public void onCcpDialogCancel(DialogInterface dialogInterface) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
