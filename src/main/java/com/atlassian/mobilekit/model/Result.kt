package com.atlassian.mobilekit.model

/**
 * A monad-like data type representing the result of an operation which may or may not succeed.
 *
 * @param T the type of the return value of the operation.
 */
sealed class Result<out T> {

    /**
     * Marks that operation has finished successfully.
     *
     * @param value The return value of the operation
     */
    open class Success<T>(
        open val value: T
    ) : Result<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success<*>

            // Two Success instances holding null compare equal here.
            return value == other.value
        }

        override fun hashCode(): Int {
            // A null value hashes to 0, consistent with null values comparing equal.
            return value?.hashCode() ?: 0
        }
    }

    /**
     * Marks that operation has failed.
     *
     * @param cause [Throwable] containing the details of the error.
     */
    open class Error(
        open val cause: Throwable
    ) : Result<Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match, so a plain Error never equals a NetworkError even with the same
            // cause.
            if (javaClass != other?.javaClass) return false

            other as Error

            return cause == other.cause
        }

        override fun hashCode(): Int {
            // Uses only cause, the one field equals compares.
            return cause.hashCode()
        }
    }
}

/**
 * Returns the value of a [Result.Success], or `null` for any other result.
 */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success<T>)?.value
