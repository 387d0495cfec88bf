/*
 * Holds the settings of one login domain (host pieces, path suffixes, OAuth and CNAS hosts, cookie
 * names, flags) and builds https URLs from them. The tenant URLs use the fixed subdomain followed
 * by the domain as their authority. Instances come from the primary constructor, whose
 * @SerializedName fields suit Gson; from the secondary constructor, which also sets the
 * environment; or from a Parcel. authEnvironment is lateinit and only the latter two set it, so
 * setAuthEnvironment must run first for entries built any other way. URL matching goes through the
 * private matchesUrl. Its subdomain-checking form calls getSubDomainFromUrl, which in turn calls
 * matchesUrl without that check.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.UriUtils
import com.google.gson.annotations.SerializedName

/**
 * Open, with a protected Parcel constructor, so subclasses can reuse the same parcel read order.
 */
open class DomainEntry (
    val name: String,
    val domain: String,
    val external: Boolean,
    @SerializedName("fixedSubdomain")
    val subdomain: String,
    val loginSuffix: String,
    val restSuffix: String,
    val apiPrivateHost: String,
    val forceWebLogin: Boolean,
    @SerializedName("customCookieNames")
    val cookieNames: List<String>,
    val useHttp: Boolean,
    val cnasHost: String,
    val cnasSuffix: String,
    val signUpSuffix: String,
    val provisioningDomain: String,
    val oauthHost: String,
    val audience: String,
    val oauthClientId: String,
    val loginWithMicrosoftSuffix: String,
): Parcelable {
    companion object {
        /**
         * Every builder uses this scheme, and matchesUrl compares against it, so a URL that
         * explicitly starts with http fails matching.
         */
        private const val scheme = "https"
        /**
         * Concatenated into the authority string by getOAuthAuthorizeEndPoint rather than set as a
         * separate path.
         */
        private const val oauthPath = "/authorize"

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainEntry> {
            override fun createFromParcel(parcel: Parcel): DomainEntry {
                return DomainEntry(parcel)
            }

            override fun newArray(size: Int): Array<DomainEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reading this before the secondary constructor, the Parcel constructor or setAuthEnvironment
     * has set it throws UninitializedPropertyAccessException. This applies to writeToParcel,
     * equals and hashCode as well.
     */
    lateinit var authEnvironment: AuthEnvironment

    val domainSuffix: String
        /**
         * JvmName gives these getters plain names so they do not clash on the JVM with the
         * explicit getDomainSuffix(), getCnasRestEndPoint() and similar functions they delegate
         * to.
         */
        @JvmName("domainSuffix") get() = getDomainSuffix()

    val cnasRestEndPoint: String
        @JvmName("cnasRestEndPoint") get() = getCnasRestEndPoint()

    internal val oAuthAuthorizeEndPoint: String
        @JvmName("oAuthAuthorizeEndPoint") get() = getOAuthAuthorizeEndPoint()

    internal val hostnameWithFixedSubDomain: String
        @JvmName("hostnameWithFixedSubDomain") get() = getHostnameWithFixedSubDomain()

    internal val apiPrivateHostname: String
        @JvmName("apiPrivateHostname") get() = getApiPrivateHostname()

    constructor(
        name: String,
        domain: String,
        external: Boolean,
        fixedSubdomain: String,
        loginSuffix: String,
        restSuffix: String,
        apiPrivateHost: String,
        forceWebLogin: Boolean,
        customCookieNames: List<String>,
        useHttp: Boolean,
        cnasHost: String,
        cnasSuffix: String,
        signUpSuffix: String,
        provisioningDomain: String,
        oauthHost: String,
        audience: String,
        oauthClientId: String,
        loginWithMicrosoftSuffix: String,
        authEnvironment: AuthEnvironment,
    ) : this(
        name, domain, external, fixedSubdomain, loginSuffix, restSuffix, apiPrivateHost, forceWebLogin,
        customCookieNames, useHttp, cnasHost, cnasSuffix, signUpSuffix, provisioningDomain, oauthHost, audience,
        oauthClientId, loginWithMicrosoftSuffix
    ) {
        // Assigned after delegation because the primary constructor has no parameter for it.
        this.authEnvironment = authEnvironment
    }

    /**
     * Reads must follow writeToParcel's order exactly, or fields shift into each other. A nonzero
     * byte is true, and a null string throws at the !! assertion.
     */
    protected constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        domain = parcel.readString()!!,
        external = parcel.readByte() != 0.toByte(),
        fixedSubdomain = parcel.readString()!!,
        loginSuffix = parcel.readString()!!,
        restSuffix = parcel.readString()!!,
        apiPrivateHost = parcel.readString()!!,
        forceWebLogin = parcel.readByte() != 0.toByte(),
        customCookieNames = parcel.createStringArrayList()!!,
        useHttp = parcel.readByte() != 0.toByte(),
        cnasHost = parcel.readString()!!,
        cnasSuffix = parcel.readString()!!,
        signUpSuffix = parcel.readString()!!,
        provisioningDomain = parcel.readString()!!,
        oauthHost = parcel.readString()!!,
        audience = parcel.readString()!!,
        oauthClientId = parcel.readString()!!,
        loginWithMicrosoftSuffix = parcel.readString()!!,
        authEnvironment = parcel.readSerializable() as AuthEnvironment,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 bytes, and authEnvironment is written last via Java
     * serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(domain)
        dest.writeByte((if (external) 1 else 0).toByte())
        dest.writeString(subdomain)
        dest.writeString(loginSuffix)
        dest.writeString(restSuffix)
        dest.writeString(apiPrivateHost)
        dest.writeByte((if (forceWebLogin) 1 else 0).toByte())
        dest.writeStringList(cookieNames)
        dest.writeByte((if (useHttp) 1 else 0).toByte())
        dest.writeString(cnasHost)
        dest.writeString(cnasSuffix)
        dest.writeString(signUpSuffix)
        dest.writeString(provisioningDomain)
        dest.writeString(oauthHost)
        dest.writeString(audience)
        dest.writeString(oauthClientId)
        dest.writeString(loginWithMicrosoftSuffix)
        dest.writeSerializable(authEnvironment)
    }

    /**
     * Key is subdomain + domain
     * @return Key
     */
    val key: String
        get() = subdomain + domain

    fun getDomainSuffix(): String {
        return domain
    }
    /**
     * Returns null if the URL is invalid or does not match this domain.
     */
    internal fun getSubDomainFromUrl(url: String?): String? {
        // Validity is checked on the form with https prepended, so schemeless input such as
        // "test.atlassian.net" is accepted.
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(UriUtils.prependHttps(url))) {
            return null
        }
        // Passes false so only the scheme and the domain substring are checked, which keeps this
        // call from looping back into the subdomain check.
        if (matchesUrl(url, false)) {
            val uri = Uri.parse(UriUtils.prependHttps(url))
            val authority = uri.authority ?: return null
            // For example, with domain ".atlassian.net" and authority "test.atlassian.net" (18
            // chars), the substring(0, 18 - 14) below yields "test".
            if (!authority.endsWith(domain)) {
                return null
            }
            //take out domain suffix and we should have subDomain
            return authority.substring(0, authority.length - domain.length)
        }
        return null
    }

    internal fun getLoginUrl(): String {
        return Uri.Builder().scheme(scheme)
            .encodedAuthority(getAuthority(subdomain))
            .encodedPath(loginSuffix)
            .build().toString()
    }

    internal fun getLoginUrlForMicrosoft(): String {
        return Uri.Builder().scheme(scheme)
            .encodedAuthority(getAuthority(subdomain))
            .encodedPath(loginWithMicrosoftSuffix)
            .build().toString()
    }


    internal fun getNativeSignUpUrl(): String {
        return Uri.Builder().scheme(scheme)
            .encodedAuthority(getAuthority(subdomain))
            .encodedPath(signUpSuffix)
            .build().toString()
    }

    fun getCnasRestEndPoint(): String {
        // The host is checked through AssertionUtils before any URL is built; the same applies to
        // oauthHost below.
        AssertionUtils.checkArgument(cnasHost, "cnas host must be mentioned")
        return Uri.Builder().scheme(scheme)
            .encodedAuthority("$cnasHost$cnasSuffix/")
            .build().toString()
    }

    fun getOAuthRestEndPoint(): String {
        AssertionUtils.checkArgument(oauthHost, "oauth host must be mentioned")
        return  Uri.Builder().scheme(scheme)
            .encodedAuthority(oauthHost)
            .build().toString()
    }

    internal fun getOAuthAuthorizeEndPoint(): String {
        AssertionUtils.checkArgument(oauthHost, "oauth host must be mentioned")
        return Uri.Builder().scheme(scheme)
            .encodedAuthority("$oauthHost$oauthPath/")
            .build().toString()
    }
    /**
     * @return the prefilled hostname of this tenant, ex. "test.atlassian.com"
     */
    internal fun getHostnameWithFixedSubDomain(): String {
        return Uri.Builder().scheme(scheme)
            .encodedAuthority(getAuthority(subdomain))
            .build().toString()
    }

    /**
     * @return the hostname that can be used for APIs like logout, ex. "api.atlassian.com"
     */
    internal fun getApiPrivateHostname(): String {
        return Uri.Builder().scheme(scheme)
            .encodedAuthority(apiPrivateHost)
            .build().toString()
    }


    internal fun getRestEndpoint(): Uri {
        return Uri.Builder().scheme(scheme)
            .encodedAuthority(getAuthority(subdomain))
            .encodedPath(restSuffix)
            .build()
    }

    /**
     * Matches domain suffix, scheme and the fixed subdomain.
     */
    internal fun matchesUrl(url: String): Boolean {
        // The public form always requires the fixed subdomain to match as well.
        return matchesUrl(url, true)
    }

    /**
     * @param inputSubdomain like test in test.atlassian.net
     * @return true if the inputSubdomain matches the fixed subdomain, ignoring case
     */
    private fun matchesSubdomain(inputSubdomain: String): Boolean {
        // An empty fixed subdomain only matches URLs whose authority is exactly the domain.
        return subdomain.equals(inputSubdomain, ignoreCase = true)
    }

    fun setAuthEnvironment() {
        // Only these three exact domain strings are mapped. For any other domain, a value that is
        // already set is kept unchanged.
        when(domain){
            ".dev.internal.atlassian.com" ->  {
                authEnvironment = AuthEnvironment.DEV
            }
            ".stg.internal.atlassian.com" ->  {
                authEnvironment = AuthEnvironment.STG
            }
            ".atlassian.com" -> {
                authEnvironment = AuthEnvironment.PROD
            }
        }
        // Unknown domains default to production when no environment was set
        if(!this::authEnvironment.isInitialized){
            authEnvironment = AuthEnvironment.PROD
        }
    }


    private fun getAuthority(subdomain: String): String {
        // No separator is inserted, so the dot has to come from domain, e.g. "test" +
        // ".atlassian.net".
        return StringBuilder(subdomain).append(domain).toString()
    }
    /**
     *
     * @param url existing string url
     * @return true if the provided url supplies a scheme (http or https), a url matching the domain suffix, and subdomain (optional)
     */
    private fun matchesUrl(url: String, checkFixedSubdomain: Boolean): Boolean {
        if (!URLUtil.isValidUrl(UriUtils.prependHttps(url))) {
            return false
        }
        // Only URLs that state http or https are scheme-tested. Schemeless input skips this test
        // and is treated as https.
        var matchesScheme = true
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            //either http or https, caution there could be case sensitive issues but that is ok since url validator will adjust
            val uri = Uri.parse(UriUtils.prependHttps(url))
            matchesScheme = uri.scheme == scheme
        }

        var matchesSubdomain = true
        if (checkFixedSubdomain) {
            // getSubDomainFromUrl calls matchesUrl with false, so this recursion stops after one
            // level.
            val subDomain = getSubDomainFromUrl(url)
            matchesSubdomain = matchesScheme && subDomain != null && matchesSubdomain(subDomain)
        }
        // The domain test is a plain substring search anywhere in the URL string, not only at the
        // end of the host.
        return matchesScheme && matchesSubdomain && url.contains(domain)
    }

    /**
     * Every field is compared, authEnvironment included, so both entries must have it set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DomainEntry) {
            return false
        }

        if (name != other.name) {
            return false
        }
        if (domain != other.domain) {
            return false
        }
        if (external != other.external) {
            return false
        }
        if (subdomain != other.subdomain) {
            return false
        }
        if (loginSuffix != other.loginSuffix) {
            return false
        }

        if (restSuffix != other.restSuffix) {
            return false
        }
        if (apiPrivateHost != other.apiPrivateHost) {
            return false
        }
        if (forceWebLogin != other.forceWebLogin) {
            return false
        }
        // List equality is element by element and in order, so the same cookie names in another
        // order are unequal.
        if (!cookieNames.equals(other.cookieNames)) {
            return false
        }
        if (useHttp != other.useHttp) {
            return false
        }
        if (cnasHost !=  other.cnasHost) {
            return false
        }
        if (cnasSuffix !=  other.cnasSuffix) {
            return false
        }
        if (signUpSuffix !=  other.signUpSuffix) {
            return false
        }
        if (provisioningDomain !=  other.provisioningDomain) {
            return false
        }
        if (oauthHost !=  other.oauthHost) {
            return false
        }
        if (audience !=  other.audience) {
            return false
        }
        if (oauthClientId !=  other.oauthClientId) {
            return false
        }
        if (loginWithMicrosoftSuffix !=  other.loginWithMicrosoftSuffix) {
            return false
        }
        if(authEnvironment != other.authEnvironment){
            return false
        }
        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal entries hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + external.hashCode()
        result = 31 * result + subdomain.hashCode()
        result = 31 * result + loginSuffix.hashCode()
        result = 31 * result + restSuffix.hashCode()
        result = 31 * result + apiPrivateHost.hashCode()
        result = 31 * result + forceWebLogin.hashCode()
        result = 31 * result + cookieNames.hashCode()
        result = 31 * result + useHttp.hashCode()
        result = 31 * result + cnasHost.hashCode()
        result = 31 * result + cnasSuffix.hashCode()
        result = 31 * result + signUpSuffix.hashCode()
        result = 31 * result + provisioningDomain.hashCode()
        result = 31 * result + oauthHost.hashCode()
        result = 31 * result + audience.hashCode()
        result = 31 * result + oauthClientId.hashCode()
        result = 31 * result + loginWithMicrosoftSuffix.hashCode()
        result = 31 * result + authEnvironment.hashCode()
        return result
    }
}
