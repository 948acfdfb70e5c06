// Stand-in for Firebase's DatabaseError: why a read was given up; the app reads nothing from it.
package com.google.firebase.database;

/**
 * Only toString here; Firebase's also has getMessage and getCode.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
