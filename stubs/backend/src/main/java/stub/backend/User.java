package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend: a registered customer with profile, payment methods (cards, gift cards with balance),
 * loyalty points and history. Route modules use the plain methods below (orders earn points, pay by card or gift card).
 */
public class User {
    public final int id;
    public String email, password, firstName, lastName, phone, birthday;
    public boolean phoneConfirmed;
    /** Extra profile fields the app sends and reads back (gender, marketing opt-ins...). */
    public final JsonObject profile = new JsonObject();
    /** Payment method objects in the app's PaymentMethod shape; "id", "type" ("card"/"gift_card"), "balance" for gift cards. */
    public final List<JsonObject> paymentMethods = new ArrayList<>();
    public String defaultPaymentMethodId;
    public int points;
    /** Loyalty history entries, newest first. */
    public final List<JsonObject> loyaltyHistory = new ArrayList<>();
    /** Money movements (orders, gift card purchases and reloads, scan to pay), newest first. */
    public final List<JsonObject> transactions = new ArrayList<>();
    /** Loyalty card link ({"card_number", "external_account"...}) or null when not enrolled. */
    public JsonObject loyaltyCard;
    /** Free per-user store for route modules (favourites, addresses, orders...). */
    public final JsonObject data = new JsonObject();
    public boolean deleted;

    User(int id) { this.id = id; }

    public String fullName() { return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim(); }

    public boolean confirmed() { return phoneConfirmed; }

    public int points() { return points; }

    /** Adds (or with a negative delta removes) points and records a history entry; 422 if the balance would go negative. */
    public JsonObject addPoints(int delta, String type, String description, String reference) throws ApiException {
        if (points + delta < 0) throw new ApiException(422, "Not enough points.", "insufficient_points");
        points += delta;
        JsonObject h = new JsonObject();
        h.addProperty("id", State.get().newId());
        h.addProperty("type", type);
        h.addProperty("description", description);
        h.addProperty("points", delta);
        h.addProperty("balance", points);
        if (reference != null) h.addProperty("reference", reference);
        h.addProperty("created_at", now());
        loyaltyHistory.add(0, h);
        return h;
    }

    public JsonObject paymentMethod(String pmId) {
        for (JsonObject p : paymentMethods) if (p.get("id").getAsString().equals(pmId)) return p;
        return null;
    }

    public static boolean isGiftCard(JsonObject pm) {
        return pm.has("type") && pm.get("type").getAsString().contains("gift");
    }

    /** Gift card balance (0 for cards). */
    public double balance(String pmId) {
        JsonObject p = paymentMethod(pmId);
        return p != null && p.has("balance") ? p.get("balance").getAsDouble() : 0;
    }

    /** Pays amount with a payment method: a gift card must hold the balance (422 otherwise), a card is charged. Records a transaction. */
    public JsonObject charge(String pmId, double amount, String description) throws ApiException {
        JsonObject p = paymentMethod(pmId);
        if (p == null) throw new ApiException(404, "Payment method not found.", "payment_method_not_found");
        if (isGiftCard(p)) {
            double bal = balance(pmId);
            if (bal + 1e-9 < amount) throw new ApiException(422, "Insufficient gift card balance.", "insufficient_balance");
            p.addProperty("balance", round(bal - amount));
        }
        return transaction(p, -amount, description);
    }

    /** Adds money to a gift card (reload) and records a transaction. */
    public JsonObject credit(String pmId, double amount, String description) throws ApiException {
        JsonObject p = paymentMethod(pmId);
        if (p == null || !isGiftCard(p)) throw new ApiException(404, "Gift card not found.", "gift_card_not_found");
        p.addProperty("balance", round(balance(pmId) + amount));
        return transaction(p, amount, description);
    }

    JsonObject transaction(JsonObject pm, double amount, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("id", State.get().newId());
        t.addProperty("amount", round(amount));
        t.addProperty("description", description);
        t.addProperty("payment_method_id", pm.get("id").getAsString());
        t.addProperty("created_at", now());
        transactions.add(0, t);
        return t;
    }

    public static double round(double v) { return Math.round(v * 100) / 100.0; }

    public static String now() { return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
}
