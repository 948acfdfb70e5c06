package stub.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/*
 * Stand-in for the app's backend: every https://<api host>/consumer/v2/... call (all the app's api.*.example hosts),
 * served by the JDK's HttpsServer on 127.0.0.1:443 (-Dstub.backend.address and -Dstub.backend.port to change) with in-memory state.
 * The app is not changed to reach it; the JVM running the app gets:
 *   -Djdk.net.hosts.file=<repo>/stubs/backend/hosts                   (every app host -> 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=<repo>/stubs/backend/target/stub-truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit
 * (ensureStarted() sets the two trust store properties itself when they are unset.) The key store
 * target/stub-keystore.p12 (password changeit) is made by build/certs.sh (build step) or here when missing;
 * -Dstub.backend.keystore=<file> overrides it. Start from a shell: the README command runs main().
 *
 * Core API for route modules (stub.backend.catalog.CatalogRoutes is found by reflection and must have
 *   public static void register(stub.backend.Router r)):
 *   r.route("GET", "/consumer/v2/businesses/{id}", c -> ...)   path only, any host; a "/consumer/v2/consumer/v2/..."
 *       request falls back to the single-prefix route. Handler: Object handle(Call c) throws ApiException;
 *       the result (JsonElement / Map / POJO) is written with Gson; null -> 204. Requests run one at a time.
 *   Call c: method(), path(), param("id"), query("k"), queryAll("products[]") (also "products"), queries(),
 *       body() (JsonObject; form bodies too), str("key") (body, then query), need("key") (422 if blank),
 *       header("X"), token(), session() (guest or user; 401 without a valid X-SP-API-Token / body session_id),
 *       user() (401 unless signed in), state().
 *   throw new ApiException(status, message[, code]).detail("field", "text") -> the app's error JSON:
 *       {"jsonapi":{"version":"1.0"},"errors":{"source":{"method","http_request"},"code","http_code","message","details":{}}}
 *   State s = State.get() (= c.state()): seed() (seed-core.json), seedList(key), catalogSeed() (seed-catalog.json as
 *       JsonObject, empty if absent), data (free JsonObject), users, user(id), userByEmail(e), userByPhone(p), sessions,
 *       session(token), newSession(userId|null), newId(), newToken(), sendCode(contact), useCode(contact, code),
 *       pointsProgramId().
 *   User u: id, email, firstName, lastName, phone, fullName(), profile, data (free JsonObject), deleted,
 *       points() / addPoints(delta, comments, orderId|null, transferId|null) (history entry; 422 below zero),
 *       credits / addCredits(amount) (422 below zero), paymentMethods (app's PaymentCard JSON: id, is_preferred, type
 *       credit_card|gift_card|paypal|campus_card, details{last_four, card_type, expiry_date, balance, email, name}),
 *       paymentMethod(id), preferredPaymentMethod(), setPreferred(id), balance(id),
 *       charge(id, amount, source, orderId|null, businessDetail|null) (gift/campus card: 422 if short; expired: 422;
 *       records a Transactions entry), refund(id, amount, source, orderId, businessDetail), credit(giftCardId, amount, note),
 *       transactions, loyaltyHistory.  Session s: id, userId (null = guest), guest(), data (free JsonObject; a guest
 *       checkout's details are in data "guest": first_name, last_name, email, phone_number).
 *   new StubBackend.Raw(status, contentType, body).header(k, v) for a non-JSON answer.
 * Test hooks (work from any class loader, e.g. Robolectric's sandbox; the live server is the system class loader's copy):
 *   StubBackend.ensureStarted(), StubBackend.lastCodeFor(contact) (last code "sent" by SMS/email, or the claim token
 *   of a points transfer "emailed" to contact), StubBackend.settlePaymentCode(code, amount) (the cashier scans a
 *   scan-to-pay code; until then codes stay unpaid), StubBackend.lastResetLinkFor(email) (the reset link forgot-password
 *   emailed),
 *   StubBackend.callLive(className, method, args...) to call another public static hook on the live copy (JDK-typed args).
 */
public final class StubBackend {
    /** Route modules, each with public static void register(Router); missing ones are skipped. */
    private static final String[] MODULES = {"stub.backend.CoreRoutes", "stub.backend.catalog.CatalogRoutes"};
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final Router router = new Router();
    private static boolean running;
    private static HttpsServer server;

    private StubBackend() {}

