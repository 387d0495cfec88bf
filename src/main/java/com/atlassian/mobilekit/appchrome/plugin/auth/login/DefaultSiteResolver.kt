/*
 * Determines the site cloud id for a site scope of the injected local account. query either
 * matches a site URL from the request, storing it as current or recording AuthorizationFailed and
 * logging out, or reports the already stored current site. create uses a given cloud id or, when
 * none exists and a fallback activity may be used, picks the only site automatically or prompts
 * the user. Every outcome of create passes through performNeededResultSideEffects, which stores
 * the site or records the error and logs out. A failed selection then surfaces to the caller as a
 * CancellationException.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.app.Activity
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.appchrome.fallback.FallbackService
import com.atlassian.mobilekit.appchrome.fallback.canUseFallback
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteScopeResolverException
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectError
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.appchrome.plugins.R
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class DefaultSiteResolver(
    private val loginStateManager: LoginStateManager,
    @LocalAccountId private val localAccountId: String,
    private val siteFinder: AuthSiteFinder,
    private val fallbackService: FallbackService,
    private val logoutUseCase: LogoutUseCase,
    private val siteSelectedRequestParser: SiteSelectRequestParser,
    private val siteSelectPrompt: SiteSelectPrompt,
) : SiteResolver {
    override suspend fun query(context: CoroutineContext): QueryResult<InternalSiteComponent> {
        val request = siteSelectedRequestParser.parse(context)
        return when {
            request.hasSiteUri() -> {
                // The request URI's string form is matched against the sites of localAccountId,
                // not of whichever account is current.
                val selectedSite = siteFinder.getSiteByUrl(localAccountId, request.uri.toString())
                when {
                    selectedSite != null -> {
                        loginStateManager.currentSite = selectedSite
                        QueryResult.Identified(selectedSite.cloudId)
                    }
                    else -> {
                        // An unknown URL yields no site; the error is recorded before logging out.
                        loginStateManager.setError(SiteSelectError.AuthorizationFailed)
                        logoutUseCase.execute(UserLogoutType.Canceled, null)
                        QueryResult.None
                    }
                }
            }
            else -> {
                // Without a URI the stored site is used, which is null whenever no account is
                // current.
                val currentSite = loginStateManager.currentSite
                if (currentSite != null) {
                    QueryResult.Identified(currentSite.cloudId)
                } else {
                    QueryResult.None
                }
            }
        }
    }

    override suspend fun create(
        context: ResolverContext<*, *>,
        cloudId: String?,
    ): String =
        when (cloudId) {
            // A null cloudId means no site could be identified, so one must be selected now.
            null -> {
                if (context.canUseFallback()) {
                    beginSiteSelection(context, localAccountId)
                } else {
                    // Without a fallback, no selection UI can be shown, so this is thrown directly
                    // and skips the side effects below.
                    throw SiteScopeResolverException("failed to get Site Scope")
                }
            }
            else -> cloudId.right()
        }.also { result ->
            performNeededResultSideEffects(result, localAccountId)
        }.fold(
            ifLeft = { throw CancellationException() },
            ifRight = { it },
        )

    suspend fun beginSiteSelection(
        context: ResolverContext<*, *>,
        accountId: String,
    ): Either<SiteSelectError, String> =
        tryAutoSiteSelect(accountId)
            ?: requireUserSelection(context)

    private fun tryAutoSiteSelect(accountId: String): Either<SiteSelectError, String>? {
        val accountSites = siteFinder.getAllSites(accountId)
        return when {
            // With zero sites there is nothing to prompt for, so it is logged as unexpected and
            // returned as a GeneralError.
            accountSites.isEmpty() -> {
                Sawyer.safe.wtf(
                    "SiteResolver",
                    Throwable(),
                    "Unexpected auth state: no sites for account",
                )
                SiteSelectError.GeneralError { context ->
                    context.getString(R.string.auth_login_general_error)
                }.left()
            }
            // With exactly one site, its cloudId is returned with no UI.
            accountSites.size == 1 -> {
                val singleSite = accountSites.first()
                singleSite.cloudId.right()
            }
            else -> null
        }
    }

    suspend fun requireUserSelection(context: ResolverContext<*, *>): Either<SiteSelectError, String> =
        fallbackService.acquireFallbackActivity(context) {
            // The prompt runs with the acquired fallback activity, and its ActivityResult is
            // mapped to a cloud id or an error.
            siteSelectPrompt.promptIfNeeded(it).toSiteSelectResult()
        }

    private fun performNeededResultSideEffects(
        result: Either<SiteSelectError, String>,
        accountId: String,
    ) {
        when (result) {
            is Either.Right -> {
                // The AuthSite is fetched again by cloud id; if it is not found, currentSite
                // becomes null, which clears the stored site id.
                loginStateManager.currentSite = siteFinder.getSite(accountId, result.b)
            }
            is Either.Left -> {
                // Recording the error comes first so the message is set before logout proceeds.
                loginStateManager.setError(result.a)
                logoutUseCase.execute(UserLogoutType.Canceled, null)
            }
        }
    }

    private fun ActivityResult.toSiteSelectResult(): Either<SiteSelectError, String> {
        // Result code 10 means the user canceled site selection.
        return when {
            // OK must carry an intent whose extras parse to a site; missing data, extras or site
            // all fall through to GeneralError.
            resultCode == Activity.RESULT_OK -> {
                data
                    ?.let { MobileKitExtras.newInstance(it) }
                    ?.site
                    ?.let { site ->
                        site.cloudId.right()
                    } ?: run {
                    Sawyer.safe.wtf(
                        "SiteResolver",
                        Throwable(),
                        "Unexpected auth state: no AuthSite parsed from SelectSites result intent",
                    )
                    SiteSelectError.GeneralError { context ->
                        context.getString(R.string.auth_login_general_error)
                    }.left()
                }
            }
            // Logged at info level, not as unexpected, and Canceled carries no message, so no
            // error text is set.
            resultCode == MobileKitExtras.SelectSites.RESULT_CODE_NOTHING_SELECTED -> {
                Sawyer.safe.i("SiteResolver", "Site selection canceled")
                SiteSelectError.Canceled.left()
            }
            else -> {
                Sawyer.safe.wtf(
                    "SiteResolver",
                    Throwable(),
                    "Unexpected auth state: SelectSites resultCode unexpected $resultCode",
                )
                SiteSelectError.GeneralError { context ->
                    context.getString(R.string.auth_login_general_error)
                }.left()
            }
        }
    }
}
