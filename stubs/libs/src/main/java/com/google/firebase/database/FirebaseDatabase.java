// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): nodes
// are read over HTTPS through the REST convention (GET <node url>.json), here from the stand-in
// backend that holds the order nodes.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReferenceFromUrl(String url) {
        // Only the scheme is checked; Firebase also requires the URL to match its configured
        // database and throws DatabaseException.
        if (url == null || !(url.startsWith("https://") || url.startsWith("http://"))) {
            throw new IllegalArgumentException("Not a database URL: " + url);
        }
        return new DatabaseReference(url);
    }
}
