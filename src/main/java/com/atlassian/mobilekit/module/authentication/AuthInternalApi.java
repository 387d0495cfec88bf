/*
 * Declares the internal account operations behind authentication: reading stored accounts, keeping
 * tokens fresh, completing or failing logins, refreshing profiles and sites, and editing an
 * account's site list. One-shot results come back as rx Single, while account collections and
 * login steps come back as Observable. Accounts are looked up either by local account id or by
 * remote id.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import rx.Observable;
import rx.Single;

public interface AuthInternalApi {

    /**
     * Takes only an account id, unlike getFreshTokenIfRequired below, which is handed the token
     * and environment directly.
     */
    Single<AuthToken> getFreshTokenIfRequiredForStoredAccount(String accountId);

    Observable<Collection<AuthAccount>> getAccounts();

    Single<LogoutStatus> logout(String accountId, AccountStatsReporter accountStatsReporter);

    Observable<Map<String, AuthAccount>> getSignedInAuthAccounts();

    AuthAccount getAccount(String accountId);

    AuthAccount getAccountWithRemoteId(String remoteId);

    /**
     * Filters by product key, site name and user key. The signature declares
     * IllegalStateException, so callers should be ready to handle it.
     */
    Set<AuthAccount> getFilteredSignedInAuthAccounts(String productKey, String siteName, String userKey) throws IllegalStateException;

    Observable<AuthAccount> updateAccount(String localAccountId, Map<String, String> credentials,
                                          AuthAccountType type,
                                          AuthAccountProfile profile,
                                          List<AuthProduct> products);

    /**
     * Takes the same filter inputs as getFilteredSignedInAuthAccounts but, by its name, also
     * includes partial accounts. It declares the same exception.
     */
    Set<AuthAccount> getFilteredSignedInOrPartialAccounts(String productKey, String siteName, String userKey) throws IllegalStateException;

    Single<AuthToken> getFreshTokenIfRequired(String accountId, AuthToken authToken, AuthEnvironment authEnvironment);

    /**
     * Returns the map synchronously, whereas getSignedInAuthAccounts returns it as an Observable.
     */
    Map<String, AuthAccount> getSignedInAuthAccountMap();

    /**
     * Emits the sites-and-profile response paired with an AuthToken, so the caller gets both from
     * one subscription.
     */
    Observable<Pair<SitesAndProfileResponse, AuthToken>> getSitesAndProfileForAccountBeingLoggedIn(
            String localAccountId, AuthToken accountToken, AuthEnvironment authEnvironment);

    Observable<Boolean> completeLogin(String remoteId, Map<String, String> token, List<AuthProduct> projects, AuthAccountProfile profile, String localAccountId, AuthAccountType accountType, AuthEnvironment authEnvironment);

    Single<AuthAccount> refreshProfileForLoggedInAccount(String id);

    Single<AuthAccount> refreshSitesForLoggedInAccount(String id);

    Single<AuthAccount> refreshSitesAndProfileForLoggedInAccount(String id);

    /**
     * Takes the site status separately from the AuthSite it applies to, and emits the resulting
     * AuthSite.
     */
    Single<AuthSite> updatePendingSiteStatus(String accountId, AuthSite updatedAuthSiteWithSiteStatus, AuthSite.SiteStatus siteStatus);

    Single<AuthSite> updateAvailableSiteLocalNotificationId(String accountId, AuthSite availableSite, int notificationId);

    Single<Boolean> addSite(String accountId, AuthSite authSite);

    Single<Boolean> removeSite(String accountId, AuthSite authSite);

    boolean restoreAccountIfNotAvailable(String identifier);

    void loginFailed(String accountId, AuthError cause);

    /**
     * Takes the token as a string map, the same shape that completeLogin and updateAccount use for
     * credentials.
     */
    Single<Boolean> addPartialAccount(String accountId, Map<String, String> authToken, AuthAccountProfile profile, String remoteId, AuthAccountType accountType, AuthEnvironment authEnvironment);

    AuthAccount getSignedInAccountWithRemoteId(String remoteId);

    AuthDomainConfig getAuthDomainConfigForAccount(AuthAccount account);

    AuthTokenModuleApi getAuthTokenModuleApi();

}
