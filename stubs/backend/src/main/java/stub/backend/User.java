package stub.backend;

import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend: a registered customer with profile, payment methods (cards, gift cards with balance),
 * loyalty points, credits and history. Route modules use the plain methods below (orders earn or spend points,
 * pay by card or gift card).
 */
public class User {
    public final int id;
    public String email, password, firstName, lastName, phone, birthday;
    public boolean phoneConfirmed;
    /** Preferences and other profile fields (email_marketing, sms_marketing, push_marketing, language). */
    public final JsonObject profile = new JsonObject();
    /** Payment methods in the app's PaymentCard shape: {"id", "is_preferred", "type", "details":{"last_four","card_type","expiry_date","balance","email","name"}}. */
    public final List<JsonObject> paymentMethods = new ArrayList<>();
    public int points, lifetimeEarned, lifetimeRedeemed;
    public double credits, lifetimeCreditsEarned, lifetimeCreditsSpent;
    /** Loyalty history entries in the app's LoyaltyData shape, newest first. */
    public final List<JsonObject> loyaltyHistory = new ArrayList<>();
    /** Money movements in the app's Transactions shape, newest first. */
    public final List<JsonObject> transactions = new ArrayList<>();
    /** External loyalty card ({"loyalty_number", "status", "current_loyalty_balance", ...}) or null when not linked. */
    public JsonObject loyaltyCard;
    public String referralCode, deviceToken;
    public Double lastLatitude, lastLongitude;
    /** Free per-user store for route modules (favourites, addresses, orders...). */
    public final JsonObject data = new JsonObject();
    public boolean deleted;

    User(int id) {
        this.id = id;
        this.referralCode = "MB" + Integer.toString(id * 7919 + 1000, 36).toUpperCase();
    }

    public String fullName() { return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim(); }

    public boolean confirmed() { return phoneConfirmed; }

    public int points() { return points; }

    /**
     * Adds (delta > 0, points_earned) or spends (delta < 0, points_spent) points and records a history entry;
     * 422 if the balance would go below zero. orderId / transferId tie the entry to an order or a points transfer.
     */
    public JsonObject addPoints(int delta, String comments, Integer orderId, Integer transferId) throws ApiException {
        if (points + delta < 0) throw new ApiException(422, "Not enough points.", "insufficient_points");
        points += delta;
        if (delta > 0) lifetimeEarned += delta; else lifetimeRedeemed -= delta;
        JsonObject h = new JsonObject();
        h.addProperty("created_at", now());
        h.addProperty("points_program_transfer_id", transferId == null ? 0 : transferId);
        if (orderId != null) h.addProperty("order_id", orderId);
        h.addProperty("points_program_id", State.get().pointsProgramId());
        h.addProperty("coupon_id", 0);
        h.addProperty("customer_id", id);
        h.addProperty(delta >= 0 ? "points_earned" : "points_spent", (double) Math.abs(delta));
        h.addProperty("comments", comments == null ? "" : comments);
        loyaltyHistory.add(0, h);
        return h;
    }

    /** Adds (or with a negative amount spends) account credits; 422 below zero. */
    public void addCredits(double amount) throws ApiException {
        if (credits + amount < -1e-9) throw new ApiException(422, "Not enough credits.", "insufficient_credits");
        credits = round(credits + amount);
        if (amount > 0) lifetimeCreditsEarned = round(lifetimeCreditsEarned + amount);
        else lifetimeCreditsSpent = round(lifetimeCreditsSpent - amount);
    }

    public JsonObject paymentMethod(String pmId) {
        if (pmId == null) return null;
        for (JsonObject p : paymentMethods) if (p.get("id").getAsString().equals(pmId.trim())) return p;
        return null;
    }

    /** The preferred payment method, else the first, else null. */
    public JsonObject preferredPaymentMethod() {
        for (JsonObject p : paymentMethods) if (p.has("is_preferred") && p.get("is_preferred").getAsBoolean()) return p;
        return paymentMethods.isEmpty() ? null : paymentMethods.get(0);
    }

