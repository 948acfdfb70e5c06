package stub.backend.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stub.backend.ApiException;
import stub.backend.State;
import stub.backend.User;

/*
 * Stand-in backend (catalog half): reads seed-catalog.json and renders businesses (the app's Place), products
 * (NYProduct with NYPrice / NYOptions / NYItem), combos (NYCombo) and tags (TagsData) in the JSON shapes the app's
 * models parse; hours, ordering windows and distances are computed in each business's own time zone.
 */
final class Catalog {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private Catalog() {}

    static JsonObject seed() { return State.get().catalogSeed(); }

    static double num(JsonObject seedKey, String k, double dflt) {
        JsonElement e = seedKey == null ? null : seedKey.get(k);
        return e == null || e.isJsonNull() ? dflt : e.getAsDouble();
    }

    static boolean flag(JsonObject o, String k, boolean dflt) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.getAsBoolean();
    }

    static String text(JsonObject o, String k) { return State.str(o, k); }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static JsonArray array(List<?> l) {
        JsonArray a = new JsonArray();
        for (Object x : l) {
            if (x instanceof JsonElement) a.add((JsonElement) x);
            else if (x instanceof Number) a.add((Number) x);
            else a.add(String.valueOf(x));
        }
        return a;
    }

    static JsonObject data(Object payload) {
        JsonObject o = new JsonObject();
        o.add("data", payload instanceof JsonElement ? (JsonElement) payload : payload == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(String.valueOf(payload)));
        return o;
    }

    static double round(double v) { return User.round(v); }

    static String image(JsonObject o) {
        String img = text(o, "image");
        return img == null ? null : text(seed(), "image_base") + img;
    }

    /** An integer request value; 422 when present but not a number. */
    static Integer intOf(String v, String name) throws ApiException {
        if (v == null || v.trim().isEmpty() || v.equals("null")) return null;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(422, "The " + name.replace('_', ' ') + " must be a number.").detail(name, "Must be a number.");
        }
    }

    // ---- businesses

    static List<JsonObject> businesses() { return list(seed(), "businesses"); }

    static JsonObject business(Integer id) {
        if (id == null) return null;
        for (JsonObject b : businesses()) if (b.get("id").getAsInt() == id) return b;
        return null;
    }

    static JsonObject needBusiness(Integer id) throws ApiException {
        if (id == null) throw new ApiException(422, "The business id field is required.").detail("business_id", "Required.");
        JsonObject b = business(id);
        if (b == null) throw new ApiException(404, "Store not found.", "business_not_found");
        return b;
    }

    static int id(JsonObject o) { return o.get(o.has("id") ? "id" : o.has("product_id") ? "product_id" : "offer_id").getAsInt(); }

    static Integer parentId(JsonObject b) { return b.has("parent_id") ? b.get("parent_id").getAsInt() : null; }

    static List<JsonObject> children(JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : businesses()) if (Integer.valueOf(id(b)).equals(parentId(x))) out.add(x);
        return out;
    }

    static ZoneId zone(JsonObject b) { return ZoneId.of(text(b, "timezone") == null ? "UTC" : text(b, "timezone")); }

    static ZonedDateTime now(JsonObject b) { return ZonedDateTime.now(zone(b)).withNano(0); }

    static boolean accepts(JsonObject b, String orderType) { return orderType == null || strs(b, "accepted_order_types").contains(orderType); }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd'T'HH:mm...") in the business's zone; null for blank. */
    static ZonedDateTime parseDateTime(JsonObject b, String v, String field) throws ApiException {
        if (v == null || v.trim().isEmpty() || v.equals("null")) return null;
        String t = v.trim().replace('T', ' ');
        try {
            if (t.length() == 10) return LocalDate.parse(t, DATE).atStartOfDay(zone(b));
            if (t.length() == 16) t = t + ":00";
            return LocalDateTime.parse(t.substring(0, 19), DATE_TIME).atZone(zone(b));
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw new ApiException(422, "The " + field.replace('_', ' ') + " must look like 2024-05-01 12:30:00.").detail(field, "Invalid date.");
        }
    }

    static LocalDate parseDate(String v, String field) throws ApiException {
        try {
            return LocalDate.parse(v.trim().substring(0, 10), DATE);
        } catch (RuntimeException e) {
            throw new ApiException(422, "The " + field + " must look like 2024-05-01.").detail(field, "Invalid date.");
        }
    }

    /** A time window of one day: [start, end] (end 23:59 counts to the end of the day). */
    record Window(LocalTime start, LocalTime end) {
        boolean contains(LocalTime t) { return !t.isBefore(start) && (end.equals(LocalTime.of(23, 59)) || !t.isAfter(end)); }

        LocalTime closing() { return end.equals(LocalTime.of(23, 59)) ? LocalTime.of(23, 59, 59) : end; }
    }

    static List<Window> parseHours(List<String> slots) {
        List<Window> out = new ArrayList<>();
        for (String s : slots) {
            int i = s.indexOf(" - ");
            if (i < 0) continue;
            try {
                out.add(new Window(LocalTime.parse(s.substring(0, i).trim().toUpperCase(), HOUR), LocalTime.parse(s.substring(i + 3).trim().toUpperCase(), HOUR)));
            } catch (DateTimeParseException ignored) {
                // "Closed" and other text: no window
            }
        }
        return out;
    }

    static JsonObject hoursOf(JsonObject b, boolean ordering) {
        return ordering && b.has("ordering_hours") ? b.getAsJsonObject("ordering_hours") : b.getAsJsonObject("hours");
    }

    /** When the stand-in started (this class loads with its first catalog request). */
    private static final Instant STARTED = Instant.now();

    /** The seed's special day for a date (matched by "days_after_start": days after the stand-in's start day in the business's zone), or null. */
    static JsonObject special(JsonObject b, LocalDate d) {
        long days = d.toEpochDay() - LocalDate.ofInstant(STARTED, zone(b)).toEpochDay();
        for (JsonObject s : list(b, "special_hours")) if (days == num(s, "days_after_start", -1)) return s;
        return null;
    }

    /** Windows of a date: a special day overrides the weekly hours; closed days have none. */
    static List<Window> windows(JsonObject b, LocalDate d, boolean ordering) {
        JsonObject sp = special(b, d);
        if (sp != null) {
            List<Window> out = new ArrayList<>();
            if (!flag(sp, "is_closed", false) && sp.has("order_start_time"))
                out.add(new Window(LocalTime.parse(text(sp, "order_start_time")), LocalTime.parse(text(sp, "order_end_time"))));
            return out;
        }
        return parseHours(strs(hoursOf(b, ordering), DAYS[d.getDayOfWeek().getValue() - 1]));
    }

    static boolean openAt(JsonObject b, ZonedDateTime at, boolean ordering) {
        ZonedDateTime t = at.withZoneSameInstant(zone(b));
        for (Window w : windows(b, t.toLocalDate(), ordering)) if (w.contains(t.toLocalTime())) return true;
        return false;
    }

    static LocalDate maxFutureDate(JsonObject b) {
        int days = flag(b, "is_future_order_enabled", false) ? (int) num(b, "max_future_days", 0) : 0;
        return now(b).toLocalDate().plusDays(days);
    }

    static String maxFutureOrderDate(JsonObject b) {
        LocalDate d = maxFutureDate(b);
        LocalTime end = LocalTime.of(23, 59, 59);
        List<Window> w = windows(b, d, true);
        if (!w.isEmpty()) end = w.get(w.size() - 1).closing();
        return d.atTime(end).format(DATE_TIME);
    }

    static int minPrep(JsonObject b, String orderType) {
        String k = "delivery".equals(orderType) ? "min_delivery_time" : "drop_off".equals(orderType) ? "min_drop_off_time" : "min_pickup_time";
        return (int) num(b, k, 0);
    }

    // ---- geography

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1), dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Double coord(JsonObject o, String k) {
        try {
            String v = text(o, k);
            return v == null || v.isEmpty() ? null : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Distance in meters from a business to an address: from the address's latitude/longitude when it has them,
     * else 0 when the address is in the business's city (no geocoder here), else null (unknown / too far).
     */
    static Double distanceTo(JsonObject b, JsonObject address) {
        Double lat = coord(address, "latitude"), lon = coord(address, "longitude");
        if (lat != null && lon != null) return distanceMeters(lat, lon, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
        String city = text(address, "city");
        return city != null && city.trim().equalsIgnoreCase(text(b, "city")) ? 0.0 : null;
    }

    /** Businesses that deliver to an address, nearest first, each with its distance. */
    static Map<JsonObject, Double> deliverers(List<JsonObject> candidates, JsonObject address) {
        List<Map.Entry<JsonObject, Double>> found = new ArrayList<>();
        for (JsonObject b : candidates) {
            if (!accepts(b, "delivery") || !b.has("delivery")) continue;
            Double d = distanceTo(b, address);
            if (d != null && d <= num(b.getAsJsonObject("delivery"), "radius_m", 0)) found.add(Map.entry(b, d));
        }
        found.sort(Map.Entry.comparingByValue());
        Map<JsonObject, Double> out = new LinkedHashMap<>();
        found.forEach(e -> out.put(e.getKey(), e.getValue()));
        return out;
    }

    // ---- Place

    static JsonObject place(JsonObject b, Double lat, Double lon, User u) {
        JsonObject p = new JsonObject();
        int id = id(b);
        p.addProperty("id", id);
        for (String k : new String[]{"name", "description", "website_url", "currency", "phone", "timezone", "line1", "line2", "line3", "city", "state", "zip", "country", "details"})
            p.addProperty(k, text(b, k));
        p.addProperty("image_url", image(b));
        p.addProperty("latitude", b.get("latitude").getAsDouble());
        p.addProperty("longitude", b.get("longitude").getAsDouble());
        p.addProperty("distance", lat == null || lon == null ? null : String.valueOf(Math.round(distanceMeters(lat, lon, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble()))));
        ZonedDateTime now = now(b);
        boolean accepting = openAt(b, now, true);
        p.addProperty("open", openAt(b, now, false));
        p.addProperty("is_favourite", u != null && Orders.idList(u, "favourite_businesses").contains(id));
        JsonObject cfg = new JsonObject();
        List<String> payOnArrival = strs(b, "pay_on_arrival");
        for (String t : new String[]{"delivery", "pickup", "drop_off", "scan_and_go"}) {
            JsonObject f = new JsonObject();
            f.addProperty("is_pay_on_arrival_enable", payOnArrival.contains(t));
            cfg.add(t, f);
        }
        p.add("accepted_order_types_config", cfg);
        p.addProperty("accepting_orders", accepting);
        p.addProperty("is_delivery_enabled", accepts(b, "delivery"));
        p.addProperty("is_order_ahead_enabled", true);
        p.addProperty("is_future_order_enabled", flag(b, "is_future_order_enabled", false));
        p.addProperty("max_future_order_date", maxFutureOrderDate(b));
        p.addProperty("is_asap_order_enabled", flag(b, "is_asap_order_enabled", false));
        p.addProperty("hours_overridden", special(b, now.toLocalDate()) != null);
        p.add("hours", b.get("hours").deepCopy());
        p.add("ordering_hours", hoursOf(b, true).deepCopy());
        if (b.has("alcoholic_restriction")) p.add("alcoholic_restriction", b.get("alcoholic_restriction").deepCopy());
        p.add("accepted_order_types", b.get("accepted_order_types").deepCopy());
        p.add("tags", b.has("tags") ? b.get("tags").deepCopy() : new JsonArray());
        JsonArray subs = new JsonArray();
        for (JsonObject c : children(b)) subs.add(place(c, lat, lon, u));
        p.add("sub_businesses", subs);
        return p;
    }

    /** BusinessAddress / BusinessDetail parts of orders. */
    static JsonObject businessAddress(JsonObject b) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"line1", "line2", "city", "state", "zip", "country"}) a.addProperty(k, text(b, k));
        a.addProperty("latitude", b.get("latitude").getAsDouble());
        a.addProperty("longitude", b.get("longitude").getAsDouble());
        return a;
    }

    static JsonObject businessDetail(JsonObject b) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id(b));
        d.addProperty("business_id", id(b));
        d.addProperty("timezone", text(b, "timezone"));
        d.addProperty("website_url", text(b, "website_url"));
        d.addProperty("description", text(b, "description"));
        d.addProperty("display_name", text(b, "name"));
        d.addProperty("neighbourhood", text(b, "neighbourhood"));
        return d;
    }

    // ---- drop-off locations

    static JsonObject dropOffNode(List<JsonObject> nodes, String id) {
        for (JsonObject n : nodes) {
            if (id.equals(text(n, "id"))) return n;
            JsonObject in = dropOffNode(list(n, "options"), id);
            if (in != null) return in;
        }
        return null;
    }

    static JsonObject dropOffOption(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(n, "id"));
        o.addProperty("label", text(n, "label"));
        o.addProperty("value", text(n, "value"));
        return o;
    }

    /**
     * Checks a chosen drop-off location ({"id", "option": {...}} chain) against a business's tree and returns it in
     * the order's DropOffAddress shape {"id","label","value","option":[...]}; 422 when an id is not the business's.
     */
    static JsonObject dropOffAddress(JsonObject b, JsonObject chosen) throws ApiException {
        List<JsonObject> level = list(b, "drop_off_locations");
        JsonObject top = null, cur = null;
        for (JsonObject c = chosen; c != null; c = c.has("option") && c.get("option").isJsonObject() ? c.getAsJsonObject("option") : null) {
            String id = text(c, "id");
            JsonObject node = null;
            for (JsonObject n : level) if (id != null && id.equals(text(n, "id"))) node = n;
            if (node == null) throw new ApiException(422, "Please choose a drop-off location of this store.", "invalid_drop_off_location").detail("drop_off_location", "Unknown location.");
            JsonObject o = dropOffOption(node);
            o.add("option", new JsonArray());
            if (top == null) top = o;
            else cur.getAsJsonArray("option").add(o);
            cur = o;
            level = list(node, "options");
        }
        if (top == null) throw new ApiException(422, "Please choose a drop-off location.", "drop_off_location_required").detail("drop_off_location", "Required.");
        if (!level.isEmpty()) throw new ApiException(422, "Please finish choosing your drop-off location.", "drop_off_location_incomplete").detail("drop_off_location", "Incomplete.");
        return top;
    }

    // ---- tags

    static List<JsonObject> tags() { return list(seed(), "tags"); }

    static JsonObject tag(int id) {
        for (JsonObject t : tags()) if (t.get("tag_id").getAsInt() == id) return t;
        return null;
    }

    // ---- products

    static List<JsonObject> products() { return list(seed(), "products"); }

    static JsonObject product(Integer id) {
        if (id == null) return null;
        for (JsonObject p : products()) if (p.get("product_id").getAsInt() == id) return p;
        return null;
    }

    /** Sold at a business: every business the product names (all of them when it names none). */
    static boolean soldAt(JsonObject p, JsonObject b) {
        List<Integer> only = ints(p, "business_ids");
        if (only.isEmpty()) return true;
        return only.contains(id(b));
    }

    static boolean availableAt(JsonObject p, JsonObject b, ZonedDateTime at) {
        if (ints(p, "unavailable_at").contains(id(b))) return false;
        return inTimeWindow(text(p, "start_time"), text(p, "end_time"), at);
    }

    static boolean inTimeWindow(String start, String end, ZonedDateTime at) {
        if (start == null || end == null) return true;
        LocalTime t = at.toLocalTime();
        return !t.isBefore(LocalTime.parse(start)) && t.isBefore(LocalTime.parse(end));
    }

    static boolean forOrderType(JsonObject p, String orderType) {
        List<String> types = strs(p, "order_types");
        return orderType == null || types.isEmpty() || types.contains(orderType);
    }

    static JsonObject variant(JsonObject p, Integer variantId) {
        List<JsonObject> vs = list(p, "variants");
        if (variantId == null) {
            for (JsonObject v : vs) if (flag(v, "is_default", false)) return v;
            return vs.get(0);
        }
        for (JsonObject v : vs) if (v.get("variant_id").getAsInt() == variantId) return v;
        return null;
    }

    static List<JsonObject> allOptions(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(p, "options")) {
            out.add(o);
            out.addAll(list(o, "sub_options"));
        }
        return out;
    }

    /**
     * The app's NYProduct. sel is the chosen configuration (null = none; items then carry their defaults when
     * defaults is true). includeTags renders full tag objects, else tag ids (the menu resolves ids itself).
     */
    static JsonObject renderProduct(JsonObject p, JsonObject b, ZonedDateTime at, Config sel, boolean defaults, boolean includeTags, Integer variantId) {
        JsonObject v = variant(p, sel != null ? sel.variantId : variantId);
        if (v == null) v = variant(p, null);
        JsonObject o = new JsonObject();
        int pid = p.get("product_id").getAsInt();
        o.addProperty("product_id", pid);
        o.addProperty("name", text(p, "name"));
        o.addProperty("user_description", text(p, "user_description"));
        o.addProperty("image_url", image(p));
        o.addProperty("start_time", text(p, "start_time"));
        o.addProperty("end_time", text(p, "end_time"));
        List<Integer> tagIds = ints(p, "tags");
        JsonObject firstTag = tagIds.isEmpty() ? null : tag(tagIds.get(0));
        o.addProperty("tag", firstTag == null ? "" : text(firstTag, "value"));
        o.addProperty("is_group_based", false);
        o.addProperty("is_featured", flag(p, "is_featured", false));
        o.addProperty("is_alcoholic", flag(p, "is_alcoholic", false));
        o.addProperty("is_food", flag(p, "is_food", false));
        o.addProperty("special_instruction", sel == null ? "" : sel.notes);
        o.addProperty("is_product_available", b == null || (soldAt(p, b) && availableAt(p, b, at)));
        JsonArray tags = new JsonArray();
        for (int t : tagIds) {
            JsonObject td = tag(t);
            if (td == null) continue;
            if (includeTags) tags.add(td.deepCopy());
            else tags.add(t);
        }
        o.add("tags", tags);
        double base = v.get("price").getAsDouble();
        JsonArray options = new JsonArray();
        double defaultItems = 0;
        boolean valid = true;
        for (JsonObject opt : list(p, "options")) {
            JsonObject ro = renderOption(opt, sel, defaults, pid);
            options.add(ro);
            if (sel == null) {
                double[] counts = selectedUnits(ro);
                defaultItems += Orders.optionPrice(ro, (int) num(opt, "included_pick", 0));
                if (counts[0] < num(opt, "minimum_pick", 0)) valid = false;
            }
        }
        double optionsPrice = sel == null ? defaultItems : Orders.configuredPrice(options, null);
        o.addProperty("has_valid_configuration", valid);
        o.addProperty("price", round(base));
        o.addProperty("unit_price", round(base));
        o.addProperty("default_items_price", round(base + defaultItems));
        o.addProperty("full_price", round((base + optionsPrice) * (sel == null ? 1 : sel.quantity)));
        o.addProperty("variant_id", v.get("variant_id").getAsInt());
        o.addProperty("variant_name", text(v, "name"));
        o.addProperty("quantity", sel == null ? 1 : sel.quantity);
        JsonArray upcs = new JsonArray(), prices = new JsonArray(), calories = new JsonArray();
        for (JsonObject pv : list(p, "variants")) {
            int vid = pv.get("variant_id").getAsInt();
            if (pv.has("upc")) {
                JsonObject u = new JsonObject();
                u.addProperty("variant_id", String.valueOf(vid));
                u.addProperty("upc", text(pv, "upc"));
                upcs.add(u);
            }
            JsonObject pr = new JsonObject();
            pr.addProperty("variant_id", vid);
            pr.addProperty("name", text(pv, "name"));
            pr.addProperty("price", pv.get("price").getAsDouble());
            pr.addProperty("unit_price", pv.get("price").getAsDouble());
            pr.addProperty("is_default", vid == v.get("variant_id").getAsInt());
            prices.add(pr);
            if (pv.has("calories")) {
                JsonObject c = new JsonObject();
                c.addProperty("variant_id", vid);
                c.addProperty("min_calories", pv.getAsJsonArray("calories").get(0).getAsDouble());
                c.addProperty("max_calories", pv.getAsJsonArray("calories").get(1).getAsDouble());
                c.addProperty("calories_unit", "Cal");
                calories.add(c);
            }
        }
        o.add("upcs", upcs);
        o.add("prices", prices);
        o.add("calories", calories);
        o.addProperty("is_partial", false);
        o.add("options", options);
        return o;
    }

    private static JsonObject renderOption(JsonObject opt, Config sel, boolean defaults, int productId) {
        JsonObject o = new JsonObject();
        int oid = opt.get("option_id").getAsInt();
        o.addProperty("option_id", oid);
        o.addProperty("parent_id", productId);
        o.addProperty("name", text(opt, "name"));
        o.addProperty("user_description", text(opt, "user_description"));
        o.addProperty("minimum_pick", (int) num(opt, "minimum_pick", 0));
        o.addProperty("maximum_pick", (int) num(opt, "maximum_pick", 1));
        o.addProperty("included_pick", (int) num(opt, "included_pick", 0));
        o.addProperty("action", num(opt, "minimum_pick", 0) > 0 ? "Required" : "Optional");
        JsonArray items = new JsonArray();
        int pos = 1;
        for (JsonObject it : list(opt, "items"))
            items.add(renderItem(it, oid, null, (int) num(opt, "maximum_pick", 1), sel == null ? null : sel.items(oid), defaults, pos++));
        o.add("items", items);
        JsonArray subs = new JsonArray();
        for (JsonObject so : list(opt, "sub_options")) subs.add(renderOption(so, sel, defaults, oid));
        o.add("sub_options", subs);
        return o;
    }

    private static JsonObject renderItem(JsonObject it, int optionId, Integer parentId, int optionMax, List<Config.Item> chosen, boolean defaults, int pos) {
        JsonObject o = new JsonObject();
        int iid = it.get("item_id").getAsInt();
        Config.Item mine = null;
        if (chosen != null) for (Config.Item c : chosen) if (c.id() == iid) mine = c;
        o.addProperty("item_id", iid);
        o.addProperty("parent_id", parentId);
        o.addProperty("product_option_id", optionId);
        o.addProperty("name", text(it, "name"));
        o.addProperty("user_description", text(it, "user_description"));
        o.addProperty("position", pos);
        o.addProperty("image_url", image(it));
        o.addProperty("maximum_pick", (int) num(it, "maximum_pick", optionMax));
        double price = num(it, "price", 0);
        o.addProperty("price", price);
        o.addProperty("unit_price", price);
        o.addProperty("additional_price", price);
        int q = chosen != null ? (mine == null || mine.quantity() == null ? 0 : mine.quantity()) : defaults && flag(it, "is_default", false) ? 1 : 0;
        o.addProperty("quantity", q);
        // An item is its own single variant: the app finds an item's calories by its variant_id.
        o.addProperty("variant_id", iid);
        o.addProperty("count_as", 1.0);
        JsonArray cal = new JsonArray();
        if (it.has("calories")) {
            JsonObject c = new JsonObject();
            c.addProperty("variant_id", iid);
            c.addProperty("min_calories", it.get("calories").getAsDouble());
            c.addProperty("max_calories", it.get("calories").getAsDouble());
            c.addProperty("calories_unit", "Cal");
            cal.add(c);
        }
        o.add("calories", cal);
        o.addProperty("is_available", true);
        o.addProperty("is_default", flag(it, "is_default", false));
        JsonArray subs = new JsonArray();
        int p = 1;
        for (JsonObject s : list(it, "sub_items"))
            subs.add(renderItem(s, optionId, iid, 1, mine == null ? (chosen != null ? List.of() : null) : mine.subItems(), defaults, p++));
        o.add("sub_items", subs);
        return o;
    }

    /** [units selected, lines] over a rendered option's items (sub-item units count for their parent). */
    static double[] selectedUnits(JsonObject renderedOption) {
        double units = 0;
        for (JsonElement e : renderedOption.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            units += it.get("quantity").getAsInt();
            for (JsonElement s : it.getAsJsonArray("sub_items")) units += s.getAsJsonObject().get("quantity").getAsInt();
        }
        return new double[]{units};
    }

    // ---- combos

    static List<JsonObject> combos() { return list(seed(), "combos"); }

    static JsonObject combo(Integer id) {
        if (id == null) return null;
        for (JsonObject c : combos()) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    static boolean comboAt(JsonObject c, JsonObject b) {
        List<Integer> only = ints(c, "business_ids");
        return only.isEmpty() || only.contains(id(b));
    }

    static boolean comboAvailable(JsonObject c, ZonedDateTime at) {
        List<JsonObject> av = list(c, "availability");
        if (av.isEmpty()) return true;
        for (JsonObject a : av) if (inTimeWindow(text(a, "start_time"), text(a, "end_time"), at)) return true;
        return false;
    }

    /** Combo-specific included picks for an option in a group (combo_option_override), or null. */
    static Integer includedOverride(JsonObject c, int groupId, int optionId) {
        for (JsonObject ov : list(c, "option_overrides"))
            if (ov.get("combo_item_group_id").getAsInt() == groupId && ov.get("product_option_id").getAsInt() == optionId)
                return ov.get("included_pick").getAsInt();
        return null;
    }

    /** The app's NYCombo; selected = configured products chosen for it (cart/order lines), else empty. */
    static JsonObject renderCombo(JsonObject c, JsonObject b, ZonedDateTime at, JsonArray selected, Double unitPrice, int quantity) {
        JsonObject o = new JsonObject();
        int cid = c.get("id").getAsInt();
        o.addProperty("id", cid);
        o.addProperty("business_id", b == null ? null : id(b));
        o.addProperty("name", text(c, "name"));
        o.addProperty("position", (int) num(c, "position", 0));
        o.addProperty("image_url", image(c));
        o.addProperty("user_description", text(c, "user_description"));
        o.add("expiry_date", JsonNull.INSTANCE);
        o.addProperty("is_active", at == null || comboAvailable(c, at));
        JsonObject price = c.getAsJsonObject("price").deepCopy();
        if (unitPrice != null) price.addProperty("amount", round(unitPrice));
        o.add("price", price);
        o.addProperty("full_price", round((unitPrice != null ? unitPrice : price.get("amount").getAsDouble()) * Math.max(1, quantity)));
        JsonArray av = new JsonArray();
        for (JsonObject a : list(c, "availability"))
            for (String day : DAYS) {
                JsonObject x = new JsonObject();
                x.addProperty("combo_id", cid);
                x.addProperty("day_of_week", day);
                x.addProperty("start_time", text(a, "start_time"));
                x.addProperty("end_time", text(a, "end_time"));
                x.addProperty("is_available", true);
                av.add(x);
            }
        o.add("combo_availability", av);
        JsonArray groups = new JsonArray(), overrides = new JsonArray(), optionOverrides = new JsonArray();
        int pos = 1;
        for (JsonObject g : list(c, "groups")) {
            int gid = g.get("combo_item_group_id").getAsInt();
            JsonObject rg = new JsonObject();
            rg.addProperty("combo_item_group_id", gid);
            rg.addProperty("label", text(g, "label"));
            rg.addProperty("quantity", (int) num(g, "quantity", 1));
            rg.addProperty("is_required", flag(g, "is_required", true));
            rg.addProperty("position", pos++);
            JsonArray items = new JsonArray();
            for (JsonObject ci : list(g, "items")) {
                JsonObject p = product(ci.get("product_id").getAsInt());
                int vid = ci.get("variant_id").getAsInt();
                JsonObject ri = new JsonObject();
                ri.addProperty("product_id", p.get("product_id").getAsInt());
                ri.addProperty("variant_id", vid);
                ri.addProperty("is_selected", false);
                ri.add("product", renderProduct(p, b, at == null ? ZonedDateTime.now() : at, null, true, true, vid));
                items.add(ri);
                if (ci.has("extra_price")) {
                    JsonObject ov = new JsonObject();
                    ov.addProperty("combo_id", cid);
                    ov.addProperty("product_id", p.get("product_id").getAsInt());
                    ov.addProperty("variant_id", vid);
                    ov.addProperty("extra_price", ci.get("extra_price").getAsDouble());
                    ov.addProperty("combo_item_group_id", gid);
                    overrides.add(ov);
                }
            }
            rg.add("combo_items", items);
            groups.add(rg);
        }
        for (JsonObject ov : list(c, "option_overrides")) {
            JsonObject x = ov.deepCopy();
            x.addProperty("combo_id", cid);
            x.add("combined_included_pick", JsonNull.INSTANCE);
            optionOverrides.add(x);
        }
        o.add("combo_item_groups", groups);
        o.add("combo_price_override", overrides);
        o.add("combo_option_override", optionOverrides);
        o.add("products", selected == null ? new JsonArray() : selected);
        o.addProperty("special_instruction", "");
        return o;
    }

    // ---- configured products (the app's ConfiguredProduct / ProductConfiguration / OptionConfiguration / ItemConfiguration)

    /** A configured product as sent by the app; read leniently since the request classes name fields in a few ways. */
    static final class Config {
        record Item(int id, Integer quantity, List<Item> subItems) {}

        int productId;
        int quantity = 1;
        Integer variantId;
        String notes = "";
        final Map<Integer, List<Item>> options = new LinkedHashMap<>();

        List<Item> items(int optionId) { return options.getOrDefault(optionId, List.of()); }

        static Config parse(JsonElement e) throws ApiException {
            if (e == null || !e.isJsonObject()) throw bad("Each cart item must be a configured product.");
            JsonObject o = e.getAsJsonObject();
            Config c = new Config();
            Integer pid = firstInt(o, "product_id", "productID", "id");
            if (pid == null) throw bad("Each cart item needs a product id.");
            c.productId = pid;
            Integer q = firstInt(o, "quantity", "selected_quantity");
            if (q != null) c.quantity = q;
            if (c.quantity < 1) throw bad("The quantity must be at least 1.");
            String notes = firstText(o, "special_instruction", "additional_notes", "notes");
            c.notes = notes == null ? "" : notes;
            JsonObject conf = null;
            for (Map.Entry<String, JsonElement> en : o.entrySet())
                if (en.getValue().isJsonObject() && (en.getValue().getAsJsonObject().has("options") || en.getValue().getAsJsonObject().has("variant_id")))
                    conf = en.getValue().getAsJsonObject();
            if (conf == null) conf = o;
            c.variantId = firstInt(conf, "variant_id", "variantID");
            if (c.variantId == null) c.variantId = firstInt(o, "variant_id", "variantID");
            for (JsonElement oe : arr(conf, "options", "option_configurations")) c.addOption(oe);
            return c;
        }

        private void addOption(JsonElement oe) throws ApiException {
            if (!oe.isJsonObject()) throw bad("Invalid option selection.");
            JsonObject o = oe.getAsJsonObject();
            Integer oid = firstInt(o, "option_id", "optionID", "id");
            if (oid == null) throw bad("Each option selection needs an option id.");
            List<Item> items = new ArrayList<>(options.getOrDefault(oid, new ArrayList<>()));
            for (JsonElement ie : arr(o, "items", "item_configurations")) items.add(item(ie));
            options.put(oid, items);
            for (JsonElement so : arr(o, "options", "sub_options", "option_configurations")) addOption(so);
        }

        private static Item item(JsonElement ie) throws ApiException {
            if (!ie.isJsonObject()) throw bad("Invalid item selection.");
            JsonObject o = ie.getAsJsonObject();
            Integer iid = firstInt(o, "item_id", "itemID", "id");
            if (iid == null) throw bad("Each item selection needs an item id.");
            List<Item> subs = new ArrayList<>();
            for (JsonElement s : arr(o, "sub_items", "items", "sub_item_configurations")) subs.add(item(s));
            Integer q = firstInt(o, "quantity");
            if (q != null && q < 0) throw bad("Item quantities cannot be negative.");
            return new Item(iid, q, subs);
        }

        /** Back to the app's request shape (for the "new_cart" of a changed-cart error). */
        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("product_id", productId);
            o.addProperty("quantity", quantity);
            JsonObject conf = new JsonObject();
            conf.addProperty("variant_id", variantId);
            JsonArray opts = new JsonArray();
            for (Map.Entry<Integer, List<Item>> en : options.entrySet()) {
                JsonObject oc = new JsonObject();
                oc.addProperty("option_id", en.getKey());
                oc.add("items", itemsJson(en.getValue()));
                oc.add("options", new JsonArray());
                opts.add(oc);
            }
            conf.add("options", opts);
            o.add("configuration", conf);
            o.addProperty("special_instruction", notes);
            return o;
        }

        private static JsonArray itemsJson(List<Item> items) {
            JsonArray a = new JsonArray();
            for (Item i : items) {
                JsonObject x = new JsonObject();
                x.addProperty("item_id", i.id());
                x.addProperty("quantity", i.quantity());
                x.add("sub_items", itemsJson(i.subItems()));
                a.add(x);
            }
            return a;
        }

        static ApiException bad(String m) { return new ApiException(422, m, "invalid_cart"); }

        static Integer firstInt(JsonObject o, String... keys) {
            for (String k : keys) {
                JsonElement e = o.get(k);
                if (e != null && e.isJsonPrimitive()) {
                    try {
                        return (int) e.getAsDouble();
                    } catch (NumberFormatException ignored) {
                        // not a number
                    }
                }
            }
            return null;
        }

        static String firstText(JsonObject o, String... keys) {
            for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
            return null;
        }

        static List<JsonElement> arr(JsonObject o, String... keys) {
            List<JsonElement> out = new ArrayList<>();
            for (String k : keys)
                if (o.has(k) && o.get(k).isJsonArray()) {
                    o.getAsJsonArray(k).forEach(out::add);
                    return out;
                }
            return out;
        }
    }

    /**
     * Checks a configuration against the product (variant, options, items, pick limits) and renders the configured
     * product; 422 with the reason when it does not fit.
     */
    static JsonObject configured(JsonObject p, JsonObject b, ZonedDateTime at, Config cfg) throws ApiException {
        String name = text(p, "name");
        if (cfg.variantId != null && variant(p, cfg.variantId) == null)
            throw Config.bad("That size of " + name + " is not available.");
        if (cfg.variantId == null) cfg.variantId = variant(p, null).get("variant_id").getAsInt();
        Map<Integer, JsonObject> opts = new LinkedHashMap<>();
        for (JsonObject o : allOptions(p)) opts.put(o.get("option_id").getAsInt(), o);
        for (Map.Entry<Integer, List<Config.Item>> en : cfg.options.entrySet()) {
            JsonObject opt = opts.get(en.getKey());
            if (opt == null) throw Config.bad("An option chosen for " + name + " does not exist.");
            for (Config.Item it : en.getValue()) {
                JsonObject si = null;
                for (JsonObject x : list(opt, "items")) if (x.get("item_id").getAsInt() == it.id()) si = x;
                if (si == null) throw Config.bad("A choice for " + text(opt, "name") + " does not exist.");
                int max = (int) num(si, "maximum_pick", num(opt, "maximum_pick", 1));
                if (it.quantity() != null && it.quantity() > max) throw Config.bad("You can pick " + text(si, "name") + " at most " + max + " times.");
                for (Config.Item sub : it.subItems()) {
                    boolean known = false;
                    for (JsonObject x : list(si, "sub_items")) known |= x.get("item_id").getAsInt() == sub.id();
                    if (!known) throw Config.bad("A choice for " + text(si, "name") + " does not exist.");
                }
            }
        }
        JsonObject rendered = renderProduct(p, b, at, cfg, false, true, cfg.variantId);
        for (JsonElement oe : rendered.getAsJsonArray("options")) {
            JsonObject ro = oe.getAsJsonObject();
            double units = selectedUnits(ro)[0];
            int min = ro.get("minimum_pick").getAsInt(), max = ro.get("maximum_pick").getAsInt();
            if (units < min) throw Config.bad("Please choose " + text(ro, "name") + " for " + name + ".");
            if (max > 0 && units > max) throw Config.bad("Choose at most " + max + " for " + text(ro, "name") + ".");
        }
        return rendered;
    }

    static String dayName(DayOfWeek d) { return DAYS[d.getValue() - 1]; }
}
