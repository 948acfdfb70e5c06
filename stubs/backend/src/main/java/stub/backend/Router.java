package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: method + path-template routing, e.g. route("POST", "/consumer/v2/businesses/{id}/favourite", h). Any host. */
public class Router {
    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final int literals;

        Route(String method, String template, Handler handler) {
            this.method = method.toUpperCase();
            this.parts = split(template);
            this.handler = handler;
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
        }
    }

    /** A found route: its handler and the path parameters. */
    static final class Match {
        final Handler handler;
        final Map<String, String> params;

        Match(Handler handler, Map<String, String> params) {
            this.handler = handler;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route; when several templates match a path, the one with more literal segments wins. */
    public Router route(String method, String pathTemplate, Handler handler) {
        routes.add(new Route(method, pathTemplate, handler));
        return this;
    }

    /** The best route for a request; a doubled "/consumer/v2/consumer/v2/" prefix (old relative paths) is tried once collapsed. */
    Match find(String method, String path) {
        Match m = match(method, path);
        if (m == null && path.startsWith("/consumer/v2/consumer/v2/")) m = match(method, path.substring("/consumer/v2".length()));
        return m;
    }

    private Match match(String method, String path) {
        String[] parts = split(path);
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(method.toUpperCase()) || r.parts.length != parts.length) continue;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++)
                ok = r.parts[i].startsWith("{") ? !parts[i].isEmpty() : r.parts[i].equals(parts[i]);
            if (ok && (best == null || r.literals > best.literals)) best = r;
        }
        if (best == null) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++)
            if (best.parts[i].startsWith("{")) params.put(best.parts[i].substring(1, best.parts[i].length() - 1), parts[i]);
        return new Match(best.handler, params);
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
