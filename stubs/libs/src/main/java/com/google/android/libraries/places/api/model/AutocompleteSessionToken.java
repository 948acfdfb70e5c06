// Stand-in for the Places SDK's AutocompleteSessionToken: groups one user's autocomplete queries
// (for Google's billing; the stand-in backend does not need it).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
