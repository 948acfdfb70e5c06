/*
 * Assembles the place-order request and turns it into the JSON body. Callers fill in amounts,
 * payment, address and location through setters and pass the cart to setConfiguredProducts, which
 * builds the wire entries plus a parallel CartProduct list; getPlaceOrderJSon then serializes the
 * instance. Only fields marked @Expose reach the JSON, so the unannotated cartProducts and credit
 * breakdowns stay client-side. The static fields are shared by every instance, so the display tip,
 * fees, cart items, card, address and payNow set on one request are seen by any later one until
 * overwritten.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.PaymentX;
import com.galraro.galraroK.model.cart.CartProduct;
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest;
import com.galraro.galraroK.model.payment.PaymentCard;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class OAV2_PlaceOrder_Request {

    @SerializedName("network")
    @Expose
    String network;

    @SerializedName("drop_off_location")
    @Expose
    DropOffLocationsRequest dropOffLocationsRequest;

    /**
     * Elements are declared as the empty base type, but Gson writes each one by its runtime class,
     * so the product and combo fields both appear.
     */
    @SerializedName("cart")
    @Expose
    private ArrayList<OAV2_Cart> cartArrayList = new ArrayList<>();

    private ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();

    @Expose
    @SerializedName("subtotal")
    private Double subtotal;

    @Expose
    @SerializedName("total_credit_applied")
    private Double total_credit_applied;

    @Expose
    @SerializedName("tax")
    private Double tax;

    @Expose
    @SerializedName("tip")
    private Double tip;

    @Expose
    @SerializedName("total")
    private Double total;

    @Expose
    @SerializedName("payment")
    private PaymentX payment;

    /**
     * Through EmptyStringTypeAdapter an empty date becomes null, and because getPlaceOrderJSon's
     * Gson does not serialize nulls, the order_date key is then left out.
     */
    @JsonAdapter(EmptyStringTypeAdapter.class)
    @SerializedName("order_date")
    @Expose
    private String order_date;

    /**
     * Primitive, so it is always sent, as 0 when never set.
     */
    @SerializedName("business_id")
    @Expose
    private int business_id;

    @SerializedName("special_instruction")
    @Expose
    private String special_instruction;

    @Expose
    @SerializedName("longitude")
    private Float longitude;

    @Expose
    @SerializedName("latitude")
    private Float latitude;

    /**
     * An id of 0 is written as null and, like an empty order_date, is dropped from the body.
     */
    @JsonAdapter(EmptyquantityTypeAdapter.class)
    @SerializedName("customer_address_id")
    @Expose
    private Integer customer_address_id;

    @Expose
    @SerializedName("qr_code")
    private String qr_code;

    @Expose
    private static Double tipAmountForDisplay;

    @Expose
    private static Double fees;

    @Expose
    static ArrayList<DynamicCartItem> OAV2CartProduct = new ArrayList<>();

    @Expose
    static PaymentCard paymentCard;

    @Expose
    static AddressObject addressObject;

    @Expose
    static int payNow;

    private ArrayList<OAV2_Credit_Breakdown> oav2CreditBreakdowns = new ArrayList<>();

    @Expose
    @SerializedName("order_type")
    String orderType;

    @Expose
    @SerializedName("promo_codes")
    private String[] promoCodes;

    public PaymentX getPayment() {
        return payment;
    }

    public void setPayment(PaymentX payment) {
        this.payment = payment;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String scheduled_time) {
        this.order_date = scheduled_time;
    }

    public Integer getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(Integer customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public ArrayList<OAV2_Cart> getCartArrayList() {
        return cartArrayList;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setCartArrayList(ArrayList<OAV2_Cart> cartArrayList) {
        this.cartArrayList = cartArrayList;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    /**
     * Returns the same list as getCartArrayList, not the DynamicCartItem input of
     * setConfiguredProducts.
     */
    public ArrayList<OAV2_Cart> getConfiguredProducts() {
        return cartArrayList;
    }

    /**
     * Appends without clearing, so a second call duplicates entries. Each DynamicProduct becomes
     * one OAV2_CartProduct and each DynamicCombo an OAV2_CartComboProduct keyed by its combo's id,
     * each paired with a CartProduct at the same index; items of any other type are skipped in
     * both lists. Example: [product, combo] gives cart entries [product entry, combo entry] and
     * two CartProducts.
     */
    public void setConfiguredProducts(ArrayList<DynamicCartItem> configuredProducts) {
        for (DynamicCartItem productItem : configuredProducts) {
            if (productItem instanceof DynamicProduct) {
                DynamicProduct dp = (DynamicProduct) productItem;
                OAV2_CartProduct oav2_cartProduct = new OAV2_CartProduct(dp);
                CartProduct cartProduct = new CartProduct(dp);
                cartArrayList.add(oav2_cartProduct);
                cartProducts.add(cartProduct);
            } else if (productItem instanceof DynamicCombo){
                DynamicCombo comboProduct = (DynamicCombo) productItem;
                OAV2_CartComboProduct oav2CartComboProduct = new OAV2_CartComboProduct(comboProduct.getCombo().getComboId(), comboProduct);
                CartProduct cartProduct = new CartProduct(comboProduct);
                cartArrayList.add(oav2CartComboProduct);
                cartProducts.add(cartProduct);
            }
        }
    }

    public ArrayList<CartProduct> getCartProducts() {
        return cartProducts;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    /**
     * Reports 0 for a missing latitude, but Gson serializes the raw field, so a null latitude is
     * left out of the body rather than sent as 0.
     */
    public Float getLatitude() {
        return (Float) ObjectDefaults.firstNonNullOrDefault(latitude, 0f);
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return (Float) ObjectDefaults.firstNonNullOrDefault(longitude, 0f);
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public String getSpecial_instruction() {
        return special_instruction;
    }

    public void setSpecial_instruction(String special_instruction) {
        this.special_instruction = special_instruction;
    }

    /**
     * The amount getters report 0.0 for unset values; the serialized fields stay null and are left
     * out of the JSON.
     */
    public Double getSubtotal() {
        return subtotal == null ? 0.0 :subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getTotal_credit_applied() {
        return total_credit_applied == null ? 0.0 :total_credit_applied;
    }

    public void setTotal_credit_applied(Double total_credit_applied) {
        this.total_credit_applied = total_credit_applied;
    }

    public Double getTax() {
        return tax == null ? 0.0 : tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getTip() {
        return tip == null ? 0.0 : tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public Double getTotal() {
        return total == null ? 0.0 : total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public DropOffLocationsRequest getDropOffLocations() {
        return dropOffLocationsRequest;
    }

    public void setDropOffLocations(DropOffLocationsRequest dropOffLocationsRequest) {
        this.dropOffLocationsRequest = dropOffLocationsRequest;
    }

    public Double getTipAmountForDisplay() {
        return tipAmountForDisplay;
    }

    /**
     * Instance setter that writes a static field, so the value is shared by every request object.
     */
    public void setTipAmountForDisplay(Double tipAmountForDisplay) {
        OAV2_PlaceOrder_Request.tipAmountForDisplay = tipAmountForDisplay;
    }

    public static Double getFees() {
        return fees == null ? 0.0 : fees;
    }

    public static void setFees(Double fees) {
        OAV2_PlaceOrder_Request.fees = fees;
    }

    public ArrayList<DynamicCartItem> getOAV2CartProduct() {
        return OAV2CartProduct;
    }

    /**
     * Replaces the shared static cart list; every instance's getOAV2CartProduct then returns this
     * same list.
     */
    public void setOAV2CartProduct(ArrayList<DynamicCartItem> OAV2CartProduct) {
        OAV2_PlaceOrder_Request.OAV2CartProduct = OAV2CartProduct;
    }

    public PaymentCard getPaymentCardDetail() {
        return paymentCard;
    }

    public void setPaymentCardDetail(PaymentCard paymentCardDetail) {
        OAV2_PlaceOrder_Request.paymentCard = paymentCardDetail;
    }

    public AddressObject getAddressDetail() {
        return addressObject;
    }

    public void setAddressDetail(AddressObject addressDetail) {
        OAV2_PlaceOrder_Request.addressObject = addressDetail;
    }

    public int getPayNow() {
        return payNow;
    }

    public void setPayNow(int payNow) {
        OAV2_PlaceOrder_Request.payNow = payNow;
    }

    /**
     * Writes the instance to a string and parses it back, giving callers a JsonObject tree they
     * can still edit before sending.
     */
    public JsonObject getPlaceOrderJSon(){
        // Static fields carry client-only state and are kept out of the request body
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().excludeFieldsWithModifiers(Modifier.STATIC).create();
        String orderJson = gson.toJson(this, OAV2_PlaceOrder_Request.class);
        JsonParser parser = new JsonParser();
        return (JsonObject) parser.parse(orderJson);
    }

    public ArrayList<OAV2_Credit_Breakdown> getOav2CreditBreakdowns() {
        // The fallback list is not stored, so adding to it while the field is null does not change
        // the request.
        return oav2CreditBreakdowns == null ? new ArrayList<>() : oav2CreditBreakdowns;
    }

    public void setOav2CreditBreakdowns(ArrayList<OAV2_Credit_Breakdown> oav2CreditBreakdowns) {
        this.oav2CreditBreakdowns = oav2CreditBreakdowns;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String[] getPromoCodes() {
        return promoCodes;
    }

    public void setPromoCodes(String[] promoCodes) {
        this.promoCodes = promoCodes;
    }

}
