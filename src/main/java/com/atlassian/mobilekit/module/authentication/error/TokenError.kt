/*
 * Describes a token failure as an unchecked exception that can also travel through an Android
 * Parcel. Every secondary constructor funnels into the four-argument one, which stores the type,
 * cause, HTML and code. Parcel writing and reading share one field order, and equality compares
 * causes by shape rather than identity.
 */
package com.atlassian.mobilekit.module.authentication.error

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

class TokenError : RuntimeException, Parcelable {

    enum class Type {
        IO_ERROR,
        TIMEOUT,
        NO_CONNECTIVITY,
        UNKNOWN_ERROR,
        WRONG_CREDENTIALS,
        BAD_REQUEST,
        NO_BROWSER,
        EMAIL_MISMATCH,
        NO_BROWSER_FOUND_PERSONAL_PROFILE,
        NO_BROWSER_FOUND_WORK_PROFILE,
        UNSUPPORTED_BROWSER,
        INVALID_TOKEN_ERROR
    }

    val errorType: Type
    val error: Throwable?
    val html: String?
    val errorCode: Int?

    constructor(resultType: Type) : this(resultType, "")

    constructor(resultType: Type, error: Throwable?, html: String?) : this(
        resultType, error, html, null
    )

    constructor(errorType: Type, html: String?) : this(
        errorType, error = null, html = html
    )

    constructor(errorType: Type, html: String?, errorCode: Int?) : this(
        errorType, error = null, html = html, errorCode
    )

    constructor(resultType: Type, error: Throwable, errorCode: Int) : this(
        resultType, error, html = "", errorCode
    )

    constructor(resultType: Type, errorCode: Int) : this(
        resultType, error = null, html = "", errorCode
    )

    /**
     * Passes error to RuntimeException as its cause, so getCause returns the same Throwable that
     * is stored in error.
     */
    constructor(errorType: Type, error: Throwable?, html: String?, errorCode: Int?) : super(
        error
    ) {
        this.errorType = errorType
        this.error = error
        this.html = html
        this.errorCode = errorCode
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the cause and code are cast
     * with as?, so a null written value comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Type,
        parcel.readSerializable() as? Throwable,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeSerializable(errorType)
        parcel.writeSerializable(error)
        parcel.writeString(html)
        parcel.writeValue(errorCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        @SuppressLint("ClassVerificationFailure")
        if (other?.javaClass != TokenError::class.java) return false

        val that = other as TokenError

        if (errorType != that.errorType) return false
        // Causes match by class, message and cause class, so a separately created Throwable of the
        // same shape, such as one rebuilt from a Parcel, still compares equal.
        if (error?.javaClass != that.error?.javaClass) return false
        if (error?.message != that.error?.message) return false
        if (error?.cause?.javaClass != that.error?.cause?.javaClass) return false
        if (html != that.html) return false

        return errorCode == that.errorCode
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        // Hashes the same cause fields that equals compares, so equal errors get equal hash codes.
        result = 31 * result + listOf(error?.javaClass, error?.message, error?.cause?.javaClass).hashCode()
        result = 31 * result + (html?.hashCode() ?: 0)
        // A null code and a code of 0 both add 0 here, yet equals still tells them apart.
        result = 31 * result + (errorCode ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<TokenError> {
        override fun createFromParcel(parcel: Parcel): TokenError = TokenError(parcel)
        override fun newArray(size: Int): Array<TokenError?> = arrayOfNulls(size)
    }

}
