/*
 * Keeps authentication accounts consistent between persistent storage (StorageActions) and the
 * in-memory reductor Store<AuthState>, and offers account, site, profile and token operations as
 * RxJava 1 streams. Every write goes to storage first, and the matching AccountActions action is
 * dispatched only when storage reports success, so the store never shows a change that failed to
 * persist. Store-changing work is subscribed on singleThreadedStoreUpdateScheduler, token checks
 * on singleThreadedRefreshTokenScheduler and network requests on io. Site and profile refreshes
 * first get a usable token through getFreshTokenIfRequired, then call LoginUseCase, merge the
 * results with locally pending sites and record failures as an AuthSiteState on the account.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer.safe
import com.atlassian.mobilekit.infrastructure.logging.Sawyer.unsafe
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.error.InvalidTokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountActions
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthTokenEnum
import com.atlassian.mobilekit.module.authentication.redux.model.accessTokenNeedsRefresh
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.AccountUtils
import com.yheriatovych.reductor.Store

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Action0
import rx.functions.Action1

/**
 * Implements AuthInternalApi over the injected store, storage and use cases. Most public methods
 * call checkIfAccountAvailable while the stream is still being built, so an unknown local id
 * throws to the caller right away instead of arriving as an Rx error. getFreshTokenIfRequired
 * blocks its scheduler thread on a refresh whose map step runs on
 * singleThreadedStoreUpdateScheduler, so those two schedulers have to be different threads for the
 * refresh to finish.
 */
