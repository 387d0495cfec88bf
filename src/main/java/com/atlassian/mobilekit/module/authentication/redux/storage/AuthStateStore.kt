/*
 * Persists the signed-in accounts as one immutable-style snapshot, loading it once through
 * retrieve() and then applying each change to a fresh copy of the account map that is written to
 * DataStore and adopted as the new in-memory state. The injected DataMigrator runs before loading,
 * and retrieve() must run before any mutating call because every change starts from
 * persistedState. Each public mutator is synchronized on the store, rebuilds the affected
 * AuthAccount from its stored fields, and reports success as a Boolean instead of throwing when
 * persistence fails with a DatakitException.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.di.Injectable
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.utils.AaUtils
import com.atlassian.mobilekit.module.datakit.DatakitException
import java.io.IOException
import java.util.Collections
import javax.inject.Inject

/**
 * Implements storage reads and account/site mutations over a single AuthState; dependencies are
 * injected from the constructor's init block, so they are ready as soon as the object exists.
 */
class AuthStateStore(private val authAnalytics: AuthAnalytics) : StateStorage<AuthState>, StorageActions, Injectable {

    /**
     * Filled by DiInjector during construction; used only by initStateStore().
     */
    @Inject
    internal lateinit var dataMigrator: DataMigrator

    /**
     * Filled by DiInjector during construction; every read and write of the auth file goes through
     * it.
     */
    @Inject
    internal lateinit var dataStore: DataStore

    /**
     * Last state loaded or saved; it stays uninitialized until retrieve() runs, so calling a
     * mutator first throws UninitializedPropertyAccessException from stateCopy.
     */
    private lateinit var persistedState: AuthState

    /**
     * Injection happens before any other member is used, which is why the lateinit fields can be
     * read without extra checks.
     */
    init {
        inject()
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    /**
     * Call before retrieve() so DataStore reads already migrated data.
     */
    override fun initStateStore() {
        dataMigrator.migrateDataIfNeeded()
    }

    /**
     * Loads the stored state (or an empty one), stamps a missing version, then prunes expired
     * partial accounts and backfills AA environments, possibly saving once; returns the state left
     * after that cleanup.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun retrieve(): AuthState {
        persistedState =
            dataStore.retrieve() ?: emptyState
        // A version of 0 is treated as unversioned storage and set to the current version; any
        // other mismatch is only logged and the data is used as is.
        if (dataStore.getVersion() == 0) {
            dataStore.setVersion(STORAGE_VERSION)
        }
        if (dataStore.getVersion() != STORAGE_VERSION) {
            Sawyer.safe.d(
                TAG,
                "The current version of Auth File --> ${dataStore.getVersion()}"
            )
        }
        // Runs after persistedState is assigned because it works on stateCopy, which reads that
        // field.
        removeOldPartialAccountsAndUpdateAuthEnvironmentForAAAccounts()
        return persistedState
    }

    /**
     * Inserts an account keyed by localId, first removing any stored account with the same
     * remoteId; a partial account never replaces a complete one.
     */
    @Synchronized
    override fun addAccount(saveAccount: AuthAccount): Boolean {
        val stateCopy = stateCopy
        // Iterates a snapshot list of the values so removing entries from the map inside the loop
        // does not disturb the iteration.
        for (account in ArrayList(stateCopy.accountsMap().values)) {
            if (account.remoteId == saveAccount.remoteId) {
                // Example: stored complete account with remoteId r1 and a new partial one with r1
                // returns false and leaves the store unchanged.
                if (saveAccount.isAccountPartial && !account.isAccountPartial) {
                    Sawyer.safe.wtf(
                        TAG,
                        IllegalStateException("Partial account tried replacing complete account"),
                        "Partial account tried replacing complete account"
                    )
                    return false
                } else if (!account.isAccountPartial) {
                    Sawyer.safe.wtf(
                        TAG,
                        IllegalStateException("store has duplicate complete account"),
                        "Store has duplication complete account."
                    )
                }
                // Removal uses the stored account's localId, which may differ from the new
                // account's, so the old entry is dropped before the new one is added.
                stateCopy.accountsMap().remove(account.localId)
            }
        }
        stateCopy.accountsMap()[saveAccount.localId] = saveAccount
        return try {
            save(stateCopy)
            // The event is sent only after a successful save and carries the account count after
            // the add under the key error_code.
            authAnalytics.trackEvent(
                GASAuthEvents.loginAccountAddedNew,
                mapOf(Pair("error_code", stateCopy.accountsMap().size))
            )
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(
                TAG,
                e,
                "Failed to persist adding an account"
            )
            false
        }
    }

    /**
     * Returns true even when accountId was not present, as long as the unchanged map saves.
     */
    @Synchronized
    override fun removeAccount(accountId: String): Boolean {
        val stateCopy = stateCopy
        stateCopy.accountsMap().remove(accountId)
        return try {
            save(stateCopy)
            authAnalytics.trackEvent(
                GASAuthEvents.loginAccountRemoved,
                mapOf(Pair("error_code", stateCopy.accountsMap().size))
            )
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account removal.")
            false
        }
    }

    /**
     * Replaces the product list of one account, keeping tokens, profile and environment; the
     * account must already have tokens and a profile or the non-null assertions throw.
     */
    @Synchronized
    override fun updateAccountProducts(
        accountId: String,
        updatedProducts: List<AuthProduct>
    ): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[accountId]

        // case for error scenario where we receive empty sites
        var siteState = AuthSiteState.AVAILABLE
        // Only a single product with an empty site list counts as the no-sites error. Example:
        // [product with no sites] gives ERROR_NO_SITES; [] or two empty products give AVAILABLE.
        if (updatedProducts.size == 1 && updatedProducts[0].siteList.isEmpty()) {
            siteState = AuthSiteState.ERROR_NO_SITES
        }

        // The null branch is reached only when the key maps to a null value, since a missing key
        // already returned false.
        return if (savedAccount != null) {
            val updatedAccount = AuthAccount(
                savedAccount.localId,
                savedAccount.accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                siteState,
                savedAccount.tokens!!,
                Collections.unmodifiableList(updatedProducts),
                savedAccount.userProfile!!,
                null,
                savedAccount.authEnvironment
            )
            stateCopy.accountsMap()[accountId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist updatedAccount with products."
                )
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update Proudcts")
            false
        }
    }

