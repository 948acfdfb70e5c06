package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in backend, core half: app config, sessions, login (password, auto, passwordless), registration and phone
 * confirmation, passwords, profile, account deletion, transactions, account coupons, payment methods, Google Pay
 * config, scan-to-pay codes, gift cards, campuses, loyalty, points transfer, guest checkout start and the Places
 * stand-in's address search. Shapes follow the app's Gson models; everything is computed from State.
 */
public final class CoreRoutes {
    private static final String P = "/consumer/v2/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] FIREBASE_SECRET = new byte[32];

    static {
        RANDOM.nextBytes(FIREBASE_SECRET);
    }

    private CoreRoutes() {}

    public static void register(Router r) {
        r.route("GET", P + "config", CoreRoutes::config);
        r.route("POST", P + "sessions", c -> data(obj("session_id", c.state().newSession(null).id)));
        r.route("GET", P + "firebase-token", CoreRoutes::firebaseToken);
        r.route("POST", P + "login", CoreRoutes::login);
        r.route("POST", P + "login-passwordless", CoreRoutes::loginPasswordless);
        r.route("POST", P + "login/verify-code", CoreRoutes::loginVerifyCode);
        r.route("POST", P + "registration/email/availability", CoreRoutes::emailAvailability);
        r.route("POST", P + "registration", CoreRoutes::registration);
        r.route("POST", P + "registration/phone/confirmation", CoreRoutes::phoneConfirmation);
        r.route("PATCH", P + "registration/phone", CoreRoutes::changePhone);
        r.route("PATCH", P + "registration/phone/resend", CoreRoutes::resendPhoneCode);
        r.route("POST", P + "password/forgot-password", CoreRoutes::forgotPassword);
        r.route("POST", P + "password/confirm-verification-code", CoreRoutes::confirmResetCode);
        r.route("POST", P + "password/reset", CoreRoutes::resetPassword);
        r.route("PATCH", P + "customer/password", CoreRoutes::changePassword);
        r.route("GET", P + "customer/profile", c -> data(profile(c.user())));
        r.route("PATCH", P + "customer/profile", CoreRoutes::updateProfile);
        r.route("POST", P + "customer/delete", CoreRoutes::deleteAccount);
        r.route("GET", P + "transactions", c -> data(array(c.user().transactions)));
        r.route("POST", P + "coupons/apply", CoreRoutes::applyCoupon);
        r.route("GET", P + "payment-methods", c -> data(c.session().guest() ? new JsonArray() : paymentMethods(c.user())));
        r.route("POST", P + "payment-methods", CoreRoutes::addPaymentMethod);
        r.route("DELETE", P + "payment-methods/{id}", CoreRoutes::deletePaymentMethod);
        r.route("POST", P + "payment-methods/{id}/default", CoreRoutes::setDefaultPaymentMethod);
        r.route("POST", P + "payment-methods/client-token", CoreRoutes::clientToken);
        r.route("POST", "/v2_add_card", CoreRoutes::addCardForm);
        r.route("GET", P + "payment/config", CoreRoutes::paymentConfig);
        r.route("POST", P + "payment-code", CoreRoutes::paymentCode);
        r.route("POST", P + "gift-cards/buy", CoreRoutes::buyGiftCard);
        r.route("POST", P + "gift-cards/reload", CoreRoutes::reloadGiftCard);
        r.route("GET", P + "campuses", CoreRoutes::campuses);
        r.route("POST", P + "campuses/authenticate", CoreRoutes::authenticateCampus);
        r.route("GET", P + "campuses/{id}/sso", CoreRoutes::ssoPage);
        r.route("POST", P + "campuses/{id}/sso", CoreRoutes::ssoSignIn);
        r.route("GET", P + "campuses/{id}/sso/callback", c -> new StubBackend.Raw(200, "text/html; charset=utf-8", "<html><body>Signed in.</body></html>"));
        r.route("GET", P + "customer/loyalty", c -> data(loyalty(c.state(), c.session().guest() ? new User(0) : c.user())));
        r.route("POST", P + "customer/loyalty", CoreRoutes::linkLoyaltyCard);
        r.route("GET", P + "customers/loyalty/history", c -> data(loyaltyHistory(c.user())));
        r.route("GET", P + "points-programs", c -> {
            c.session();
            return data(c.state().seedList("points_programs").deepCopy());
        });
        r.route("POST", P + "customer/points-transfer", CoreRoutes::sendPoints);
        r.route("GET", P + "customer/points-transfer", CoreRoutes::listTransfers);
        r.route("GET", P + "customer/points-transfer/{id}", CoreRoutes::getTransfer);
        r.route("POST", P + "customer/points-transfer/claim", CoreRoutes::claimTransfer);
        r.route("POST", P + "customer/points-transfer/{id}/cancel", CoreRoutes::cancelTransfer);
        r.route("POST", P + "guest/init", CoreRoutes::guestInit);
        r.route("GET", P + "places/autocomplete", CoreRoutes::placesAutocomplete);
        r.route("GET", P + "places/details", CoreRoutes::placeDetails);
    }

    // ---------------------------------------------------------------- config, sessions, firebase

    static Object config(Call c) throws ApiException {
        String source = c.need("source");
        String platform = c.need("platform_id");
        JsonObject apps = c.state().seed().getAsJsonObject("apps");
        if (apps == null || !apps.has(source)) throw new ApiException(404, "Unknown application: " + source, "unknown_source");
        JsonObject app = apps.getAsJsonObject(source).deepCopy();
        JsonObject platforms = app.has("platforms") ? app.remove("platforms").getAsJsonObject() : new JsonObject();
        if (!platforms.has(platform)) throw new ApiException(422, "Unknown platform: " + platform, "unknown_platform");
        platforms.getAsJsonObject(platform).entrySet().forEach(e -> app.add(e.getKey(), e.getValue()));
        JsonObject loyalty = c.state().seed().getAsJsonObject("loyalty");
        if (loyalty != null) {
            app.addProperty("program_type", State.str(loyalty, "program_type"));
            app.addProperty("is_tiers_enabled", app.get("is_tiers_enabled").getAsBoolean() && loyalty.getAsJsonArray("tiers").size() > 1);
        }
        return data(app);
    }

    /** A Firebase custom token (JWT, HS256 with this run's secret) naming the session's customer or guest. */
    static Object firebaseToken(Call c) throws ApiException {
        Session s = c.session();
        String uid = s.guest() ? "guest-" + s.id.substring(0, 12) : "customer-" + s.userId;
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = obj("customer_id", s.userId == null ? 0 : s.userId, "guest", s.guest());
        JsonObject payload = obj("uid", uid, "iat", now, "exp", now + 3600, "aud", "https://identitytoolkit.googleapis.com/google.identity.identitytoolkit.v1.IdentityToolkit");
        payload.add("claims", claims);
        String token = jwt(payload);
        return data(obj("token", token, "firebase_token", token, "uid", uid));
    }

    /**
     * The token is signed HS256 with a key drawn at random when the class loads. Firebase accepts
     * a custom token only when it is RS256-signed with a service account's private key, so
     * Firebase itself would reject this one.
     */
    private static String jwt(JsonObject payload) throws ApiException {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(FIREBASE_SECRET, "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new ApiException(500, "Token signing failed.");
        }
    }

