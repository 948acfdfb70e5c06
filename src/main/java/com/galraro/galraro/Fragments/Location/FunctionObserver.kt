package com.galraro.galraro.Fragments.Location

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing equal by the wrapped function.
internal class FunctionObserver<I>(private val function: Function1<I, Unit>) : Observer<I>,
    FunctionAdapter {
    override fun onChanged(value: I) {
        function.invoke(value)
    }

    /**
     * Two observers wrapping the same function are equal, so a fresh wrapper can find and remove
     * an existing registration.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        getFunctionDelegate() == other.functionDelegate
    } else {
        false
    }

    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Hashes the wrapped function so that equal observers share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
