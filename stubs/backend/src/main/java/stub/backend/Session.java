package stub.backend;

import com.google.gson.JsonObject;

/** Stand-in backend: a session id handed out by sessions (guest), login or registration. */
public class Session {
    public final String id;
    /** The signed-in user, or null for a guest session. */
    public Integer userId;
    public final long created = System.currentTimeMillis();
    /** Free per-session store for route modules (guest details, guest cart...). */
    public final JsonObject data = new JsonObject();

    Session(String id, Integer userId) {
        this.id = id;
        this.userId = userId;
    }

    public boolean guest() { return userId == null; }
}
