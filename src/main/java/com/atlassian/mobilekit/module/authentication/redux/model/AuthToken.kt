/*
 * Wraps either a session token or an OAuth token in an AuthTokenEnum and forwards each
 * AuthTokenApi call to whichever one it holds. The kind it wraps also decides authAccountType:
 * session means AA and OAuth means OAUTH. In a parcel it is stored as the wrapper's class name
 * followed by the inner token, and CREATOR reads them back in that order.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

class AuthToken : AuthTokenApi {

    private val token: AuthTokenEnum

    internal val authAccountType: AuthAccountType
        get() {
            return when (token) {
                is AuthTokenEnum.TypeSession -> AuthAccountType.AA
                is AuthTokenEnum.TypeOAuth -> AuthAccountType.OAUTH
            }
        }

    constructor(token: AuthTokenEnum) {
        this.token = token
    }

    constructor(sessionToken: AuthTokenSession) : this(AuthTokenEnum.TypeSession(sessionToken))

    constructor(oauthToken: AuthTokenOAuth) : this(AuthTokenEnum.TypeOAuth(oauthToken))

    override fun toMap(): Map<String, String> {
        return when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.toMap()
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.toMap()
        }
    }

    override fun getAuthenticationHeaders(): Map<String, String> {
        return when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.getAuthenticationHeaders()
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.getAuthenticationHeaders()
        }
    }

    internal fun validateToken(): Boolean {
        return when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.validateToken()
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.validateToken()
        }
    }

    internal fun getValue(): AuthTokenEnum {
        return token
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The class name written first is what createFromParcel compares against TypeSession's name to
     * choose which token type to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token.javaClass.name)
        when (token) {
            is AuthTokenEnum.TypeSession -> dest.writeParcelable(token.sessionToken, flags)
            is AuthTokenEnum.TypeOAuth -> dest.writeParcelable(token.oauthToken, flags)
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Only exact AuthToken instances can be equal. Equality then relies on the wrapper's
        // equals.
        if (AuthToken::class.java != obj?.javaClass) {
            return false
        }
        val authToken = obj as AuthToken
        return token == authToken.token
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<AuthToken> {
        const val TAG = "AuthToken"

        /**
         * Any type string other than TypeSession's class name is read as OAuth. Each token is
         * loaded with its own class's loader, and a null inner token throws at the !!.
         */
        override fun createFromParcel(`in`: Parcel): AuthToken {
            val type = `in`.readString()!!
            return if (AuthTokenEnum.TypeSession::class.java.getName() == type) {
                val authSessionToken = `in`.readParcelable<AuthTokenSession>(AuthTokenSession::class.java.getClassLoader())
                AuthToken(authSessionToken!!)
            } else {
                val authTokenOauth = `in`.readParcelable<AuthTokenOAuth>(AuthTokenOAuth::class.java.getClassLoader())
                AuthToken(authTokenOauth!!)
            }
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }
}
