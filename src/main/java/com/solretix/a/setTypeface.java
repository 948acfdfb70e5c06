/*
 * Pairs a setBaselineAligned response with setCompoundDrawablesWithIntrinsicBounds params in two
 * final public fields, set once by the constructor.
 */
package com.solretix.a;

/**
 * A challenge request: the response it answers and the answer given.
 */
public final class setTypeface {
    public final setBaselineAligned init;
    public final setCompoundDrawablesWithIntrinsicBounds Cardinal;

    public setTypeface(setBaselineAligned response, setCompoundDrawablesWithIntrinsicBounds params) {
        this.init = response;
        this.Cardinal = params;
    }
}
