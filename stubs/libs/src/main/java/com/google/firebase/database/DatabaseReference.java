// Stand-in for Firebase's DatabaseReference: one node, read with OkHttp as GET <url>.json on
// OkHttp's threads. Results reach the listener on the main looper: onDataChange with the node's
// JSON, onCancelled when the read or the JSON fails (the listener is then dropped, as Firebase
// does). A value listener is read again about every 2 s while it stays registered, and hears of
// the node again only when it has changed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DatabaseReference {
    private static final long POLL_MILLIS = 2000;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Set<ValueEventListener> listeners = ConcurrentHashMap.newKeySet();
    /** The node as each value listener last heard of it. */
    private final Map<ValueEventListener, JsonElement> heard = new ConcurrentHashMap<>();

    DatabaseReference(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        if (listeners.add(listener)) {
            read(listener, true);
        }
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        read(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
        heard.remove(listener);
    }

    private void read(ValueEventListener listener, boolean keep) {
        Request request = new Request.Builder().url(url + ".json").get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any failed read cancels the listener here, whereas Firebase keeps it through
                // lost connections and calls onCancelled only when the read is refused, for
                // example by security rules.
                deliver(listener, keep, null, new DatabaseError("Read failed: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliver(listener, keep, null, new DatabaseError("Read failed: HTTP " + response.code()));
                        return;
                    }
                    JsonElement value = JsonParser.parseString(body.string());
                    deliver(listener, keep, value, null);
                } catch (IOException | RuntimeException e) {
                    deliver(listener, keep, null, new DatabaseError("Unreadable node: " + e.getMessage()));
                }
            }
        });
    }

    private void deliver(ValueEventListener listener, boolean keep, JsonElement value, DatabaseError error) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (keep && !listeners.contains(listener)) {
                return;
            }
            if (error != null) {
                listeners.remove(listener);
                listener.onCancelled(error);
                return;
            }
            if (!keep || !value.equals(heard.put(listener, value))) {
                listener.onDataChange(new DataSnapshot(value));
            }
            if (keep) {
                main.postDelayed(() -> {
                    if (listeners.contains(listener)) {
                        read(listener, true);
                    }
                }, POLL_MILLIS);
            }
        });
    }
}
