/*
 * Wraps one element in an unmodifiable single-item list; null throws.
 */
package com.galraro.galraro.utils;

import java.util.List;

public final class ImmutableListFactory {

    public static List of(Object element)
    {
        return ImmutableListArrayFactory.of(new Object[]{element});
    }
}