    // ---------------------------------------------------------------- login

    static JsonObject loginData(User u, Session s) {
        JsonObject d = obj("token", s.id, "status", u.phoneConfirmed ? "CONFIRMED" : "UNCONFIRMED",
                "phone_number", u.phone, "email", u.email, "customer_id", u.id);
        if (u.lastLatitude != null) d.add("last_location", obj("latitude", u.lastLatitude, "longitude", u.lastLongitude));
        return data(d);
    }

    private static void remember(Call c, User u) {
        String dt = c.str("device_token");
        if (dt != null && !dt.isEmpty()) u.deviceToken = dt;
        try {
            String lat = c.str("latitude"), lng = c.str("longitude");
            if (lat != null && lng != null && !(Double.parseDouble(lat) == 0 && Double.parseDouble(lng) == 0)) {
                u.lastLatitude = Double.parseDouble(lat);
                u.lastLongitude = Double.parseDouble(lng);
            }
        } catch (NumberFormatException ignored) {
            // no usable location
        }
    }

    /** Email + password login; without them, auto-login of the session the request carries (header, body session_id or token). */
    static Object login(Call c) throws ApiException {
        State st = c.state();
        if ("facebook".equals(c.str("type")))
            throw new ApiException(422, "Facebook sign-in is not available. Please sign in with your email.", "facebook_unavailable");
        String email = c.str("email"), password = c.str("password");
        if (email != null || password != null) {
            email = c.need("email");
            password = c.need("password");
            User u = st.userByEmail(email);
            if (u == null || !password.equals(u.password))
                throw new ApiException(401, "The email or password you entered is incorrect.", "invalid_credentials");
            remember(c, u);
            if (!u.phoneConfirmed && u.phone != null) st.sendCode(u.phone);
            return loginData(u, st.newSession(u.id));
        }
        String token = c.token();
        if (token == null) token = c.str("token");
        Session s = st.session(token);
        User u = s == null || s.guest() ? null : st.user(s.userId);
        if (u == null) throw new ApiException(401, "Your session has expired. Please sign in again.", "invalid_session");
        remember(c, u);
        return loginData(u, s);
    }

    private static String contactOf(Call c) throws ApiException {
        String phone = c.str("phone_number"), email = c.str("email");
        if (phone != null && !State.digits(phone).isEmpty()) return phone.trim();
        if (email != null && !email.trim().isEmpty()) return email.trim();
        throw new ApiException(422, "Please enter your email or phone number.").detail("email", "The email or phone number is required.");
    }

    private static User userByContact(State st, String contact) throws ApiException {
        User u = contact.contains("@") ? st.userByEmail(contact) : st.userByPhone(contact);
        if (u == null)
            throw new ApiException(404, contact.contains("@") ? "We couldn't find an account with that email." : "We couldn't find an account with that phone number.", "account_not_found");
        return u;
    }

    static Object loginPasswordless(Call c) throws ApiException {
        String contact = contactOf(c);
        User u = userByContact(c.state(), contact);
        c.state().sendCode(contact);
        return data(obj("status", "CODE_SENT", "phone_number", contact.contains("@") ? null : u.phone, "email", contact.contains("@") ? u.email : null));
    }

    static Object loginVerifyCode(Call c) throws ApiException {
        String contact = contactOf(c);
        String code = c.need("verification_code");
        User u = userByContact(c.state(), contact);
        if (!c.state().useCode(contact, code))
            throw new ApiException(422, "The verification code is invalid or has expired.", "invalid_code").detail("verification_code", "The verification code is invalid.");
        if (!contact.contains("@")) u.phoneConfirmed = true;
        remember(c, u);
        return loginData(u, c.state().newSession(u.id));
    }

    // ---------------------------------------------------------------- registration

    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    private static String email(Call c) throws ApiException {
        String e = c.need("email").toLowerCase(Locale.ROOT);
        if (!e.matches(EMAIL)) throw new ApiException(422, "Please enter a valid email address.").detail("email", "The email must be a valid email address.");
        return e;
    }

    private static String phone(Call c, String key) throws ApiException {
        String p = c.need(key);
        if (State.digits(p).length() < 10) throw new ApiException(422, "Please enter a valid phone number.").detail(key, "The phone number is invalid.");
        return p;
    }

    private static int minPasswordLength(State st) {
        for (Map.Entry<String, JsonElement> a : st.seed().getAsJsonObject("apps").entrySet())
            if (a.getValue().getAsJsonObject().has("password_complexity_min_length"))
                return a.getValue().getAsJsonObject().get("password_complexity_min_length").getAsInt();
        return 8;
    }

    private static void checkPassword(State st, String pw, String field) throws ApiException {
        int min = minPasswordLength(st);
        if (pw.length() < min) {
            String m = "The password must be at least " + min + " characters.";
            throw new ApiException(422, m, "weak_password").detail(field, m);
        }
    }

    static Object emailAvailability(Call c) throws ApiException {
        return data(obj("is_available", c.state().userByEmail(email(c)) == null));
    }

    static Object registration(Call c) throws ApiException {
        State st = c.state();
        String email = email(c);
        String password = c.need("password");
        checkPassword(st, password, "password");
        String first = c.need("first_name"), last = c.need("last_name");
        String phone = phone(c, "phone_number");
        if (st.userByEmail(email) != null)
            throw new ApiException(422, "The email has already been taken.", "email_taken").detail("email", "The email has already been taken.");
        if (st.userByPhone(phone) != null)
            throw new ApiException(422, "The phone number has already been taken.", "phone_taken").detail("phone_number", "The phone number has already been taken.");
        String referral = c.str("referral_code");
        User referrer = null;
        if (referral != null && !referral.trim().isEmpty()) {
            for (User o : st.users.values()) if (!o.deleted && referral.trim().equalsIgnoreCase(o.referralCode)) referrer = o;
            if (referrer == null) throw new ApiException(422, "The referral code is not valid.", "invalid_referral").detail("referral_code", "The referral code is not valid.");
        }
        JsonObject coupon = null;
        String promo = c.str("promo_code");
        if (promo != null && !promo.trim().isEmpty()) {
            coupon = coupon(st, promo);
            if (coupon == null) throw new ApiException(422, "The promo code is not valid.", "invalid_coupon").detail("promo_code", "The promo code is not valid.");
        }
        User u = st.addUser(email, password);
        u.firstName = first;
        u.lastName = last;
        u.phone = phone;
        u.birthday = c.str("birthdate");
        boolean marketing = "true".equals(c.str("marketing"));
        u.profile.addProperty("email_marketing", marketing);
        u.profile.addProperty("sms_marketing", marketing);
        u.profile.addProperty("push_marketing", marketing);
        u.profile.addProperty("language", "en");
        remember(c, u);
        if (referrer != null) {
            int bonus = st.seed().getAsJsonObject("loyalty").get("referral_points").getAsInt();
            referrer.addPoints(bonus, "Referral bonus: " + u.fullName() + " joined", null, null);
            u.addPoints(bonus, "Referral bonus: joined with a friend's code", null, null);
        }
        if (coupon != null) redeemCoupon(u, coupon);
        st.sendCode(phone);
        return loginData(u, st.newSession(u.id));
    }

