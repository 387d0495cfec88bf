/*
 * Holds the exp and iat claims, mapped by Gson names; subclasses add further claims.
 */
package com.atlassian.mobilekit.module.authentication

import com.google.gson.annotations.SerializedName

open class Jwt {
    companion object {
        const val EXPIRATION_DATE = "exp"
        const val ISSUED_AT = "iat"
        const val SUB = "sub"
    }

    @SerializedName(EXPIRATION_DATE)
    var expDate: Long? = null
        private set

    @SerializedName(ISSUED_AT)
    var issuedAt: Long? = null
        private set

    /**
     * Compares exp with current epoch seconds; returns null, not false, when exp is missing.
     */
    fun isExpired() = expDate?.let { exp -> exp <= System.currentTimeMillis() / 1000 }
}
