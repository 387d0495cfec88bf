package com.atlassian.mobilekit.model

/**
 * Marks a network-related failure of the operation.
 *
 * @param cause Any [Throwable] that might be present, contains more details on the error if applicable
 * @param code Any http error code, if applicable
 */
open class NetworkError(
    override val cause: Throwable,
    open val code: Int
) : Result.Error(cause) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps a NetworkError unequal to a plain Error or a subclass with the
        // same cause and code.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NetworkError

        if (cause != other.cause) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cause.hashCode()
        // Mixes in the same fields equals compares, so equal errors hash alike.
        result = 31 * result + code
        return result
    }
}