internal open class AuthInternal(
        private val config: AuthConfig,
        private val store: Store<AuthState>,
        private val storage: StorageActions,
        private val accountActions: AccountActions,
        private val loginUseCase: LoginUseCase,
        private val authTokenModuleApi: AuthTokenModuleApi,
        private val singleThreadedStoreUpdateScheduler: Scheduler,
        private val singleThreadedRefreshTokenScheduler: Scheduler,
        private val io: Scheduler
) : AuthInternalApi {

    /**
     * Turns a finished login into a SIGNED_IN account: filters sites, persists the account, then
     * updates the store, deleting any other accounts that share the same remote id.
     */
    override fun completeLogin(parsedAid: String,
                               tokensMap: Map<String, String>,
                               products: List<AuthProduct>,
                               userProfile: AuthAccountProfile,
                               localAccountId: String,
                               authAccountType: AuthAccountType,
                               authEnvironment: AuthEnvironment): Observable<Boolean> {

        // This check runs before the Observable exists, so a missing account throws synchronously
        // rather than through onError.
        checkIfAccountAvailable(localAccountId, "Cannot complete login flow, no such account id")
        safe.d(TAG, "completeLogin")

        return Observable.fromCallable {

            // Keeps only sites whose status is AVAILABLE. For example, a product with one
            // AVAILABLE site and one pending site is stored with just the AVAILABLE site. Product
            // ids are kept even when every site of a product is dropped.
            val filteredProducts = ArrayList<AuthProduct>().apply {
                products.forEach {
                    val filteredSites = it.siteList.filter { runningSites -> runningSites.status == AuthSite.SiteStatus.AVAILABLE }
                    add(AuthProduct(it.productIds, filteredSites))
                }
            }

            // ERROR_NO_SITES is chosen only when there is exactly one product and it has no sites
            // left after filtering. With zero products, or with two products that are both empty,
            // the state is still AVAILABLE.
            val authSiteState = if (filteredProducts.size == 1 && filteredProducts[0].siteList.isEmpty()) {
                AuthSiteState.ERROR_NO_SITES
            } else {
                AuthSiteState.AVAILABLE
            }

            val newAccount = AuthAccount(
                    localId = localAccountId,
                    accountType = authAccountType,
                    remoteId = parsedAid,
                    authSignInState = AuthSignInState.SIGNED_IN,
                    authSiteState = authSiteState,
                    authTokens = tokensMap,
                    productList = filteredProducts,
                    userProfile = userProfile,
                    authEnvironment = authEnvironment)

            safe.d(TAG, "Persist new account.")
            // Storage is written first. The store is touched only if this returns true, and the
            // same Boolean is the Observable's single value.
            val accountPersisted = storage.addAccount(newAccount)

            if (accountPersisted) {
                safe.d(TAG, "Account persisted. Notify listeners.")

                // Collects every account in the current state that has the same remote id, so that
                // the newly signed-in account replaces them. A complete (non-partial) match is
                // reported through wtf but is still queued for deletion.
                val localAccountsToDelete = ArrayList<String>()
                store.state.accountsMap().values.forEach {
                    if (parsedAid == it.remoteId) {
                        if (!it.isAccountPartial) {
                            safe.wtf(
                                    TAG,
                                    IllegalStateException("AuthState has duplicate complete account"),
                                    "AuthState has duplicate complete account."
                            )
                        }
                        localAccountsToDelete.add(it.localId)
                    }
                }

                // Uses the action that also deletes the duplicates when any were found. Both
                // actions receive the filtered product list, not the raw input.
                if (localAccountsToDelete.isNotEmpty()) {
                    store.dispatch(accountActions.updateAccountToSignedInAndDeleteDuplicateAccounts(
                            localAccountId,
                            parsedAid,
                            tokensMap,
                            filteredProducts,
                            userProfile,
                            localAccountsToDelete,
                            authAccountType,
                            authEnvironment))
                } else {
                    store.dispatch(accountActions.updateAccountToSignedIn(
                            localAccountId,
                            parsedAid,
                            tokensMap,
                            filteredProducts,
                            userProfile,
                            authAccountType,
                            authEnvironment))
                }
            } else {
                // A failed persist only logs. The store is left as it was and false is emitted.
                safe.e(TAG, "Failed to persist account.")
            }
            return@fromCallable accountPersisted
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Stores a PARTIAL account, using the same storage-then-store order and the same scheduler as
     * completeLogin.
     */
    override fun addPartialAccount(localAccountId: String,
                                   tokensMap: Map<String, String>,
                                   userProfile: AuthAccountProfile,
                                   parsedAid: String,
                                   authAccountType: AuthAccountType,
                                   authEnvironment: AuthEnvironment): Single<Boolean> {

        checkIfAccountAvailable(localAccountId, "Cannot add partial account, no such account id")
        safe.d(TAG, "addPartialAccount")

        return Single.fromCallable {

            // A partial account starts with an empty product list and the NOT_SET site state.
            val emptyProductList: List<AuthProduct> = emptyList()

            val newAccount = AuthAccount(
                    localId = localAccountId,
                    accountType = authAccountType,
                    remoteId = parsedAid,
                    authSignInState = AuthSignInState.PARTIAL,
                    authSiteState = AuthSiteState.NOT_SET,
                    authTokens = tokensMap,
                    productList = emptyProductList,
                    userProfile = userProfile,
                    authEnvironment = authEnvironment)

            safe.d(TAG, "Persist new account.")
            val accountPersisted = storage.addAccount(newAccount)

            if (accountPersisted) {
                safe.d(TAG, "Account persisted. Notify listeners.")
                // The dispatch happens only after a successful persist. On failure, false is
                // emitted and the store is unchanged.
                store.dispatch(accountActions.updateAccountToPartial(
                        localAccountId,
                        parsedAid,
                        tokensMap,
                        userProfile,
                        authAccountType,
                        authEnvironment))
            } else {
                safe.e(TAG, "Failed to persist account.")
            }
            return@fromCallable accountPersisted
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Attaches a site under config.productIds, both in storage and in the store, on the store
     * scheduler.
     */
    override fun addSite(localAccountId: String, site: AuthSite): Single<Boolean> {
        checkIfAccountAvailable(localAccountId, "Cannot add site to an account, no such account id")
        safe.d(TAG, "addSite")

        return Single.fromCallable {

            // The dispatch below runs only if this storage call succeeds. The Boolean becomes the
            // emitted value.
            val addSiteSuccess = storage.addSite(localAccountId, config.productIds, site)

            if (addSiteSuccess) {
                store.dispatch(accountActions.addSite(localAccountId, config.productIds, site))
            } else {
                safe.e(TAG, "Failed to persist a site pending creation in account.")
            }
            return@fromCallable addSiteSuccess
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Mirror of addSite: the site is removed from storage first and then from the store, under
     * config.productIds.
     */
    override fun removeSite(localAccountId: String, site: AuthSite): Single<Boolean> {
        checkIfAccountAvailable(localAccountId, "Cannot remove site to an account, no such account id")
        safe.d(TAG, "Remove Site")

        return Single.fromCallable {

            val removeSiteSuccess = storage.removeSite(localAccountId, config.productIds, site)

            if (removeSiteSuccess) {
                store.dispatch(accountActions.removeSite(localAccountId, config.productIds, site))
            } else {
                safe.e(TAG, "Failed to persist the site remove in account")
            }
            return@fromCallable removeSiteSuccess
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Persists a new status for a site and emits the site as it is read back from the store.
     */
    override fun updatePendingSiteStatus(localAccountId: String, site: AuthSite, status: AuthSite.SiteStatus): Single<AuthSite> {
        checkIfAccountAvailable(localAccountId, "Cannot update the site status, no such account id")
        safe.d(TAG, "updatePendingSiteStatus")

        return Single.fromCallable<AuthSite> {

            val updateSiteSuccess = storage.updateSiteStatus(localAccountId, site, status)
            val updatedSite: AuthSite?

            updatedSite = if (updateSiteSuccess) {
                // After the dispatch, the site is read back from the store by cloud id, so the
                // emitted value is the store's updated copy rather than the `site` argument. The
                // `!!` assumes the account still exists at this point.
                store.dispatch(accountActions.updateSiteStatus(localAccountId, site, status))
                store.state.accountsMap()[localAccountId]!!.getSiteWithCloudId(site.cloudId)
            } else {
                safe.e(TAG, "Failed to update site status.")
                // On a storage failure the callable returns null instead of throwing.
                null
            }
            return@fromCallable updatedSite
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Same flow as updatePendingSiteStatus, but it stores a local notification id for the site.
     */
    override fun updateAvailableSiteLocalNotificationId(localAccountId: String,
                                                        site: AuthSite,
                                                        notificationId: Int): Single<AuthSite> {
        checkIfAccountAvailable(localAccountId, "Cannot update the site status, no such account id")
        safe.d(TAG, "updateAvailableSiteLocalNotificationId")

        return Single.fromCallable<AuthSite> {

            val updateSiteSuccess = storage.updateSiteLocalNotificationId(localAccountId, site, notificationId)
            val updatedSite: AuthSite?

            updatedSite = if (updateSiteSuccess) {
                store.dispatch(accountActions.updateSiteLocalNotificationId(localAccountId, site, notificationId))
                // The emitted site is the store's copy, looked up by the argument's cloud id after
                // the dispatch.
                store.state.accountsMap()[localAccountId]!!.getSiteWithCloudId(site.cloudId)
            } else {
                safe.e(TAG, "Failed to update site status.")
                null
            }
            return@fromCallable updatedSite
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    override fun loginFailed(accountId: String, reason: AuthError) {
        // Unlike most methods here, this dispatches synchronously on the caller's thread and
        // writes nothing to storage.
        checkIfAccountAvailable(accountId, "Cannot mark account with error. No such accountId.")
        safe.e(TAG, "Login Failed: %s", reason.type)
        store.dispatch(accountActions.setAccountSignInStateToError(accountId, reason))
    }

    override fun refreshSitesAndProfileForLoggedInAccount(accountId: String): Single<AuthAccount> {
        // Both Singles are built here, so both account checks run, and may throw, before either
        // request starts.
        val refreshSitesForLoggedInAccountSingle = refreshSitesForLoggedInAccount(accountId)
        val refreshProfileForLoggedInAccountSingle = refreshProfileForLoggedInAccount(accountId)

        // zipWith waits for both refreshes. Their values are discarded and the account is read
        // again from the store so that it reflects both updates. If either refresh fails, the
        // zipped Single fails.
        return refreshSitesForLoggedInAccountSingle.zipWith<AuthAccount, AuthAccount>(refreshProfileForLoggedInAccountSingle) { _, _ ->
            store.state.accountsMap()[accountId]
        }
    }

    @Suppress("RedundantLambdaArrow")
    override fun refreshSitesForLoggedInAccount(accountId: String): Single<AuthAccount> {

        checkIfAccountAvailable(accountId, "Cannot continue with refreshSitesForLoggedInAccount, account not found")
        // The `!!` is backed by the check above, which throws when the id is absent.
        val tmpAccount = store.state.accountsMap()[accountId]!!

        if (tmpAccount.authToken != null) {
            // An account that has a token is expected to also have an environment.
            val authEnv = tmpAccount.authEnvironment!!
            val authToken = tmpAccount.authToken!!

            // Sites are fetched on io, and the result is handled on the store scheduler. toSingle
            // expects the Observable to emit exactly one value.
            return getSitesAndHandleError(accountId, authToken, authEnv)
                    .subscribeOn(io)
                    .observeOn(singleThreadedStoreUpdateScheduler)
                    .toSingle()
                    .flatMap {
                        val currentState = store.state

                        // The account is looked up again because it may have been removed, for
                        // example by logout, while the request was running.
                        if (currentState.accountsMap().containsKey(accountId)) {

                            val updatedAccount = currentState.accountsMap()[accountId]!!
                            // Pending and joining sites held only locally are kept alongside the
                            // fetched ones.
                            val mergedSites = mergeUnavailableSitesInAccount(it, updatedAccount)

                            // Persists first, then dispatches. The emitted account is read from
                            // the store after the dispatch, so it includes the merged products.
                            if (storage.updateAccountProducts(accountId, mergedSites)) {
                                store.dispatch(accountActions.updateAccountProducts(accountId, mergedSites))
                                return@flatMap Single.just<AuthAccount>(store.state.accountsMap()[accountId])
                                        .subscribeOn(io)
                            } else {
                                return@flatMap Single.error<AuthAccount>(RuntimeException("Unable to update account with new sites"))
                                        .subscribeOn(io)
                            }
                        } else {
                            safe.e(TAG, "Cannot update sites. Account not available any more")
                            return@flatMap Single.error<AuthAccount>(RuntimeException("Account not available anymore")).subscribeOn(io)
                        }
                    }.onErrorResumeNext {
                        // An error becomes a success when the account still exists and its site
                        // state is neither AVAILABLE nor REFRESHING, such as an error state set by
                        // doOnSiteError. Example: WRONG_CREDENTIALS makes doOnSiteError set
                        // ERROR_INVALID_TOKEN, so the caller receives the account and reads the
                        // reason from authSiteState. In every other case the original error is
                        // passed on.
                        val accountAtThisTime = store.state.accountsMap()[accountId]
                        if (accountAtThisTime != null && (accountAtThisTime.authSiteState != AuthSiteState.AVAILABLE &&
                                        accountAtThisTime.authSiteState != AuthSiteState.REFRESHING)) {
                            Single.just(accountAtThisTime).subscribeOn(io)
                        } else {
                            Single.error<AuthAccount>(it).subscribeOn(io)
                        }
                    }
        }

        // Reached when the account has no token. The failure is delivered as an error Single, not
        // thrown.
        return Single.error<AuthAccount>(RuntimeException("Auth Token not found while fetching the sites"))
                .subscribeOn(io)
    }

    override fun refreshProfileForLoggedInAccount(accountId: String): Single<AuthAccount> {
        checkIfAccountAvailable(accountId, "Cannot continue with refreshProfileForLoggedInAccount, account not found")
        val tmpAccount = store.state.accountsMap()[accountId]!!

        if (tmpAccount.authToken != null) {

            val authEnv = tmpAccount.authEnvironment!!
            // findDomainEntry may return null. The `authDomain!!` below then throws inside
            // flatMap, and the exception arrives as an error of the returned Single.
            val authDomain = config.findDomainEntry(authEnv)

            // The token is refreshed first if needed, so the profile request uses an access token
            // that is still valid.
            return getFreshTokenIfRequiredForStoredAccount(accountId)
                    .flatMap {
                        val token = it
                        return@flatMap loginUseCase.getProfileForUser(authDomain!!.apiPrivateHostname, token)
                                .subscribeOn(io)
                                .observeOn(singleThreadedStoreUpdateScheduler)
                                .toSingle()
                                .onErrorResumeNext {
                                    // A WRONG_CREDENTIALS validation error is replaced by
                                    // InvalidTokenError. All other errors pass through unchanged.
                                    if (it is ValidationError && it.errorType == ValidationError.Type.WRONG_CREDENTIALS) {
                                        return@onErrorResumeNext Single.error<UserProfileResponse>(InvalidTokenError("Unable to update profile, Invalid token"))
                                    } else {
                                        return@onErrorResumeNext Single.error<UserProfileResponse>(it)
                                    }
                                }.flatMap { profileResponse ->
                                    val appUserProfile = AuthAccountProfile(
                                            profileResponse.getName(),
                                            profileResponse.getEmail(),
                                            profileResponse.getPicture()
                                    )
                                    // A missing account or a failed storage write produces the
                                    // RuntimeException below. On success, the account is read from
                                    // the store after the profile dispatch.
                                    if (updateStoreWithNewProfile(accountId, appUserProfile)) {
                                        return@flatMap Single.just<AuthAccount>(store.state.accountsMap()[accountId])
                                                .subscribeOn(io)
                                    } else {
                                        return@flatMap Single.error<AuthAccount>(RuntimeException("Unable to update account with new profile"))
                                                .subscribeOn(io)
                                    }
                                }
                    }
        }

        // No token on the account: the result is an error Single.
        return Single.error<AuthAccount>(RuntimeException("Auth Token not found while fetching the user profile"))
                .subscribeOn(io)
    }

    @Suppress("RedundantLambdaArrow")
    override fun getSitesAndProfileForAccountBeingLoggedIn(accountId: String,
                                                           accountToken: AuthToken,
                                                           authEnvironment: AuthEnvironment):
            Observable<Pair<SitesAndProfileResponse, AuthToken>> {
        // Both the sites request and the profile request carry the MOBILE_TOKEN_FLOW_SCREEN
        // context instead of LoginUseCase.defaultContext.
        val context: UseCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_TOKEN_FLOW_SCREEN)

        // zip emits once both sources have emitted, and an error in either ends the result with
        // that error. The token in the result is the one paired with the profile response, which
        // may be a refreshed one.
        return Observable.zip<List<AuthProduct>, Pair<UserProfileResponse, AuthToken>, Pair<SitesAndProfileResponse, AuthToken>>(
                getSitesAndHandleError(accountId, accountToken, authEnvironment, context),
                getProfileForAccountBeingLoggedIn(accountId, accountToken, authEnvironment, context)
                        .doOnError {
                            if (it is ValidationError) {
                                safe.e(
                                        TAG,
                                        "getProfileAndHandleError: Error while fetching profile",
                                        it.message,
                                        it.errorType)
                            } else {
                                safe.e(TAG, "getProfileAndHandleError: Unknown error while fetching profile")
                            }
                            // A profile failure resets the account's site state to NOT_SET. This
                            // runs before zip forwards the error.
                            store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.NOT_SET))
                        },
                { t1, t2 ->
                    val appUserProfile = AuthAccountProfile(
                            t2.first.getName(),
                            t2.first.getEmail(),
                            t2.first.getPicture()
                    )
                    // The remote account id comes from the profile response, not from the token.
                    val sitePlusProfile = SitesAndProfileResponse(
                            t1,
                            appUserProfile,
                            t2.first.getAccountId()
                    )
                    Pair(sitePlusProfile, t2.second)
                })
    }

    override fun getAuthTokenModuleApi(): AuthTokenModuleApi {
        // Returns the token module this instance was built with.
        return this.authTokenModuleApi
    }

    override fun getAccountWithRemoteId(remoteId: String): AuthAccount? {
        // Searches all accounts in the current state, whatever their sign-in state.
        return AccountUtils.getAccountWithRemoteId(store.state.accountsMap(), remoteId)
    }

    override fun getSignedInAccountWithRemoteId(remoteId: String): AuthAccount? {
        // Searches only SIGNED_IN accounts. It returns the first match in the map's iteration
        // order, or null when none matches.
        val accountsMap = getSignedInAuthAccountMap().values
        val filteredAccounts = ArrayList<AuthAccount>()
        for (account in accountsMap) {
            val accountRemoteId = account.remoteId
            if (remoteId == accountRemoteId) {
                filteredAccounts.add(account)
                break
            }
        }

        return if (filteredAccounts.isEmpty()) null else filteredAccounts[0]
    }

    override fun getAccount(accountLocalId: String): AuthAccount? {
        // A plain lookup by local id in the current state. The result is null when the id is
        // absent.
        return store.state.accountsMap()[accountLocalId]
    }

    override fun getSignedInAuthAccountMap(): Map<String, AuthAccount> {
        return getSignedInAccounts(store.state)
    }

    override fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>> {
        // Maps each AuthState emitted by CustomRxStore.asObservable to a newly built map of
        // SIGNED_IN accounts.
        return CustomRxStore.asObservable(store).map { getSignedInAccounts(it) }
    }

    override fun getAccounts(): Observable<Collection<AuthAccount>> {
        // Emits the values of each state's account map, including partial and error accounts.
        return CustomRxStore.asObservable(store).map { state -> state.accountsMap().values }
    }

    @Throws(IllegalArgumentException::class)
    override fun getFilteredSignedInAuthAccounts(email: String?,
                                                 siteUrl: String?,
                                                 cloudId: String?): Set<AuthAccount> {

        // filterAccounts throws IllegalArgumentException when email, siteUrl and cloudId are all
        // empty.
        val accountsMap = getSignedInAuthAccountMap().values
        return filterAccounts(accountsMap, email, siteUrl, cloudId)
    }

    @Throws(IllegalArgumentException::class)
    override fun getFilteredSignedInOrPartialAccounts(email: String?,
                                                      siteUrl: String?,
                                                      cloudId: String?): Set<AuthAccount> {

        // A HashSet joins signed-in and partial accounts, so an account found in both maps appears
        // only once.
        val accountSet = HashSet<AuthAccount>()
        val accountsMap = getSignedInAuthAccountMap()
        accountSet.addAll(accountsMap.values)

        val partialAccountsMap = getPartialAuthAccountMap()
        accountSet.addAll(partialAccountsMap.values)

        return filterAccounts(accountSet, email, siteUrl, cloudId)
    }

    private fun getPartialAuthAccountMap(): Map<String, AuthAccount> {
        return getPartialAccounts(store.state)
    }

    override fun logout(accountId: String,
                        accountStatsReporter: AccountStatsReporter): Single<LogoutStatus> {

        // Runs on the store scheduler, in order with other writes, and delivers the status on io.
        return Single.fromCallable<LogoutStatus> {

            // Starts as ERR_LOGOUT_NO_SUCH_ACCOUNT, which stays the result when the id is not in
            // the store.
            var logoutStatus: LogoutStatus = LogoutStatus.ERR_LOGOUT_NO_SUCH_ACCOUNT
            val account = store.state.accountsMap()[accountId]

            if (account != null) {
                // Storage removal comes first. When it fails, nothing else happens and the status
                // becomes ERR_LOGOUT_REMOVAL_FAILED.
                if (storage.removeAccount(accountId)) {
                    safe.d(TAG, "Account removed from storage.")
                    // Token revocation is tried only for OAUTH accounts that have an environment,
                    // and AA accounts skip it. The `!!` assumes such an account holds a token.
                    if (account.accountType == AuthAccountType.OAUTH) {
                        val environment = account.authEnvironment
                        val accountOAuthTokens = account.authToken
                        if (environment != null) {
                            val authToken = accountOAuthTokens!!.getValue()
                            // Revocation is started without waiting. Its outcome is only logged
                            // and does not change the logout status.
                            if (authToken is AuthTokenEnum.TypeOAuth) {
                                // oauth logout, revoke tokens
                                revokeTokensAysnc(authToken.oauthToken, environment)
                            }
                        }
                    }
                    // The account leaves the store only after it was removed from storage, and the
                    // stats reporter runs after the dispatch.
                    store.dispatch(accountActions.removeAccount(accountId))

                    accountStatsReporter.report()

                    logoutStatus = LogoutStatus.LOGOUT_SUCCESS
                } else {
                    logoutStatus = LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED
                }
            }

            // Any status other than success is logged as an exception named after the status.
            if (logoutStatus != LogoutStatus.LOGOUT_SUCCESS) {
                safe.e(TAG, Exception(logoutStatus.name), "Error in logout.")
            }
            return@fromCallable logoutStatus
        }.subscribeOn(singleThreadedStoreUpdateScheduler).observeOn(io)
    }

    /**
     * Replaces tokens, profile and products of an existing account and emits the updated account
     * on io.
     */
    override fun updateAccount(accountId: String,
                               tokensMap: Map<String, String>,
                               authAccountType: AuthAccountType,
                               userProfileResponse: AuthAccountProfile,
                               authProducts: List<AuthProduct>): Observable<AuthAccount> {

        // Both checks run before the Observable exists. A missing account throws, while empty
        // tokens return an error Observable.
        checkIfAccountAvailable(accountId, "AuthInternal::updateAccount account not found")

        if (tokensMap.isEmpty()) {
            safe.e(TAG, "Cannot update store with new profile and tokens. Empty tokens after parsing cookie.")
            return Observable.error(RuntimeException("Cannot create account. Empty tokens after parsing cookie."))
        }

        return Observable.fromCallable<AuthAccount> {
            // A false result from updateAccountInStore becomes an error of the Observable.
            // Otherwise the emitted account is read from the store after the dispatch.
            if (updateAccountInStore(accountId, tokensMap, authAccountType, userProfileResponse, authProducts)) {
                store.state.accountsMap()[accountId]
            } else {
                throw RuntimeException("Could not update account")
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler).observeOn(io)
    }

    override fun getAuthDomainConfigForAccount(account: AuthAccount): AuthDomainConfig? {

        // Returns null when the account has no environment or when config has no domain entry for
        // it.
        val env = account.authEnvironment
        if (env != null) {
            val authDomainEntry = config.findDomainEntry(env)
            if (authDomainEntry != null) {
                return AuthDomainConfig(authDomainEntry)
            }
        }
        return null
    }

    override fun getFreshTokenIfRequired(accountId: String,
                                         authToken: AuthToken?,
                                         authEnv: AuthEnvironment?): Single<AuthToken> {

        // The whole check runs on singleThreadedRefreshTokenScheduler. Because the refresh below
        // is awaited with toBlocking, work queued after it on that scheduler reads tokens the
        // earlier refresh has already dispatched.
        return Single.fromCallable<AuthToken> {

            checkIfAccountAvailable(accountId, "AuthInternal::getFreshTokenIfRequired account should not be null")
            val account = store.state.accountsMap()[accountId]!!

            // An explicit token or environment argument takes priority over the stored one. With
            // both null, as in getFreshTokenIfRequiredForStoredAccount, the account's own values
            // are used.
            val finalToken: AuthToken = authToken ?: account.authToken!!
            val finalEnvironment: AuthEnvironment? = authEnv ?: account.authEnvironment
            // The account type of the chosen token decides the path: AA tokens are returned
            // without any refresh.
            return@fromCallable if (finalToken.authAccountType == AuthAccountType.AA) {
                // AA account token is returned as is
                finalToken
            } else {
                // Every non-AA token is cast to TypeOAuth. Another variant would throw
                // ClassCastException here, and that exception becomes this Single's error.
                val oAuthToken = finalToken.getValue() as AuthTokenEnum.TypeOAuth
                var tokenFromCache = oAuthToken.oauthToken

                // best of both here, we verify if there is a new access token in session
                val freshAccount = store.state.accountsMap()[accountId]!!
                // When the stored account has a token, it replaces the passed one. Example: a
                // caller passes token A while the store already holds a refreshed token B; B is
                // the one checked and, if still fresh, returned.
                if (freshAccount.authToken != null) {
                    val newToken = freshAccount.authToken!!
                    tokenFromCache = (newToken.getValue() as AuthTokenEnum.TypeOAuth).oauthToken
                }

                if (!tokenFromCache.accessTokenNeedsRefresh()) {
                    // token from cache contains a fresh enough token
                    AuthToken(AuthTokenEnum.TypeOAuth(tokenFromCache))
                } else {
                    // Storage is written only for SIGNED_IN, PARTIAL and ERROR_PARTIAL accounts.
                    // For any other sign-in state, the refreshed tokens go to the in-memory store
                    // only.
                    val updateStorage = account.authSignInState == AuthSignInState.SIGNED_IN
                            || account.authSignInState == AuthSignInState.PARTIAL
                            || account.authSignInState == AuthSignInState.ERROR_PARTIAL
                    // toBlocking waits for the refresh and its store update. A failure is rethrown
                    // and becomes this Single's error.
                    getNewOAuthTokens(accountId, tokenFromCache, finalEnvironment!!, updateStorage).toBlocking().value()
                }
            }
        }.subscribeOn(singleThreadedRefreshTokenScheduler).observeOn(io)
    }

    override fun getFreshTokenIfRequiredForStoredAccount(accountId: String): Single<AuthToken> {
        // Passing null for both token and environment makes getFreshTokenIfRequired use the values
        // stored on the account.
        return getFreshTokenIfRequired(accountId, null, null)
    }

    private fun getNewOAuthTokens(accountId: String,
                                  authToken: AuthTokenOAuth,
                                  authEnvironment: AuthEnvironment,
                                  updateStorage: Boolean): Single<AuthToken> {

        // The refresh request runs on io, and the map step that writes the tokens runs on the
        // store scheduler.
        return authTokenModuleApi.getFreshOAuthTokens(authEnvironment, authToken)
                .subscribeOn(io)
                .observeOn(singleThreadedStoreUpdateScheduler)
                .map { refreshedTokens ->
                    val updatedTokensMap = getUpdatedTokensMap(authToken, refreshedTokens)

                    // updateStorage is inverted into skipStorage. The rebuilt token needs the
                    // merged map to hold accessToken, idToken and refreshToken keys.
                    if (updateStoreWithNewTokens(accountId, updatedTokensMap, AuthAccountType.OAUTH, !updateStorage)) {
                        AuthToken(AuthTokenOAuth(
                                updatedTokensMap["accessToken"]!!,
                                updatedTokensMap["idToken"]!!,
                                updatedTokensMap["refreshToken"]!!))
                    } else {
                        throw RuntimeException("AuthInternal::getFreshTokenIfRequired Unable to update storage account with new tokens")
                    }
                }
    }

    private fun scheduleTask(action0: Action0) {
        singleThreadedStoreUpdateScheduler.createWorker().schedule(action0)
    }

    private fun checkIfAccountAvailable(accountId: String, errorMessage: String) {
        // Logs through wtf and then throws, with the message formatted as "<errorMessage>
        // [<accountId>]". Locale.US keeps the formatting independent of the device locale.
        if (!store.state.accountsMap().containsKey(accountId)) {
            val error = RuntimeException(String.format(Locale.US, "%s [%s]", errorMessage, accountId))
            safe.wtf(TAG, error, error.message)
            throw error
        }
    }

    override fun restoreAccountIfNotAvailable(localAccountId: String) : Boolean {
        // Adds a bare AuthAccount holding only the local id, to the store but not to storage, and
        // returns whether it added one.
        return if (!store.state.accountsMap().containsKey(localAccountId)) {
            store.dispatch(accountActions.addAccount(AuthAccount(localAccountId)))
            true
        } else {
            false
        }
    }

    private fun getProfileForAccountBeingLoggedIn(accountId: String,
                                                  authToken: AuthToken,
                                                  authEnvironment: AuthEnvironment,
                                                  useCaseContext: UseCaseContext = LoginUseCase.defaultContext):
            Observable<Pair<UserProfileResponse, AuthToken>> {

        // The token used for the request is paired with the profile response, so callers get back
        // the token that may have been refreshed.
        val userAuthDomain = config.findDomainEntry(authEnvironment)
        // A missing domain entry makes `userAuthDomain!!` throw inside flatMap, and the exception
        // surfaces as an error of the Observable.
        return getFreshTokenIfRequired(accountId, authToken, authEnvironment).toObservable()
                .flatMap { token ->
                    loginUseCase.getProfileForUser(userAuthDomain!!.apiPrivateHostname, token, useCaseContext)
                            .map { Pair(it, token) }
                }
    }

    private fun getAuthSitesList(sites: List<SitesResponse.Site>, productIds: List<String>): List<AuthProduct> {
        // Converts the response into a single AuthProduct under the given productIds. A site whose
        // products do not contain every expected id is still included, only logged. Example: with
        // expected ids [a, b], a site listing only [a] is kept and reported.
        val authSites = ArrayList<AuthSite>()

        val wrongProductSitesList = ArrayList<SitesResponse.Site>()
        sites.forEach {
            if (!it.getProducts().containsAll(productIds)) {
                wrongProductSitesList.add(it)
            }
            authSites.add(AuthSite(it.getUrl(),
                    it.getCloudId(),
                    it.getAvatarUrl(),
                    it.getDisplayName()))
        }

        if (!wrongProductSitesList.isEmpty()) {
            unsafe.w(
                    TAG,
                    "Sites response does not seem to have all the expected product ids, invalid sites: [%s] , expected product ids: [%s]",
                    wrongProductSitesList.toString(),
                    productIds.toString())
        }

        // An empty response yields one product with an empty site list, which
        // getSitesAndHandleError turns into ERROR_NO_SITES.
        return listOf(AuthProduct(productIds, authSites))
    }

    private fun getSitesAndHandleError(accountId: String,
                                       authToken: AuthToken,
                                       authEnvironment: AuthEnvironment,
                                       useCaseContext: UseCaseContext = LoginUseCase.defaultContext):
            Observable<List<AuthProduct>> {

        checkIfAccountAvailable(accountId, "Cannot continue with getSitesAndHandleError, account not found")

        val userAuthDomain = config.findDomainEntry(authEnvironment)
        val productIds = config.productIds

        // A token refresh failure happens outside the inner chain, so it skips doOnSiteError and
        // leaves the site state untouched. REFRESHING is set once a token is available, before the
        // sites request is sent.
        return getFreshTokenIfRequired(accountId, authToken, authEnvironment).toObservable()
                .flatMap { token ->
                    store.dispatch(accountActions.setAccountSiteStateToRefreshing(accountId))
                    loginUseCase.getAvailableSitesForUser(userAuthDomain!!.apiPrivateHostname, token, productIds, useCaseContext)
                            .map { getAuthSitesList(it, productIds) }
                            .doOnNext {
                                // One product with no sites marks the account ERROR_NO_SITES,
                                // while the empty list is still emitted downstream.
                                if (it.size == 1 && it[0].siteList.isEmpty()) {
                                    store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.ERROR_NO_SITES))
                                }
                            }
                            .doOnError(doOnSiteError(accountId))
                            .onErrorResumeNext {
                                // A bad request without Atlassian tenants is treated as an empty sites result
                                if (it is ValidationError && it.errorType == ValidationError.Type.BAD_REQUEST &&
                                        config.atlassianTenantsType == AtlassianTenants.NoAtlassianTenants) {
                                    // Order matters here: doOnSiteError has already set
                                    // ERROR_UNKNOWN for BAD_REQUEST, and this dispatch replaces it
                                    // with ERROR_NO_SITES before an empty product is emitted.
                                    store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.ERROR_NO_SITES))
                                    return@onErrorResumeNext Observable.just(listOf(AuthProduct(productIds, emptyList())))
                                } else {
                                    // Any other error keeps the site state doOnSiteError set and
                                    // is passed on.
                                    return@onErrorResumeNext Observable.error<List<AuthProduct>>(it)
                                }
                            }
                }
    }

    private fun doOnSiteError(accountId: String): Action1<Throwable> {
        // Maps the failure to a site state on the account. WRONG_CREDENTIALS becomes
        // ERROR_INVALID_TOKEN and NO_CONNECTIVITY becomes ERROR_NO_INTERNET_CONNECTIVITY.
        // Everything else, including throwables that are not a ValidationError, becomes
        // ERROR_UNKNOWN with a wtf log. It only records state; the error itself still propagates.
        return Action1<Throwable> {
            if (it is ValidationError) {
                when (it.errorType) {
                    ValidationError.Type.WRONG_CREDENTIALS ->
                        store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.ERROR_INVALID_TOKEN))
                    ValidationError.Type.NO_CONNECTIVITY ->
                        store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.ERROR_NO_INTERNET_CONNECTIVITY))
                    else -> {
                        safe.wtf(TAG, it, "unknown error while loading sites")
                        store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.ERROR_UNKNOWN))
                    }
                }
            } else {
                safe.wtf(TAG, it, "unknown error while loading sites")
                store.dispatch(accountActions.setAccountSiteState(accountId, AuthSiteState.ERROR_UNKNOWN))
            }
        }
    }

    private fun mergeUnavailableSitesInAccount(products: List<AuthProduct>, authAccount: AuthAccount): List<AuthProduct> {
        val mergedProducts = ArrayList<AuthProduct>()
        // Only the first product of the response is merged. When the account has pending or
        // joining sites, any further products in the response are dropped.
        val pendingAndJoiningSitesProduct = authAccount.getPendingAndJoiningSites()

        if (pendingAndJoiningSitesProduct != null) {

            if (products.isEmpty() || products[0].siteList.isEmpty()) {
                // if the sites available in response are empty just return the current pendingAndJoiningSitesProduct
                mergedProducts.add(pendingAndJoiningSitesProduct)
            } else {
                // Example: response cloud ids [c1, c2] and pending ids [c2, c3] give [c1, c2, c3].
                // For c2 the site from the response is kept, not the pending one.
                val tmpSiteList = ArrayList<AuthSite>()
                tmpSiteList.addAll(products[0].siteList)

                // Add the pending and joining sites that are not already in the response
                for (site in pendingAndJoiningSitesProduct.siteList) {
                    val cloudId = site.cloudId
                    if (!isSiteWithSameCloudIdAvailable(tmpSiteList, cloudId)) {
                        tmpSiteList.add(site)
                    }
                }

                // The merged product uses the response's product ids, not those of the pending
                // product.
                mergedProducts.add(AuthProduct(products[0].productIds, tmpSiteList))
            }
        } else {
            // With no pending or joining sites, the response is returned unchanged.
            mergedProducts.addAll(products)
        }
        return mergedProducts
    }

    /**
     * A linear scan that compares cloud ids with ==.
     */
    private fun isSiteWithSameCloudIdAvailable(sites: List<AuthSite>, cloudId: String): Boolean {
        for (site in sites) {
            val tmpCloudId = site.cloudId
            if (tmpCloudId == cloudId) {
                return true
            }
        }
        return false
    }

    private fun getSignedInAccounts(state: AuthState): Map<String, AuthAccount> {

        // Keeps only SIGNED_IN accounts, keyed by local id in a new map. PARTIAL, error and other
        // states are left out.
        val resultAccounts = HashMap<String, AuthAccount>()
        val tmpMap = state.accountsMap()

        val localAccountIds = tmpMap.keys
        for (accountId in localAccountIds) {
            val account = tmpMap[accountId]
            account?.let {
                if (it.authSignInState == AuthSignInState.SIGNED_IN) {
                    resultAccounts[accountId] = it
                }
            }
        }
        return resultAccounts
    }

    private fun getPartialAccounts(state: AuthState): Map<String, AuthAccount> {

        // Selection uses isAccountPartial rather than comparing the sign-in state.
        val resultAccounts = HashMap<String, AuthAccount>()
        val tmpMap = state.accountsMap()

        val localAccountIds = tmpMap.keys
        for (accountId in localAccountIds) {
            val account = tmpMap[accountId]
            account?.let {
                if (it.isAccountPartial) {
                    resultAccounts[accountId] = it
                }
            }
        }
        return resultAccounts
    }

    private fun updateStoreWithNewProfile(accountId: String, userProfileResponse: AuthAccountProfile): Boolean {

        // A missing account returns false instead of throwing, and callers turn that into an error
        // value.
        if (!store.state.accountsMap().containsKey(accountId)) {
            safe.e(TAG, "Cannot update profile. No such accountId")
            return false
        }

        // The store is updated only after storage accepted the new profile.
        return if (storage.updateAccountProfile(accountId, userProfileResponse)) {
            store.dispatch(accountActions.updateAccountProfile(accountId, userProfileResponse))
            true
        } else {
            false
        }
    }

    private fun updateStoreWithNewTokens(accountId: String,
                                         tokens: Map<String, String>,
                                         accountType: AuthAccountType,
                                         skipStorage: Boolean = false): Boolean {

        if (!store.state.accountsMap().containsKey(accountId)) {
            safe.e(TAG, "Cannot updateTokens. No such accountId")
            return false
        }

        // With skipStorage true, the storage write is skipped and only the store is updated.
        // Otherwise the dispatch waits for storage to succeed.
        return if (skipStorage || storage.updateAccountTokens(accountId, tokens, accountType)) {
            safe.d(TAG, "Tokens updated in storage.")
            store.dispatch(accountActions.updateAccountTokens(accountId, tokens, accountType))
            return true
        } else {
            safe.e(TAG, "Failed to update tokens in storage.")
            return false
        }
    }

    private fun updateAccountInStore(accountId: String,
                                     tokens: Map<String, String>,
                                     accountType: AuthAccountType,
                                     userProfileResponse: AuthAccountProfile,
                                     products: List<AuthProduct>): Boolean {
        // Reads the state once, so the existence check and the site merge use the same snapshot.
        val state = store.state

        if (!state.accountsMap().containsKey(accountId)) {
            safe.e(TAG, "Cannot updateAccount. No such accountId")
            return false
        }

        val authAccount = state.accountsMap()[accountId]!!
        // Pending and joining sites are merged in, so a full account update keeps them.
        val mergedSites = mergeUnavailableSitesInAccount(products, authAccount)

        if (storage.updateAccount(accountId, tokens, accountType, userProfileResponse, mergedSites)) {
            safe.d(TAG, "Account updated in storage.")
            store.dispatch(accountActions.updateAccount(accountId, tokens, accountType, userProfileResponse, mergedSites))
            return true
        } else {
            safe.e(TAG, "Failed to update account in storage.")
            return false
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun filterAccounts(accountsToBeFiltered: Collection<AuthAccount>,
                               email: String?,
                               siteUrl: String?,
                               cloudId: String?): Set<AuthAccount> {

        // StringUtils.isEmpty decides whether each of the three filters is present.
        val isEmailEmpty = StringUtils.isEmpty(email)
        val isSiteUrlEmpty = StringUtils.isEmpty(siteUrl)
        val isCloudIdEmpty = StringUtils.isEmpty(cloudId)

        if (isEmailEmpty && isSiteUrlEmpty && isCloudIdEmpty) {
            throw IllegalArgumentException("filterAccounts: email and siteUrl and cloudId are  Empty")
        }

        val accounts = HashSet<AuthAccount>()

        // Only the email is given: filter by email. Otherwise filter by siteUrl and/or cloudId,
        // also matching the email when it is present.
        if (isSiteUrlEmpty && isCloudIdEmpty) {
            accounts.addAll(filterAccountsByEmail(ArrayList<AuthAccount>(accountsToBeFiltered), email!!))
        } else {
            // When both siteUrl and cloudId are given, their results are joined, not intersected.
            // An account matching only the site URL and another matching only the cloud id are
            // both returned.
            if (!isSiteUrlEmpty) {
                accounts.addAll(
                        filterAccountsByEmailAndSiteUrl(
                                ArrayList<AuthAccount>(accountsToBeFiltered),
                                email,
                                siteUrl)
                )
            }

            if (!isCloudIdEmpty) {
                accounts.addAll(
                        filterAccountsByEmailAndCloudId(
                                ArrayList<AuthAccount>(accountsToBeFiltered),
                                email,
                                cloudId)
                )
            }
        }

        return accounts
    }

    /**
     * Compares with ==, so matching is exact and case-sensitive. Accounts without a profile have a
     * null email and do not match.
     */
    internal fun filterAccountsByEmail(accounts: List<AuthAccount>, email: String): Set<AuthAccount> {
        val filteredAccounts = HashSet<AuthAccount>()
        for (tmpAccount in accounts) {
            val tmpEmail = tmpAccount.userProfile?.email
            if (tmpEmail == email) {
                filteredAccounts.add(tmpAccount)
            }
        }
        return filteredAccounts
    }

    internal fun filterAccountsByEmailAndSiteUrl(accounts: List<AuthAccount>,
                                                 email: String?,
                                                 siteUrlString: String?): Set<AuthAccount> {
        // The email narrows the result only when it is non-empty; otherwise every site-URL match
        // is accepted.
        val isEmailPresent = !StringUtils.isEmpty(email)

        val filteredAccounts = HashSet<AuthAccount>()
        val siteUrl: URL
        try {
            // A siteUrlString that cannot be parsed returns an empty set instead of throwing.
            siteUrl = URL(siteUrlString)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            safe.wtf(TAG, e, "Unexpected site url passed format" + siteUrlString)
            return filteredAccounts
        }

        for (tmpAccount in accounts) {
            // Expects each account to have a non-null product list with at least one product. Only
            // the first product's sites are checked, by host through isSiteUrlHostSameAs.
            for (tmpSite in tmpAccount.productList!![0].siteList) {
                try {
                    if (!tmpSite.isSiteUrlHostSameAs(siteUrl)) {
                        continue
                    }
                } catch (e: MalformedURLException) {
                    // When a stored site URL is malformed, the site cannot match and is skipped.
                    safe.wtf(TAG, e, "Unexpected url format in site ${tmpSite.url}")
                    continue
                }

                if (isEmailPresent) {
                    val tmpEmail = tmpAccount.userProfile?.email
                    if (tmpEmail != email) {
                        continue
                    }
                }
                filteredAccounts.add(tmpAccount)
                // break stops after the first matching site, so each account is added at most
                // once.
                break
            }
        }

        return filteredAccounts
    }

    internal fun filterAccountsByEmailAndCloudId(accounts: List<AuthAccount>,
                                                 email: String?,
                                                 cloudId: String?): Set<AuthAccount> {
        // Same email rule as the site URL filter: an empty email matches any account.
        val isEmailPresent = !StringUtils.isEmpty(email)

        val filteredAccounts = HashSet<AuthAccount>()

        for (tmpAccount in accounts) {
            // Same first-product rule as the site URL filter. Cloud ids are compared with ==, and
            // break again adds each account at most once.
            for (tmpSite in tmpAccount.productList!![0].siteList) {
                if (tmpSite.cloudId != cloudId) {
                    continue
                }

                if (isEmailPresent) {
                    val tmpEmail = tmpAccount.userProfile?.email
                    if (tmpEmail != email) {
                        continue
                    }
                }
                filteredAccounts.add(tmpAccount)
                break
            }
        }

        return filteredAccounts
    }

    private fun getUpdatedTokensMap(authToken: AuthTokenOAuth,
                                    refreshedTokens: AuthTokenOAuth): Map<String, String> {

        // Starts from the old token's map, so keys the refresh does not return are kept. Example:
        // old accessToken a1, idToken i1, refreshToken r1 and refreshed (a2, i2, no refresh token)
        // give a2, i2, r1.
        val updatedTokensMap = HashMap<String, String>(authToken.toMap())

        updatedTokensMap["accessToken"] = refreshedTokens.accessToken
        updatedTokensMap["idToken"] = refreshedTokens.idToken
        val newRefreshToken = refreshedTokens.refreshToken
        // A null refresh token leaves the previous refresh token in place.
        newRefreshToken?.let {
            updatedTokensMap["refreshToken"] = it
        }
        return updatedTokensMap
    }

    private fun revokeTokensAysnc(oauthToken: AuthTokenOAuth,
                                  environment: AuthEnvironment): Boolean {

        // Returns false without sending a request when config has no domain entry for the
        // environment.
        config.findDomainEntry(environment) ?: return false
        try {
            // The request runs on io and is not awaited. Success and failure are only logged, and
            // true only means the request was subscribed.
            this.authTokenModuleApi.revokeOAuthTokens(environment, oauthToken)
                    .subscribeOn(io)
                    .subscribe(
                            {
                                unsafe.d(TAG, "Revoke Token successful")
                            },
                            {
                                unsafe.e(TAG, "Revoke Token failed", it)
                            }
                    )
            return true
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the subscription end up here. Request
            // failures go to the error callback above.
            unsafe.e(TAG, e, "Error when revoking refresh token.")
            return false
        }
    }

    companion object {
        /**
         * Log tag passed to every log call in this class.
         */
        const val TAG = "AuthInternalApi"
    }
}
