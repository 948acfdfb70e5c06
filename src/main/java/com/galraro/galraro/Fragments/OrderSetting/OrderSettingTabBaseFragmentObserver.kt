/*
 * Adapts a plain (Any?) -> Unit function into a LiveData Observer. onChanged forwards each value
 * to that function. Equality and hashCode depend only on the wrapped function, so two adapters
 * around one function compare equal.
 */
package com.galraro.galraro.Fragments.OrderSetting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderSettingTabBaseFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        return function(value)
    }

    /**
     * This matches any Observer that is also a FunctionAdapter with an equal delegate, not only
     * instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