    public static void main(String[] args) throws Exception {
        System.setProperty("stub.backend.log", System.getProperty("stub.backend.log", "true"));
        ensureStarted();
        System.out.println("stub-backend: serving https://127.0.0.1:" + port() + " (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; if the port is already taken (another instance on this machine), treats it as running. */
    public static synchronized void ensureStarted() {
        if (!isLive()) {
            callLive(StubBackend.class.getName(), "ensureStarted");
            return;
        }
        if (running) return;
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", moduleDir().resolve("target/stub-truststore.p12").toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        }
        try {
            SSLContext ssl = sslContext();
            State.get();
            for (String m : MODULES) {
                try {
                    Class.forName(m).getMethod("register", Router.class).invoke(null, router);
                } catch (ClassNotFoundException absent) {
                    // that half is not built in
                }
            }
            HttpsServer s;
            // An idle keep-alive connection stays open as long as the app's OkHttp pool keeps it (5 min), not the JDK's 30 s:
            // the app's client does not retry a request on a connection the server closed.
            if (System.getProperty("sun.net.httpserver.idleInterval") == null) System.setProperty("sun.net.httpserver.idleInterval", "300");
            try {
                s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.backend.address", "127.0.0.1")), port()), 64);
            } catch (BindException taken) {
                System.err.println("stub-backend: port " + port() + " in use, assuming a stand-in already serves it");
                running = true;
                return;
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", StubBackend::serve);
            Thread starter = new Thread(s::start); // the dispatcher thread inherits daemon status: the server never keeps a JVM alive
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            running = true;
        } catch (Exception e) {
            throw new IllegalStateException("stub-backend: cannot start", e);
        }
    }

    /** Test hook: the last code "sent" by SMS or email to contact (email, or phone in any format), or null. */
    public static String lastCodeFor(String contact) {
        if (!isLive()) return (String) callLive(StubBackend.class.getName(), "lastCodeFor", contact);
        State s = State.get();
        synchronized (s) {
            return s.lastCode(contact);
        }
    }

    /** Test hook: the last password reset link emailed to email by forgot-password, or null. */
    public static String lastResetLinkFor(String email) {
        if (!isLive()) return (String) callLive(StubBackend.class.getName(), "lastResetLinkFor", email);
        State s = State.get();
        synchronized (s) {
            return s.resetLinks.get(State.contactKey(email));
        }
    }

    /**
     * Test hook: the cashier (at the catalog's first store) scans the app's scan-to-pay code and charges amount (tip included) to the customer's
     * preferred payment method; the next payment-code poll then carries the order id. Returns that order id.
     * Until a test calls this, codes stay unpaid.
     */
    public static Integer settlePaymentCode(String code, double amount) {
        if (!isLive()) return (Integer) callLive(StubBackend.class.getName(), "settlePaymentCode", code, amount);
        State s = State.get();
        synchronized (s) {
            try {
                return CoreRoutes.settle(s, code, amount);
            } catch (ApiException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }

    /** Calls public static method(args) of className as loaded by the live server's class loader. */
    public static Object callLive(String className, String method, Object... args) {
        try {
            Class<?> c = Class.forName(className, true, liveLoader());
            for (Method m : c.getMethods())
                if (m.getName().equals(method) && m.getParameterCount() == args.length && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
                    return m.invoke(null, args);
            throw new NoSuchMethodException(className + "." + method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ClassLoader liveLoader() {
        ClassLoader sys = ClassLoader.getSystemClassLoader();
        try {
            Class.forName(StubBackend.class.getName(), false, sys);
            return sys;
        } catch (ClassNotFoundException notThere) {
            return StubBackend.class.getClassLoader();
        }
    }

    private static boolean isLive() { return StubBackend.class.getClassLoader() == liveLoader(); }

    static int port() { return Integer.getInteger("stub.backend.port", 443); }

    private static void serve(HttpExchange ex) {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        int status;
        String out;
        try {
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            State st = State.get();
            Object result;
            synchronized (st) {
                Router.Match m = router.find(method, path);
                if (m == null) throw new ApiException(404, "No such endpoint: " + method + " " + path, "route_not_found");
                Call c = new Call(method, ex.getRequestHeaders().getFirst("Host"), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders(), ex.getRequestHeaders().getFirst("Content-Type"),
                        new String(raw, StandardCharsets.UTF_8), m.params, st);
                result = m.handler.handle(c);
            }
            if (result instanceof Raw) {
                Raw r = (Raw) result;
                r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                ex.getResponseHeaders().set("Content-Type", r.contentType);
                byte[] b = r.body.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(r.status, b.length == 0 ? -1 : b.length);
                if (b.length > 0) try (OutputStream os = ex.getResponseBody()) {
                    os.write(b);
                }
                ex.close();
                return;
            }
            status = result == null ? 204 : 200;
            out = result == null ? null : GSON.toJson(result);
        } catch (ApiException e) {
            status = e.status;
            out = GSON.toJson(e.toJson(method, path));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(new ApiException(500, "Server error: " + e).toJson(method, path));
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(new ApiException(500, "Server error: " + e).toJson(method, path));
        }
        if (Boolean.getBoolean("stub.backend.log")) System.err.println("stub-backend " + method + " " + ex.getRequestURI() + " -> " + status);
        try {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (out == null) {
                ex.sendResponseHeaders(status, -1);
            } else {
                byte[] b = out.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(status, b.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(b);
                }
            }
        } catch (Exception ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    /** A non-JSON answer (a web page, a redirect) for the few routes a web view opens. */
    public static final class Raw {
        final int status;
        final String contentType, body;
        final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

        public Raw(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body == null ? "" : body;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static SSLContext sslContext() throws Exception {
        Path ks = keystore();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** -Dstub.backend.keystore, else stubs/backend/target/stub-keystore.p12 (made by build/certs.sh when missing). */
    static Path keystore() throws Exception {
        String p = System.getProperty("stub.backend.keystore");
        if (p != null) return Paths.get(p);
        Path dir = moduleDir();
        Path ks = dir.resolve("target/stub-keystore.p12");
        if (!Files.exists(ks)) {
            ProcessBuilder pb = new ProcessBuilder("bash", dir.resolve("build/certs.sh").toString(), dir.resolve("target").toString()).inheritIO();
            pb.environment().put("JAVA_HOME", System.getProperty("java.home"));
            if (pb.start().waitFor() != 0 || !Files.exists(ks)) throw new IllegalStateException("certs.sh failed");
        }
        return ks;
    }

    /** The stubs/backend folder: from where this class was loaded (target/classes or target/*.jar), else upward from the working dir. */
    static Path moduleDir() {
        try {
            Path loc = Paths.get(StubBackend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = loc; d != null; d = d.getParent())
                if (Files.exists(d.resolve("hosts")) && Files.exists(d.resolve("build/certs.sh"))) return d;
        } catch (Exception ignored) {
            // fall through
        }
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent())
            if (Files.exists(d.resolve("stubs/backend/hosts"))) return d.resolve("stubs/backend");
        throw new IllegalStateException("stubs/backend not found; set -Dstub.backend.keystore and the trust store flags");
    }
}
