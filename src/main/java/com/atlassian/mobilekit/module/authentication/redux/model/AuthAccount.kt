/*
 * Holds one account's stored state and derives the token, cookie and site views other code reads
 * from it. How the token map is read depends on accountType. An AA account uses its first entry as
 * cookie name and session token. Any other type reads the accessToken, idToken and refreshToken
 * keys. Expiry and issue times come from parsing the JWT string taken out of that token. Every
 * site query looks only at the first product's site list and filters it by site status. Fields are
 * read-only; a new environment is applied by building a copy through the copying constructor.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.Jwt
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession
import com.atlassian.mobilekit.module.authentication.utils.DateUtils
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import kotlin.math.abs

open class AuthAccount {

    val localId: String
    val accountType: AuthAccountType
    val remoteId: String?
    val authSignInState: AuthSignInState
    val authSiteState: AuthSiteState
    val userProfile: AuthAccountProfile?
    val productList: List<AuthProduct>?
    val tokens: Map<String, String>?
    val authError: AuthError?
    val authEnvironment: AuthEnvironment?

    val authToken: AuthToken?
        @JvmName("authToken") get() = getAuthToken()

    val infoForCookie: CookieInfo?
        @JvmName("infoForCookie") get() = getInfoForCookie()

    val isAccountPartial: Boolean
        @JvmName("accountPartial") get() = isAccountPartial()

    internal val pendingCreationSites: AuthProduct?
        @JvmName("pendingCreationSites") get() = getPendingCreationSites()

    internal val joiningSites: AuthProduct?
        @JvmName("joiningSites") get() = getJoiningSites()

    /**
     * Takes non-null tokens, products and profile even though the fields are nullable, so accounts
     * built here always have them set.
     */
    constructor(
        localId: String,
        accountType: AuthAccountType,
        remoteId: String?,
        authSignInState: AuthSignInState,
        authSiteState: AuthSiteState,
        tokens: Map<String, String>,
        productList: List<AuthProduct>,
        userProfile: AuthAccountProfile,
        authError: AuthError?,
        authEnvironment: AuthEnvironment?
    ) {
        this.localId = localId
        this.accountType = accountType
        this.remoteId = remoteId
        this.authSignInState = authSignInState
        this.authSiteState = authSiteState
        this.tokens = tokens
        this.productList = productList
        this.userProfile = userProfile
        this.authError = authError
        this.authEnvironment = authEnvironment
    }

    /**
     * Same as the full constructor, with authError left null.
     */
    constructor(
        localId: String,
        accountType: AuthAccountType,
        remoteId: String?,
        authSignInState: AuthSignInState,
        authSiteState: AuthSiteState,
        authTokens: Map<String, String>,
        productList: List<AuthProduct>,
        userProfile: AuthAccountProfile,
        authEnvironment: AuthEnvironment?
    ) : this(localId, accountType, remoteId, authSignInState, authSiteState, authTokens, productList, userProfile, null, authEnvironment)

    /**
     * Copies every field from oldAccount except the environment. The tokens map and product list
     * are the same references, not new collections.
     */
    constructor(oldAccount: AuthAccount, authEnvironment: AuthEnvironment?) {
        this.localId = oldAccount.localId
        this.accountType = oldAccount.accountType
        this.remoteId = oldAccount.remoteId
        this.authSiteState = oldAccount.authSiteState
        this.tokens = oldAccount.tokens
        this.authSignInState = oldAccount.authSignInState
        this.productList = oldAccount.productList
        this.userProfile = oldAccount.userProfile
        this.authError = oldAccount.authError
        this.authEnvironment = authEnvironment
    }

    /**
     * Starting state for a sign-in: AA type, SIGNING_IN, no tokens and an empty profile. With no
     * tokens, getAuthToken and getInfoForCookie return null, and isAccountExpired and
     * isAccountTokenOlderThanDays throw.
     */
    constructor(localId: String) {
        this.localId = localId
        this.accountType = AuthAccountType.AA
        this.remoteId = null
        this.authSignInState = AuthSignInState.SIGNING_IN
        this.authSiteState = AuthSiteState.NOT_SET
        this.tokens = Collections.emptyMap()
        this.productList = Collections.emptyList()
        this.userProfile = AuthAccountProfile(null, "", null)
        this.authError = null
        this.authEnvironment = null
    }

    /**
     * Precondition: a non-empty remoteId and at least one token, otherwise
     * IllegalArgumentException. If no expiry can be read (no token, or a JWT that fails to parse),
     * the account is reported as not expired.
     */
    internal fun isAccountExpired(): Boolean {
        if (StringUtils.isEmpty(remoteId)
            || tokens!!.isEmpty()) {
            throw IllegalArgumentException("Account not signed in")
        } else {
            val tokenExpiryDate = getAccountExpirationDate()
            tokenExpiryDate?.let {
                return DateUtils.isDateInPast(it)
            }
            return false
        }
    }

    /**
     * Follows the same path as getAccountExpirationDate but reads issuedAt. Any exception,
     * including a null parse result hitting the !!, is swallowed and gives null.
     */
    internal fun getTokenIssuedAtTime(): Long? {
        val token = getAuthToken()
        if (token != null) {
            val tokenJwt = getJWT(token)
            tokenJwt?.let {
                try {
                    val parser = TokenParser<Jwt>(it)
                    val jwt = parser.parse(Jwt::class.java)!!
                    return jwt.issuedAt
                } catch (exception: Exception) {
                    // Unparseable token: no issued-at time available
                }
            }

        }
        return null
    }

    /**
     * Takes the session token or access token string from getJWT, parses it as a Jwt and returns
     * its expDate. A parse failure gives null instead of throwing.
     */
    fun getAccountExpirationDate(): Long? {
        val token = getAuthToken()
        if (token != null) {
            val tokenJwt = getJWT(token)
            tokenJwt?.let {
                try {
                    val parser = TokenParser<Jwt>(it)
                    val jwt = parser.parse(Jwt::class.java)!!
                    return jwt.expDate
                } catch (exception: Exception) {
                    // Unparseable token: no expiration date available
                }
            }
        }
        return null
    }

    /**
     * ERROR_PARTIAL also counts as partial, so an account whose partial sign-in failed still
     * reports true.
     */
    fun isAccountPartial(): Boolean {
        return authSignInState == AuthSignInState.PARTIAL || authSignInState == AuthSignInState.ERROR_PARTIAL
    }

    /**
     * Returns null instead of an empty product when nothing matches. Any result keeps the first
     * product's productIds and an unmodifiable list of the matching sites, in their original
     * order.
     */
    internal fun getPendingCreationSites(): AuthProduct? {
        val pendingCreationSiteList = ArrayList<AuthSite>()

        if (!productList.isNullOrEmpty() && productList[0].siteList.isNotEmpty()) {
            for (site in productList[0].siteList) {
                if (isPendingCreation(site)) {
                    pendingCreationSiteList.add(site)
                }
            }

            if (pendingCreationSiteList.isNotEmpty()) {
                return AuthProduct(
                    productList[0].productIds,
                    Collections.unmodifiableList(pendingCreationSiteList)
                )
            }
        }

        return null
    }

    /**
     * Same shape as getPendingCreationSites, but keeps sites in JOINING_SITE or
     * ERROR_JOINING_SITE.
     */
    internal fun getJoiningSites(): AuthProduct? {
        val joiningSiteList = ArrayList<AuthSite>()

        if (!productList.isNullOrEmpty() && productList[0].siteList.isNotEmpty()) {
            for (site in productList[0].siteList) {
                val status = site.status
                if (status == SiteStatus.JOINING_SITE ||
                    status == SiteStatus.ERROR_JOINING_SITE) {
                    joiningSiteList.add(site)
                }
            }

            if (joiningSiteList.isNotEmpty()) {
                return AuthProduct(
                    productList[0].productIds,
                    Collections.unmodifiableList(joiningSiteList)
                )
            }
        }

        return null
    }

    /**
     * The union of the pending-creation and joining filters in one pass, so a site appears once,
     * in list order.
     */
    internal fun getPendingAndJoiningSites(): AuthProduct? {
        val pendingJoiningSiteList = ArrayList<AuthSite>()

        if (!productList.isNullOrEmpty() && productList[0].siteList.isNotEmpty()) {
            for (site in productList[0].siteList) {
                if (isPendingOrJoining(site)) {
                    pendingJoiningSiteList.add(site)
                }
            }

            if (pendingJoiningSiteList.isNotEmpty()) {
                return AuthProduct(
                    productList[0].productIds,
                    Collections.unmodifiableList(pendingJoiningSiteList)
                )
            }
        }

        return null
    }

    /**
     * For AA, the first entry in the map's iteration order is used: its key is the cookie name and
     * its value is the session token. Any other type must hold all three keys, or the !! throws.
     */
    fun getAuthToken(): AuthToken? {
        if (!tokens.isNullOrEmpty()) {
            if (this.accountType === AuthAccountType.AA) {
                val tokenEntry = tokens.entries.iterator().next()
                val sessionToken = tokenEntry.value
                val cookieName = tokenEntry.key
                val authSessionToken = AuthTokenSession(sessionToken, cookieName)
                return AuthToken(authSessionToken)
            } else {
                val accessToken = tokens["accessToken"]
                val idToken = tokens["idToken"]
                val refreshToken = tokens["refreshToken"]
                val authTokenOauth = AuthTokenOAuth(accessToken!!, idToken!!, refreshToken!!)
                return AuthToken(authTokenOauth)
            }
        }

        return null
    }

    /**
     * For AA, the first token entry is returned as is. Otherwise the cookie name comes from the
     * environment and the value from accessToken; for example, a STG OAuth account gives the STG
     * cookie name. No tokens, or a non-AA account with no environment, gives null.
     */
    fun getInfoForCookie(): CookieInfo? {
        if (!tokens.isNullOrEmpty()) {
            if (this.accountType === AuthAccountType.AA) {
                val tokenEntry = tokens.entries.iterator().next()
                val cookieName = tokenEntry.key
                val sessionToken = tokenEntry.value
                return CookieInfo(cookieName, sessionToken)
            } else if (authEnvironment != null) {
                val cookieName = when (authEnvironment) {
                    AuthEnvironment.PROD -> ACCESS_COOKIE_NAME_PROD
                    AuthEnvironment.STG -> ACCESS_COOKIE_NAME_STG
                    AuthEnvironment.DEV -> ACCESS_COOKIE_NAME_DEV
                }

                val sessionToken = this.tokens["accessToken"]
                return CookieInfo(cookieName, sessionToken!!)
            }
        }

        return null
    }

    /**
     * The string returned here is what TokenParser decodes: the session token for session accounts
     * and the access token for OAuth ones.
     */
    private fun getJWT(token: AuthToken): String? {
        val encodedJWT = when (token.getValue()) {
            is AuthTokenEnum.TypeSession -> (token.getValue() as AuthTokenEnum.TypeSession)
                .sessionToken
                .sessionToken
            is AuthTokenEnum.TypeOAuth -> (token.getValue() as AuthTokenEnum.TypeOAuth)
                .oauthToken
                .accessToken
        }
        return encodedJWT
    }

    /**
     * Reads the "continue" query parameter of the invitation URL and returns the first site in the
     * first product whose host matches it. A malformed continue URL is logged and gives null.
     */
    open fun getMatchingAuthSiteFromInvitationUrl(invitationUrl: String): AuthSite? {
        try {
            if (productList!!.isNotEmpty()) {
                for (site in productList[0].siteList) {
                    val continueUrlString =
                        Uri.parse(invitationUrl).getQueryParameter("continue")
                    val continueUrl = URL(continueUrlString)
                    if (site.isSiteUrlHostSameAs(continueUrl)) {
                        return site
                    }
                }
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Stops at the first match. Returns true exactly when getPendingCreationSites would return a
     * product.
     */
    internal fun hasPendingCreationSites(): Boolean {
        if (!productList.isNullOrEmpty() && productList[0].siteList.isNotEmpty()) {
            for (site in productList[0].siteList) {
                if (isPendingCreation(site)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * A site with no status counts as available, as does one marked AVAILABLE.
     */
    internal fun hasAvailableSites(): Boolean {
        if (!productList.isNullOrEmpty() && productList[0].siteList.isNotEmpty()) {
            for (site in productList[0].siteList) {
                val status = site.status
                if (status == SiteStatus.AVAILABLE || status == null) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The statuses are enum constants, so identity comparison acts the same as ==.
     */
    private fun isPendingCreation(site: AuthSite): Boolean {
        val status = site.status
        return status === SiteStatus.PENDING_CREATION || status === SiteStatus.ERROR_DURING_CREATION
    }

    private fun isPendingOrJoining(site: AuthSite): Boolean {
        return isPendingCreation(site) ||
                site.status === SiteStatus.JOINING_SITE ||
                site.status === SiteStatus.ERROR_JOINING_SITE
    }

    /**
     * Searches only the first product's sites and returns the first one whose cloudId matches.
     */
    fun getSiteWithCloudId(cloudId: String): AuthSite? {
        if (!productList.isNullOrEmpty()) {
            for (site in productList[0].siteList) {
                if (site.cloudId == cloudId) {
                    return site
                }
            }
        }
        return null
    }

    /**
     * Has the same signed-in precondition as isAccountExpired. It compares seconds: with days = 7
     * the limit is 604800, so a token issued 8 days ago (691200 seconds) gives true. abs makes an
     * issue time in the future count too. No readable issue time gives false.
     */
    fun isAccountTokenOlderThanDays(days: Int): Boolean {
        if (StringUtils.isEmpty(remoteId)
            || tokens!!.isEmpty()
        ) {
            throw IllegalArgumentException("Account not signed in")
        } else {
            val timeTokenIssued = getTokenIssuedAtTime()
            return (timeTokenIssued != null && (abs(System.currentTimeMillis() / 1000 - timeTokenIssued) > days * 24 * 60 * 60))
        }
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     * All ten stored fields must match; enums are compared by identity.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }

        val other = obj as AuthAccount?
        if (localId != other!!.localId) {
            return false
        }
        if (remoteId != other.remoteId) {
            return false
        }
        if (accountType !== other.accountType) {
            return false
        }
        if (authSignInState !== other.authSignInState) {
            return false
        }
        if (authSiteState !== other.authSiteState) {
            return false
        }
        if (tokens != other.tokens) {
            return false
        }
        if (productList != other.productList) {
            return false
        }
        if (userProfile != other.userProfile) {
            return false
        }
        if (authEnvironment != other.authEnvironment) {
            return false
        }
        return authError == other.authError
    }

    /**
     * Combines the same fields that equals compares, with a multiplier of 31 and 0 for null, so
     * equal accounts hash alike.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + accountType.hashCode()
        result = 31 * result + authSignInState.hashCode()
        result = 31 * result + authSiteState.hashCode()
        result = 31 * result + (tokens?.hashCode() ?: 0)
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + (userProfile?.hashCode() ?: 0)
        result = 31 * result + (authError?.hashCode() ?: 0)
        result = 31 * result + (authEnvironment?.hashCode() ?: 0)
        return result
    }

    companion object {

        private val TAG = "AuthAccount"
        /**
         * getInfoForCookie chooses one of these cookie names from the environment when the account
         * is not AA.
         */
        private const val ACCESS_COOKIE_NAME_PROD = "cloud.access.session.token"
        private const val ACCESS_COOKIE_NAME_DEV = "cloud.access.session.token.dev"
        private const val ACCESS_COOKIE_NAME_STG = "cloud.access.session.token.stg"
    }
}
