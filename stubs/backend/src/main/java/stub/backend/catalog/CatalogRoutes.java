package stub.backend.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stub.backend.ApiException;
import stub.backend.Call;
import stub.backend.Router;
import stub.backend.User;

/*
 * Stand-in backend, catalog half: the app's businesses, order settings, drop-off locations, delivery addresses,
 * menu, products, combos, tags, up-sell, favourite products, offers and promo codes, cart validation, orders
 * (also as a guest), reviews, the Realtime Database order nodes (GET /consumer/v2/firebase/orders/{id}.json),
 * a delivery's driver-tracking page (GET https://track.delivery.example/track/{token}),
 * the home feed (GET feed?business_id, also home-feed) and the Algolia search stand-in's query
 * (POST /consumer/v2/1/indexes/{index}/query). Every answer is computed from seed-catalog.json and the state.
 */
public final class CatalogRoutes {
    private static final String P = "/consumer/v2/";

    private CatalogRoutes() {}

    public static void register(Router r) {
        r.route("GET", P + "businesses", CatalogRoutes::businesses);
        r.route("GET", P + "businesses/{id}", c -> Catalog.data(Catalog.place(biz(c), coord(c, "latitude"), coord(c, "longitude"), Orders.optionalUser(c))));
        r.route("POST", P + "businesses/{id}/favourite", c -> favouriteBusiness(c, true));
        r.route("DELETE", P + "businesses/{id}/favourite", c -> favouriteBusiness(c, false));
        r.route("GET", P + "businesses/{id}/order-time-slots", CatalogRoutes::timeSlots);
        r.route("GET", P + "businesses/{id}/ordering-hours", CatalogRoutes::orderingHours);
        r.route("GET", P + "businesses/{id}/special-hours", CatalogRoutes::specialHours);
        r.route("GET", P + "order/settings", CatalogRoutes::getSettings);
        r.route("POST", P + "order/settings", CatalogRoutes::postSettings);
        r.route("POST", P + "order/delivery-addresses", CatalogRoutes::whoDelivers);
        r.route("GET", P + "drop-off-locations", CatalogRoutes::dropOffLocations);
        r.route("GET", P + "drop-off-locations/{id}/options", CatalogRoutes::dropOffOptions);
        r.route("GET", P + "customer/addresses", c -> Catalog.data(Orders.arr(c.user().data, "addresses").deepCopy()));
        r.route("POST", P + "customer/addresses", CatalogRoutes::createAddress);
        r.route("PATCH", P + "customer/addresses/{id}", CatalogRoutes::updateAddress);
        r.route("DELETE", P + "customer/addresses/{id}", CatalogRoutes::deleteAddress);

        r.route("GET", P + "menu", CatalogRoutes::menu);
        r.route("GET", P + "products", CatalogRoutes::productList);
        r.route("GET", P + "products/{id}", CatalogRoutes::product);
        r.route("GET", P + "products/{id}/businesses", CatalogRoutes::productBusinesses);
        r.route("GET", P + "combos", CatalogRoutes::comboList);
        r.route("GET", P + "combos/{id}", CatalogRoutes::combo);
        r.route("GET", P + "tags", c -> Catalog.data(Catalog.array(Catalog.tags())));
        r.route("GET", P + "tags/{id}", CatalogRoutes::tag);
        r.route("GET", P + "product-upsell", CatalogRoutes::upsell);
        r.route("GET", P + "favourite-products", CatalogRoutes::favourites);
        r.route("POST", P + "favourite-products", CatalogRoutes::addFavourite);
        r.route("DELETE", P + "favourite-products/{id}", CatalogRoutes::deleteFavourite);

        r.route("POST", P + "offers", CatalogRoutes::offers);
        r.route("POST", P + "offers/{id}", c -> Catalog.data(Orders.renderOffer(offer(c), Orders.optionalUser(c), bizOf(c), c.str("order_type"), null, null)));
        r.route("POST", P + "offers/{id}/activate", c -> activate(c, true));
        r.route("POST", P + "offers/{id}/deactivate", c -> activate(c, false));
        r.route("POST", P + "offer/validate_code", CatalogRoutes::validateCode);

        r.route("POST", P + "cart/validate", c -> Catalog.data(Orders.price(c, c.user(), false).validated));
        r.route("POST", P + "guest/cart/validate", c -> Catalog.data(Orders.price(c, guestUser(c), false).validated));
        r.route("POST", P + "orders", c -> Catalog.data(Orders.place(c, c.user(), null)));
        r.route("POST", P + "guest/orders", c -> Catalog.data(Orders.place(c, guestUser(c), c.session())));
        r.route("GET", P + "orders", CatalogRoutes::orders);
        r.route("GET", P + "orders/{id}", c -> Catalog.data(Orders.served(Orders.own(c, c.param("id")))));
        r.route("POST", P + "reviews", CatalogRoutes::review);
        r.route("GET", P + "firebase/orders/{id}", CatalogRoutes::firebaseOrder);
        r.route("GET", "/track/{token}", Orders::trackingPage);

        r.route("GET", P + "feed", CatalogRoutes::homeFeed);
        r.route("GET", P + "home-feed", CatalogRoutes::homeFeed);
        r.route("POST", P + "1/indexes/{index}/query", CatalogRoutes::search);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject biz(Call c) throws ApiException { return Catalog.needBusiness(Catalog.intOf(c.param("id"), "business_id")); }

    private static JsonObject bizOf(Call c) throws ApiException {
        Integer id = Catalog.intOf(c.str("business_id"), "business_id");
        return id == null ? null : Catalog.needBusiness(id);
    }

    private static Double coord(Call c, String k) throws ApiException {
        String v = c.query(k);
        if (v == null || v.isEmpty()) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiException(422, "The " + k + " must be a number.").detail(k, "Must be a number.");
        }
    }

