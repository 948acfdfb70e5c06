/*
 * Returns the object when it is non-null, otherwise the default, which must be non-null or a
 * NullPointerException is thrown.
 */
package com.galraro.galraro.APILayer.OrderAheadV2;

import java.util.Objects;

final class ObjectDefaults {

    static Object firstNonNullOrDefault(Object o, Object defaultObj) {
        return (o != null) ? o : Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
