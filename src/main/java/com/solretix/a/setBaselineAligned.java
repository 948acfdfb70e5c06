/*
 * Mutable holder with public fields and a no-argument constructor; every String starts null, while
 * CardinalRenderType starts as an empty ArrayList.
 */
package com.solretix.a;

import java.util.ArrayList;
import java.util.List;

/**
 * A challenge response as setProgressTintList validates it and the challenge screen reads it.
 * init is the UI type ("01" to "05"), getWarnings the completion indicator; the other strings are
 * the fields setProgressTintList names when one is missing, and CardinalRenderType the select list.
 */
public final class setBaselineAligned {
    public String init;
    public String getWarnings;
    public String cleanup;
    public String getProxyAddress;
    public List<setCompoundDrawablesRelativeWithIntrinsicBounds> CardinalRenderType = new ArrayList<>();
    public String Cardinal;
    public String getRequestTimeout;
    public String configure;
    public String getEnvironment;
    public String cca_continue;
    public String setChallengeTimeout;
    public String CardinalConfigurationParameters;
    public String setRequestTimeout;
    /**
     * setTextLocales$6 sets the request's values only when this is non-null and non-empty.
     */
    public String getUiType;

    public setBaselineAligned() {
    }
}