    /** The guest routes serve a guest session; a signed-in session there still counts as its user. */
    private static User guestUser(Call c) throws ApiException {
        return c.session().guest() ? null : c.user();
    }

    // ---------------------------------------------------------------- businesses

    private static Object businesses(Call c) throws ApiException {
        Double lat = coord(c, "latitude"), lon = coord(c, "longitude");
        User u = Orders.optionalUser(c);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject b : Catalog.businesses()) if (Catalog.parentId(b) == null) top.add(b);
        if (lat != null && lon != null)
            top.sort((a, b) -> Double.compare(Catalog.distanceMeters(lat, lon, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                    Catalog.distanceMeters(lat, lon, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
        JsonArray out = new JsonArray();
        for (JsonObject b : top) out.add(Catalog.place(b, lat, lon, u));
        return Catalog.data(out);
    }

    private static Object favouriteBusiness(Call c, boolean add) throws ApiException {
        User u = c.user();
        JsonObject b = biz(c);
        List<Integer> ids = Orders.idList(u, "favourite_businesses");
        Integer id = Catalog.id(b);
        if (add) {
            if (!ids.contains(id)) ids.add(id);
        } else if (!ids.remove(id)) throw new ApiException(404, Catalog.text(b, "name") + " is not one of your favourites.", "favourite_not_found");
        Orders.setIds(u, "favourite_businesses", ids);
        return add ? Catalog.data(Catalog.place(b, null, null, u)) : null;
    }

    private static LocalDate dateParam(Call c, JsonObject b) throws ApiException {
        LocalDate d = Catalog.parseDate(c.need("date"), "date");
        if (d.isBefore(Catalog.now(b).toLocalDate())) throw new ApiException(422, "That date has passed.", "invalid_date").detail("date", "In the past.");
        return d;
    }

    private static Object timeSlots(Call c) throws ApiException {
        JsonObject b = biz(c);
        LocalDate d = dateParam(c, b);
        String type = c.need("order_type");
        if (!Catalog.accepts(b, type)) throw new ApiException(422, Catalog.text(b, "name") + " does not take " + type.replace('_', ' ') + " orders.", "order_type_not_accepted");
        ZonedDateTime now = Catalog.now(b);
        JsonObject o = new JsonObject();
        o.addProperty("is_asap_slot_available", d.equals(now.toLocalDate()) && Catalog.flag(b, "is_asap_order_enabled", false) && Catalog.openAt(b, now, true));
        int minutes = (int) Catalog.num(Catalog.seed(), "slot_minutes", 15), capacity = (int) Catalog.num(Catalog.seed(), "slot_capacity", 3);
        Map<Integer, Integer> taken = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : Orders.allOrders().entrySet()) {
            JsonObject order = e.getValue().getAsJsonObject();
            if (order.get("business_id").getAsInt() != Catalog.id(b)) continue;
            ZonedDateTime at = Catalog.parseDateTime(b, order.get("order_date").getAsString(), "order_date");
            if (at.toLocalDate().equals(d)) taken.merge(at.toLocalTime().toSecondOfDay() / 60 / minutes, 1, Integer::sum);
        }
        JsonArray full = new JsonArray();
        taken.entrySet().stream().filter(e -> e.getValue() >= capacity).map(Map.Entry::getKey).sorted().forEach(slot -> {
            JsonObject s = new JsonObject();
            s.addProperty("start_time", java.time.LocalTime.ofSecondOfDay(slot * minutes * 60L).format(Catalog.TIME));
            s.addProperty("end_time", java.time.LocalTime.ofSecondOfDay(Math.min(86399, (slot + 1) * minutes * 60L - 1)).format(Catalog.TIME));
            full.add(s);
        });
        o.add("future_unavailable_slots", full);
        return Catalog.data(o);
    }

    private static JsonArray hoursJson(JsonObject b, LocalDate d) {
        JsonArray out = new JsonArray();
        for (Catalog.Window w : Catalog.windows(b, d, true)) {
            JsonObject h = new JsonObject();
            h.addProperty("order_start_time", w.start().format(Catalog.TIME));
            h.addProperty("order_end_time", w.closing().format(Catalog.TIME));
            out.add(h);
        }
        return out;
    }

    private static Object orderingHours(Call c) throws ApiException {
        JsonObject b = biz(c);
        LocalDate d = dateParam(c, b);
        return Catalog.data(d.isAfter(Catalog.maxFutureDate(b)) ? new JsonArray() : hoursJson(b, d));
    }

    /** Special days from today up to the given date. */
    private static Object specialHours(Call c) throws ApiException {
        JsonObject b = biz(c);
        LocalDate to = dateParam(c, b);
        JsonArray out = new JsonArray();
        for (LocalDate d = Catalog.now(b).toLocalDate(); !d.isAfter(to) && out.size() < 366; d = d.plusDays(1)) {
            JsonObject sp = Catalog.special(b, d);
            if (sp == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", d.format(Catalog.DATE));
            o.addProperty("order_start_time", Catalog.text(sp, "order_start_time"));
            o.addProperty("order_end_time", Catalog.text(sp, "order_end_time"));
            o.addProperty("is_closed", Catalog.flag(sp, "is_closed", false));
            o.addProperty("is_order_ahead_closed", Catalog.flag(sp, "is_closed", false));
            out.add(o);
        }
        return Catalog.data(out);
    }

    // ---------------------------------------------------------------- order settings

    private static JsonObject settings(JsonObject b, List<JsonObject> accepting) {
        JsonObject s = new JsonObject();
        // The store's ordering system is reachable (the app shows "not available right now"
        // otherwise); a store closed now still takes orders for later.
        s.addProperty("online", true);
        s.addProperty("min_delivery_time", (int) Catalog.num(b, "min_delivery_time", 0));
        s.addProperty("min_pickup_time", (int) Catalog.num(b, "min_pickup_time", 0));
        s.addProperty("min_drop_off_time", (int) Catalog.num(b, "min_drop_off_time", 0));
        s.addProperty("max_future_order_date", Catalog.maxFutureOrderDate(b));
        s.addProperty("business_id", Catalog.id(b));
        s.add("accepted_order_types", b.get("accepted_order_types").deepCopy());
        JsonArray ids = new JsonArray();
        for (JsonObject x : accepting) ids.add(Catalog.id(x));
        s.add("businesses_accepting", ids);
        s.addProperty("is_future_order_enabled", Catalog.flag(b, "is_future_order_enabled", false));
        s.addProperty("is_asap_order_enabled", Catalog.flag(b, "is_asap_order_enabled", false));
        return s;
    }

    private static JsonObject deliverySettings(List<JsonObject> candidates, JsonObject address) throws ApiException {
        Map<JsonObject, Double> found = Catalog.deliverers(candidates, address);
        if (found.isEmpty()) throw new ApiException(422, "Sorry, none of our stores deliver to this address yet.", "address_not_deliverable");
        List<JsonObject> list = new ArrayList<>(found.keySet());
        return Catalog.data(settings(list.get(0), list));
    }

    private static Object getSettings(Call c) throws ApiException {
        Integer addrId = Catalog.intOf(c.query("customer_address_id"), "customer_address_id");
        if (addrId != null) return deliverySettings(Catalog.businesses(), address(c.user(), addrId));
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.query("business_id"), "business_id"));
        return Catalog.data(settings(b, List.of(b)));
    }

    /** Guest delivery ({delivery_address}) or marketplace (?customer_address_id with {business_id}). */
    private static Object postSettings(Call c) throws ApiException {
        JsonObject address = addressOf(c);
        JsonObject only = c.body().has("business_id") ? Catalog.needBusiness(Catalog.intOf(c.body().get("business_id").getAsString(), "business_id")) : null;
        return deliverySettings(only == null ? Catalog.businesses() : List.of(only), address);
    }

    private static JsonObject addressOf(Call c) throws ApiException {
        Integer addrId = Catalog.intOf(c.query("customer_address_id") != null ? c.query("customer_address_id") : Catalog.text(c.body(), "customer_address_id"), "customer_address_id");
        if (addrId != null) return address(c.user(), addrId);
        if (c.body().has("delivery_address") && c.body().get("delivery_address").isJsonObject()) return c.body().getAsJsonObject("delivery_address");
        throw new ApiException(422, "Please choose a delivery address.", "delivery_address_required").detail("delivery_address", "Required.");
    }

    private static Object whoDelivers(Call c) throws ApiException {
        JsonObject address = addressOf(c);
        Integer parent = Catalog.intOf(Catalog.text(c.body(), "parent_business_id"), "parent_business_id");
        List<JsonObject> candidates = Catalog.businesses();
        if (parent != null) {
            JsonObject p = Catalog.needBusiness(parent);
            candidates = new ArrayList<>(List.of(p));
            candidates.addAll(Catalog.children(p));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<JsonObject, Double> e : Catalog.deliverers(candidates, address).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("business_id", Catalog.id(e.getKey()));
            JsonObject z = e.getKey().getAsJsonObject("delivery");
            JsonObject zone = new JsonObject();
            for (String k : new String[]{"fee", "min_delivery_order", "threshold", "threshold_fee"}) zone.addProperty(k, Catalog.num(z, k, 0));
            o.add("delivery_zone", zone);
            o.addProperty("distance", (int) Math.round(e.getValue()));
            out.add(o);
        }
        return Catalog.data(out);
    }

    private static Object dropOffLocations(Call c) throws ApiException {
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.query("business_id"), "business_id"));
        JsonArray out = new JsonArray();
        for (JsonObject n : Catalog.list(b, "drop_off_locations")) out.add(Catalog.dropOffOption(n));
        return Catalog.data(out);
    }

    private static Object dropOffOptions(Call c) throws ApiException {
        for (JsonObject b : Catalog.businesses()) {
            JsonObject n = Catalog.dropOffNode(Catalog.list(b, "drop_off_locations"), c.param("id"));
            if (n == null) continue;
            JsonArray out = new JsonArray();
            for (JsonObject x : Catalog.list(n, "options")) out.add(Catalog.dropOffOption(x));
            return Catalog.data(out);
        }
        throw new ApiException(404, "Drop-off location not found.", "drop_off_location_not_found");
    }

    // ---------------------------------------------------------------- addresses (kept as the app sends them, plus customer_address_id)

    static JsonObject address(User u, int id) throws ApiException {
        for (JsonElement e : Orders.arr(u.data, "addresses"))
            if (e.getAsJsonObject().get("customer_address_id").getAsInt() == id) return e.getAsJsonObject();
        throw new ApiException(404, "Address not found.", "address_not_found");
    }

    private static void checkAddress(JsonObject a) throws ApiException {
        for (String k : new String[]{"line1", "city"})
            if (Catalog.text(a, k) == null || Catalog.text(a, k).trim().isEmpty())
                throw new ApiException(422, "The " + (k.equals("line1") ? "street address" : k) + " field is required.").detail(k, "Required.");
    }

    private static Object createAddress(Call c) throws ApiException {
        User u = c.user();
        JsonObject a = c.body().deepCopy();
        a.remove("session_id");
        checkAddress(a);
        a.addProperty("customer_address_id", c.state().newId());
        Orders.arr(u.data, "addresses").add(a);
        return Catalog.data(a.deepCopy());
    }

    private static Object updateAddress(Call c) throws ApiException {
        JsonObject a = address(c.user(), Catalog.intOf(c.param("id"), "customer_address_id"));
        JsonObject merged = a.deepCopy();
        for (Map.Entry<String, JsonElement> e : c.body().entrySet())
            if (!e.getKey().equals("customer_address_id") && !e.getKey().equals("session_id")) merged.add(e.getKey(), e.getValue().deepCopy());
        checkAddress(merged);
        merged.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return Catalog.data(a.deepCopy());
    }

    private static Object deleteAddress(Call c) throws ApiException {
        User u = c.user();
        JsonObject a = address(u, Catalog.intOf(c.param("id"), "customer_address_id"));
        Orders.arr(u.data, "addresses").remove(a);
        return null;
    }

    // ---------------------------------------------------------------- menu and products

    private static ZonedDateTime at(Call c, JsonObject b, String key) throws ApiException {
        ZonedDateTime at = Catalog.parseDateTime(b, c.query(key), key);
        return at == null ? Catalog.now(b) : at;
    }

    private static Object menu(Call c) throws ApiException {
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.query("business_id"), "business_id"));
        String type = c.query("order_type");
        if (type != null && type.isEmpty()) type = null;
        if (!Catalog.accepts(b, type)) throw new ApiException(422, Catalog.text(b, "name") + " does not take " + type.replace('_', ' ') + " orders.", "order_type_not_accepted");
        ZonedDateTime at = at(c, b, "order_datetime");
        List<String> wanted = c.query("tags") == null || c.query("tags").isEmpty() ? List.of() : Arrays.asList(c.query("tags").toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
        Map<Integer, JsonObject> shown = new java.util.LinkedHashMap<>();
        for (JsonObject p : Catalog.products()) {
            if (!Catalog.soldAt(p, b) || !Catalog.forOrderType(p, type)) continue;
            if (!wanted.isEmpty()) {
                boolean hit = false;
                for (int t : Catalog.ints(p, "tags")) {
                    JsonObject tag = Catalog.tag(t);
                    hit |= wanted.contains(String.valueOf(t)) || (tag != null && wanted.contains(Catalog.text(tag, "value")));
                }
                if (!hit) continue;
            }
            shown.put(p.get("product_id").getAsInt(), Catalog.renderProduct(p, b, at, null, true, false, null));
        }
        JsonObject m = new JsonObject();
        m.add("products", Catalog.array(new ArrayList<>(shown.values())));
        m.add("categories", categories(Catalog.list(Catalog.seed(), "categories"), shown, null));
        m.add("tags", Catalog.array(Catalog.tags()));
        return Catalog.data(m);
    }

    private static JsonArray categories(List<JsonObject> cats, Map<Integer, JsonObject> shown, Integer parent) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : cats) {
            JsonArray prods = new JsonArray();
            for (int pid : Catalog.ints(cat, "products")) if (shown.containsKey(pid)) prods.add(shown.get(pid).deepCopy());
            JsonArray subs = categories(Catalog.list(cat, "sub_categories"), shown, cat.get("category_id").getAsInt());
            if (prods.isEmpty() && subs.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("category_id", cat.get("category_id").getAsInt());
            o.addProperty("parent_id", parent);
            o.addProperty("name", Catalog.text(cat, "name"));
            o.addProperty("position", (int) Catalog.num(cat, "position", 0));
            o.addProperty("tag", "");
            o.add("products", prods);
            o.add("sub_categories", subs);
            out.add(o);
        }
        return out;
    }

    private static JsonObject productAt(Call c, int pid, JsonObject b, ZonedDateTime at) throws ApiException {
        JsonObject p = Catalog.product(pid);
        if (p == null) throw new ApiException(404, "Product not found.", "product_not_found");
        if (b != null && !Catalog.soldAt(p, b)) throw new ApiException(404, Catalog.text(p, "name") + " is not sold at " + Catalog.text(b, "name") + ".", "product_not_found");
        Integer variantId = Catalog.intOf(c.query("variant_id"), "variant_id");
        if (variantId != null && Catalog.variant(p, variantId) == null) throw new ApiException(422, "That size of " + Catalog.text(p, "name") + " does not exist.").detail("variant_id", "Unknown.");
        String include = c.query("include");
        boolean defaults = !"false".equalsIgnoreCase(c.query("default_customization"));
        JsonObject o = Catalog.renderProduct(p, b, at, null, defaults, include == null || include.contains("tags"), variantId);
        if (include != null && !include.contains("options")) {
            o.add("options", new JsonArray());
            o.addProperty("is_partial", true);
        }
        return o;
    }

    private static Object product(Call c) throws ApiException {
        JsonObject b = bizOf(c);
        return Catalog.data(productAt(c, Catalog.intOf(c.param("id"), "product_id"), b, b == null ? ZonedDateTime.now() : Catalog.now(b)));
    }

    private static Object productList(Call c) throws ApiException {
        JsonObject b = bizOf(c);
        ZonedDateTime at = b == null ? ZonedDateTime.now() : Catalog.now(b);
        List<String> ids = c.queryAll("products");
        JsonArray out = new JsonArray();
        if (ids.isEmpty()) {
            for (JsonObject p : Catalog.products()) if (b == null || Catalog.soldAt(p, b)) out.add(productAt(c, p.get("product_id").getAsInt(), b, at));
        } else for (String id : ids) out.add(productAt(c, Catalog.intOf(id, "products"), b, at));
        return Catalog.data(out);
    }

    private static Object productBusinesses(Call c) throws ApiException {
        JsonObject p = Catalog.product(Catalog.intOf(c.param("id"), "product_id"));
        if (p == null) throw new ApiException(404, "Product not found.", "product_not_found");
        JsonArray ids = new JsonArray();
        for (JsonObject b : Catalog.businesses()) if (Catalog.soldAt(p, b) && Catalog.availableAt(p, b, Catalog.now(b))) ids.add(Catalog.id(b));
        JsonObject o = new JsonObject();
        o.add("businesses", ids);
        return Catalog.data(o);
    }

    private static Object comboList(Call c) throws ApiException {
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.query("business_id"), "business_id"));
        String type = c.query("order_type");
        if (type != null && !type.isEmpty() && !Catalog.accepts(b, type))
            throw new ApiException(422, Catalog.text(b, "name") + " does not take " + type.replace('_', ' ') + " orders.", "order_type_not_accepted");
        ZonedDateTime at = at(c, b, "order_datetime");
        JsonArray out = new JsonArray();
        for (JsonObject cb : Catalog.combos()) if (Catalog.comboAt(cb, b) && Catalog.comboAvailable(cb, at)) out.add(Catalog.renderCombo(cb, b, at, null, null, 1));
        return Catalog.data(out);
    }

    private static Object combo(Call c) throws ApiException {
        JsonObject cb = Catalog.combo(Catalog.intOf(c.param("id"), "combo_id"));
        if (cb == null) throw new ApiException(404, "Combo not found.", "combo_not_found");
        JsonObject b = bizOf(c);
        if (b != null && !Catalog.comboAt(cb, b)) throw new ApiException(404, Catalog.text(cb, "name") + " is not sold at " + Catalog.text(b, "name") + ".", "combo_not_found");
        return Catalog.data(Catalog.renderCombo(cb, b, b == null ? ZonedDateTime.now() : Catalog.now(b), null, null, 1));
    }

    private static Object tag(Call c) throws ApiException {
        Integer id = Catalog.intOf(c.param("id"), "tag_id");
        JsonObject t = id == null ? null : Catalog.tag(id);
        if (t == null) throw new ApiException(404, "Tag not found.", "tag_not_found");
        return Catalog.data(t.deepCopy());
    }

    private static Object upsell(Call c) throws ApiException {
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.query("business_id"), "business_id"));
        ZonedDateTime now = Catalog.now(b);
        JsonArray out = new JsonArray();
        for (int pid : Catalog.ints(Catalog.seed().getAsJsonObject("upsell"), "products")) {
            JsonObject p = Catalog.product(pid);
            if (p != null && Catalog.soldAt(p, b) && Catalog.availableAt(p, b, now)) out.add(Catalog.renderProduct(p, b, now, null, true, true, null));
        }
        return Catalog.data(out);
    }

    // ---------------------------------------------------------------- favourite products

    private static Object favourites(Call c) throws ApiException {
        JsonArray out = new JsonArray();
        for (JsonElement e : Orders.arr(c.user().data, "favourite_products")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject b = Catalog.business(f.get("business_id").getAsInt());
            Catalog.Config cfg = Catalog.Config.parse(f.get("config"));
            JsonObject p = Catalog.product(cfg.productId);
            if (p == null || b == null) continue;
            JsonObject o = new JsonObject();
            o.add("favourite_id", f.get("favourite_id"));
            o.add("business_id", f.get("business_id"));
            o.add("name", f.get("name"));
            o.add("created_at", f.get("created_at"));
            o.add("config_products", Catalog.renderProduct(p, b, Catalog.now(b), cfg, false, true, cfg.variantId));
            out.add(o);
        }
        return Catalog.data(out);
    }

    private static Object addFavourite(Call c) throws ApiException {
        User u = c.user();
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.str("business_id"), "business_id"));
        JsonElement conf = c.body().get("config_products");
        if (conf != null && conf.isJsonArray() && conf.getAsJsonArray().size() == 1) conf = conf.getAsJsonArray().get(0);
        Catalog.Config cfg = Catalog.Config.parse(conf);
        JsonObject p = Catalog.product(cfg.productId);
        if (p == null || !Catalog.soldAt(p, b)) throw new ApiException(422, "That item is not sold at " + Catalog.text(b, "name") + ".", "product_not_found");
        Catalog.configured(p, b, Catalog.now(b), cfg);
        String name = c.str("name") == null || c.str("name").trim().isEmpty() ? Catalog.text(p, "name") : c.str("name").trim();
        for (JsonElement e : Orders.arr(u.data, "favourite_products"))
            if (name.equalsIgnoreCase(Catalog.text(e.getAsJsonObject(), "name")))
                throw new ApiException(422, "You already have a favourite named " + name + ".", "favourite_exists").detail("name", "Already used.");
        JsonObject f = new JsonObject();
        int id = c.state().newId();
        f.addProperty("favourite_id", id);
        f.addProperty("business_id", Catalog.id(b));
        f.addProperty("name", name);
        f.addProperty("created_at", Catalog.now(b).format(Catalog.DATE_TIME));
        f.add("config", conf.deepCopy());
        Orders.arr(u.data, "favourite_products").add(f);
        JsonObject out = new JsonObject();
        out.addProperty("favourite_id", id);
        return Catalog.data(out);
    }

    private static Object deleteFavourite(Call c) throws ApiException {
        JsonArray favs = Orders.arr(c.user().data, "favourite_products");
        for (JsonElement e : favs)
            if (e.getAsJsonObject().get("favourite_id").getAsString().equals(c.param("id"))) {
                favs.remove(e);
                return null;
            }
        throw new ApiException(404, "Favourite not found.", "favourite_not_found");
    }

    // ---------------------------------------------------------------- offers

    private static JsonObject offer(Call c) throws ApiException {
        Integer id = Catalog.intOf(c.param("id"), "offer_id");
        JsonObject o = id == null ? null : Orders.offer(id);
        if (o == null) throw new ApiException(404, "Offer not found.", "offer_not_found");
        return o;
    }

    /** Visible offers; with a basket ({cart...}) each offer's eligibility is worked out against it. */
    private static Object offers(Call c) throws ApiException {
        User u = Orders.optionalUser(c);
        JsonObject b = bizOf(c);
        String type = c.str("order_type");
        List<Orders.Line> lines = null;
        Double subtotal = null;
        if (c.body().has("cart") && c.body().get("cart").isJsonArray() && !c.body().getAsJsonArray("cart").isEmpty() && b != null) {
            JsonObject body = c.body();
            JsonElement promos = body.remove("promo_codes");
            try {
                Orders.Priced p = Orders.price(c, u, false);
                lines = p.lines;
                subtotal = p.subtotal;
            } catch (ApiException e) {
                lines = List.of();
                subtotal = 0.0;
            }
            if (promos != null) body.add("promo_codes", promos);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : Orders.offers()) {
            if (!Catalog.flag(o, "is_visible", true)) continue;
            List<Integer> bizs = Catalog.ints(o, "business_ids");
            if (b != null && !bizs.isEmpty() && !bizs.contains(Catalog.id(b))) continue;
            out.add(Orders.renderOffer(o, u, b, type, lines, subtotal));
        }
        return Catalog.data(out);
    }

    private static Object activate(Call c, boolean on) throws ApiException {
        User u = c.user();
        JsonObject o = offer(c);
        int id = o.get("offer_id").getAsInt();
        List<Integer> act = Orders.idList(u, "activated_offers");
        if (on) {
            if (Catalog.flag(o, "auto_redeem", false) || !Catalog.flag(o, "is_visible", true))
                throw new ApiException(422, "This offer does not need activating.", "offer_not_activatable");
            String why = Orders.offerBlocked(o, u, null, null, null);
            if (why != null) throw new ApiException(422, why, "offer_not_eligible");
            if (!act.contains(id)) act.add(id);
        } else if (!act.remove(Integer.valueOf(id))) throw new ApiException(422, "This offer is not active.", "offer_not_active");
        Orders.setIds(u, "activated_offers", act);
        return Catalog.data(Orders.renderOffer(o, u, null, null, null, null));
    }

    private static Object validateCode(Call c) throws ApiException {
        String code = c.need("offer_code");
        JsonObject o = Orders.offerByCode(code);
        if (o == null) throw new ApiException(404, "Promo code " + code.trim() + " is not valid.", "invalid_promo_code").detail("offer_code", "Not valid.");
        User u = Orders.optionalUser(c);
        String why = Orders.offerBlocked(o, u, bizOf(c), c.str("order_type"), null);
        JsonObject d = new JsonObject();
        d.addProperty("is_valid", why == null);
        d.addProperty("offer_id", o.get("offer_id").getAsInt());
        d.addProperty("code", Catalog.text(o, "code"));
        d.addProperty("title", Catalog.text(o, "title"));
        d.addProperty("message", why == null ? Catalog.text(o, "details") : why);
        return Catalog.data(d);
    }

    // ---------------------------------------------------------------- orders

    private static Object orders(Call c) throws ApiException {
        User u = guestUser(c);
        List<Integer> ids = u == null ? new ArrayList<>() : Orders.idList(u, "orders");
        JsonArray out = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject o = Orders.allOrders().getAsJsonObject(String.valueOf(ids.get(i)));
            if (o != null) out.add(Orders.served(o));
        }
        return Catalog.data(out);
    }

    private static Object review(Call c) throws ApiException {
        JsonObject o = Orders.own(c, c.need("order_id"));
        String rating = c.need("rating");
        double stars;
        try {
            stars = Double.parseDouble(rating);
        } catch (NumberFormatException e) {
            stars = -1;
        }
        if (stars < 1 || stars > 5) throw new ApiException(422, "The rating must be between 1 and 5.").detail("rating", "Between 1 and 5.");
        int s = Orders.status(o);
        if (s == 0 || s == 1) throw new ApiException(422, "You can rate your order once it is ready.", "order_not_ready");
        JsonArray reviews = o.getAsJsonArray("reviews");
        if (!reviews.isEmpty()) throw new ApiException(409, "You have already rated this order.", "already_reviewed");
        JsonObject r = new JsonObject();
        r.addProperty("rating", stars);
        r.addProperty("comment", c.str("comment") == null ? "" : c.str("comment"));
        r.addProperty("created_at", User.now());
        reviews.add(r);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("message", "Thanks for rating your order!");
        return out;
    }

    /** The Realtime Database stand-in reads <firebase_uri>.json; an unknown order reads as null, like Firebase. */
    private static Object firebaseOrder(Call c) {
        String id = c.param("id");
        // Only the order node itself is served. Realtime Database REST query parameters such as
        // shallow or orderBy are ignored, and an id without the .json suffix is answered too.
        if (id.endsWith(".json")) id = id.substring(0, id.length() - 5);
        JsonObject o = Orders.allOrders().has(id) ? Orders.allOrders().getAsJsonObject(id) : null;
        return o == null ? JsonNull.INSTANCE : Orders.firebase(o);
    }

    // ---------------------------------------------------------------- home feed and search

    private static JsonObject feed(String type, String style, String title, String listAction, String listLabel) {
        JsonObject f = new JsonObject();
        f.addProperty("feed_id", Math.abs((type + title).hashCode() % 100000));
        f.addProperty("feed_type", type);
        f.addProperty("feed_style_type", style);
        f.addProperty("title", title);
        f.addProperty("list_action", listAction);
        f.addProperty("list_action_label", listLabel);
        f.add("items", new JsonArray());
        return f;
    }

    private static void item(JsonObject feed, int id, String title, String subtitle, String description, String image, String action, String button) {
        JsonObject i = new JsonObject();
        i.addProperty("feed_item_id", id);
        i.addProperty("title", title);
        i.addProperty("subtitle", subtitle);
        i.addProperty("description", description);
        i.addProperty("background_image_url", image);
        i.addProperty("card_action", action);
        i.addProperty("button_label", button);
        i.addProperty("button_action", action);
        feed.getAsJsonArray("items").add(i);
    }

    /** HomeFeedData {data: [HomeFeed]}: the business's offers, featured products, combos and the user's recent orders. */
    private static Object homeFeed(Call c) throws ApiException {
        JsonObject b = Catalog.needBusiness(Catalog.intOf(c.query("business_id"), "business_id"));
        User u = Orders.optionalUser(c);
        ZonedDateTime now = Catalog.now(b);
        JsonArray out = new JsonArray();
        JsonObject offers = feed("all_offers", "horizontal_cards", "Offers for you", "galraro://app/offers", "See all");
        for (JsonObject o : Orders.offers()) {
            List<Integer> bizs = Catalog.ints(o, "business_ids");
            if (!Catalog.flag(o, "is_visible", true) || (!bizs.isEmpty() && !bizs.contains(Catalog.id(b)))) continue;
            JsonObject r = Orders.renderOffer(o, u, b, null, null, null);
            String button = r.get("auto_redeem").getAsBoolean() ? "Applied at checkout" : r.get("activated").getAsBoolean() ? "Activated" : "Activate";
            item(offers, r.get("offer_id").getAsInt(), Catalog.text(o, "title"), Catalog.text(o, "subtitle"), Catalog.text(o, "description"),
                    Catalog.image(o), "galraro://app/offers/" + r.get("offer_id").getAsInt(), button);
        }
        if (!offers.getAsJsonArray("items").isEmpty()) out.add(offers);
        JsonObject featured = feed("custom", "single_card", "Featured at " + Catalog.text(b, "name"), "galraro://app/order_ahead", "See menu");
        for (JsonObject p : Catalog.products())
            if (Catalog.soldAt(p, b) && Catalog.availableAt(p, b, now) && (Catalog.flag(p, "is_featured", false) || Catalog.ints(p, "tags").contains(3)))
                item(featured, p.get("product_id").getAsInt(), Catalog.text(p, "name"),
                        String.format(Locale.US, "$%.2f", Catalog.variant(p, null).get("price").getAsDouble()), Catalog.text(p, "user_description"),
                        Catalog.image(p), "galraro://app/products/" + p.get("product_id").getAsInt(), "Order now");
        if (!featured.getAsJsonArray("items").isEmpty()) out.add(featured);
        JsonObject combos = feed("custom", "single_compact_card", "Combos", "galraro://app/order_ahead", "See menu");
        for (JsonObject cb : Catalog.combos())
            if (Catalog.comboAt(cb, b) && Catalog.comboAvailable(cb, now))
                item(combos, cb.get("id").getAsInt(), Catalog.text(cb, "name"),
                        String.format(Locale.US, "$%.2f", cb.getAsJsonObject("price").get("amount").getAsDouble()), Catalog.text(cb, "user_description"),
                        Catalog.image(cb), "galraro://app/combos/" + cb.get("id").getAsInt(), "Build yours");
        if (!combos.getAsJsonArray("items").isEmpty()) out.add(combos);
        if (u != null) {
            JsonObject reorder = feed("reorder", "horizontal_cards", "Order again", "galraro://app/orders", "All orders");
            List<Integer> ids = Orders.idList(u, "orders");
            for (int i = ids.size() - 1; i >= 0 && reorder.getAsJsonArray("items").size() < 3; i--) {
                JsonObject o = Orders.allOrders().getAsJsonObject(String.valueOf(ids.get(i)));
                if (o == null || o.get("business_id").getAsInt() != Catalog.id(b)) continue;
                List<String> names = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("config_products")) names.add(Catalog.text(e.getAsJsonObject(), "name"));
                for (JsonElement e : o.getAsJsonArray("combos")) names.add(Catalog.text(e.getAsJsonObject(), "name"));
                item(reorder, ids.get(i), String.join(", ", names), String.format(Locale.US, "$%.2f", o.get("total").getAsDouble()),
                        o.get("order_date").getAsString(), null, "galraro://app/orders", "Reorder");
            }
            if (!reorder.getAsJsonArray("items").isEmpty()) out.add(reorder);
        }
        return Catalog.data(out);
    }

    /** Algolia stand-in: {"query", "page"?, "hitsPerPage"?} (or "params") -> SearchResponse over products and combos per business. */
    private static Object search(Call c) throws ApiException {
        // The {index} path parameter is never read, so every index name gets the same
        // product-and-combo results, unlike Algolia, which searches only the named index.
        JsonObject body = c.body();
        Map<String, List<String>> params = parseParams(Catalog.text(body, "params"));
        String query = body.has("query") ? Catalog.text(body, "query") : params.containsKey("query") ? params.get("query").get(0) : "";
        int page = (int) Catalog.num(body, "page", params.containsKey("page") ? Double.parseDouble(params.get("page").get(0)) : 0);
        int per = (int) Catalog.num(body, "hitsPerPage", params.containsKey("hitsPerPage") ? Double.parseDouble(params.get("hitsPerPage").get(0)) : 20);
        // Each whitespace-separated term must appear as a plain substring of the name, user
        // description or business name (see matches). There is no typo tolerance, prefix-word
        // matching or relevance ranking as in Algolia. Hits come out in catalog order, business by
        // business, so the same product sold at two businesses yields two hits.
        String[] terms = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : Catalog.businesses()) {
            ZonedDateTime now = Catalog.now(b);
            for (JsonObject p : Catalog.products())
                if (Catalog.soldAt(p, b) && matches(terms, p, b)) hits.add(hit(b, p, null, now));
            for (JsonObject cb : Catalog.combos())
                if (Catalog.comboAt(cb, b) && matches(terms, cb, b)) hits.add(hit(b, null, cb, now));
        }
        JsonObject r = new JsonObject();
        JsonArray pageHits = new JsonArray();
        // Pages are sliced from the full hit list with no upper limit on page or hitsPerPage. A
        // page past the end gives an empty hits array while nbHits still counts everything.
        for (int i = page * per; i < Math.min(hits.size(), (page + 1) * per); i++) pageHits.add(hits.get(i));
        r.add("hits", pageHits);
        r.addProperty("nbHits", hits.size());
        r.addProperty("page", page);
        r.addProperty("nbPages", Math.max(1, (hits.size() + per - 1) / Math.max(1, per)));
        r.addProperty("hitsPerPage", per);
        // Always true here, whereas Algolia sets exhaustiveNbHits to false when it only
        // approximates the count of a large result set.
        r.addProperty("exhaustiveNbHits", true);
        r.addProperty("query", query == null ? "" : query);
        // Only the query is echoed, whereas Algolia echoes every search parameter it received,
        // such as page and hitsPerPage, in this field.
        r.addProperty("params", "query=" + (query == null ? "" : query));
        // A fixed value, unlike Algolia, which reports the time the search actually took on its
        // servers.
        r.addProperty("processingTimeMS", 1);
        return r;
    }

    private static Map<String, List<String>> parseParams(String raw) {
        Map<String, List<String>> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.computeIfAbsent(pair.substring(0, i), k -> new ArrayList<>()).add(java.net.URLDecoder.decode(pair.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean matches(String[] terms, JsonObject o, JsonObject b) {
        String hay = (Catalog.text(o, "name") + " " + Catalog.text(o, "user_description") + " " + Catalog.text(b, "name")).toLowerCase(Locale.ROOT);
        for (String t : terms) if (!t.isEmpty() && !hay.contains(t)) return false;
        return true;
    }

    /** One hit in the app's globalsearch.Hit shape. */
    private static JsonObject hit(JsonObject b, JsonObject p, JsonObject cb, ZonedDateTime now) {
        // No _highlightResult is added to a hit, although Algolia includes one by default for the
        // searchable attributes.
        JsonObject h = new JsonObject();
        boolean combo = cb != null;
        JsonObject src = combo ? cb : p;
        int id = combo ? cb.get("id").getAsInt() : p.get("product_id").getAsInt();
        JsonObject rendered = combo ? null : Catalog.renderProduct(p, b, now, null, true, false, null);
        h.addProperty("id", id);
        h.addProperty("is_combo", combo);
        h.addProperty("business_id", Catalog.id(b));
        h.addProperty("business_name", Catalog.text(b, "name"));
        h.add("calories", combo ? new JsonArray() : rendered.get("calories"));
        h.addProperty("end_time", Catalog.text(src, "end_time") == null ? "" : Catalog.text(src, "end_time"));
        h.addProperty("has_single_variant", combo || Catalog.list(p, "variants").size() == 1);
        h.addProperty("image_url", Catalog.image(src) == null ? "" : Catalog.image(src));
        h.addProperty("is_alcoholic", !combo && Catalog.flag(p, "is_alcoholic", false));
        h.addProperty("is_featured", !combo && Catalog.flag(p, "is_featured", false));
        h.addProperty("is_food", combo || Catalog.flag(p, "is_food", false));
        h.addProperty("is_group_based", false);
        h.addProperty("is_points_enabled", false);
        h.addProperty("is_product_available", combo ? Catalog.comboAvailable(cb, now) : rendered.get("is_product_available").getAsBoolean());
        h.addProperty("name", Catalog.text(src, "name"));
        h.addProperty("objectID", (combo ? "combo_" : "product_") + id + "_" + Catalog.id(b));
        JsonObject types = new JsonObject();
        JsonArray t = new JsonArray();
        for (String ty : Catalog.strs(b, "accepted_order_types")) if (combo || Catalog.forOrderType(p, ty)) t.add(ty);
        types.add("display_order_types", t);
        types.add("internal_order_types", t.deepCopy());
        h.add("order_types", types);
        if (combo) h.add("price", cb.get("price").deepCopy());
        else h.addProperty("price", rendered.get("price").getAsDouble());
        h.add("prices", combo ? new JsonArray() : rendered.get("prices"));
        h.addProperty("product_id", id);
        h.add("product_identifier", JsonNull.INSTANCE);
        h.addProperty("quantity", "1");
        h.addProperty("special_instruction", "");
        h.addProperty("start_time", Catalog.text(src, "start_time") == null ? "" : Catalog.text(src, "start_time"));
        h.add("tag", JsonNull.INSTANCE);
        h.addProperty("user_description", Catalog.text(src, "user_description"));
        h.addProperty("variant_id", combo ? 0 : rendered.get("variant_id").getAsInt());
        h.addProperty("variant_name", combo ? "" : Catalog.text(rendered, "variant_name"));
        return h;
    }
}
