/*
 * setTextLocales$6 picks getInstance for a non-zero resend request and CardinalError otherwise.
 */
package com.solretix.a;

/**
 * The two values a challenge request's "values" field takes, chosen in setTextLocales$6.
 */
public enum setHeight {
    getInstance,
    CardinalError
}
