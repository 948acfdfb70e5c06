/*
 * Validates a challenge response held in a setBaselineAligned and returns a
 * setTransformationMethod: each failed field clears its Cardinal flag and passes the field's name
 * to getInstance(String). getInstance checks the completion indicator first. When the indicator is
 * N, it checks the UI type and dispatches on it to UI-specific checks, each of which starts from
 * the common checks in cca_continue. Any other indicator gets the common checks alone. The two
 * static counters are rewritten at almost every step, but every branch they choose between applies
 * the same checks, so the returned fields never depend on them.
 */
package com.solretix.a;

public final class setProgressTintList {
    /**
     * Shared by both methods across calls and reduced with % 128 after each update; no check or
     * returned value reads it except to choose between branches that do the same thing.
     */
    private static int currentState = 1;

    /**
     * Starts at 0 and is written in turn with currentState; many updates are plain additions
     * written as bitwise identities, such as (x & k) + (x | k), which equals x + k.
     */
    private static int nextState = 0;

    // Validates the challenge response for its UI type and records every missing or invalid field.
    static setTransformationMethod getInstance(setBaselineAligned params) {
        // The UI type is read once here and used both for the length test and for the switch
        // below.
        String uiType = params.init;
        // Collects only the failures of the completion indicator and the UI type; once a
        // UI-specific path starts, the result from cca_continue is returned instead of this one.
        setTransformationMethod result = new setTransformationMethod();
        // The completion indicator is checked before anything else; a failure clears the flag and
        // records ChallengeCompletionInd before the validity test below decides whether any
        // further check runs.
        if (!setMinLines.init(params.getWarnings)) {
            int state = nextState;
            int masked = state & 0x6f;
            // The expression works out to state + 0x6f: for state 0, masked is 0, the first term
            // is 111, and 111 - (-1) - 1 = 111.
            int next = ((state | 0x6f) & ~masked) - ~-(-(masked << 1)) - 1;
            currentState = next % 128;
            int parity = next % 2;
            result.Cardinal = false;
            result.getInstance("ChallengeCompletionInd");
        }
        // Everything up to the matching closing brace runs only when result.getInstance() reports
        // true; otherwise control drops to the final return with the indicator failure recorded.
        if (result.getInstance()) {
            int state = currentState;
            int masked = state & 9;
            nextState = (masked + (state ^ 9 | masked)) % 128;
            // Only an indicator of N, in either letter case, reaches the UI type checks; any other
            // value that passed the check above gets just the common checks from cca_continue.
            if (params.getWarnings.equalsIgnoreCase("N")) {
                currentState = (nextState + 111) % 128;
                // The UI type is passed to setMinLines.cca_continue with 2; if it is rejected, the
                // flag is cleared here and AcsUiType is recorded just below.
                if (!setMinLines.cca_continue(uiType, 2)) {
                    int current = currentState;
                    int next = (current & 0x67) + (current | 0x67);
                    nextState = next % 128;
                    int parity = next % 2;
                    result.Cardinal = false;
                }
                // A rejected UI type returns at once with AcsUiType recorded, so neither the
                // common checks nor the UI-specific checks run for it.
                if (!result.getInstance()) {
                    result.getInstance("AcsUiType");
                    nextState = (currentState + 41) % 128;
                    return result;
                }
                int current = currentState;
                nextState = (-2 - ~((current & 0x62) + (current | 0x62))) % 128;
                int uiTypeIndex;
                // The switch matches on String.hashCode and then confirms with equals, so a
                // different string with the same hash still gets -1; for example, "01" hashes to
                // 48 * 31 + 49 = 1537 and "05" to 1541.
                switch (uiType.hashCode()) {
                    case 1537:
                        if (uiType.equals("01")) {
                            int previous = nextState;
                            currentState = (previous + 25) % 128;
                            currentState = (((previous | 0x6d) << 1) - (previous ^ 0x6d)) % 128;
                            uiTypeIndex = 1;
                            break;
                        }
                        uiTypeIndex = -1;
                        break;
                    case 1538: {
                        if (!uiType.equals("02")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        // For "02", the parity of nextState + 99 picks index 2 or 4; with
                        // nextState 0 the sum is 99, which is odd, so index 4 is used. Both paths
                        // make the same three checks in the same order.
                        int next = nextState + 99;
                        currentState = next % 128;
                        if (next % 2 == 0) {
                            uiTypeIndex = 2;
                            break;
                        }
                        uiTypeIndex = 4;
                        break;
                    }
                    case 1539:
                        if (!uiType.equals("03")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        // "03" takes index 2 on every call, the same checks as "02".
                        nextState = (currentState + 31) % 128;
                        uiTypeIndex = 2;
                        break;
                    case 1540:
                        if (uiType.equals("04")) {
                            int previous = currentState;
                            nextState = ((previous ^ 0x1d) - ~-(-((previous & 0x1d) << 1)) - 1) % 128;
                            uiTypeIndex = 3;
                            break;
                        }
                        uiTypeIndex = -1;
                        break;
                    case 1541: {
                        if (!uiType.equals("05")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        int previous = currentState;
                        // For "05" either parity of the intermediate value gives index 0, so the
                        // HTML checks apply on every call.
                        int next = ((previous | 0x76) << 1) - (previous ^ 0x76) - 1;
                        nextState = next % 128;
                        if (next % 2 != 0) {
                            uiTypeIndex = 0;
                            break;
                        }
                        uiTypeIndex = 0;
                        break;
                    }
                    default:
                        // Any UI type that passed the length test but is not one of 01 to 05 lands
                        // here and, below, gets only the common checks.
                        uiTypeIndex = -1;
                        break;
                }
                // The nested tests dispatch as follows: index 0 goes to the AcsHTML check at the
                // end, 1 to the label and info text checks, 2 and 4 to the three-field checks, 3
                // to the info text and OobContinueLabel checks, and anything else to the common
                // checks alone.
                if (uiTypeIndex != 0) {
                    if (uiTypeIndex != 1) {
                        if (uiTypeIndex != 2) {
                            if (uiTypeIndex != 3) {
                                if (uiTypeIndex != 4) {
                                    // An unknown UI type still gets the common checks, and their
                                    // result is returned whatever the parity of the intermediate
                                    // counter value.
                                    setTransformationMethod fields = cca_continue(params);
                                    int previous = nextState;
                                    int low = previous & 0x53;
                                    int next = low - ~(previous ^ 0x53 | low) - 1;
                                    currentState = next % 128;
                                    if (next % 2 == 0) {
                                        return fields;
                                    }
                                    return fields;
                                }
                                // Index 4 repeats the index 2 checks: info text, submit label,
                                // then a non-empty select list. Each failure adds its name to the
                                // result from the common checks.
                                setTransformationMethod fields = cca_continue(params);
                                if (!setMinLines.getInstance(params.cleanup)) {
                                    int next = currentState + 39;
                                    nextState = next % 128;
                                    // A missing info text clears the flag whatever the counter's
                                    // parity, as on index 2.
                                    if (next % 2 != 0) {
                                        fields.Cardinal = false;
                                    } else {
                                        fields.Cardinal = false;
                                    }
                                    fields.getInstance("ChallengeInfoText");
                                    int previous = currentState;
                                    nextState = ((previous & 0x1f) + (previous | 0x1f)) % 128;
                                }
                                if (!setMinLines.getInstance(params.getProxyAddress)) {
                                    int previous = currentState;
                                    nextState = (((previous ^ 0x55 | previous & 0x55) << 1)
                                            - ~-(~previous & 0x55 | previous & ~0x55) - 1) % 128;
                                    fields.Cardinal = false;
                                    fields.getInstance("SubmitAuthenticationLabel");
                                    int latest = nextState;
                                    currentState = (((latest ^ 5 | latest & 5) << 1)
                                            - (~latest & 5 | latest & ~5)) % 128;
                                }
                                // An empty CardinalRenderType list, with size 0, counts as missing
                                // select info; size() is called directly, so the list must not be
                                // null.
                                if (params.CardinalRenderType.size() <= 0) {
                                    int previous = currentState;
                                    int high = previous | 0x17;
                                    int shifted = high << 1;
                                    int negated = -(~(previous & 0x17) & high);
                                    nextState = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
                                    fields.Cardinal = false;
                                    fields.getInstance("ChallengeSelectInfo");
                                    int latest = currentState;
                                    int doubled = (latest ^ 0x67 | latest & 0x67) << 1;
                                    int diff = -(~latest & 0x67 | latest & ~0x67);
                                    nextState = ((doubled & diff) + (diff | doubled)) % 128;
                                }
                                int previous = currentState;
                                // This counter update is previous + 0x1b written as (a & b) + (a |
                                // b); for previous 5 it gives 1 + 31 = 32.
                                nextState = ((previous & 0x1b) + (previous | 0x1b)) % 128;
                                return fields;
                            }
                            // Index 3, reached from "04", checks the info text with
                            // setMinLines.getInstance and the OobContinueLabel field, read from
                            // getRequestTimeout, with setMinLines.init.
                            setTransformationMethod fields = cca_continue(params);
                            if (!setMinLines.getInstance(params.cleanup)) {
                                int previous = currentState;
                                // A missing info text clears the flag whatever the counter's
                                // parity on this path.
                                int next = -2 - (0xffffffff ^ (previous & 0x42) + (previous | 0x42));
                                // Because + binds tighter than ^, the sum is formed before it is
                                // inverted, so next is previous + 0x42 - 1; for previous 0 the sum
                                // is 66, its inverse is -67, and -2 - (-67) = 65.
                                nextState = next % 128;
                                if (next % 2 != 0) {
                                    fields.Cardinal = false;
                                } else {
                                    fields.Cardinal = false;
                                }
                                fields.getInstance("ChallengeInfoText");
                            }
                            if (!setMinLines.init(params.getRequestTimeout)) {
                                int previous = currentState;
                                int low = previous & 0x3f;
                                int high = previous | 0x3f;
                                int next = (low ^ high) + ((high & low) << 1);
                                nextState = next % 128;
                                int parity = next % 2;
                                fields.Cardinal = false;
                                fields.getInstance("OobContinueLabel");
                                nextState = (currentState + 103) % 128;
                            }
                            return fields;
                        }
                        // Index 2 serves "03" and the "02" calls with an even sum; its checks
                        // differ from index 4 only in the counter updates.
                        setTransformationMethod fields = cca_continue(params);
                        if (!setMinLines.getInstance(params.cleanup)) {
                            int previous = nextState;
                            int low = previous & 0x71;
                            int high = -(-(previous ^ 0x71 | low));
                            int next = (low ^ high) + ((high & low) << 1);
                            currentState = next % 128;
                            int parity = next % 2;
                            fields.Cardinal = false;
                            fields.getInstance("ChallengeInfoText");
                            int latest = nextState;
                            currentState = ((latest ^ 0x40) + ((latest & 0x40) << 1) - 1) % 128;
                        }
                        if (!setMinLines.getInstance(params.getProxyAddress)) {
                            currentState = (nextState + 5) % 128;
                            fields.Cardinal = false;
                            fields.getInstance("SubmitAuthenticationLabel");
                            int previous = nextState;
                            int low = previous & 0x19;
                            int high = -(-(previous ^ 0x19 | low));
                            currentState = ((low & high) + (high | low)) % 128;
                        }
                        if (params.CardinalRenderType.size() <= 0) {
                            int previous = currentState;
                            nextState = ((previous & 0x5b) + (previous | 0x5b)) % 128;
                            fields.Cardinal = false;
                            fields.getInstance("ChallengeSelectInfo");
                        }
                        return fields;
                    }
                    // Index 1, reached from "01", checks the submit label before the info text,
                    // the reverse of the other paths, so a response missing both records them in
                    // that order.
                    setTransformationMethod fields = cca_continue(params);
                    if (!setMinLines.getInstance(params.getProxyAddress)) {
                        int previous = nextState;
                        int next = ((previous ^ 0x29 | previous & 0x29) << 1)
                                - ~-(~previous & 0x29 | previous & ~0x29) - 1;
                        currentState = next % 128;
                        if (next % 2 == 0) {
                            fields.Cardinal = false;
                        } else {
                            fields.Cardinal = false;
                        }
                        fields.getInstance("SubmitAuthenticationLabel");
                    }
                    if (!setMinLines.getInstance(params.cleanup)) {
                        int previous = nextState;
                        int next = (previous & 0x75) - ~(previous | 0x75) - 1;
                        currentState = next % 128;
                        int parity = next % 2;
                        fields.Cardinal = false;
                        fields.getInstance("ChallengeInfoText");
                    }
                    // Whatever the parity of the intermediate value, the validated fields are
                    // returned.
                    int next = nextState + 121;
                    currentState = next % 128;
                    if (next % 2 == 0) {
                        return fields;
                    }
                    return fields;
                }
                // Index 0, reached from "05", adds a single check on params.Cardinal to the common
                // ones, recorded as AcsHTML.
                setTransformationMethod fields = cca_continue(params);
                if (!setMinLines.init(params.Cardinal)) {
                    int previous = currentState;
                    int low = previous & 0x3d;
                    int high = previous ^ 0x3d | low;
                    nextState = ((low & high) + (high | low)) % 128;
                    fields.Cardinal = false;
                    fields.getInstance("AcsHTML");
                    int latest = nextState;
                    currentState = ((latest & 0x29) - ~-(-(latest | 0x29)) - 1) % 128;
                }
                int previous = nextState;
                int next = ((previous | 0x3d) << 1) - (~previous & 0x3d | previous & ~0x3d);
                currentState = next % 128;
                // As with the other UI types, the fields are returned whatever the parity of the
                // intermediate value.
                if (next % 2 == 0) {
                    return fields;
                }
                return fields;
            }
            // Reached when the indicator passed but is not N: only the common fields are checked,
            // and their result replaces the first one.
            setTransformationMethod fields = cca_continue(params);
            int previous = currentState;
            nextState = ((previous & 0x5f) + (previous | 0x5f)) % 128;
            return fields;
        }
        // Reached only when the first result was already invalid. The result is returned with only
        // "ChallengeCompletionInd" recorded, whatever the parity of the intermediate value.
        int state = currentState;
        int low = state & 0x2b;
        int high = state ^ 0x2b | low;
        int next = (low ^ high) + ((high & low) << 1);
        nextState = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        return result;
    }

    // Checks the fields that every challenge response carries, whatever its UI type.
    private static setTransformationMethod cca_continue(setBaselineAligned params) {
        // No check returns early, so one call can record several names, in the order of the blocks
        // below: server transaction ID first, SDK transaction ID last.
        setTransformationMethod result = new setTransformationMethod();
        // Reordering these blocks changes the order in which names reach the result, though not
        // which names are recorded.
        if (!setMinLines.init(params.configure)) {
            int previous = nextState;
            int low = previous & 0x1b;
            int high = previous | 0x1b;
            int next = (low & high) + (high | low);
            currentState = next % 128;
            // A missing server transaction ID sets the flag to false whatever the counter's parity,
            // as other missing fields do.
            if (next % 2 == 0) {
                result.Cardinal = false;
            } else {
                result.Cardinal = false;
            }
            result.getInstance("ThreeDSServerTransID");
            int latest = nextState;
            currentState = ((latest & 0x5a) + (latest | 0x5a) - 1) % 128;
        }
        if (!setMinLines.init(params.getEnvironment)) {
            int previous = nextState;
            int low = previous & 3;
            int high = previous ^ 3 | low;
            currentState = ((low ^ high) + ((high & low) << 1)) % 128;
            result.Cardinal = false;
            result.getInstance("AcsCounterAtoS");
            currentState = (nextState + 71) % 128;
        }
        if (!setMinLines.init(params.cca_continue)) {
            int previous = currentState;
            nextState = ((previous ^ 0x29) + ((previous & 0x29) << 1)) % 128;
            result.Cardinal = false;
            result.getInstance("AcsTransID");
            int latest = nextState;
            int low = latest & 0x1d;
            int high = -(-(latest ^ 0x1d | low));
            currentState = (((low | high) << 1) - (high ^ low)) % 128;
        }
        if (!setMinLines.init(params.getWarnings)) {
            nextState = (currentState + 33) % 128;
            result.Cardinal = false;
            result.getInstance("ChallengeCompletionInd");
            int previous = currentState;
            int low = previous & 0x45;
            int high = -(-(previous | 0x45));
            nextState = ((low ^ high) + ((high & low) << 1)) % 128;
        } else if (params.getWarnings.equals("Y")) {
            int shifted = nextState + 122;
            currentState = (~shifted + (shifted << 1)) % 128;
            // The transaction status goes through setMinLines.cca_continue with 1, the same helper
            // that tests the UI type with 2.
            if (!setMinLines.cca_continue(params.setChallengeTimeout, 1)) {
                int previous = currentState;
                int low = previous & 0x71;
                int next = low + (previous ^ 0x71 | low);
                nextState = next % 128;
                if (next % 2 != 0) {
                    result.Cardinal = false;
                } else {
                    result.Cardinal = false;
                }
                result.getInstance("TransStatus");
                int latest = currentState;
                int overlap = latest & 0x6d;
                nextState = (((latest | 0x6d) & ~overlap) + (overlap << 1)) % 128;
            }
        }
        // A missing message version clears the flag whatever the parity of a further doubled
        // counter value.
        if (!setMinLines.init(params.CardinalConfigurationParameters)) {
            int previous = nextState;
            int doubled = (previous ^ 0x69 | previous & 0x69) << 1;
            int diff = -(~previous & 0x69 | previous & ~0x69);
            int next = ((doubled | diff) << 1) - (diff ^ doubled);
            currentState = next % 128;
            if (next % 2 == 0) {
                result.Cardinal = false;
            } else {
                result.Cardinal = false;
            }
            result.getInstance("MessageVersion");
        }
        // The SDK transaction ID is the last field checked; its failure is recorded after every
        // earlier failure.
        if (!setMinLines.init(params.setRequestTimeout)) {
            int previous = nextState;
            currentState = ((previous ^ 0x6f) + ((previous & 0x6f) << 1)) % 128;
            result.Cardinal = false;
            result.getInstance("SdkTransID");
            int latest = currentState;
            nextState = ((latest & 6) + (latest | 6) - 1) % 128;
        }
        int previous = nextState;
        // The final update is previous + 0x11 in the form (a ^ b) + ((a & b) << 1); for previous 3
        // that is 18 + 2 = 20.
        currentState = ((previous ^ 0x11) + ((previous & 0x11) << 1)) % 128;
        return result;
    }
}
