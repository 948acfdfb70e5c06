package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: one request as a route sees it (method, path params, query, JSON body, headers, session). */
public class Call {
    private final String method, path, host;
    private final Map<String, String> params;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> headers;
    private final JsonObject body;
    private final State state;

    Call(String method, String host, String path, String rawQuery, Map<String, List<String>> headers,
         String contentType, String rawBody, Map<String, String> params, State state) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.state = state;
        this.query = parseForm(rawQuery);
        this.body = parseBody(contentType, rawBody);
    }

    public String method() { return method; }
    public String path() { return path; }
    public String host() { return host; }
    public State state() { return state; }

    /** A path parameter of the route template, e.g. {id}. */
    public String param(String name) { return params.get(name); }

    /** First value of a query parameter, or null. */
    public String query(String name) {
        List<String> v = queryAll(name);
        return v.isEmpty() ? null : v.get(0);
    }

    /** All values of a repeated query parameter; "products" also finds "products[]" and the reverse. */
    public List<String> queryAll(String name) {
        List<String> out = new ArrayList<>(query.getOrDefault(name, Collections.emptyList()));
        String alt = name.endsWith("[]") ? name.substring(0, name.length() - 2) : name + "[]";
        out.addAll(query.getOrDefault(alt, Collections.emptyList()));
        return out;
    }

    public Map<String, List<String>> queries() { return query; }

    /** The JSON body (form bodies parsed into it too); never null. */
    public JsonObject body() { return body; }

    /** A body field as text (numbers and booleans too), else the query parameter of that name, else null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query(key);
    }

    /** Like str(key) but 422 with a field error when missing or blank. */
    public String need(String key) throws ApiException {
        String v = str(key);
        if (v == null || v.trim().isEmpty())
            throw new ApiException(422, "The " + key.replace('_', ' ') + " field is required.").detail(key, "The " + key.replace('_', ' ') + " field is required.");
        return v.trim();
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> h : headers.entrySet())
            if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
        return null;
    }

    /** The session id the request carries: X-SP-API-Token header, else session_id in body or query (the old stack drops headers). */
    public String token() {
        String t = header("X-SP-API-Token");
        if (t == null || t.isEmpty()) t = str("session_id");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The caller's session (guest or signed in); 401 without a valid one. */
    public Session session() throws ApiException {
        Session s = state.session(token());
        if (s == null) throw new ApiException(401, "Your session has expired. Please sign in again.", "invalid_session");
        return s;
    }

    /** The signed-in user; 401 for a missing, unknown or guest session. */
    public User user() throws ApiException {
        Session s = session();
        User u = s.userId == null ? null : state.user(s.userId);
        if (u == null) throw new ApiException(401, "Please sign in to continue.", "login_required");
        return u;
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : dec(pair.substring(i + 1));
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static JsonObject parseBody(String contentType, String raw) {
        JsonObject o = new JsonObject();
        if (raw == null || raw.trim().isEmpty()) return o;
        String t = raw.trim();
        if (t.startsWith("{")) {
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException ignored) {
                return o;
            }
        }
        if (contentType == null || contentType.contains("form") || t.contains("=")) {
            for (Map.Entry<String, List<String>> e : parseForm(t).entrySet()) {
                if (e.getValue().size() == 1 && !e.getKey().endsWith("[]")) o.addProperty(e.getKey(), e.getValue().get(0));
                else {
                    com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                    e.getValue().forEach(a::add);
                    o.add(e.getKey().endsWith("[]") ? e.getKey().substring(0, e.getKey().length() - 2) : e.getKey(), a);
                }
            }
        }
        return o;
    }
}
