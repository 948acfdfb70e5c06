/*
 * Holds the state behind the card screens: the raw text of the card form fields, the validation
 * result for each field, and the latest responses of the payment-method and gift-card calls.
 * Request methods only hand work to CardServiceManager, and the results come back later through
 * the three @Subscribe handlers. Each handler picks a branch by the event's endpoint string and
 * publishes the body, the whole response or a user-facing message. The validators read the current
 * value of the matching input observable, so the view must write a field's text before asking for
 * its validation. Because the handlers call setValue, events must be posted on the main thread.
 */
package com.galraro.galraro.APILayer.Cards;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.EventBus.APIFailureEvent;
import com.galraro.galraro.EventBus.ApiResultEvent;
import com.galraro.galraro.EventBus.NetworkFailureEvent;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.viewModelUtils.SingleLiveEvent;
import com.galraro.galraro.viewModelUtils.SmoothViewModel;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class CardViewModel extends SmoothViewModel {

    private EventBus eventBus = EventBus.getDefault();

    /**
     * Message channels for the add-card and set-default flows, filled through addCardEvent and
     * setDefaultEvent.
     */
    private final SingleLiveEvent<String> mAddCardEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mSetDefaultEvent = new SingleLiveEvent<>();
    /**
     * Per-field validation results, set by the validate methods below with EMPTY_VAL, INVALID or
     * VALID, and for the card number also CARD_NOT_ACCEPTABLE.
     */
    private final SingleLiveEvent<ValidationEnum> cardHolderEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> cardNumberEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> expiryEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ValidationEnum> cvvEvent = new SingleLiveEvent<>();
    /**
     * Carries messages for the gift-card flows; the payment-method flows use setUserMessage
     * instead.
     */
    private final SingleLiveEvent<String> errorEvent = new SingleLiveEvent<>();

    /**
     * Raw text of the card form fields, written by the view; each validator reads getValue() here,
     * which stays null until the first write.
     */
    private MutableLiveData<String> cardHolderObservable = new MutableLiveData<>();
    private MutableLiveData<String> cardNumberObservable = new MutableLiveData<>();
    private MutableLiveData<String> expiryObservable = new MutableLiveData<>();
    private MutableLiveData<String> cvvObservable = new MutableLiveData<>();
    private MutableLiveData<String> errorObservable = new MutableLiveData<>();

    /**
     * Latest response of each payment-method call, set from onEvent.
     */
    private MutableLiveData<PaymentData> getPaymentMethodsObjectObservable =
            new MutableLiveData<>();

    private MutableLiveData<PaymentData> deletePaymentMethodsObjectObservable =
            new MutableLiveData<>();

    private MutableLiveData<PaymentData> defaultPaymentMethodsObjectObservable =
            new MutableLiveData<>();

    private MutableLiveData<PaymentData> addPaymentMethodsObjectObservable =
            new MutableLiveData<>();

    /**
     * The gift-card results hold the whole Retrofit Response object, not just its body, so
     * observers can also read the status code.
     */
    private MutableLiveData<Object> createDigitalGiftCardObjectObservable =
            new MutableLiveData<>();

    private MutableLiveData<Object> reloadGiftCardObjectObservable =
            new MutableLiveData<>();

    /**
     * Matches text that starts with 34 or 37 and then has only digits and spaces; matches() needs
     * the whole string to fit, so a single letter or a leading space sends the number to the
     * 16-digit branch.
     */
    private static final String PATTERN_AMEX = "^3(4|7)[0-9 ]*";

    public CardViewModel(Application application) {
        super(application);
    }
    //    request methods
    public void getPaymentMethods(Context context) {

        // Each request method forwards to CardServiceManager and returns at once; the outcome
        // arrives later as an ApiResultEvent, APIFailureEvent or NetworkFailureEvent handled
        // below.
        CardServiceManager.getCardServiceManagerInstance(getApplication())
                .getPaymentMethods(context);
    }

    public void deletePaymentMethod(Context context, String id) {
        CardServiceManager.getCardServiceManagerInstance(getApplication())
                .deletePaymentMethodd(context, id);
    }

    public void setDefaultPaymentMethod(Context context, String id) {

        CardServiceManager.getCardServiceManagerInstance(getApplication())
                .setDefaultPaymentMethod(context, id);
    }

    public void addPaymentMethod(Context context, JsonObject object) {
        // Unlike the other requests, adding a payment method goes through a static
        // CardServiceManager method rather than the instance from getCardServiceManagerInstance.
        CardServiceManager.addPaymentMethod(context, object);
    }

    public void createDigitalGiftCard(Context context, JsonObject object) {
        CardServiceManager.getCardServiceManagerInstance(getApplication())
                .createDigitalGiftCard(context, object);
    }

    public void reloadGiftCard(Context context, JsonObject object){
        CardServiceManager.getCardServiceManagerInstance(getApplication())
                .reloadGiftCard(context, object);
    }

    public SingleLiveEvent<ValidationEnum> getValidateCardHolderEvent() {
        return cardHolderEvent;
    }

    /**
     * Called by validateCardHolder; the view observes the result through
     * getValidateCardHolderEvent.
     */
    public void validateCardHolderEvent(ValidationEnum validationState) {
        cardHolderEvent.setValue(validationState);
    }

    public SingleLiveEvent<ValidationEnum> getvalidateCardNumberEvent() {
        return cardNumberEvent;
    }

    public void validateCardNumberEvent(ValidationEnum validationState) {
        cardNumberEvent.setValue(validationState);
    }

    public SingleLiveEvent<ValidationEnum> getvalidateExpiryEvent() {
        return expiryEvent;
    }

    public void validateExpiryEvent(ValidationEnum validationState) {
        expiryEvent.setValue(validationState);
    }

    public SingleLiveEvent<ValidationEnum> getvalidateCvvEvent() {
        return cvvEvent;
    }

    public void validateCvvEvent(ValidationEnum validationState) {
        cvvEvent.setValue(validationState);
    }

    public SingleLiveEvent<String> getErrorEvent() {
        return errorEvent;
    }

    public void errorEvent(String message) {
        errorEvent.setValue(message);
    }

    public MutableLiveData<String> getCardHolderObservable() {
        return cardHolderObservable;
    }

    public MutableLiveData<String> getCardNumberObservable() {
        return cardNumberObservable;
    }

    public MutableLiveData<String> getExpiryObservable() {
        return expiryObservable;
    }

    public MutableLiveData<String> getCvvObservable() {
        return cvvObservable;
    }

    public MutableLiveData<String> getErrorObservable() {
        return errorObservable;
    }

    /**
     * Copies the received cards into a new list handed to CardServiceManager, then publishes the
     * full response. The argument and its data list must both be non-null, since the loop
     * dereferences them; an empty list is passed on as is.
     */
    public void setPaymentMethodsObservable(PaymentData paymentDataArrayList) {

        ArrayList<PaymentCardObject> paymentCardObjectArrayList = new ArrayList<>();
        for (int i = 0; i < paymentDataArrayList.getData().size(); i++) {
            paymentCardObjectArrayList.add(paymentDataArrayList.getData().get(i));
        }
        CardServiceManager.setPaymentMethodsArrayList(paymentCardObjectArrayList);
        getPaymentMethodsObjectObservable.setValue(paymentDataArrayList);
    }

    public MutableLiveData<PaymentData> getPaymentMethodsObservable() {
        return getPaymentMethodsObjectObservable;
    }

    public MutableLiveData<PaymentData> deletePaymentMethodsObservable() {
        return deletePaymentMethodsObjectObservable;
    }

    public MutableLiveData<PaymentData> getDefaultPaymentMethodsObjectObservable() {
        return defaultPaymentMethodsObjectObservable;
    }

    public MutableLiveData<PaymentData> AddPaymentMethodsObjectObservable() {
        return addPaymentMethodsObjectObservable;
    }

    public MutableLiveData<Object> CreateDigitalGiftCardObjectObservable() {
        return createDigitalGiftCardObjectObservable;
    }

    public MutableLiveData<Object> ReloadGiftCardObjectObservable() {
        return reloadGiftCardObjectObservable;
    }

    public SingleLiveEvent<String> getCardEvent() {
        return mAddCardEvent;
    }

    public void addCardEvent(String message ) {
        mAddCardEvent.setValue(message);
    }

    public SingleLiveEvent<String> getDefaultEvent() {
        return mSetDefaultEvent;
    }

    public void setDefaultEvent(String message ) {
        mSetDefaultEvent.setValue(message);
    }

    /**
     * Routes a successful API result by comparing its endpoint string with fixed values. Each
     * branch casts getResponse() to the Response type that call returns, so an endpoint paired
     * with another response type fails with ClassCastException. With EventBus's default thread
     * mode this runs on the posting thread, which must be the main thread because the branches
     * call setValue.
     */
    @Subscribe
    public void onEvent(ApiResultEvent apiResultEvent) {

        // Add-card success is judged by the body's result text, not by the status code. Anything
        // other than true, in any case, shows the server's error text, or the generic invalid-card
        // string when that text is empty. The body and its error must be non-null in that case.
        if (apiResultEvent.getEnd_point().equals("https://api.payments.example/v2_add_card")) {
            Response<AddCardObject> response = (Response<AddCardObject>) apiResultEvent.getResponse();
            if (!response.body().getResult().equalsIgnoreCase("true")) {
                String error = (response.body().getError());
                if (!error.isEmpty()) {
                    setUserMessage(error);
                } else {
                    setUserMessage(getApplication().getString(R.string.card_invalid));
                }
            }
        } else if (apiResultEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methodsdefault")) {
            // Publishes the body unchanged, whatever the status code.
            Response<PaymentData> response = (Response<PaymentData>) apiResultEvent.getResponse();

            getDefaultPaymentMethodsObjectObservable().setValue(response.body());
        } else if (apiResultEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methods")) {
            Response<PaymentData> response = (Response<PaymentData>) apiResultEvent.getResponse();

            // Refreshes the shared card list as well as the observable; see
            // setPaymentMethodsObservable.
            setPaymentMethodsObservable(response.body());

        } else if (apiResultEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methodsdel")) {
            Response<PaymentData> response = (Response<PaymentData>) apiResultEvent.getResponse();

            // Codes 200 through 204 count as success. On 400 and 404 the message parsed from the
            // error body is shown, and on 500 a fixed server-error string. Any other code, such as
            // 401 or 503, produces no update at all.
            if (response.code() >= 200 && response.code() <= 204) {
                deletePaymentMethodsObservable().setValue(response.body());
            } else if (response.code() == 400 || response.code() == 404) {
                detailErrorHandler errorHandler = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (errorHandler.getErrors().getMessage() != null) {
                    setUserMessage(errorHandler.getErrors().getMessage());
                }
            } else if (response.code() == 500) {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }

        } else if (apiResultEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methodsadd")) {
            Response<PaymentData> response = (Response<PaymentData>) apiResultEvent.getResponse();

            // Same status handling as the delete branch, publishing the added method on success.
            if (response.code() >= 200 && response.code() <= 204) {
                AddPaymentMethodsObjectObservable().setValue(response.body());
            } else if (response.code() == 400 || response.code() == 404) {
                detailErrorHandler errorHandler = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (errorHandler.getErrors().getMessage() != null) {
                    setUserMessage(errorHandler.getErrors().getMessage());
                }
            } else if (response.code() == 500) {
                setUserMessage(getApplication().getString(R.string.Error_500));
            }

        } else if (apiResultEvent.getEnd_point().equals("consumer/v2/gift-cards/buy")) {
            // The gift-card branches compare against relative paths and publish the whole Response
            // on success; their errors go to errorEvent instead of setUserMessage.
            Response<Object> response = (Response<Object>) apiResultEvent.getResponse();

            if (response.code() >= 200 && response.code() <= 204) {
                CreateDigitalGiftCardObjectObservable().setValue(response);
            } else if (response.code() == 400 || response.code() == 404) {
                detailErrorHandler errorHandler = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (errorHandler.getErrors().getMessage() != null) {
                    errorEvent.setValue(errorHandler.getErrors().getMessage());
                }
            } else if (response.code() == 500) {
                errorEvent.setValue(getApplication().getString(R.string.Error_500));
            }

        } else if (apiResultEvent.getEnd_point().equals("consumer/v2/gift-cards/reload")) {
            // Mirrors the buy branch for reloads.
            Response<Object> response = (Response<Object>) apiResultEvent.getResponse();

            if (response.code() >= 200 && response.code() <= 204) {
                ReloadGiftCardObjectObservable().setValue(response);
            } else if (response.code() == 400 || response.code() == 404) {
                detailErrorHandler errorHandler = Utilities.getDetailErrorFromError400And404(response.errorBody());
                if (errorHandler.getErrors().getMessage() != null) {
                    errorEvent.setValue(errorHandler.getErrors().getMessage());
                }
            } else if (response.code() == 500) {
                errorEvent.setValue(getApplication().getString(R.string.Error_500));
            }

        }
    }

    /**
     * Maps a failure key to a localized message, and keys not listed here are ignored. Both add
     * failures share the invalid-card text, and the payment-methods endpoint string is reported
     * with the set-default text.
     */
    @Subscribe
    public void onEventFailure(APIFailureEvent apiFailureEvent) {
        if (apiFailureEvent.getEnd_point().equals("addcard_failure")) {
            setUserMessage(getApplication().getString(R.string.card_invalid));
        }  else if (apiFailureEvent.getEnd_point().equals("add_payments_failure")) {
            setUserMessage(getApplication().getString(R.string.card_invalid));
        } else if (apiFailureEvent.getEnd_point().equals("https://api.payments.example/consumer/v2/payment-methods")) {
            setUserMessage(getApplication().getString(R.string.unable_to_set_default_card));
        } else if (apiFailureEvent.getEnd_point().equals("set_default_card_failure")) {
            setUserMessage(getApplication().getString(R.string.unable_to_set_default_card));
        } else if (apiFailureEvent.getEnd_point().equals("delete_payment_method_failure")) {
            setUserMessage(getApplication().getString(R.string.unable_to_delete_card));
        } else if (apiFailureEvent.getEnd_point().equals("get_payments_failure")) {
            setUserMessage(getApplication().getString(R.string.unable_to_fetch_payment_methods));
        } else if (apiFailureEvent.getEnd_point().equals("reload_gift_card_failure")) {
            // The two gift-card failures go to errorEvent; the rest go to setUserMessage.
            errorEvent.setValue(getApplication().getString(R.string.error_reload_gift_card));
        } else if (apiFailureEvent.getEnd_point().equals("consumer/v2/gift-cards/buy")) {
            errorEvent.setValue(getApplication().getString(R.string.error_buy_gift_card));
        }
    }

    /**
     * Every listed key shows the same no-network text. Only the target differs: the two
     * digital-card keys go to errorEvent and the others to setUserMessage. Unlisted keys are
     * dropped.
     */
    @Subscribe
    public void onEventNetowrkFailure(NetworkFailureEvent networkFailureEvent) {
        if (networkFailureEvent.getEnd_point().equals("network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("addcard_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("set_default_card_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("get_payments_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("add_payments_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("set_default_payment_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("delete_payment_method_network_failure")) {
            setUserMessage(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("create_digital_card_network_failure")) {
            errorEvent.setValue(getApplication().getString(R.string.no_network_available));
        } else if (networkFailureEvent.getEnd_point().equals("reload_digital_card_network_failure")) {
            errorEvent.setValue(getApplication().getString(R.string.no_network_available));
        }
    }

    /**
     * Treats a card-holder value that was never set as empty, because getValue() is null until the
     * view writes to it.
     */
    public void validateCardHolder() {
        // Whitespace-only input counts as VALID, because TextUtils.isEmpty checks only for null or
        // zero length.
        if (TextUtils.isEmpty(cardHolderObservable.getValue())) {
            validateCardHolderEvent(ValidationEnum.EMPTY_VAL);
        } else {
            validateCardHolderEvent(ValidationEnum.VALID);
        }
    }

    /**
     * Amex numbers must be exactly 15 digits and all others 16, spaces not counted. No Luhn check.
     * An Amex of valid length is still refused when KeysConfig.isAMEXAvailable is false.
     */
    public void validateCardNumber() {
        String cardNumber = cardNumberObservable.getValue();
        Pattern patternAmex = Pattern.compile(PATTERN_AMEX);

        if (TextUtils.isEmpty(cardNumber)) {

            validateCardNumberEvent(ValidationEnum.EMPTY_VAL);
        } else {
            // For example, 3782 8224 6310 005 matches and strips to 15 digits: it is VALID when
            // Amex is enabled and CARD_NOT_ACCEPTABLE when not. 3782 8224 6310 0051 strips to 16
            // and is INVALID, because the length test runs before the Amex flag is consulted.
            if (patternAmex.matcher(cardNumber).matches()) {
                if (cardNumber.replace(" ", "").length() != 15) {
                    validateCardNumberEvent(ValidationEnum.INVALID);
                } else if (!KeysConfig.isAMEXAvailable) {
                    validateCardNumberEvent(ValidationEnum.CARD_NOT_ACCEPTABLE);
                } else {
                    validateCardNumberEvent(ValidationEnum.VALID);
                }
            } else {
                // Any number not starting with 34 or 37 lands here; 4111 1111 1111 1111 strips to
                // 16 characters and is VALID, since only the count of non-space characters is
                // tested.
                if (cardNumber.replace(" ", "").length() != 16) {
                    validateCardNumberEvent(ValidationEnum.INVALID);
                } else {
                    validateCardNumberEvent(ValidationEnum.VALID);
                }
            }

        }
    }

    /**
     * Unlike the other validators, this one calls equals on the value directly, so the expiry text
     * must have been set before it runs. An empty string gives EMPTY_VAL, and the format check
     * decides the rest.
     */
    public void validateExpiryDate() {
        String expiryStr = expiryObservable.getValue();
        if (expiryStr.equals("")) {
            validateExpiryEvent(ValidationEnum.EMPTY_VAL);
        } else {
            try {
                if (!isValidMonth(expiryStr)) {
                    validateExpiryEvent(ValidationEnum.INVALID);
                } else {
                    validateExpiryEvent(ValidationEnum.VALID);
                }
            } catch (ParseException e) {
                // If the check throws, no expiry event is emitted for this call.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a minimum of three characters is enforced: 12 is INVALID, while 123 and 1234 are VALID.
     * Neither digits nor a maximum length are checked.
     */
    public void validateCvvCode() {
        String cvvStr = cvvObservable.getValue();
        if (TextUtils.isEmpty(cvvStr)) {
            validateCvvEvent(ValidationEnum.EMPTY_VAL);
        } else if (cvvStr.length() < 3) {
            validateCvvEvent(ValidationEnum.INVALID);
        } else {
            validateCvvEvent(ValidationEnum.VALID);
        }
    }

    /**
     * Accepts exactly MM/YY with a month from 01 to 12 and any two-digit year. 1/25 and 13/25
     * fail, while 12/99 passes because the date is never compared with today.
     */
    public static boolean isValidMonth(String value) throws ParseException {
        return value.matches("(0[1-9]|10|11|12)/[0-9]{2}$");
    }
}