    static Object phoneConfirmation(Call c) throws ApiException {
        User u = c.user();
        String code = c.need("sms_code");
        if (!u.phoneConfirmed) {
            if (!c.state().useCode(u.phone, code))
                throw new ApiException(422, "The code you entered is incorrect.", "invalid_code").detail("sms_code", "The code you entered is incorrect.");
            u.phoneConfirmed = true;
        }
        return loginData(u, c.session());
    }

    static Object changePhone(Call c) throws ApiException {
        User u = c.user();
        String phone = phone(c, "phone_number");
        User other = c.state().userByPhone(phone);
        if (other != null && other != u)
            throw new ApiException(422, "The phone number has already been taken.", "phone_taken").detail("phone_number", "The phone number has already been taken.");
        u.phone = phone;
        u.phoneConfirmed = false;
        c.state().sendCode(phone);
        return message("A verification code was sent to " + phone + ".");
    }

    static Object resendPhoneCode(Call c) throws ApiException {
        User u = c.user();
        if (u.phone == null) throw new ApiException(422, "Please add a phone number first.", "no_phone");
        if (u.phoneConfirmed) throw new ApiException(422, "Your phone number is already confirmed.", "already_confirmed");
        c.state().sendCode(u.phone);
        return message("A new verification code was sent to " + u.phone + ".");
    }

    // ---------------------------------------------------------------- passwords

    static Object forgotPassword(Call c) throws ApiException {
        String contact = contactOf(c);
        User u = userByContact(c.state(), contact);
        c.state().sendCode(contact);
        if (contact.contains("@")) {
            // the email also carries a reset link (ResetPasswordActivity's deep link) with a one-time token
            String token = c.state().newToken();
            c.state().resetTokens.put(token, u.id);
            c.state().resetLinks.put(State.contactKey(contact), "marybrowns-reset://password?token=" + token);
        }
        return null; // 204: the code (and link) are on their way
    }

    static Object confirmResetCode(Call c) throws ApiException {
        String contact = contactOf(c);
        String code = c.need("verification_code");
        User u = userByContact(c.state(), contact);
        if (!c.state().useCode(contact, code))
            throw new ApiException(422, "The verification code is invalid or has expired.", "invalid_code").detail("verification_code", "The verification code is invalid.");
        String token = c.state().newToken();
        c.state().resetTokens.put(token, u.id);
        return data(obj("token", token));
    }

    static Object resetPassword(Call c) throws ApiException {
        String token = c.need("token");
        String password = c.need("password");
        Integer id = c.state().resetTokens.get(token);
        User u = id == null ? null : c.state().user(id);
        if (u == null) throw new ApiException(422, "This password reset link is invalid or has expired.", "invalid_token");
        checkPassword(c.state(), password, "password");
        u.password = password;
        c.state().resetTokens.remove(token);
        c.state().endSessionsOf(u.id);
        return message("Your password has been reset.");
    }

    static Object changePassword(Call c) throws ApiException {
        User u = c.user();
        String current = c.need("current_password");
        String next = c.need("new_password");
        String confirm = c.str("confirm_password");
        if (!current.equals(u.password)) {
            String m = "Your current password is incorrect.";
            throw new ApiException(422, m, "invalid_password").detail("invalid_change", m).detail("password", m);
        }
        checkPassword(c.state(), next, "new_password");
        if (confirm != null && !confirm.equals(next))
            throw new ApiException(422, "The new passwords do not match.").detail("new_password", "The new passwords do not match.");
        if (next.equals(current)) {
            String m = "The new password must be different from the current one.";
            throw new ApiException(422, m).detail("invalid_change", m).detail("new_password", m);
        }
        u.password = next;
        return message("Your password has been updated.");
    }

    // ---------------------------------------------------------------- profile, account

    static JsonObject profile(User u) {
        JsonObject prefs = new JsonObject();
        for (String k : new String[]{"email_marketing", "sms_marketing", "push_marketing"})
            prefs.addProperty(k, u.profile.has(k) && u.profile.get(k).getAsBoolean());
        prefs.addProperty("language", u.profile.has("language") ? u.profile.get("language").getAsString() : "en");
        JsonObject p = obj("customer_id", u.id, "first_name", u.firstName, "last_name", u.lastName, "mobile_phone", u.phone,
                "email", u.email, "birthdate", u.birthday, "phone_confirmed", u.phoneConfirmed, "referral_code", u.referralCode);
        p.add("preferences", prefs);
        return p;
    }

    static Object updateProfile(Call c) throws ApiException {
        User u = c.user();
        String first = c.str("first_name"), last = c.str("last_name"), phone = c.str("mobile_phone"), birth = c.str("birth_date");
        if (first != null && first.trim().isEmpty()) throw new ApiException(422, "The first name is required.").detail("first_name", "The first name is required.");
        if (last != null && last.trim().isEmpty()) throw new ApiException(422, "The last name is required.").detail("last_name", "The last name is required.");
        if (phone != null && !State.digits(phone).equals(State.digits(u.phone))) {
            phone = phone(c, "mobile_phone");
            User other = c.state().userByPhone(phone);
            if (other != null && other != u)
                throw new ApiException(422, "The phone number has already been taken.").detail("mobile_phone", "The phone number has already been taken.");
            u.phone = phone;
            u.phoneConfirmed = false;
            c.state().sendCode(phone);
        }
        if (first != null) u.firstName = first.trim();
        if (last != null) u.lastName = last.trim();
        if (birth != null && !birth.trim().isEmpty()) u.birthday = birth.trim();
        for (String k : new String[]{"email_marketing", "sms_marketing", "push_marketing"})
            if (c.str(k) != null) u.profile.addProperty(k, Boolean.parseBoolean(c.str(k)));
        return data(profile(u));
    }

    static Object deleteAccount(Call c) throws ApiException {
        User u = c.user();
        String pw = c.need("password");
        if (!pw.equals(u.password))
            throw new ApiException(422, "The password is incorrect.", "invalid_password").detail("password", "The password is incorrect.");
        u.deleted = true;
        c.state().endSessionsOf(u.id);
        for (JsonObject pm : u.paymentMethods) releaseGiftCard(c.state(), pm);
        return null;
    }

