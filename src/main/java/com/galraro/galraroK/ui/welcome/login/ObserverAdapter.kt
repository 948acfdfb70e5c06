/*
 * Wraps a lambda as an Observer. Equality and hash code come from the wrapped function, so two
 * adapters around the same lambda instance count as equal.
 */
package com.galraro.galraroK.ui.welcome.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A simple class that can forward Observer.onChanged() to a lambda.
 */
class ObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, not only another
     * ObserverAdapter.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
