package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in backend: the in-memory state, seeded from seed-core.json (users, loyalty, campuses, config, places)
 * and seed-catalog.json (the catalog half's, as a JsonObject). Requests run one at a time under this object's lock.
 */
public class State {
    private static State instance;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    final JsonObject seed;
    final JsonObject catalogSeed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Codes "sent" by SMS or email, by contact (lower-case email or phone digits). */
    final Map<String, String> codes = new HashMap<>();
    /** Free store for route modules. */
    public final JsonObject data = new JsonObject();
    /** Password reset tokens -> user id. */
    final Map<String, Integer> resetTokens = new HashMap<>();
    /** Reset links emailed by forgot-password, by contact key. */
    final Map<String, String> resetLinks = new HashMap<>();
    /** Scan-to-pay codes -> {"user_id", "payment_method_id", "order_id", "created"}. */
    final Map<String, JsonObject> paymentCodes = new HashMap<>();
    /** Points transfers in the app's PointsTransferDetails shape plus "sender_id", "token". */
    final Map<Integer, JsonObject> transfers = new LinkedHashMap<>();
    /** Campus SSO tokens -> {"campus_id", "account"}. */
    final Map<String, JsonObject> ssoTokens = new HashMap<>();

    public static synchronized State get() {
        if (instance == null) instance = new State();
        return instance;
    }

    private State() {
        seed = load("/seed-core.json");
        catalogSeed = load("/seed-catalog.json");
        if (seed.has("users"))
            for (JsonElement e : seed.getAsJsonArray("users")) addSeedUser(e.getAsJsonObject());
    }

    /** A top-level array of seed-core.json (a live copy: route changes stay). */
    public com.google.gson.JsonArray seedList(String key) {
        if (!seed.has(key)) seed.add(key, new com.google.gson.JsonArray());
        return seed.getAsJsonArray(key);
    }

    /** The loyalty program's id (first of seed "points_programs"). */
    public int pointsProgramId() {
        com.google.gson.JsonArray p = seedList("points_programs");
        return p.size() == 0 ? 1 : p.get(0).getAsJsonObject().get("points_program_id").getAsInt();
    }

    private static JsonObject load(String res) {
        try (InputStream in = State.class.getResourceAsStream(res)) {
            if (in == null) return new JsonObject();
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("bad seed " + res, e);
        }
    }

    /** seed-core.json. */
    public JsonObject seed() { return seed; }

    /** seed-catalog.json (empty object when absent). */
    public JsonObject catalogSeed() { return catalogSeed; }

    public synchronized int newId() { return nextId++; }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- users

    public User user(int id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (!u.deleted && email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        String d = digits(phone);
        if (d.isEmpty()) return null;
        for (User u : users.values()) if (!u.deleted && u.phone != null && digits(u.phone).endsWith(d.length() > 10 ? d.substring(d.length() - 10) : d) && d.length() >= 7) return u;
        return null;
    }

    public User addUser(String email, String password) {
        User u = new User(newId());
        u.email = email;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    private void addSeedUser(JsonObject o) {
        User u = new User(o.has("id") ? o.get("id").getAsInt() : newId());
        u.email = str(o, "email");
        u.password = str(o, "password");
        u.firstName = str(o, "first_name");
        u.lastName = str(o, "last_name");
        u.phone = str(o, "phone");
        u.birthday = str(o, "birthday");
        u.phoneConfirmed = o.has("phone_confirmed") && o.get("phone_confirmed").getAsBoolean();
        u.points = o.has("points") ? o.get("points").getAsInt() : 0;
        u.lifetimeEarned = o.has("lifetime_points_earned") ? o.get("lifetime_points_earned").getAsInt() : u.points;
        u.lifetimeRedeemed = o.has("lifetime_points_redeemed") ? o.get("lifetime_points_redeemed").getAsInt() : 0;
        u.credits = o.has("credits") ? o.get("credits").getAsDouble() : 0;
        u.lifetimeCreditsEarned = u.credits;
        if (o.has("profile")) o.getAsJsonObject("profile").entrySet().forEach(e -> u.profile.add(e.getKey(), e.getValue().deepCopy()));
        if (o.has("loyalty_card")) u.loyaltyCard = o.getAsJsonObject("loyalty_card").deepCopy();
        if (o.has("payment_methods"))
            for (JsonElement p : o.getAsJsonArray("payment_methods")) u.paymentMethods.add(p.getAsJsonObject().deepCopy());
        if (o.has("loyalty_history"))
            for (JsonElement p : o.getAsJsonArray("loyalty_history")) u.loyaltyHistory.add(p.getAsJsonObject().deepCopy());
        if (o.has("data")) o.getAsJsonObject("data").entrySet().forEach(e -> u.data.add(e.getKey(), e.getValue().deepCopy()));
        users.put(u.id, u);
        nextId = Math.max(nextId, u.id + 1);
    }

    // ---- sessions

    public Session newSession(Integer userId) {
        Session s = new Session(newToken(), userId);
        sessions.put(s.id, s);
        return s;
    }

    public Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s != null && s.userId != null && user(s.userId) == null) return null;
        return s;
    }

    public void endSessionsOf(int userId) {
        sessions.values().removeIf(s -> s.userId != null && s.userId == userId);
    }

    // ---- codes sent by SMS / email

    /** Makes and "sends" a 4-digit code to a contact (email or phone); tests read it through StubBackend.lastCodeFor. */
    public String sendCode(String contact) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(contactKey(contact), code);
        return code;
    }

    public String lastCode(String contact) { return codes.get(contactKey(contact)); }

    /** True (and the code is used up) when code is the one last sent to contact. */
    public boolean useCode(String contact, String code) {
        String k = contactKey(contact);
        if (code == null || !code.trim().equals(codes.get(k))) return false;
        codes.remove(k);
        return true;
    }

    static String contactKey(String c) {
        if (c == null) return "";
        c = c.trim();
        if (c.contains("@")) return c.toLowerCase();
        String d = digits(c);
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    public static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
