/*
 * Wraps a Kotlin lambda as an Observer. Equality and hash code go by the wrapped function, so two
 * adapters around the same lambda instance compare equal.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("FunctionName")
internal class ObserverFunctionAdapter<T> (private val function : (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

}
