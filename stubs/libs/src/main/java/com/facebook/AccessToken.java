// Stand-in for Facebook's AccessToken (com.facebook): Facebook sign-in is not available here, so
// there is never a current token unless one is set.
package com.facebook;

public final class AccessToken {
    /**
     * Kept in memory only; Facebook's SDK also caches the current token across app launches.
     */
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
