/*
 * Wraps a result with a status of success, error or loading, the optional data and an optional
 * message. The companion factories set the status, and error is the only one that sets a message.
 * Equality, hashing and toString cover all three fields, so two results with equal status, data
 * and message compare equal.
 */
package com.galraro.smoothterminal.utils

class Resource<T>(val status: Status, val data :T?, val message: String?) {
    companion object{
        fun <T> success(data : T?): Resource<T> = Resource(
            Status.SUCCESS,
            data,
            null
        )
        fun <T> error(data : T?,message: String): Resource<T> = Resource(
            Status.ERROR,
            data,
            message
        )
        fun <T> loading(data : T?): Resource<T> = Resource(
            Status.LOADING,
            data,
            null
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // On a null data value, Kotlin's nullable hashCode returns 0, so this line cannot throw.
        result = 31 * result + data.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data, message=$message)"
    }
}