    public void setPreferred(String pmId) {
        for (JsonObject p : paymentMethods) p.addProperty("is_preferred", p.get("id").getAsString().equals(pmId));
    }

    public static boolean isGiftCard(JsonObject pm) { return "gift_card".equals(State.str(pm, "type")); }

    /** Stored balance of a gift card or campus card (0 for others). */
    public double balance(String pmId) {
        JsonObject p = paymentMethod(pmId);
        String b = p == null ? null : State.str(p.getAsJsonObject("details"), "balance");
        return b == null ? 0 : Double.parseDouble(b);
    }

    private static boolean hasBalance(JsonObject pm) {
        String t = State.str(pm, "type");
        return "gift_card".equals(t) || "campus_card".equals(t);
    }

    private static void setBalance(JsonObject pm, double v) {
        pm.getAsJsonObject("details").addProperty("balance", String.format(java.util.Locale.US, "%.2f", v));
    }

    /**
     * Pays amount with a payment method and records a "payment" transaction: a gift or campus card must hold
     * the balance (422 otherwise), an expired card is refused, other cards are charged.
     */
    public JsonObject charge(String pmId, double amount, String source, Integer orderId, JsonObject businessDetail) throws ApiException {
        JsonObject p = paymentMethod(pmId);
        if (p == null) throw new ApiException(404, "Payment method not found.", "payment_method_not_found");
        if (amount < 0) throw new ApiException(422, "Invalid amount.");
        String exp = State.str(p.getAsJsonObject("details"), "expiry_date");
        if (exp != null && !exp.isEmpty() && exp.compareTo(java.time.LocalDate.now().toString()) < 0)
            throw new ApiException(422, "This card has expired. Please use another payment method.", "card_expired");
        if (hasBalance(p)) {
            double bal = balance(pmId);
            if (bal + 1e-9 < amount) throw new ApiException(422, "Insufficient balance on this card.", "insufficient_balance");
            setBalance(p, round(bal - amount));
        }
        return transaction(p, "payment", amount, source, orderId, businessDetail);
    }

    /** Adds money to a gift or campus card (reload); the paying side records the transaction. */
    public JsonObject credit(String pmId, double amount, String description) throws ApiException { // description: for the caller's records
        JsonObject p = paymentMethod(pmId);
        if (p == null || !hasBalance(p)) throw new ApiException(404, "Gift card not found.", "gift_card_not_found");
        setBalance(p, round(balance(pmId) + amount));
        return p;
    }

    /** Records a refund of amount to a payment method (gift cards get the balance back). */
    public JsonObject refund(String pmId, double amount, String source, Integer orderId, JsonObject businessDetail) throws ApiException {
        JsonObject p = paymentMethod(pmId);
        if (p == null) throw new ApiException(404, "Payment method not found.", "payment_method_not_found");
        if (hasBalance(p)) setBalance(p, round(balance(pmId) + amount));
        return transaction(p, "refund", amount, source, orderId, businessDetail);
    }

    JsonObject transaction(JsonObject pm, String type, double amount, String source, Integer orderId, JsonObject businessDetail) {
        JsonObject t = new JsonObject();
        t.addProperty("id", State.get().newId());
        t.addProperty("order_id", orderId == null ? 0 : orderId);
        t.addProperty("type", type);
        t.addProperty("amount", round(amount));
        t.addProperty("is_loyalty", false);
        t.addProperty("source", source == null ? "app" : source);
        t.addProperty("created_at", now());
        t.add("business_detail", businessDetail == null ? new JsonObject() : businessDetail.deepCopy());
        JsonObject shown = pm.deepCopy();
        shown.getAsJsonObject("details").remove("card_number");
        t.add("payment_method", shown);
        t.addProperty("payment_type", State.str(pm, "type"));
        transactions.add(0, t);
        return t;
    }

    public static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** Backend date-time text, "yyyy-MM-dd HH:mm:ss" (UTC). */
    public static String now() { return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
}
