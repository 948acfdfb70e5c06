package stub.backend.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stub.backend.ApiException;
import stub.backend.Call;
import stub.backend.CoreRoutes;
import stub.backend.Session;
import stub.backend.State;
import stub.backend.StubBackend;
import stub.backend.User;

/*
 * Stand-in backend (catalog half): prices carts from the menu (variant + chosen items beyond the included picks,
 * combos with their extra prices, quantity), applies offers (activated, automatic, promo codes), credits, delivery
 * fees, tax and tip, places orders (charging the user's payment method through the core's User, earning and
 * spending points), and serves each order's live state (status advancing every status_step_seconds from its start)
 * and, once a delivery is on its way, a driver-tracking page of its own on TRACKING_HOST.
 */
final class Orders {
    private Orders() {}

    // ---- small per-user stores (User.data / Session.data / State.data)

    static JsonArray arr(JsonObject data, String k) {
        if (!data.has(k) || !data.get(k).isJsonArray()) data.add(k, new JsonArray());
        return data.getAsJsonArray(k);
    }

    static List<Integer> idList(User u, String k) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : arr(u.data, k)) out.add(e.getAsInt());
        return out;
    }

    static void setIds(User u, String k, List<Integer> ids) { u.data.add(k, Catalog.array(ids)); }

    static JsonObject allOrders() {
        JsonObject d = State.get().data;
        if (!d.has("catalog_orders")) d.add("catalog_orders", new JsonObject());
        return d.getAsJsonObject("catalog_orders");
    }

    static User optionalUser(Call c) {
        try {
            return c.state().session(c.token()) == null ? null : c.user();
        } catch (ApiException e) {
            return null;
        }
    }

    /** Account credits the user holds (the core's User.credits); spent before tax at checkout. */
    static double credits(User u) { return u == null ? 0 : u.credits; }

    static int pointsPerDollar() {
        JsonObject loyalty = State.get().seed().getAsJsonObject("loyalty");
        return (int) Catalog.num(loyalty, "points_per_dollar", Catalog.num(Catalog.seed(), "points_per_dollar", 0));
    }

    // ---- option pricing: the first included_pick units of an option are free, the rest cost the item's price

    static double optionPrice(JsonObject ro, int included) {
        double total = 0;
        int free = included;
        for (JsonElement e : ro.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            List<double[]> units = new ArrayList<>();
            units.add(new double[]{it.get("quantity").getAsInt(), it.get("price").getAsDouble()});
            for (JsonElement s : it.getAsJsonArray("sub_items"))
                units.add(new double[]{s.getAsJsonObject().get("quantity").getAsInt(), s.getAsJsonObject().get("price").getAsDouble()});
            for (double[] u : units) {
                int q = (int) u[0];
                int f = Math.min(free, q);
                free -= f;
                total += (q - f) * u[1];
            }
        }
        if (ro.has("sub_options"))
            for (JsonElement so : ro.getAsJsonArray("sub_options"))
                total += optionPrice(so.getAsJsonObject(), so.getAsJsonObject().get("included_pick").getAsInt());
        return total;
    }

    static double configuredPrice(JsonArray renderedOptions, Map<Integer, Integer> includedOverride) {
        double t = 0;
        for (JsonElement e : renderedOptions) {
            JsonObject ro = e.getAsJsonObject();
            int oid = ro.get("option_id").getAsInt();
            int inc = includedOverride != null && includedOverride.containsKey(oid) ? includedOverride.get(oid) : ro.get("included_pick").getAsInt();
            t += optionPrice(ro, inc);
        }
        return t;
    }

    // ---- offers

    static List<JsonObject> offers() { return Catalog.list(Catalog.seed(), "offers"); }

    static JsonObject offer(int id) {
        for (JsonObject o : offers()) if (o.get("offer_id").getAsInt() == id) return o;
        return null;
    }

    static JsonObject offerByCode(String code) {
        for (JsonObject o : offers()) if (o.has("code") && Catalog.text(o, "code").equalsIgnoreCase(code.trim())) return o;
        return null;
    }

    /** Why an offer cannot be used here (null when it can); cart lines may be null (no basket). */
    static String offerBlocked(JsonObject o, User u, JsonObject b, String orderType, Double subtotal) {
        List<Integer> bizs = Catalog.ints(o, "business_ids");
        if (b != null && !bizs.isEmpty() && !bizs.contains(Catalog.id(b))) return "This offer is not available at " + Catalog.text(b, "name") + ".";
        List<String> types = Catalog.strs(o, "order_types");
        if (orderType != null && !types.isEmpty() && !types.contains(orderType)) return "This offer is only for " + String.join(", ", types) + " orders.";
        double min = Catalog.num(o, "min_subtotal", 0);
        if (subtotal != null && subtotal + 1e-9 < min) return String.format(Locale.US, "This offer needs a subtotal of at least $%.2f.", min);
        int cost = (int) Catalog.num(o, "points_cost", 0);
        if (cost > 0 && (u == null || u.points() < cost)) return "You need " + cost + " points for this offer.";
        if (!Catalog.flag(o, "reusable", true) && u != null && idList(u, "used_offers").contains(o.get("offer_id").getAsInt()))
            return "You have already used this offer.";
        return null;
    }

    /** Discount an offer gives on priced lines. */
    static double offerDiscount(JsonObject o, List<Line> lines, double subtotal) {
        List<Integer> prods = Catalog.ints(o, "eligible_products"), vars = Catalog.ints(o, "eligible_variants"), combos = Catalog.ints(o, "eligible_combos");
        double d = Catalog.num(o, "discount", 0);
        boolean pct = "percentage".equals(Catalog.text(o, "discount_type"));
        boolean multiple = Catalog.flag(o, "apply_multiple", false);
        double total = 0;
        if (prods.isEmpty() && vars.isEmpty() && combos.isEmpty()) {
            total = pct ? subtotal * d / 100 : d;
        } else {
            for (Line l : lines) {
                boolean match = l.combo ? combos.contains(l.id) : (!prods.isEmpty() || !vars.isEmpty())
                        && (prods.isEmpty() || prods.contains(l.id)) && (vars.isEmpty() || vars.contains(l.variantId));
                if (!match) continue;
                double per = pct ? l.unit * d / 100 : Math.min(d, l.unit);
                total += per * (multiple ? l.quantity : 1);
                if (!multiple) break;
            }
        }
        if (o.has("max_discount")) total = Math.min(total, o.get("max_discount").getAsDouble());
        return Catalog.round(Math.min(total, subtotal));
    }

    /** The app's OffersObject for a user (activated, eligible) and an optional basket. */
    static JsonObject renderOffer(JsonObject o, User u, JsonObject b, String orderType, List<Line> lines, Double subtotal) {
        JsonObject r = new JsonObject();
        int id = o.get("offer_id").getAsInt();
        for (String k : new String[]{"title", "subtitle", "details", "offer_type", "label", "description"}) r.addProperty(k, Catalog.text(o, k));
        r.addProperty("offer_id", id);
        JsonObject det = new JsonObject();
        det.addProperty("discount", String.valueOf(Catalog.num(o, "discount", 0)));
        det.addProperty("sort_price", String.valueOf(Catalog.num(o, "discount", 0)));
        det.addProperty("points_cost", (int) Catalog.num(o, "points_cost", 0));
        det.addProperty("discount_type", Catalog.text(o, "discount_type"));
        det.addProperty("apply_multiple", Catalog.flag(o, "apply_multiple", false));
        det.add("loyalty_tier", new JsonArray());
        det.addProperty("days_available", (int) Catalog.num(o, "end_days", 0));
        det.addProperty("max_discount", o.has("max_discount") ? o.get("max_discount").getAsDouble() : null);
        det.addProperty("total_amount", Catalog.num(o, "discount", 0));
        r.add("offer_details", det);
        r.addProperty("reusable", Catalog.flag(o, "reusable", true));
        r.addProperty("auto_redeem", Catalog.flag(o, "auto_redeem", false));
        r.addProperty("current_balance", 0.0);
        List<Integer> bizs = Catalog.ints(o, "business_ids");
        JsonObject ob = bizs.isEmpty() ? b : Catalog.business(bizs.get(0));
        r.addProperty("business_id", ob == null ? null : Catalog.id(ob));
        r.addProperty("business_name", ob == null ? null : Catalog.text(ob, "name"));
        LocalDate today = LocalDate.now();
        r.addProperty("start_date", today.plusDays((long) Catalog.num(o, "start_days", 0)).atStartOfDay().format(Catalog.DATE_TIME));
        // the app reads the end date as a plain ISO date (OffersObject.getExpiryDateString)
        r.addProperty("end_date", today.plusDays((long) Catalog.num(o, "end_days", 0)).format(Catalog.DATE));
        boolean eligible = offerBlocked(o, u, b, orderType, subtotal) == null && (lines == null || offerDiscount(o, lines, subtotal) > 0);
        r.addProperty("eligible", eligible);
        r.addProperty("is_visible", Catalog.flag(o, "is_visible", true));
        r.addProperty("activated", u != null && idList(u, "activated_offers").contains(id));
        r.addProperty("image_url", Catalog.image(o));
        JsonObject cond = new JsonObject();
        cond.add("eligible_products", Catalog.array(Catalog.ints(o, "eligible_products")));
        cond.add("eligible_variants", Catalog.array(Catalog.ints(o, "eligible_variants")));
        cond.add("discounted_variants", Catalog.array(Catalog.ints(o, "eligible_variants")));
        cond.addProperty("eligible_skus", "");
        r.add("is_store_conditions", cond);
        r.add("mobile_conditions", cond.deepCopy());
        JsonArray prods = new JsonArray(), combos = new JsonArray();
        ZonedDateTime at = b == null ? ZonedDateTime.now() : Catalog.now(b);
        for (int pid : Catalog.ints(o, "eligible_products")) {
            JsonObject p = Catalog.product(pid);
            if (p != null) prods.add(Catalog.renderProduct(p, b, at, null, true, true, null));
        }
        for (int cid : Catalog.ints(o, "eligible_combos")) {
            JsonObject c = Catalog.combo(cid);
            if (c != null) combos.add(Catalog.renderCombo(c, b, at, null, null, 1));
        }
        r.add("required_products", new JsonArray());
        r.add("discounted_products", prods.deepCopy());
        r.add("eligible_products", prods);
        r.add("eligible_combos", combos);
        r.add("required_combos", new JsonArray());
        return r;
    }

    // ---- cart

    /** One priced cart line. */
    static final class Line {
        boolean combo;
        int id, quantity = 1;
        Integer variantId;
        double unit;
        String name;
        JsonObject rendered;
        JsonElement request;
    }

    /** A priced cart: what cart/validate returns and what an order stores. */
    static final class Priced {
        JsonObject b, address, dropOff;
        String orderType;
        ZonedDateTime at;
        boolean asap;
        List<Line> lines = new ArrayList<>();
        List<JsonObject> applied = new ArrayList<>();
        double subtotal, discounts, credits, fees, tax, tip, total;
        int pointsCost;
        JsonArray breakdown = new JsonArray(), serviceFees = new JsonArray();
        JsonObject validated;
    }

    /** Prices the request's cart; tip is a percentage of the subtotal, or (tipIsAmount, the guest order) dollars. */
    static Priced price(Call c, User u, boolean placing) throws ApiException { return price(c, u, placing, false); }

    static Priced price(Call c, User u, boolean placing, boolean tipIsAmount) throws ApiException {
        JsonObject body = c.body();
        Priced r = new Priced();
        r.b = Catalog.needBusiness(Catalog.intOf(c.str("business_id"), "business_id"));
        String name = Catalog.text(r.b, "name");
        r.orderType = c.str("order_type") == null ? "pickup" : c.str("order_type");
        if (!Catalog.accepts(r.b, r.orderType))
            throw new ApiException(422, name + " does not take " + r.orderType.replace('_', ' ') + " orders.", "order_type_not_accepted");
        ZonedDateTime now = Catalog.now(r.b);
        r.at = Catalog.parseDateTime(r.b, c.str("order_date"), "order_date");
        r.asap = r.at == null || !r.at.isAfter(now.plusMinutes(1));
        if (r.at == null) r.at = now;
        if (r.asap) {
            if (!Catalog.flag(r.b, "is_asap_order_enabled", false) || !Catalog.openAt(r.b, now, true))
                throw new ApiException(422, name + " is not taking orders right now. Please schedule your order for later.", "store_closed");
        } else {
            if (!Catalog.flag(r.b, "is_future_order_enabled", false) || r.at.toLocalDate().isAfter(Catalog.maxFutureDate(r.b)))
                throw new ApiException(422, name + " does not take orders for that date.", "invalid_order_date");
            if (!Catalog.openAt(r.b, r.at, true))
                throw new ApiException(422, name + " is not taking orders at that time.", "invalid_order_time");
        }
        if ("delivery".equals(r.orderType)) {
            Integer addrId = Catalog.intOf(c.str("customer_address_id"), "customer_address_id");
            if (addrId != null && u != null) r.address = CatalogRoutes.address(u, addrId);
            else if (body.has("delivery_address") && body.get("delivery_address").isJsonObject()) r.address = body.getAsJsonObject("delivery_address");
            if (r.address == null) throw new ApiException(422, "Please choose a delivery address.", "delivery_address_required").detail("customer_address_id", "Required.");
            if (!Catalog.deliverers(List.of(r.b), r.address).containsKey(r.b))
                throw new ApiException(422, name + " does not deliver to this address.", "address_not_deliverable");
        }
        if ("drop_off".equals(r.orderType) && body.has("drop_off_location") && body.get("drop_off_location").isJsonObject())
            r.dropOff = Catalog.dropOffAddress(r.b, body.getAsJsonObject("drop_off_location"));
        else if ("drop_off".equals(r.orderType) && placing)
            throw new ApiException(422, "Please choose a drop-off location.", "drop_off_location_required").detail("drop_off_location", "Required.");

        List<String> gone = new ArrayList<>();
        JsonArray kept = new JsonArray();
        JsonArray cart = body.has("cart") && body.get("cart").isJsonArray() ? body.getAsJsonArray("cart") : new JsonArray();
        if (cart.isEmpty()) throw new ApiException(422, "Your cart is empty.", "empty_cart").detail("cart", "Add at least one item.");
        for (JsonElement e : cart) {
            if (!e.isJsonObject()) throw Catalog.Config.bad("Invalid cart item.");
            JsonObject entry = e.getAsJsonObject();
            Integer comboId = Catalog.Config.firstInt(entry, "combo_id");
            List<JsonElement> cps = Catalog.Config.arr(entry, "config_products");
            if (cps.isEmpty()) throw Catalog.Config.bad("Each cart item needs its configured products.");
            Line l = comboId == null ? productLine(r, cps) : comboLine(r, comboId, cps);
            if (l.rendered == null) gone.add(l.name);
            else {
                l.request = entry;
                r.lines.add(l);
                kept.add(entry);
            }
        }
        if (!gone.isEmpty()) {
            JsonObject details = new JsonObject();
            JsonArray changes = new JsonArray();
            for (String g : gone) changes.add(g + " is not available at " + name + " right now and was removed from your cart.");
            details.add("cart_changes", changes);
            JsonObject newCart = new JsonObject();
            for (String k : new String[]{"business_id", "customer_address_id", "tip", "drop_off_location", "order_type", "order_date", "promo_codes"})
                newCart.add(k, body.has(k) ? body.get(k).deepCopy() : JsonNull.INSTANCE);
            newCart.add("cart", kept);
            details.add("new_cart", newCart);
            throw new ApiException(409, String.join("\n", changes.asList().stream().map(JsonElement::getAsString).toList()), "cart_changed").details(details);
        }
        double foodTotal = 0;
        boolean alcohol = false;
        for (Line l : r.lines) {
            r.subtotal += l.unit * l.quantity;
            if (!l.combo) {
                JsonObject p = Catalog.product(l.id);
                if (Catalog.flag(p, "is_alcoholic", false)) alcohol = true;
                if (Catalog.flag(p, "is_food", false)) foodTotal += l.unit * l.quantity;
            } else foodTotal += l.unit * l.quantity;
        }
        r.subtotal = Catalog.round(r.subtotal);
        JsonObject alc = r.b.has("alcoholic_restriction") ? r.b.getAsJsonObject("alcoholic_restriction") : null;
        if (alcohol && Catalog.flag(alc, "is_alcoholic_restriction_enabled", false) && foodTotal + 1e-9 < Catalog.num(alc, "min_food_total", 0))
            throw new ApiException(422, String.format(Locale.US, "Alcohol needs at least $%.2f of food in the same order.", Catalog.num(alc, "min_food_total", 0)), "food_required");

        // offers: automatic ones, the user's activated ones, then promo codes
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject o : offers()) {
            boolean visible = Catalog.flag(o, "is_visible", true);
            if (visible && (Catalog.flag(o, "auto_redeem", false) || (u != null && idList(u, "activated_offers").contains(o.get("offer_id").getAsInt()))))
                candidates.add(o);
        }
        if (body.has("promo_codes") && body.get("promo_codes").isJsonArray())
            for (JsonElement pc : body.getAsJsonArray("promo_codes")) {
                JsonObject o = pc.isJsonPrimitive() ? offerByCode(pc.getAsString()) : null;
                if (o == null) throw new ApiException(422, "Promo code " + (pc.isJsonPrimitive() ? pc.getAsString() : "") + " is not valid.", "invalid_promo_code").detail("promo_codes", "Not valid.");
                String why = offerBlocked(o, u, r.b, r.orderType, r.subtotal);
                if (why != null) throw new ApiException(422, why, "promo_code_not_applicable").detail("promo_codes", why);
                if (!candidates.contains(o)) candidates.add(o);
            }
        double left = r.subtotal;
        int points = u == null ? 0 : u.points();
        for (JsonObject o : candidates) {
            if (offerBlocked(o, u, r.b, r.orderType, r.subtotal) != null) continue;
            int cost = (int) Catalog.num(o, "points_cost", 0);
            if (cost > points) continue;
            double d = Math.min(offerDiscount(o, r.lines, r.subtotal), left);
            if (d <= 0) continue;
            points -= cost;
            r.pointsCost += cost;
            left -= d;
            r.discounts += d;
            r.applied.add(o);
            r.breakdown.add(breakdown(Catalog.text(o, "title"), d));
        }
        r.discounts = Catalog.round(r.discounts);
        r.credits = Catalog.round(Math.min(credits(u), Math.max(0, r.subtotal - r.discounts)));
        if (r.credits > 0) r.breakdown.add(breakdown("Credits", r.credits));

        if ("delivery".equals(r.orderType)) {
            JsonObject zone = r.b.getAsJsonObject("delivery");
            double min = Catalog.num(zone, "min_delivery_order", 0);
            if (r.subtotal + 1e-9 < min)
                throw new ApiException(422, String.format(Locale.US, "Delivery orders need a subtotal of at least $%.2f.", min), "delivery_minimum");
            r.fees = r.subtotal >= Catalog.num(zone, "threshold", Double.MAX_VALUE) ? Catalog.num(zone, "threshold_fee", 0) : Catalog.num(zone, "fee", 0);
            JsonObject f = new JsonObject();
            f.addProperty("display_name", "Delivery fee");
            f.addProperty("amount", r.fees);
            f.addProperty("is_taxable", true);
            f.addProperty("fee_type", "delivery");
            r.serviceFees.add(f);
        }
        double taxable = Math.max(0, r.subtotal - r.discounts - r.credits) + r.fees;
        r.tax = Catalog.round(taxable * Catalog.num(Catalog.seed(), "tax_rate", 0));
        double tip;
        try {
            tip = c.str("tip") == null ? 0 : Double.parseDouble(c.str("tip"));
        } catch (NumberFormatException e) {
            throw new ApiException(422, "The tip must be a number.").detail("tip", "Must be a number.");
        }
        if (tip < 0 || (!tipIsAmount && tip > 100)) throw new ApiException(422, "The tip must be between 0 and 100 percent.").detail("tip", "Out of range.");
        r.tip = Catalog.round(tipIsAmount ? tip : r.subtotal * tip / 100);
        r.total = Catalog.round(taxable + r.tax + r.tip);

        JsonObject v = new JsonObject();
        v.addProperty("subtotal", r.subtotal);
        v.addProperty("fees", Catalog.round(r.fees));
        v.addProperty("total_credit_applied", Catalog.round(r.discounts + r.credits));
        v.addProperty("tax", r.tax);
        v.addProperty("tip", r.tip);
        v.addProperty("total", r.total);
        v.add("credit_breakdown", r.breakdown);
        JsonArray products = new JsonArray(), combos = new JsonArray();
        for (Line l : r.lines) (l.combo ? combos : products).add(l.rendered);
        v.add("combos", combos);
        v.add("products", products);
        v.add("upsell", upsell(r));
        v.add("service_fees", r.serviceFees);
        r.validated = v;
        return r;
    }

    private static JsonObject breakdown(String name, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("amount", Catalog.round(amount));
        return o;
    }

    private static Line productLine(Priced r, List<JsonElement> cps) throws ApiException {
        if (cps.size() != 1) throw Catalog.Config.bad("A product cart item holds exactly one configured product.");
        Catalog.Config cfg = Catalog.Config.parse(cps.get(0));
        JsonObject p = Catalog.product(cfg.productId);
        if (p == null) throw Catalog.Config.bad("An item in your cart no longer exists.");
        Line l = new Line();
        l.id = cfg.productId;
        l.quantity = cfg.quantity;
        l.name = Catalog.text(p, "name");
        if (!Catalog.soldAt(p, r.b) || !Catalog.forOrderType(p, r.orderType) || !Catalog.availableAt(p, r.b, r.at)) return l;
        l.rendered = Catalog.configured(p, r.b, r.at, cfg);
        l.variantId = cfg.variantId;
        l.unit = Catalog.round(Catalog.variant(p, cfg.variantId).get("price").getAsDouble() + configuredPrice(l.rendered.getAsJsonArray("options"), null));
        l.rendered.addProperty("full_price", Catalog.round(l.unit * l.quantity));
        return l;
    }

    private static Line comboLine(Priced r, int comboId, List<JsonElement> cps) throws ApiException {
        JsonObject c = Catalog.combo(comboId);
        if (c == null) throw Catalog.Config.bad("A combo in your cart no longer exists.");
        Line l = new Line();
        l.combo = true;
        l.id = comboId;
        l.name = Catalog.text(c, "name");
        boolean available = Catalog.comboAt(c, r.b) && Catalog.comboAvailable(c, r.at);
        List<JsonObject> groups = Catalog.list(c, "groups");
        Map<Integer, Integer> filled = new HashMap<>();
        JsonArray selected = new JsonArray();
        double unit = c.getAsJsonObject("price").get("amount").getAsDouble();
        int qty = Integer.MAX_VALUE;
        for (JsonElement e : cps) {
            Catalog.Config cfg = Catalog.Config.parse(e);
            JsonObject p = Catalog.product(cfg.productId);
            JsonObject group = null, item = null;
            for (JsonObject g : groups) {
                int gid = g.get("combo_item_group_id").getAsInt();
                if (filled.getOrDefault(gid, 0) >= (int) Catalog.num(g, "quantity", 1)) continue;
                for (JsonObject ci : Catalog.list(g, "items"))
                    if (ci.get("product_id").getAsInt() == cfg.productId && (cfg.variantId == null || ci.get("variant_id").getAsInt() == cfg.variantId)) {
                        group = g;
                        item = ci;
                    }
                if (group != null) break;
            }
            if (p == null || group == null) throw Catalog.Config.bad("A product chosen for " + l.name + " is not part of it.");
            int gid = group.get("combo_item_group_id").getAsInt();
            filled.merge(gid, 1, Integer::sum);
            cfg.variantId = item.get("variant_id").getAsInt();
            qty = Math.min(qty, cfg.quantity);
            if (!Catalog.soldAt(p, r.b) || !Catalog.availableAt(p, r.b, r.at)) available = false;
            if (!available) continue;
            JsonObject rendered = Catalog.configured(p, r.b, r.at, cfg);
            Map<Integer, Integer> inc = new HashMap<>();
            for (JsonObject o : Catalog.allOptions(p)) {
                Integer ov = Catalog.includedOverride(c, gid, o.get("option_id").getAsInt());
                if (ov != null) inc.put(o.get("option_id").getAsInt(), ov);
            }
            double extra = Catalog.num(item, "extra_price", 0) + configuredPrice(rendered.getAsJsonArray("options"), inc);
            unit += extra;
            selected.add(rendered);
        }
        l.quantity = qty == Integer.MAX_VALUE ? 1 : qty;
        if (!available) return l;
        for (JsonObject g : groups)
            if (Catalog.flag(g, "is_required", true) && filled.getOrDefault(g.get("combo_item_group_id").getAsInt(), 0) < (int) Catalog.num(g, "quantity", 1))
                throw Catalog.Config.bad("Please choose " + Catalog.text(g, "label") + " for " + l.name + ".");
        l.unit = Catalog.round(unit);
        l.rendered = Catalog.renderCombo(c, r.b, r.at, selected, l.unit, l.quantity);
        return l;
    }

    /** Up-sell: combos that hold a product already in the cart, when the cart has no combo yet. */
    private static JsonArray upsell(Priced r) {
        JsonArray out = new JsonArray();
        for (Line l : r.lines) if (l.combo) return out;
        JsonArray combos = new JsonArray();
        for (int cid : Catalog.ints(Catalog.seed().getAsJsonObject("upsell"), "combos")) {
            JsonObject c = Catalog.combo(cid);
            if (c == null || !Catalog.comboAt(c, r.b) || !Catalog.comboAvailable(c, r.at)) continue;
            boolean holds = false;
            for (JsonObject g : Catalog.list(c, "groups"))
                for (JsonObject ci : Catalog.list(g, "items"))
                    for (Line l : r.lines) holds |= l.id == ci.get("product_id").getAsInt();
            if (holds) combos.add(Catalog.renderCombo(c, r.b, r.at, null, null, 1));
        }
        if (combos.isEmpty()) return out;
        JsonObject u = new JsonObject();
        u.addProperty("id", 1);
        u.addProperty("app_id", 1);
        u.addProperty("position", 1);
        u.addProperty("limit", combos.size());
        u.addProperty("type", "combo");
        u.add("combos", combos);
        out.add(u);
        return out;
    }

    // ---- orders

    static String firebaseUri(int id) { return "https://api.ordering.example/consumer/v2/firebase/orders/" + id; }

    /** Places an order for a user (u != null) or a guest session; charges, earns points, stores it. */
    static JsonObject place(Call c, User u, Session guest) throws ApiException {
        Priced r = price(c, u, true, guest != null);
        State st = c.state();
        if (!r.asap && slotFull(r.b, r.at))
            throw new ApiException(422, "That pickup time is fully booked. Please choose another time.", "time_slot_full").detail("order_date", "Fully booked.");
        int id = st.newId();
        String bizName = Catalog.text(r.b, "name");
        JsonObject payment = c.body().has("payment") && c.body().get("payment").isJsonObject() ? c.body().getAsJsonObject("payment") : null;
        String method = payment == null ? null : Catalog.text(payment, "payment_method");
        JsonObject tx;
        if ("google_pay".equals(method)) {
            JsonObject gp = payment.has("google_pay") && payment.get("google_pay").isJsonObject() ? payment.getAsJsonObject("google_pay") : null;
            if (gp == null || gp.entrySet().isEmpty()) throw new ApiException(422, "Google Pay did not return a payment token.", "payment_failed");
            tx = transaction(st, id, r, "google_pay", gp);
        } else if (u != null) {
            JsonObject pm = method != null && u.paymentMethod(method) != null ? u.paymentMethod(method) : u.preferredPaymentMethod();
            if (pm == null) {
                if (!Catalog.strs(r.b, "pay_on_arrival").contains(r.orderType))
                    throw new ApiException(422, "Please add a payment method to place your order.", "payment_method_required");
                tx = transaction(st, id, r, "pay_on_arrival", new JsonObject());
            } else {
                tx = u.charge(pm.get("id").getAsString(), r.total, "app", id, Catalog.businessDetail(r.b)).deepCopy();
            }
        } else if (payment == null || method == null || "cash".equals(method)) {
            if (!Catalog.strs(r.b, "pay_on_arrival").contains(r.orderType))
                throw new ApiException(422, "Please enter your payment details.", "payment_required").detail("payment", "Required.");
            tx = transaction(st, id, r, "pay_on_arrival", new JsonObject());
        } else {
            JsonObject details = !payment.has(method) || !payment.get(method).isJsonObject() ? null : payment.getAsJsonObject(method);
            if (details == null || details.entrySet().isEmpty()) throw new ApiException(422, "Please enter your payment details.", "payment_required").detail("payment", "Required.");
            String number = State.digits(Catalog.text(details, "card_number"));
            if ("credit_card".equals(method) && !luhn(number)) throw new ApiException(422, "Your card was declined.", "card_declined");
            if ("gift_card".equals(method)) chargeGiftCard(st, number, Catalog.text(details, "pin"), r.total);
            String nonce = Catalog.text(details, "payment_method_nonce");
            if ("paypal".equals(method) && (nonce == null || nonce.trim().isEmpty()))
                throw new ApiException(422, "The payment method nonce field is required.").detail("payment_method_nonce", "The payment method nonce field is required.");
            JsonObject shown = new JsonObject();
            shown.addProperty("type", method);
            JsonObject d = new JsonObject();
            if (number.length() >= 4) d.addProperty("last_four", number.substring(number.length() - 4));
            shown.add("details", d);
            tx = transaction(st, id, r, method, shown);
        }
        int redeemed = 0;
        if (u != null) {
            for (JsonObject o : r.applied) {
                int cost = (int) Catalog.num(o, "points_cost", 0);
                if (cost > 0) u.addPoints(-cost, "Redeemed " + Catalog.text(o, "title"), id, null);
                redeemed += cost;
                int oid = o.get("offer_id").getAsInt();
                List<Integer> act = idList(u, "activated_offers");
                act.remove(Integer.valueOf(oid));
                setIds(u, "activated_offers", act);
                if (!Catalog.flag(o, "reusable", true)) arr(u.data, "used_offers").add(oid);
            }
            if (r.credits > 0) u.addCredits(-r.credits);
        }
        int earned = u == null ? 0 : (int) Math.floor(Math.max(0, r.subtotal - r.discounts - r.credits)) * pointsPerDollar();
        if (earned > 0) u.addPoints(earned, "Order #" + id + " at " + bizName, id, null);

        ZonedDateTime now = Catalog.now(r.b);
        int prep = Catalog.minPrep(r.b, r.orderType);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(id));
        o.addProperty("external_order_number", "G" + id);
        o.addProperty("business_id", Catalog.id(r.b));
        o.addProperty("parent_business_id", Catalog.parentId(r.b));
        o.addProperty("subtotal", r.subtotal);
        o.addProperty("tip", r.tip);
        o.addProperty("total_credit_applied", Catalog.round(r.discounts + r.credits));
        o.addProperty("tax", r.tax);
        o.addProperty("total", r.total);
        o.addProperty("fees", Catalog.round(r.fees));
        JsonObject sum = new JsonObject();
        for (String k : new String[]{"subtotal", "tip", "total_credit_applied", "fees", "tax", "total"})
            sum.addProperty(k, String.format(Locale.US, "%.2f", o.get(k).getAsDouble()));
        sum.add("credit_breakdown", r.breakdown);
        o.add("total_summary", sum);
        o.addProperty("order_created_at", now.format(Catalog.DATE_TIME));
        o.addProperty("order_date", (r.asap ? now : r.at).format(Catalog.DATE_TIME));
        o.addProperty("special_instruction", c.str("special_instruction") == null ? "" : c.str("special_instruction"));
        o.addProperty("firebase_uri", firebaseUri(id));
        o.addProperty("delivery_tracking_url", "");
        o.addProperty("source", "app");
        o.addProperty("loyalty_earned", earned);
        o.addProperty("loyalty_redeemed", redeemed);
        o.addProperty("is_gift_card_order", false);
        o.addProperty("currency", Catalog.text(r.b, "currency"));
        o.addProperty("timezone", Catalog.text(r.b, "timezone"));
        o.addProperty("order_type", r.orderType);
        JsonArray products = new JsonArray(), combos = new JsonArray();
        for (Line l : r.lines) (l.combo ? combos : products).add(l.rendered);
        o.add("config_products", products);
        o.add("products", products.deepCopy());
        o.add("combos", combos);
        JsonArray txs = new JsonArray();
        tx.addProperty("order_id", id);
        txs.add(tx);
        o.add("transactions", txs);
        o.add("business_address", Catalog.businessAddress(r.b));
        o.add("business_detail", Catalog.businessDetail(r.b));
        o.add("customer_address", r.address == null ? JsonNull.INSTANCE : r.address.deepCopy());
        o.add("drop_off_address", r.dropOff == null ? JsonNull.INSTANCE : r.dropOff);
        o.add("service_fees", r.serviceFees);
        o.add("reviews", new JsonArray());
        // internal bookkeeping (never served)
        long created = Instant.now().getEpochSecond();
        long start = r.asap ? created : Math.max(created, r.at.toEpochSecond() - prep * 60L);
        o.addProperty("_start", start);
        o.addProperty("_prep", prep);
        o.addProperty("_phone", u == null ? Catalog.text(c.body(), "phone") : u.phone);
        o.addProperty("_tracking", st.newToken());
        if (u != null) o.addProperty("_user", u.id);
        if (guest != null) o.addProperty("_session", guest.id);
        allOrders().add(String.valueOf(id), o);
        if (u != null) arr(u.data, "orders").add(id);

        JsonObject placed = new JsonObject();
        placed.addProperty("business_id", Catalog.id(r.b));
        placed.addProperty("order_id", id);
        for (String k : new String[]{"subtotal", "total_credit_applied", "tax", "tip", "fees", "total", "currency", "order_date", "firebase_uri", "delivery_tracking_url"})
            placed.add(k, o.get(k).deepCopy());
        placed.add("service_fees", r.serviceFees.deepCopy());
        return placed;
    }

    /**
     * A guest's gift card, checked as saving one is (an issued card, its PIN, not saved by a customer) and charged as
     * a saved one is (it must hold the amount, which is taken off its balance).
     */
    private static void chargeGiftCard(State st, String number, String pin, double amount) throws ApiException {
        JsonObject card = CoreRoutes.issuedGiftCard(st, number, pin);
        if (card.has("claimed_by")) throw new ApiException(422, "This gift card is already in use.", "gift_card_in_use");
        double balance = Double.parseDouble(State.str(card, "balance"));
        if (balance + 1e-9 < amount) throw new ApiException(422, "Insufficient balance on this card.", "insufficient_balance");
        card.addProperty("balance", String.format(Locale.US, "%.2f", Catalog.round(balance - amount)));
    }

    /** A payment the core did not record (Google Pay token, guest card, pay on arrival), in the app's Transactions shape. */
    private static JsonObject transaction(State st, int orderId, Priced r, String type, JsonObject pm) {
        JsonObject t = new JsonObject();
        t.addProperty("id", st.newId());
        t.addProperty("order_id", orderId);
        t.addProperty("type", "payment");
        t.addProperty("amount", r.total);
        t.addProperty("is_loyalty", false);
        t.addProperty("source", "app");
        t.addProperty("created_at", Catalog.now(r.b).format(Catalog.DATE_TIME));
        t.add("business_detail", Catalog.businessDetail(r.b));
        t.add("payment_method", pm);
        t.addProperty("payment_type", type);
        return t;
    }

    /** Order slots of slot_minutes take at most slot_capacity scheduled orders each. */
    static boolean slotFull(JsonObject b, ZonedDateTime at) throws ApiException {
        int minutes = (int) Catalog.num(Catalog.seed(), "slot_minutes", 15), capacity = (int) Catalog.num(Catalog.seed(), "slot_capacity", 3);
        int slot = at.toLocalTime().toSecondOfDay() / 60 / minutes, n = 0;
        for (Map.Entry<String, JsonElement> e : allOrders().entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            if (o.get("business_id").getAsInt() != Catalog.id(b)) continue;
            ZonedDateTime t = Catalog.parseDateTime(b, o.get("order_date").getAsString(), "order_date");
            if (t.toLocalDate().equals(at.toLocalDate()) && t.toLocalTime().toSecondOfDay() / 60 / minutes == slot) n++;
        }
        return n >= capacity;
    }

    static boolean luhn(String digits) {
        if (digits.length() < 12) return false;
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Status codes the app's order cards read: 0 received, 1 making, 2 ready (pickup / drop-off), 4 on the way, 5 done. */
    static int status(JsonObject o) {
        int[] seq = "delivery".equals(Catalog.text(o, "order_type")) ? new int[]{0, 1, 4, 5} : new int[]{0, 1, 2, 5};
        long step = Math.max(1, (long) Catalog.num(Catalog.seed(), "status_step_seconds", 20));
        long elapsed = Instant.now().getEpochSecond() - o.get("_start").getAsLong();
        return seq[(int) Math.max(0, Math.min(seq.length - 1, elapsed / step))];
    }

    static String statusMessage(int s) {
        switch (s) {
            case 0: return "We received your order.";
            case 1: return "Your order is being prepared.";
            case 2: return "Your order is ready.";
            case 4: return "Your order is on its way.";
            default: return "Your order is complete. Enjoy!";
        }
    }

    /** The app's Order: the stored order without internal fields, with its current status. */
    static JsonObject served(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        out.addProperty("status", String.valueOf(status(o)));
        out.addProperty("delivery_tracking_url", trackingUrl(o));
        return out;
    }

    /** The driver-tracking page's host (in stubs/backend/hosts, served by this same server). */
    static final String TRACKING_HOST = "track.delivery.example";

    /** The order's tracking page once a delivery is on its way (status 4) and after; "" otherwise. */
    static String trackingUrl(JsonObject o) {
        if (!"delivery".equals(Catalog.text(o, "order_type")) || status(o) < 4 || !o.has("_tracking")) return "";
        return "https://" + TRACKING_HOST + "/track/" + o.get("_tracking").getAsString();
    }

    /** GET https://TRACKING_HOST/track/{token}: the order's number and its current status message, while it has a tracking URL. */
    static Object trackingPage(Call c) throws ApiException {
        JsonObject o = null;
        if (c.host() != null && c.host().replaceAll(":443$", "").equals(TRACKING_HOST))
            for (Map.Entry<String, JsonElement> e : allOrders().entrySet())
                if (c.param("token").equals(Catalog.text(e.getValue().getAsJsonObject(), "_tracking"))) o = e.getValue().getAsJsonObject();
        if (o == null || trackingUrl(o).isEmpty()) throw new ApiException(404, "No such tracking page.", "tracking_not_found");
        String html = "<html><body><h3>Order #" + Catalog.text(o, "order_id") + "</h3><p>" + statusMessage(status(o)) + "</p></body></html>";
        return new StubBackend.Raw(200, "text/html; charset=utf-8", html);
    }

    /** The Realtime Database node the app's FirebaseOrder reads. */
    static JsonObject firebase(JsonObject o) {
        JsonObject f = new JsonObject();
        JsonObject sum = new JsonObject();
        for (String k : new String[]{"subtotal", "tax", "tip", "total", "total_credit_applied", "fees"}) sum.add(k, o.get(k).deepCopy());
        f.add("order_summary", sum);
        JsonArray products = o.getAsJsonArray("config_products").deepCopy();
        // The node carries no tag lists: the app's FirebaseOrder reads a product's tags as an object.
        for (JsonElement p : products) p.getAsJsonObject().remove("tags");
        f.add("config_products", products);
        int prep = o.get("_prep").getAsInt();
        String hms = String.format("%02d:%02d:00", prep / 60, prep % 60);
        f.addProperty("estimated_time", hms);
        f.add("business_address", o.get("business_address").deepCopy());
        f.addProperty("business_name", Catalog.text(o.getAsJsonObject("business_detail"), "display_name"));
        int s = status(o);
        f.addProperty("status", s);
        f.add("special_instruction", o.get("special_instruction").deepCopy());
        f.add("order_type", o.get("order_type").deepCopy());
        f.addProperty("delivery_tracking_url", trackingUrl(o));
        f.add("order_date", o.get("order_date").deepCopy());
        f.add("order_created_at", o.get("order_created_at").deepCopy());
        f.addProperty("status_change_message", statusMessage(s));
        f.addProperty("is_future_order", !o.get("order_date").getAsString().equals(o.get("order_created_at").getAsString()));
        f.addProperty("min_prep_time", hms);
        f.addProperty("delay", 0);
        f.add("customer_phone", o.has("_phone") ? o.get("_phone").deepCopy() : JsonNull.INSTANCE);
        f.add("business_id", o.get("business_id").deepCopy());
        f.add("customer_address", o.get("customer_address").deepCopy());
        f.add("delivery_provider", JsonNull.INSTANCE);
        f.add("external_store_id", JsonNull.INSTANCE);
        return f;
    }

    /** The caller's order (user's, or the guest session's); 404 otherwise. */
    static JsonObject own(Call c, String idText) throws ApiException {
        JsonObject o = allOrders().has(idText == null ? "" : idText) ? allOrders().getAsJsonObject(idText) : null;
        Session s = c.session();
        boolean mine = o != null && ((s.userId != null && o.has("_user") && o.get("_user").getAsInt() == s.userId)
                || (o.has("_session") && s.id.equals(o.get("_session").getAsString())));
        if (!mine) throw new ApiException(404, "Order not found.", "order_not_found");
        return o;
    }
}