    private static JsonObject coupon(State st, String code) {
        for (JsonElement e : st.seedList("coupons"))
            if (code.trim().equalsIgnoreCase(State.str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    private static void redeemCoupon(User u, JsonObject coupon) throws ApiException {
        JsonArray used = u.data.has("coupons_used") ? u.data.getAsJsonArray("coupons_used") : new JsonArray();
        String code = State.str(coupon, "code");
        for (JsonElement e : used)
            if (e.getAsString().equalsIgnoreCase(code)) throw new ApiException(422, "You have already used this promo code.", "coupon_used");
        if (coupon.has("credits")) u.addCredits(coupon.get("credits").getAsDouble());
        if (coupon.has("points")) u.addPoints(coupon.get("points").getAsInt(), "Promo code " + code, null, null);
        used.add(code);
        u.data.add("coupons_used", used);
    }

    static Object applyCoupon(Call c) throws ApiException {
        User u = c.user();
        String code = c.need("coupon_code");
        JsonObject coupon = coupon(c.state(), code);
        if (coupon == null) throw new ApiException(422, "This promo code is not valid.", "invalid_coupon").detail("coupon_code", "This promo code is not valid.");
        redeemCoupon(u, coupon);
        return data(obj("coupon_code", State.str(coupon, "code"), "message", State.str(coupon, "description"),
                "credits_available", u.credits, "current_points_balance", u.points));
    }

    // ---------------------------------------------------------------- payment methods

    /** The app's view of a payment method (the stored card number stays on the server). */
    static JsonObject pmOut(JsonObject pm) {
        JsonObject o = pm.deepCopy();
        o.getAsJsonObject("details").remove("card_number");
        return o;
    }

    static JsonArray paymentMethods(User u) {
        JsonArray a = new JsonArray();
        // The preferred method first: the app takes the list's first entry as the default (gift card reload, scan to pay).
        for (JsonObject pm : u.paymentMethods) if (pm.get("is_preferred").getAsBoolean()) a.add(pmOut(pm));
        for (JsonObject pm : u.paymentMethods) if (!pm.get("is_preferred").getAsBoolean()) a.add(pmOut(pm));
        return a;
    }

    static boolean luhn(String n) {
        if (n.length() < 12 || n.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String cardType(String n) {
        if (n.matches("^4\\d+")) return "visa";
        if (n.matches("^(5[1-5]|2[2-7])\\d+")) return "mastercard";
        if (n.matches("^3[47]\\d+")) return "amex";
        if (n.matches("^6(011|5)\\d+")) return "discover";
        return "card";
    }

    /** Expiry as yyyy-MM-01 from "yyyy-MM-dd", "MM/yy" or "MM/yyyy"; 422 when unreadable or past. */
    static String expiry(String raw) throws ApiException {
        YearMonth ym;
        try {
            String t = raw.trim();
            if (t.matches("\\d{4}-\\d{2}-\\d{2}")) ym = YearMonth.parse(t.substring(0, 7));
            else if (t.matches("\\d{2}/\\d{2}")) ym = YearMonth.of(2000 + Integer.parseInt(t.substring(3)), Integer.parseInt(t.substring(0, 2)));
            else if (t.matches("\\d{2}/\\d{4}")) ym = YearMonth.of(Integer.parseInt(t.substring(3)), Integer.parseInt(t.substring(0, 2)));
            else throw new IllegalArgumentException();
        } catch (RuntimeException e) {
            throw new ApiException(422, "The expiry date is invalid.", "invalid_expiry").detail("expiry_date", "The expiry date is invalid.");
        }
        if (ym.isBefore(YearMonth.now())) throw new ApiException(422, "This card has expired.", "card_expired").detail("expiry_date", "This card has expired.");
        return ym.atDay(1).toString();
    }

    private static JsonObject newPaymentMethod(State st, User u, String type, JsonObject details) {
        JsonObject pm = obj("id", st.newId(), "is_preferred", u.paymentMethods.isEmpty(), "type", type);
        pm.add("details", details);
        u.paymentMethods.add(pm);
        return pm;
    }

    /** Validates and stores a credit card; returns the new payment method. */
    static JsonObject addCreditCard(State st, User u, String number, String cvv, String expiryRaw, String holder, String postal) throws ApiException {
        String n = State.digits(number);
        if (!luhn(n)) throw new ApiException(422, "The card number is invalid.", "invalid_card").detail("card_number", "The card number is invalid.");
        String exp = expiry(expiryRaw == null ? "" : expiryRaw);
        if (cvv != null && !cvv.trim().matches("\\d{3,4}")) throw new ApiException(422, "The CVV is invalid.", "invalid_cvv").detail("cvv", "The CVV is invalid.");
        if (appFlag(st, "validate_avs") && (postal == null || postal.trim().isEmpty()))
            throw new ApiException(422, "The postal code is required.").detail("postal_code", "The postal code is required.");
        for (JsonObject pm : u.paymentMethods)
            if (n.equals(State.str(pm.getAsJsonObject("details"), "card_number"))) throw new ApiException(422, "This card is already saved.", "duplicate_card");
        JsonObject d = obj("last_four", n.substring(n.length() - 4), "card_type", cardType(n), "expiry_date", exp,
                "name", holder == null ? u.fullName() : holder.trim(), "card_number", n);
        return newPaymentMethod(st, u, "credit_card", d);
    }

    private static boolean appFlag(State st, String key) {
        for (Map.Entry<String, JsonElement> a : st.seed().getAsJsonObject("apps").entrySet()) {
            JsonObject o = a.getValue().getAsJsonObject();
            if (o.has(key)) return o.get(key).getAsBoolean();
        }
        return false;
    }

    private static JsonObject issuedGiftCard(State st, String number) {
        for (JsonElement e : st.seedList("gift_cards"))
            if (number.equals(State.str(e.getAsJsonObject(), "card_number"))) return e.getAsJsonObject();
        return null;
    }

    /** The issued gift card with this number, its PIN checked (422 when either is wrong); a guest pays with it too. */
    public static JsonObject issuedGiftCard(State st, String number, String pin) throws ApiException {
        JsonObject card = issuedGiftCard(st, number);
        if (card == null || (card.has("pin") && !State.str(card, "pin").equals(pin == null ? "" : pin.trim())))
            throw new ApiException(422, "The gift card number or PIN is incorrect.", "invalid_gift_card").detail("card_number", "The gift card number or PIN is incorrect.");
        return card;
    }

    /** A removed gift card goes back to the issued list with its remaining balance. */
    private static void releaseGiftCard(State st, JsonObject pm) {
        if (!User.isGiftCard(pm)) return;
        JsonObject card = issuedGiftCard(st, String.valueOf(State.str(pm.getAsJsonObject("details"), "card_number")));
        if (card != null) {
            card.addProperty("balance", State.str(pm.getAsJsonObject("details"), "balance"));
            card.remove("claimed_by");
        }
    }

    static Object addPaymentMethod(Call c) throws ApiException {
        State st = c.state();
        User u = c.user();
        String type = c.need("type");
        JsonObject d = c.body().has("details") && c.body().get("details").isJsonObject() ? c.body().getAsJsonObject("details") : new JsonObject();
        switch (type) {
            case "credit_card":
                addCreditCard(st, u, req(d, "card_number"), State.str(d, "cvv"), req(d, "expiry_date"), State.str(d, "cardholder_name"), State.str(d, "postal_code"));
                break;
            case "gift_card": {
                String number = State.digits(req(d, "card_number"));
                JsonObject card = issuedGiftCard(st, number, State.str(d, "pin"));
                if (card.has("claimed_by"))
                    throw new ApiException(422, card.get("claimed_by").getAsInt() == u.id ? "This gift card is already saved." : "This gift card is already in use.", "gift_card_in_use");
                card.addProperty("claimed_by", u.id);
                newPaymentMethod(st, u, "gift_card", obj("last_four", number.substring(number.length() - 4), "card_type", "gift_card",
                        "balance", State.str(card, "balance"), "card_number", number));
                break;
            }
            case "paypal": {
                String nonce = req(d, "payment_method_nonce");
                newPaymentMethod(st, u, "paypal", obj("last_four", nonce.length() >= 4 ? nonce.substring(nonce.length() - 4) : nonce,
                        "card_type", "paypal", "email", u.email));
                break;
            }
            default:
                throw new ApiException(422, "This payment method type is not supported.", "unsupported_type").detail("type", "Unsupported type " + type);
        }
        return data(paymentMethods(u));
    }

    private static String req(JsonObject d, String key) throws ApiException {
        String v = State.str(d, key);
        if (v == null || v.trim().isEmpty())
            throw new ApiException(422, "The " + key.replace('_', ' ') + " field is required.").detail(key, "The " + key.replace('_', ' ') + " field is required.");
        return v.trim();
    }

    private static JsonObject ownPaymentMethod(User u, String id) throws ApiException {
        JsonObject pm = u.paymentMethod(id);
        if (pm == null) throw new ApiException(404, "Payment method not found.", "payment_method_not_found");
        return pm;
    }

    static Object deletePaymentMethod(Call c) throws ApiException {
        User u = c.user();
        JsonObject pm = ownPaymentMethod(u, c.param("id"));
        u.paymentMethods.remove(pm);
        releaseGiftCard(c.state(), pm);
        if (pm.get("is_preferred").getAsBoolean() && !u.paymentMethods.isEmpty()) u.setPreferred(u.paymentMethods.get(0).get("id").getAsString());
        return data(paymentMethods(u));
    }

    static Object setDefaultPaymentMethod(Call c) throws ApiException {
        User u = c.user();
        ownPaymentMethod(u, c.param("id"));
        u.setPreferred(c.param("id"));
        return data(paymentMethods(u));
    }

    /** A PayPal (Braintree) client token for the session; guests may ask too. */
    static Object clientToken(Call c) throws ApiException {
        Session s = c.session();
        String token = "ct_" + c.state().newToken();
        s.data.addProperty("client_token", token);
        return data(obj("client_token", token));
    }

    /** The old card form post (card_number, cvv, expiry_date): {"result":"true"|"false","error"}. */
    static Object addCardForm(Call c) throws ApiException {
        Session s = c.state().session(c.token());
        User u = s == null || s.guest() ? null : c.state().user(s.userId);
        if (u == null) return obj("result", "false", "error", "Please sign in to add a card.");
        try {
            JsonObject pm = addCreditCard(c.state(), u, String.valueOf(c.str("card_number")), c.str("cvv"), c.str("expiry_date"), c.str("cardholder_name"), c.str("postal_code"));
            return obj("result", "true", "error", "", "payment_method_id", pm.get("id").getAsInt());
        } catch (ApiException e) {
            return obj("result", "false", "error", e.getMessage());
        }
    }

    static Object paymentConfig(Call c) throws ApiException {
        c.session();
        String type = c.need("type");
        if (!"google_pay".equals(type)) throw new ApiException(422, "Unsupported payment type: " + type);
        String business = c.need("business_id");
        JsonObject ids = c.state().seed().getAsJsonObject("payment").getAsJsonObject("google_pay_merchant_ids");
        return data(obj("merchant_id", State.str(ids, ids.has(business) ? business : "default")));
    }

    // ---------------------------------------------------------------- scan to pay

    private static JsonObject qr(State st, String code, JsonObject entry) {
        User u = st.user(entry.get("user_id").getAsInt());
        String loyalty = u != null && u.loyaltyCard != null ? State.str(u.loyaltyCard, "loyalty_number") : (u == null ? "" : u.referralCode);
        return data(obj("pattern", code, "loyalty_pattern", loyalty, "payment_code", code,
                "order_id", entry.has("order_id") ? entry.get("order_id").getAsString() : ""));
    }

    /**
     * Without payment_code: issues a new code for the signed-in customer (their earlier unpaid codes lapse).
     * With payment_code: its state; "order_id" stays "" until the cashier settles it (test hook StubBackend.settlePaymentCode).
     */
    static Object paymentCode(Call c) throws ApiException {
        State st = c.state();
        String code = c.str("payment_code");
        if (code != null && !code.trim().isEmpty()) {
            JsonObject entry = st.paymentCodes.get(code.trim());
            if (entry == null) throw new ApiException(404, "This payment code has expired. Please refresh it.", "payment_code_expired");
            return qr(st, code.trim(), entry);
        }
        User u = c.user();
        if (u.preferredPaymentMethod() == null)
            throw new ApiException(422, "Please add a payment method to pay in store.", "no_payment_method");
        st.paymentCodes.values().removeIf(e -> e.get("user_id").getAsInt() == u.id && !e.has("order_id"));
        String fresh;
        do {
            fresh = String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000));
        } while (st.paymentCodes.containsKey(fresh));
        JsonObject entry = obj("user_id", u.id, "created", System.currentTimeMillis());
        st.paymentCodes.put(fresh, entry);
        return qr(st, fresh, entry);
    }

    /** The cashier's side of scan to pay (see StubBackend.settlePaymentCode). */
    static Integer settle(State st, String code, double amount) throws ApiException {
        JsonObject entry = st.paymentCodes.get(code);
        if (entry == null) throw new ApiException(404, "Unknown payment code " + code);
        if (entry.has("order_id")) throw new ApiException(422, "Payment code already settled.");
        User u = st.user(entry.get("user_id").getAsInt());
        if (u == null) throw new ApiException(404, "Customer not found.");
        JsonObject pm = u.preferredPaymentMethod();
        if (pm == null) throw new ApiException(422, "No payment method.");
        int orderId = st.newId();
        // The cashier's terminal is at the catalog's first store: the sale carries that store's details, as an order's payment does.
        JsonObject b = st.catalogSeed().getAsJsonArray("businesses").get(0).getAsJsonObject();
        JsonObject store = obj("id", b.get("id"), "business_id", b.get("id"), "timezone", State.str(b, "timezone"), "website_url", State.str(b, "website_url"),
                "description", State.str(b, "description"), "display_name", State.str(b, "name"), "neighbourhood", State.str(b, "neighbourhood"));
        JsonObject tx = u.charge(pm.get("id").getAsString(), amount, "in_store", orderId, store);
        int perDollar = st.seed().getAsJsonObject("loyalty").get("points_per_dollar").getAsInt();
        int earned = (int) Math.floor(amount * perDollar);
        if (earned > 0) u.addPoints(earned, "In-store purchase", orderId, null);
        entry.addProperty("order_id", orderId);
        entry.addProperty("amount", amount);
        // The sale is an order of its own: the app shows its receipt (GET orders/{id}, the order store of
        // the catalog routes, which serve a customer's own orders there) after the scan and from the transactions.
        if (!st.data.has("catalog_orders")) st.data.add("catalog_orders", new JsonObject());
        JsonObject order = obj("order_id", String.valueOf(orderId), "business_id", 0, "order_type", "in_store", "source", "in_store",
                "subtotal", User.round(amount), "tip", 0, "tax", 0, "fees", 0, "total_credit_applied", 0, "total", User.round(amount),
                "loyalty_earned", earned, "loyalty_redeemed", 0, "is_gift_card_order", false,
                "order_date", User.now(), "order_created_at", User.now(),
                "products", new JsonArray(), "config_products", new JsonArray(), "combos", new JsonArray(),
                "service_fees", new JsonArray(), "reviews", new JsonArray(), "business_detail", store,
                "_start", System.currentTimeMillis() / 1000, "_user", u.id);
        JsonArray txs = new JsonArray();
        txs.add(tx.deepCopy());
        order.add("transactions", txs);
        st.data.getAsJsonObject("catalog_orders").add(String.valueOf(orderId), order);
        return orderId;
    }

    // ---------------------------------------------------------------- gift cards

    private static int amount(Call c) throws ApiException {
        double a;
        try {
            a = Double.parseDouble(c.need("amount"));
        } catch (NumberFormatException e) {
            throw new ApiException(422, "The amount is invalid.").detail("amount", "The amount is invalid.");
        }
        if (a < 5 || a > 500 || a != Math.floor(a))
            throw new ApiException(422, "Please choose a whole amount from $5 to $500.", "invalid_amount").detail("amount", "The amount must be from 5 to 500.");
        return (int) a;
    }

    /** A gift card is bought or reloaded with the customer's default payment method (the app names no payer). */
    private static JsonObject payer(Call c, User u) throws ApiException {
        JsonObject pm = u.preferredPaymentMethod();
        if (pm == null) throw new ApiException(422, "Please add a card to pay for the gift card.", "no_payment_method");
        if (User.isGiftCard(pm)) throw new ApiException(422, "Please pay with a card, not a gift card.", "gift_card_payer");
        if (requiredCvv(c.state())) {
            String cvv = c.str("cvv");
            if ("credit_card".equals(State.str(pm, "type")) && (cvv == null || !cvv.trim().matches("\\d{3,4}")))
                throw new ApiException(422, "Please enter the card's CVV.", "cvv_required").detail("cvv", "The CVV is required.");
        }
        return pm;
    }

    private static boolean requiredCvv(State st) {
        for (Map.Entry<String, JsonElement> a : st.seed().getAsJsonObject("apps").entrySet()) {
            JsonObject g = a.getValue().getAsJsonObject().getAsJsonObject("gift_card");
            if (g != null && g.has("payment_cvv_required")) return g.get("payment_cvv_required").getAsBoolean();
        }
        return false;
    }

    static Object buyGiftCard(Call c) throws ApiException {
        State st = c.state();
        User u = c.user();
        int amount = amount(c);
        JsonObject payer = payer(c, u);
        u.charge(payer.get("id").getAsString(), amount, "gift_card_purchase", null, null);
        String number;
        do {
            number = "600649" + String.format("%010d", (long) (RANDOM.nextDouble() * 1e10));
        } while (issuedGiftCard(st, number) != null);
        st.seedList("gift_cards").add(obj("card_number", number, "pin", String.format("%04d", RANDOM.nextInt(10000)),
                "balance", String.format(Locale.US, "%.2f", (double) amount), "claimed_by", u.id));
        JsonObject pm = newPaymentMethod(st, u, "gift_card", obj("last_four", number.substring(12), "card_type", "gift_card",
                "balance", String.format(Locale.US, "%.2f", (double) amount), "card_number", number));
        return data(pmOut(pm));
    }

    static Object reloadGiftCard(Call c) throws ApiException {
        User u = c.user();
        int amount = amount(c);
        // The app sends the card to reload as reload_payment_method_id.
        String target = c.str("reload_payment_method_id") != null ? c.str("reload_payment_method_id") : c.str("payment_method_id");
        JsonObject card = target != null ? ownPaymentMethod(u, target) : null;
        if (card == null) for (JsonObject pm : u.paymentMethods) if (card == null && User.isGiftCard(pm)) card = pm;
        if (card == null || !User.isGiftCard(card)) throw new ApiException(404, "You have no gift card to reload.", "gift_card_not_found");
        JsonObject payer = payer(c, u);
        u.charge(payer.get("id").getAsString(), amount, "gift_card_reload", null, null);
        u.credit(card.get("id").getAsString(), amount, "Gift card reload");
        return data(pmOut(card));
    }

    // ---------------------------------------------------------------- campuses

    private static JsonObject campus(State st, String id) throws ApiException {
        for (JsonElement e : st.seedList("campuses"))
            if (e.getAsJsonObject().get("campus_id").getAsString().equals(id == null ? "" : id.trim())) return e.getAsJsonObject();
        throw new ApiException(404, "Campus not found.", "campus_not_found");
    }

    static Object campuses(Call c) throws ApiException {
        c.session();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.state().seedList("campuses")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("accounts");
            out.add(o);
        }
        return data(out);
    }

    private static JsonObject campusAccount(JsonObject campus, String user, String password) {
        for (JsonElement a : campus.getAsJsonArray("accounts")) {
            JsonObject o = a.getAsJsonObject();
            if (State.str(o, "username").equalsIgnoreCase(user == null ? "" : user.trim()) && State.str(o, "password").equals(password)) return o;
        }
        return null;
    }

    static Object authenticateCampus(Call c) throws ApiException {
        State st = c.state();
        User u = c.user();
        JsonObject campus = campus(st, c.need("campus_id"));
        JsonObject account;
        String sso = c.str("sso_token");
        if (sso != null && !sso.isEmpty()) {
            JsonObject t = st.ssoTokens.remove(sso);
            if (t == null || !t.get("campus_id").getAsString().equals(campus.get("campus_id").getAsString()))
                throw new ApiException(422, "Campus sign-in failed. Please try again.", "invalid_sso_token");
            account = t.getAsJsonObject("account");
        } else {
            account = campusAccount(campus, c.need("username"), c.need("password"));
            if (account == null) throw new ApiException(422, "The campus username or password is incorrect.", "invalid_campus_credentials");
        }
        String name = State.str(campus, "name");
        JsonObject existing = null;
        for (JsonObject pm : u.paymentMethods)
            if ("campus_card".equals(State.str(pm, "type")) && name.equals(State.str(pm.getAsJsonObject("details"), "name"))) existing = pm;
        JsonObject d = obj("last_four", "", "card_type", "campus_card", "balance", State.str(account, "balance"), "name", name);
        if (existing != null) existing.add("details", d);
        else newPaymentMethod(st, u, "campus_card", d);
        return data(paymentMethods(u));
    }

    static Object ssoPage(Call c) throws ApiException {
        JsonObject campus = campus(c.state(), c.param("id"));
        String html = "<html><body><h3>" + State.str(campus, "name") + "</h3><form method=\"post\">"
                + "<input name=\"username\" placeholder=\"Username\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        return new StubBackend.Raw(200, "text/html; charset=utf-8", html);
    }

    /** The campus SSO form: on success redirects to .../sso/callback?sso_token=...&campus_id=... for the web view to read. */
    static Object ssoSignIn(Call c) throws ApiException {
        JsonObject campus = campus(c.state(), c.param("id"));
        JsonObject account = campusAccount(campus, c.str("username"), c.str("password"));
        if (account == null)
            return new StubBackend.Raw(401, "text/html; charset=utf-8", "<html><body>The username or password is incorrect.</body></html>");
        String token = c.state().newToken();
        c.state().ssoTokens.put(token, obj("campus_id", campus.get("campus_id").getAsInt(), "account", account));
        String host = c.host() == null ? "api.brand.example" : c.host().replaceAll(":443$", "");
        String location = "https://" + host + P + "campuses/" + c.param("id") + "/sso/callback?sso_token=" + token + "&campus_id=" + c.param("id");
        return new StubBackend.Raw(302, "text/html; charset=utf-8", "").header("Location", location);
    }

    // ---------------------------------------------------------------- loyalty

    static JsonObject loyalty(State st, User u) {
        JsonObject program = st.seed().getAsJsonObject("loyalty");
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonElement e : program.getAsJsonArray("rewards")) rewards.add(e.getAsJsonObject());
        rewards.sort((a, b) -> a.get("points_cost").getAsInt() - b.get("points_cost").getAsInt());
        JsonObject next = null, fin = null;
        for (JsonObject r : rewards) if (next == null && r.get("points_cost").getAsInt() > u.points) next = r;
        if (!rewards.isEmpty()) fin = rewards.get(rewards.size() - 1);
        double progress = next == null ? 100 : Math.min(100, 100.0 * u.points / next.get("points_cost").getAsInt());

        JsonObject details = obj("provider", State.str(program, "provider"), "current_points_balance", (double) u.points,
                "lifetime_points_earned", (double) u.lifetimeEarned, "lifetime_points_redeemed", (double) u.lifetimeRedeemed,
                "loyalty_credits_available", u.credits, "num_milestones", (double) rewards.size(), "progress", Math.round(progress * 10) / 10.0,
                "spend_amount", State.str(program, "spend_amount"), "get_amount", State.str(program, "get_amount"));
        if (next != null) details.add("next_offer", offer(next, progress));
        if (fin != null) details.add("final_offer", offer(fin, Math.min(100, 100.0 * u.points / fin.get("points_cost").getAsInt())));
        if (u.loyaltyCard != null) {
            // The card's gift card balance is that of the gift card the app pairs with it: the first in the payment methods list.
            JsonObject card = u.loyaltyCard.deepCopy();
            for (JsonElement pm : paymentMethods(u))
                if (User.isGiftCard(pm.getAsJsonObject())) { card.addProperty("gift_card_balance", u.balance(State.str(pm.getAsJsonObject(), "id"))); break; }
            details.add("data", card);
        } else details.add("data", obj("status", "NOT_REGISTERED"));

        JsonObject loyaltyDetails = obj("type", State.str(program, "program_type"), "provider", State.str(program, "provider"));
        loyaltyDetails.add("details", details);

        JsonArray tiers = program.getAsJsonArray("tiers");
        JsonObject tier = null, nextTier = null;
        for (JsonElement e : tiers) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("min_points").getAsInt() <= u.lifetimeEarned) tier = t;
            else if (nextTier == null) nextTier = t;
        }
        JsonObject tierDetails = new JsonObject();
        if (tier != null) {
            int from = tier.get("min_points").getAsInt();
            int to = nextTier == null ? from : nextTier.get("min_points").getAsInt();
            tierDetails = obj("name", State.str(tier, "name"), "colour", State.str(tier, "colour"), "description", State.str(tier, "description"),
                    "next_tier_points", nextTier == null ? 0 : to - u.lifetimeEarned,
                    "next_tier_colour", nextTier == null ? null : State.str(nextTier, "colour"),
                    "next_tier_name", nextTier == null ? null : State.str(nextTier, "name"),
                    "progress_to_next_tier", nextTier == null ? 100 : (int) (100L * (u.lifetimeEarned - from) / Math.max(1, to - from)));
        }
        int bonus = program.get("referral_points").getAsInt();
        JsonObject out = obj("referral_code", u.referralCode,
                "referral_message", String.format(State.str(program, "referral_message"), u.referralCode, bonus),
                "credits_available", u.credits, "lifetime_credits_earned", u.lifetimeCreditsEarned, "lifetime_credits_spent", u.lifetimeCreditsSpent);
        out.add("loyalty_details", loyaltyDetails);
        out.add("tier_details", tierDetails);
        return out;
    }

    private static JsonObject offer(JsonObject reward, double progress) {
        JsonObject data = obj("offer_id", reward.get("offer_id").getAsInt(), "offer_type", "loyalty_reward",
                "description", State.str(reward, "description"), "title", State.str(reward, "title"), "subtitle", State.str(reward, "subtitle"),
                "details", State.str(reward, "description"), "reusable", true, "auto_redeem", false, "activated", false,
                "image_url", State.str(reward, "image_url"));
        data.add("offer_details", obj("expiry_date", null, "points_cost", reward.get("points_cost").getAsInt(), "max_discount", null));
        JsonObject o = obj("progress", Math.round(progress * 10) / 10.0);
        o.add("data", data);
        return o;
    }

    /** Links an existing loyalty card (number, and PIN when the card has one) or creates a digital one ("create": true). */
    static Object linkLoyaltyCard(Call c) throws ApiException {
        State st = c.state();
        User u = c.user();
        if (u.loyaltyCard != null) throw new ApiException(422, "A loyalty card is already linked to your account.", "loyalty_already_linked");
        boolean create = "true".equals(c.str("create"));
        JsonObject card;
        if (create) {
            card = obj("loyalty_number", "7001" + String.format("%012d", (long) (RANDOM.nextDouble() * 1e12)), "current_loyalty_balance", 0.0,
                    "gift_card_balance", 0.0, "program_threshold", 100.0, "credit_balance", 0.0);
        } else {
            String number = State.digits(c.need("loyalty_number"));
            card = null;
            for (JsonElement e : st.seedList("loyalty_cards"))
                if (number.equals(State.str(e.getAsJsonObject(), "loyalty_number"))) card = e.getAsJsonObject();
            String pin = c.str("pin");
            if (card == null || (pin != null && card.has("pin") && !State.str(card, "pin").equals(pin.trim())))
                throw new ApiException(422, "The loyalty card number or PIN is incorrect.", "invalid_loyalty_card").detail("loyalty_number", "The loyalty card number or PIN is incorrect.");
            if (card.has("linked_to")) throw new ApiException(422, "This loyalty card is already linked to another account.", "loyalty_card_in_use");
            card.addProperty("linked_to", u.id);
            card = card.deepCopy();
            card.remove("pin");
            card.remove("linked_to");
        }
        card.addProperty("status", "REGISTERED");
        u.loyaltyCard = card;
        return data(loyalty(st, u));
    }

    static JsonArray loyaltyHistory(User u) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonObject h : u.loyaltyHistory)
            byDate.computeIfAbsent(State.str(h, "created_at").substring(0, 10), k -> new JsonArray()).add(h.deepCopy());
        JsonArray out = new JsonArray();
        byDate.forEach((date, list) -> {
            JsonObject d = obj("date", date);
            d.add("loyalty_list", list);
            out.add(d);
        });
        return out;
    }

    // ---------------------------------------------------------------- points transfer

    private static JsonObject transferOut(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("sender_id");
        o.remove("token");
        o.remove("claimer_id");
        return o;
    }

    /** A pending transfer past its expiry date lapses and its points go back to the sender. */
    private static void expire(State st, JsonObject t) throws ApiException {
        if (!"created".equals(State.str(t, "status"))) return;
        if (LocalDateTime.parse(State.str(t, "expiry_date"), FMT).isAfter(LocalDateTime.now(java.time.ZoneOffset.UTC))) return;
        t.addProperty("status", "expired");
        t.addProperty("updated_at", User.now());
        User sender = st.user(t.get("sender_id").getAsInt());
        if (sender != null) sender.addPoints(t.get("points").getAsInt(), "Points transfer expired", null, t.get("points_program_transfer_id").getAsInt());
    }

    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static Object sendPoints(Call c) throws ApiException {
        State st = c.state();
        User u = c.user();
        JsonObject program = st.seedList("points_programs").get(0).getAsJsonObject();
        if (!program.get("is_transfer_enabled").getAsBoolean()) throw new ApiException(422, "Points transfer is not available.", "transfer_disabled");
        int points;
        try {
            double p = Double.parseDouble(c.need("points"));
            if (p != Math.floor(p) || p <= 0) throw new NumberFormatException();
            points = (int) p;
        } catch (NumberFormatException e) {
            throw new ApiException(422, "Please enter a whole number of points.").detail("points", "The points must be a whole number.");
        }
        int min = program.get("min_transfer_value").getAsInt();
        String maxText = State.str(program, "max_transfer_value");
        if (points < min) throw new ApiException(422, "You can send at least " + min + " points.", "below_minimum").detail("points", "Minimum " + min);
        if (maxText != null && points > Integer.parseInt(maxText))
            throw new ApiException(422, "You can send at most " + maxText + " points.", "above_maximum").detail("points", "Maximum " + maxText);
        String email = email(c);
        if (email.equalsIgnoreCase(u.email)) throw new ApiException(422, "You can't send points to yourself.", "self_transfer").detail("email", "You can't send points to yourself.");
        if (u.points < points) throw new ApiException(422, "You don't have enough points.", "insufficient_points").detail("points", "Not enough points.");
        int id = st.newId();
        u.addPoints(-points, "Points sent to " + email, null, id);
        String now = User.now();
        String days = State.str(program, "days_to_expire");
        JsonObject t = obj("points_program_transfer_id", id, "recipient_email", email, "points_program_id", program.get("points_program_id").getAsInt(),
                "points", (double) points, "message", c.str("message") == null ? "" : c.str("message"), "status", "created",
                "claimed_at", "", "cancelled_at", "", "created_at", now, "updated_at", now,
                "expiry_date", LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(days == null ? 30 : Integer.parseInt(days)).format(FMT),
                "sender_id", u.id, "token", st.newToken());
        st.transfers.put(id, t);
        st.codes.put(State.contactKey(email), State.str(t, "token")); // the claim link is "emailed" to the recipient
        return transferOut(t);
    }

    static Object listTransfers(Call c) throws ApiException {
        User u = c.user();
        JsonArray out = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : c.state().transfers.values()) if (t.get("sender_id").getAsInt() == u.id) mine.add(t);
        for (int i = mine.size() - 1; i >= 0; i--) {
            expire(c.state(), mine.get(i));
            out.add(transferOut(mine.get(i)));
        }
        return data(out);
    }

    private static JsonObject transfer(Call c, User u) throws ApiException {
        JsonObject t = null;
        try {
            t = c.state().transfers.get(Integer.parseInt(c.param("id")));
        } catch (NumberFormatException ignored) {
            // not a transfer id
        }
        if (t == null || (t.get("sender_id").getAsInt() != u.id && !(t.has("claimer_id") && t.get("claimer_id").getAsInt() == u.id)))
            throw new ApiException(404, "Points transfer not found.", "transfer_not_found");
        expire(c.state(), t);
        return t;
    }

    static Object getTransfer(Call c) throws ApiException {
        return data(transferOut(transfer(c, c.user())));
    }

    static Object claimTransfer(Call c) throws ApiException {
        State st = c.state();
        User u = c.user();
        String token = c.need("token");
        JsonObject t = null;
        for (JsonObject x : st.transfers.values()) if (token.equals(State.str(x, "token"))) t = x;
        if (t == null) throw new ApiException(404, "This points transfer link is not valid.", "transfer_not_found");
        expire(st, t);
        String status = State.str(t, "status");
        if (!"created".equals(status)) throw new ApiException(422, "This points transfer has already been " + status + ".", "transfer_" + status);
        if (t.get("sender_id").getAsInt() == u.id) throw new ApiException(422, "You can't claim your own points transfer.", "self_claim");
        User sender = st.user(t.get("sender_id").getAsInt());
        u.addPoints(t.get("points").getAsInt(), "Points received from " + (sender == null ? "a friend" : sender.fullName()), null, t.get("points_program_transfer_id").getAsInt());
        t.addProperty("status", "claimed");
        t.addProperty("claimed_at", User.now());
        t.addProperty("updated_at", User.now());
        t.addProperty("claimer_id", u.id);
        return message(t.get("points").getAsInt() + " points were added to your account.");
    }

    static Object cancelTransfer(Call c) throws ApiException {
        User u = c.user();
        JsonObject t = transfer(c, u);
        if (t.get("sender_id").getAsInt() != u.id) throw new ApiException(403, "Only the sender can cancel this transfer.", "not_sender");
        String status = State.str(t, "status");
        if (!"created".equals(status)) throw new ApiException(422, "This points transfer has already been " + status + ".", "transfer_" + status);
        u.addPoints(t.get("points").getAsInt(), "Points transfer cancelled", null, t.get("points_program_transfer_id").getAsInt());
        t.addProperty("status", "cancelled");
        t.addProperty("cancelled_at", User.now());
        t.addProperty("updated_at", User.now());
        return message("The points transfer was cancelled.");
    }

    // ---------------------------------------------------------------- guest checkout, places

    /** Starts a guest checkout: a new guest session holding the guest's contact details (Session.data "guest"). */
    static Object guestInit(Call c) throws ApiException {
        c.session();
        String first = c.need("first_name"), last = c.need("last_name");
        String email = email(c);
        String phone = phone(c, "phone_number");
        Session s = c.state().newSession(null);
        s.data.add("guest", obj("first_name", first, "last_name", last, "email", email, "phone_number", phone));
        return data(obj("token", s.id));
    }

    static Object placesAutocomplete(Call c) throws ApiException {
        String input = c.need("input").toLowerCase(Locale.ROOT);
        String[] words = input.split("[\\s,]+");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.state().seedList("places")) {
            JsonObject p = e.getAsJsonObject();
            String full = State.str(p, "address");
            String hay = (State.str(p, "name") + " " + full).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= hay.contains(w);
            if (!all || out.size() >= 5) continue;
            int comma = full.indexOf(',');
            out.add(obj("place_id", State.str(p, "id"), "primary_text", comma < 0 ? full : full.substring(0, comma),
                    "secondary_text", comma < 0 ? "" : full.substring(comma + 1).trim(), "full_text", full));
        }
        JsonObject r = new JsonObject();
        r.add("predictions", out);
        return r;
    }

    static Object placeDetails(Call c) throws ApiException {
        String id = c.need("place_id");
        for (JsonElement e : c.state().seedList("places")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(State.str(p, "id"))) {
                JsonObject r = new JsonObject();
                r.add("place", obj("id", id, "name", State.str(p, "name"), "address", State.str(p, "address"),
                        "lat", p.get("lat").getAsDouble(), "lng", p.get("lng").getAsDouble()));
                return r;
            }
        }
        throw new ApiException(404, "Place not found.", "place_not_found");
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    static JsonObject message(String m) { return data(obj("message", m)); }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(x -> a.add(x.deepCopy()));
        return a;
    }

    /** {"k1": v1, "k2": v2, ...} from String, Number, Boolean, JsonElement or null values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