    /**
     * Swaps in a new profile while keeping everything else; stored tokens and product list must be
     * non-null.
     */
    @Synchronized
    override fun updateAccountProfile(
        accountId: String,
        accountProfile: AuthAccountProfile
    ): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[accountId]
        return if (savedAccount != null) {
            val updatedAccount = AuthAccount(
                savedAccount.localId,
                savedAccount.accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                savedAccount.authSiteState,
                savedAccount.tokens!!,
                savedAccount.productList!!,
                accountProfile,
                null,
                savedAccount.authEnvironment
            )
            stateCopy.accountsMap()[accountId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist account when updating the profile."
                )
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update profile")
            false
        }
    }

    /**
     * Replaces tokens and account type together; a type change is allowed and only logged.
     */
    @Synchronized
    override fun updateAccountTokens(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType
    ): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[accountId]
        return if (savedAccount != null) {
            if (savedAccount.accountType != accountType) {
                Sawyer.safe.w(
                    TAG,
                    "updateAccountTokens: Changing AccountType from %s to %s",
                    savedAccount.accountType,
                    accountType
                )
            }
            val updatedAccount = AuthAccount(
                savedAccount.localId,
                accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                savedAccount.authSiteState,
                updatedTokens,
                savedAccount.productList!!,
                savedAccount.userProfile!!,
                null,
                savedAccount.authEnvironment
            )
            // Stored under the saved account's own localId.
            stateCopy.accountsMap()[savedAccount.localId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist updated account with tokens."
                )
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update Tokens")
            false
        }
    }

    /**
     * Replaces tokens, type, profile and products in one save; unlike updateAccountProducts, the
     * site state keeps its stored value unless the new list is exactly one product with no sites.
     */
    @Synchronized
    override fun updateAccount(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
        accountProfile: AuthAccountProfile,
        updatedProductList: List<AuthProduct>
    ): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val storedAccount = stateCopy.accountsMap()[accountId]
        return if (storedAccount != null) {
            var siteState = storedAccount.authSiteState
            if (updatedProductList.size == 1 && updatedProductList[0].siteList.isEmpty()) {
                siteState = AuthSiteState.ERROR_NO_SITES
            }
            if (storedAccount.accountType != accountType) {
                Sawyer.safe.w(
                    TAG,
                    "updateAccount: Changing AccountType from %s to %s",
                    storedAccount.accountType,
                    accountType
                )
            }
            val updatedAccount = AuthAccount(
                storedAccount.localId,
                accountType,
                storedAccount.remoteId,
                storedAccount.authSignInState,
                siteState,
                Collections.unmodifiableMap(updatedTokens),
                Collections.unmodifiableList(updatedProductList),
                accountProfile,
                null,
                storedAccount.authEnvironment
            )
            stateCopy.accountsMap()[accountId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update.")
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update the account")
            false
        }
    }

    /**
     * Adds or replaces a site (matched by cloudId) in the first product of the account and stores
     * it under the given productIds; the result always holds exactly one product.
     */
    @Synchronized
    override fun addSite(accountId: String, productIds: List<String>, authSite: AuthSite): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[accountId]
        return if (savedAccount != null) {
            val savedProducts =
                savedAccount.productList
            val updatedProducts =
                getUpdatedProductList(savedAccount, savedProducts!!, productIds, authSite)
            val updatedAccount = AuthAccount(
                savedAccount.localId,
                savedAccount.accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                savedAccount.authSiteState,
                savedAccount.tokens!!,
                Collections.unmodifiableList(updatedProducts),
                savedAccount.userProfile!!,
                null,
                savedAccount.authEnvironment
            )
            stateCopy.accountsMap()[accountId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist account update with site."
                )
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to add site")
            false
        }
    }

    @Synchronized
    override fun removeSite(accountId: String, productIds: List<String>, site: AuthSite): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[accountId]
        // Requires a non-empty product list; otherwise returns false without logging.
        return if (savedAccount != null && savedAccount.productList != null && savedAccount.productList!!.isNotEmpty()) {
            val updatedProducts = ArrayList<AuthProduct>()
            // Only the first product's sites are considered; any further products are not carried
            // into the rebuilt list.
            val updatedSites =
                savedAccount.productList!![0].siteList
            val dup = ArrayList(updatedSites)
            // Removes the first site with a matching cloudId and breaks right away so the for-each
            // iterator is not advanced after the list changed. If none matches, the sites are
            // saved unchanged.
            for (oldSite in dup) {
                if (oldSite.cloudId == site.cloudId) {
                    dup.remove(oldSite)
                    break
                }
            }

            // The rebuilt product takes the caller's productIds, not the stored ones.
            updatedProducts.add(
                AuthProduct(
                    productIds,
                    dup
                )
            )

            val updatedAccount = AuthAccount(
                savedAccount.localId,
                savedAccount.accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                savedAccount.authSiteState,
                savedAccount.tokens!!,
                Collections.unmodifiableList(updatedProducts),
                savedAccount.userProfile!!,
                null,
                savedAccount.authEnvironment
            )

            stateCopy.accountsMap()[accountId] = updatedAccount

            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist after removing the site."
                )
                false
            }
        } else {
            false
        }
    }

    /**
     * Rewrites one site's status; returns false without logging when no site with that cloudId
     * exists on the account.
     */
    @Synchronized
    override fun updateSiteStatus(
        localAccountId: String,
        site: AuthSite,
        status: AuthSite.SiteStatus
    ): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[localAccountId]
        return if (savedAccount != null) {
            val oldSite = savedAccount.getSiteWithCloudId(site.cloudId)
                ?: return false
            // Copies every other field of the stored site; the constructor call omits the
            // notification id argument.
            val updatedSite = AuthSite(
                oldSite.url,
                oldSite.cloudId,
                oldSite.iconUrl,
                oldSite.siteName,
                status,
                oldSite.progressUri
            )

            // Assumes at least one stored product; the rebuilt list holds only the first product,
            // with the updated site moved to the end of its site list.
            val product = savedAccount.productList!![0]
            val updatedProducts = ArrayList<AuthProduct>()
            val dup = ArrayList(product.siteList)
            dup.remove(oldSite)
            dup.add(updatedSite)
            updatedProducts.add(
                AuthProduct(
                    product.productIds,
                    dup
                )
            )

            val updatedAccount = AuthAccount(
                savedAccount.localId,
                savedAccount.accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                savedAccount.authSiteState,
                savedAccount.tokens!!,
                Collections.unmodifiableList(updatedProducts),
                savedAccount.userProfile!!,
                null,
                savedAccount.authEnvironment
            )
            stateCopy.accountsMap()[localAccountId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist account update with site status."
                )
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update site status")
            false
        }
    }

    /**
     * Same flow as updateSiteStatus, but sets the local notification id and keeps the stored
     * status.
     */
    @Synchronized
    override fun updateSiteLocalNotificationId(
        localAccountId: String,
        site: AuthSite,
        notificationId: Int
    ): Boolean {
        val stateCopy = stateCopy
        if (!stateCopy.accountsMap().containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val savedAccount = stateCopy.accountsMap()[localAccountId]
        return if (savedAccount != null) {
            val oldSite = savedAccount.getSiteWithCloudId(site.cloudId)
                ?: return false
            val updatedSite = AuthSite(
                oldSite.url,
                oldSite.cloudId,
                oldSite.iconUrl,
                oldSite.siteName,
                oldSite.status,
                oldSite.progressUri,
                notificationId
            )

            val product = savedAccount.productList!![0]
            val updatedProducts = ArrayList<AuthProduct>()
            val dup = ArrayList(product.siteList)
            dup.remove(oldSite)
            dup.add(updatedSite)
            updatedProducts.add(
                AuthProduct(
                    product.productIds,
                    dup
                )
            )

            val updatedAccount = AuthAccount(
                savedAccount.localId,
                savedAccount.accountType,
                savedAccount.remoteId,
                savedAccount.authSignInState,
                savedAccount.authSiteState,
                savedAccount.tokens!!,
                Collections.unmodifiableList(updatedProducts),
                savedAccount.userProfile!!,
                null,
                savedAccount.authEnvironment
            )
            stateCopy.accountsMap()[localAccountId] = updatedAccount
            try {
                save(stateCopy)
                true
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist account update with notification Id."
                )
                false
            }
        } else {
            Sawyer.safe.e(TAG, "There is no saved account to update site status")
            false
        }
    }

    /**
     * Builds a new empty state on each access, so callers never share its map.
     */
    @get:Synchronized
    private val emptyState: AuthState
        get() = AuthStateImpl(
            HashMap()
        )

    /**
     * Returns a new AuthStateImpl over a copy of the current map; mutators change this copy, and
     * persistedState changes only when save() adopts it. The AuthAccount values themselves are
     * shared with the current state.
     */
    private val stateCopy: AuthState
        get() {
            synchronized(this) {
                return AuthStateImpl(
                    HashMap(
                        persistedState.accountsMap()
                    )
                )
            }
        }

    /**
     * Drops partial accounts whose tokens are older than ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS,
     * fills in a missing environment for AA accounts, and saves only if either changed something;
     * a failed save is logged and swallowed.
     */
    @Synchronized
    private fun removeOldPartialAccountsAndUpdateAuthEnvironmentForAAAccounts() {
        val latest = stateCopy
        val partialAccountsOlderThanDays = ArrayList<AuthAccount>()
        var accountUpdated = false
        for (account in latest.accountsMap().values) {
            // Expired partial accounts are only collected here and removed after the loop, so the
            // map is not structurally changed while its values are being iterated.
            if (account.isAccountPartial && account.isAccountTokenOlderThanDays(
                    ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS
                )
            ) partialAccountsOlderThanDays.add(account) else {
                // This may put a new value under an existing key, which does not change the map's
                // structure, so the loop continues; the OR keeps any earlier true.
                accountUpdated = updateAccountEnvIfRequired(account, latest) || accountUpdated
            }
        }
        Sawyer.safe.d(
            TAG,
            "%d expired partial accounts found",
            partialAccountsOlderThanDays.size
        )
        if (partialAccountsOlderThanDays.size != 0) {
            for (account in partialAccountsOlderThanDays) {
                latest.accountsMap().remove(account.localId)
            }
            accountUpdated = true
        }
        if (accountUpdated) {
            try {
                save(latest)
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Failed to persist new account."
                )
            }
        }
    }

    /**
     * For an AA account with no environment, derives one from the first token key and writes the
     * updated account into the given state; returns true only when it did so.
     */
    private fun updateAccountEnvIfRequired(
        account: AuthAccount,
        accountState: AuthState
    ): Boolean {
        if (AuthAccountType.AA == account.accountType && account.authEnvironment == null) {
            val tokens = account.tokens
            // Without tokens there is no cookie name to derive from, so the account is left as is
            // and false is returned.
            if (tokens == null || tokens.isEmpty()) {
                Sawyer.unsafe.e(
                    TAG,
                    "no tokens found for account type " + account.accountType
                )
            } else {
                val authEnvironment = AaUtils.getAuthEnvironmentForCookieName(
                    tokens.keys.iterator().next()
                )
                val updatedAccount =
                    AuthAccount(
                        account,
                        authEnvironment
                    )
                accountState.accountsMap()[updatedAccount.localId] =
                    updatedAccount
                return true
            }
        }
        return false
    }

    /**
     * Builds a one-product list: with no stored sites it contains just authSite; otherwise the
     * stored sites with authSite replacing the first cloudId match, or appended if none matches.
     */
    private fun getUpdatedProductList(
        savedAccount: AuthAccount, productList: List<AuthProduct>,
        productIds: List<String>, authSite: AuthSite
    ): java.util.ArrayList<AuthProduct> {
        val resultProducts = ArrayList<AuthProduct>()
        if (savedAccount.productList == null ||
            productList.isEmpty() ||
            productList[0].siteList == null ||
            productList[0].siteList.isEmpty()
        ) {
            // Add the complete site
            resultProducts.add(
                AuthProduct(
                    productIds,
                    listOf(authSite)
                )
            )
        } else {
            // Example: stored sites [A(c1), B(c2)] and authSite C(c2) give [A, C]; with C(c3) they
            // give [A, B, C]. A replaced site moves to the end.
            val updatedSites = ArrayList(productList[0].siteList)
            var isSiteUpdated = false
            for (oldSite in updatedSites) {
                if (oldSite.cloudId == authSite.cloudId) {
                    updatedSites.remove(oldSite)
                    updatedSites.add(authSite)
                    isSiteUpdated = true
                    // Breaking right after changing the list stops the for-each iterator from
                    // being advanced over a modified list.
                    break
                }
            }
            // Add the site if does not exist to list.
            if (!isSiteUpdated) {
                updatedSites.add(authSite)
            }
            resultProducts.add(
                AuthProduct(
                    productIds,
                    updatedSites
                )
            )
        }
        return resultProducts
    }

    /**
     * Writes the state and adopts it in memory; because of the finally block, persistedState
     * changes even when dataStore.save throws, and the exception still reaches the caller.
     */
    private fun save(authState: AuthState) {
        try {
            dataStore.save(authState)
        } finally {
            persistedState = authState
        }
    }

    companion object {
        const val TAG = "AuthStateStore"
        /**
         * Age limit used when pruning partial accounts in retrieve().
         */
        const val ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS = 10
        /**
         * Written to the store when it reports version 0; other differing versions are only
         * logged.
         */
        const val STORAGE_VERSION = 1
    }
}
