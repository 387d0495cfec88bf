/*
 * Logs out every signed-in account except the current one, then closes every site scope of the
 * current account except the current cloud id. The blocking entry point runs the suspend execute,
 * which handles other users first and other sites second. For each other user with an open scope,
 * that scope is closed and one analytics event is recorded. Scopes are only looked up, never
 * created: both resolvers always report a fixed identifier and throw if asked to create one.
 * Signed-in accounts come from a single emission of the auth API, bridged into a coroutine.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.appchrome.AppChromeScopes
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.Root
import com.atlassian.mobilekit.appchrome.ScopeContainer
import com.atlassian.mobilekit.appchrome.UnexpectedResolverException
import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthSiteFinder
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ScopeResolver
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class CloseOtherSiteAndroidUsersUseCaseImpl(
    private val scopeContainer: ScopeContainer,
    private val authApi: AuthApi,
    private val authSiteFinder: AuthSiteFinder,
    private val logoutUseCaseAnalytics: LogoutUseCaseAnalytics
) : CloseOtherSiteAndroidUsersUseCase {
    /**
     * runBlocking holds the calling thread until both phases finish, and any exception from
     * execute reaches the caller.
     */
    override fun executeBlocking(currentAccountId: String, currentCloudId: String, logoutType: UserLogoutType) {
        runBlocking { execute(currentAccountId, currentCloudId, logoutType) }
    }

    /**
     * If logging out other accounts throws, closeOtherSites never runs.
     */
    suspend fun execute(currentAccountId: String, currentCloudId: String, userLogoutType: UserLogoutType) {
        logoutOtherAccounts(currentAccountId, userLogoutType)
        closeOtherSites(currentAccountId, currentCloudId)
    }

    private suspend fun logoutOtherAccounts(currentAccountId: String, userLogoutType: UserLogoutType) {
        val authAccounts = getAuthAccounts()
        // Accounts are compared by localId; for example, localIds a, b and c with current b leave
        // a and c.
        val otherUserIds = authAccounts.values.map { it.localId }.filter { it != currentAccountId }
        for (userId in otherUserIds) {
            val userResolver = makeResolverForUser(userId)
            // A null scope means that user has no open scope, so it is neither closed nor tracked.
            scopeContainer.getScope(userResolver)?.let { scope ->
                scope.close(userLogoutType)
                // This fetches the accounts again, so each tracked user triggers its own auth API
                // query.
                trackLogoutEvent(userId, userLogoutType)
            }
        }
    }

    private suspend fun closeOtherSites(currentAccountId: String, currentCloudId: String) {
        // Site resolvers hang under this user resolver, so lookups only reach the current
        // account's site scopes.
        val currentUserResolver = makeResolverForUser(currentAccountId)
        val otherCloudIds = authSiteFinder.getAllSites(currentAccountId)
            .map { it.cloudId }
            .filter { it != currentCloudId }
        // For example, sites X, Y and Z with current Y close only the open scopes for X and Z.
        for (cloudId in otherCloudIds) {
            val siteResolver = makeResolverForSite(currentUserResolver, cloudId = cloudId)
            scopeContainer.getScope(siteResolver)?.let { siteScope ->
                siteScope.close(SiteCloseType.UserRequestedSwitch)
            }
        }
    }

    private suspend fun trackLogoutEvent(currentAccountId: String, userLogoutType: UserLogoutType) {
        // getValue looks up by map key and throws NoSuchElementException if the id is absent.
        val accountType = getAuthAccounts().getValue(currentAccountId).accountType
        logoutUseCaseAnalytics.trackLogout(userLogoutType, accountType)
    }

    /**
     * first() limits the stream to one value, so the continuation resumes at most once; errors
     * resume it exceptionally, and cancellation unsubscribes.
     */
    private suspend fun getAuthAccounts(): Map<String, AuthAccount> =
        suspendCancellableCoroutine { continuation ->
            val subscription = authApi.getSignedInAuthAccounts().first().subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            continuation.invokeOnCancellation {
                subscription.unsubscribe()
            }
        }

    /**
     * Query-only resolver: queryForExistingScope always names localAccountId, and creator throws,
     * so a lookup never opens a new user scope.
     */
    private fun makeResolverForUser(localAccountId: String): ScopeResolver<Root, Any, InternalUserComponent, UserLogoutType> =
        AppChromeScopes.applicationResolver.makeChild<InternalUserComponent, UserLogoutType>(
            environmentType = InternalUserComponent::class.java,
            queryForExistingScope = { _ ->
                QueryResult.Identified(localAccountId)
            },
            scopeOpener = null,
            onAlreadyExists = null,
            scopeInitializer = null,
            creator = { _ -> throw UnexpectedResolverException("This resolver is only intended for queries") }
        )

    /**
     * Same query-only pattern for sites, chained under the given resolver and keyed by cloudId.
     */
    private fun <DestT : Identifiable, DestR> makeResolverForSite(
        resolver: ScopeResolver<Root, Any, DestT, DestR>,
        cloudId: String
    ): ScopeResolver<Root, Any, InternalSiteComponent, SiteCloseType> =
        resolver.makeChild<InternalSiteComponent, SiteCloseType>(
            environmentType = InternalSiteComponent::class.java,
            queryForExistingScope = { _ ->
                QueryResult.Identified(cloudId)
            },
            scopeOpener = null,
            onAlreadyExists = null,
            scopeInitializer = null,
            creator = { _ -> throw UnexpectedResolverException("This resolver is only intended for queries") }
        )
}
