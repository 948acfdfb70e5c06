// Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in; the app reads nothing from it.
package com.google.firebase.auth;

/**
 * Empty here; Firebase's AuthResult also offers getUser and getCredential.
 */
public interface AuthResult {
}
