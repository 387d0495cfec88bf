package com.atlassian.mobilekit.module.authentication;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.atlassian.mobilekit.idcore.Launcher;
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig;
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig;
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType;

import java.util.Map;

import rx.Observable;
import rx.Single;

public interface AuthApi {

    /**
     * A getter for the AuthSettings
     *
     * @return AuthSettings instance
     */
    AuthSettings getAuthSettings();

    /**
     * Emits AuthState values over time; callers subscribe rather than read a single snapshot.
     */
    Observable<AuthState> getAuthState();

    /**
     * Get the {@link AuthDomainConfig} for an account if present.
     *
     * @param accountId The accountId of the account.
     * @return A Single of the auth domain config for this account.
     */
    Single<AuthDomainConfig> getDomainConfigForAccount(String accountId);

    /**
     * Get an account, ensuring it has a fresh (non-expired) token if required.
     *
     * @param id Id of the account.
     * @return A single of requested AuthAccount.
     */
    Single<AuthAccount> getFreshTokenIfRequired(String id);

    /**
     * Refresh an account.
     *
     * @param id Id of the account.
     * @return A single of requested AuthAccount.
     */
    Single<AuthAccount> refreshSites(String id);

    /**
     * Refresh an account.
     *
     * @param id Id of the account.
     * @return A single of requested AuthAccount.
     */
    Single<AuthAccount> updateAccount(String id);

    /**
     * Refresh an account.
     *
     * @param id Id of the account.
     * @return A single of requested AuthAccount.
     */
    Single<AuthAccount> updateProfile(String id);

    /**
     * Logout of account.
     *
     * @param accountId The id of the account to logout.
     * @return The status of the logout.
     */
    Single<LogoutStatus> logout(String accountId);

    /**
     * Manages the user's browser external auth sessions in the given authEnvironment.
     *
     * @param context The context of the calling activity.
     * @param authEnvironment The type of authentication provider associated with the session login.
     */
    void manageBrowserSessions(Context context, AuthEnvironment authEnvironment);

    /**
     * @return the currently signed in accounts.
     */
    Observable<Map<String, AuthAccount>> getSignedInAuthAccounts();

    /**
     * Synchronous lookup, unlike the Rx-based account methods above.
     */
    AuthAccount getAuthAccount(String id);

    /**
     * Takes the same parameters as the deprecated getSiteSwitcher below, which new code should
     * avoid.
     */
    SiteSwitcher makeSiteSwitcher(SiteSwitcherLauncher activity, String siteName, String siteIconUrl, boolean announcementBar);

    @Deprecated
    SiteSwitcher getSiteSwitcher(SiteSwitcherLauncher activity, String siteName, String siteIconUrl, boolean announcementBar);

    @Deprecated
    void startSelectSitesActivity(Launcher launcher, String accountId, int requestCode);

    @Deprecated
    void startSelectSitesActivityAndUpdateSites(Launcher launcher, String accountId, int requestCode);

    /**
     * Used to process invitations received by email.
     *
     * @param launcher A Launcher instance.
     * @param remoteId The account remote id associated with the email address where the invitation was sent.
     * @param token A invitation request token.
     * @param requestCode The request code that the launched result will return to the launcher.
     */
    void processInvitation(Launcher launcher, String remoteId, String token, int requestCode);

    /**
     * Takes the same arguments as processInvitation, here for an email verification token.
     */
    void processVerifyEmail(Launcher launcher, String remoteId, String token, int requestCode);

    /**
     * Takes the same arguments as processInvitation, here for a site-is-ready token.
     */
    void processSiteIsReady(Launcher launcher, String remoteId, String token, int requestCode);

    void startNewLoginFlow(Launcher launcher, String loginHint, AuthSignInConfig authSignInConfig, int requestCode);

    @TargetApi(Build.VERSION_CODES.O)
    boolean forwardToOAuthFromInstantApp(Launcher launcher, Intent intent);

    /**
     * Overload that takes environment, flow type, logo and OpenID parameters directly instead of
     * an AuthSignInConfig.
     */
    void startNewLoginFlow(final Launcher launcher, final String loginHint, final AuthEnvironment environment, final int requestCode, final OAuthFlowType flowType,
                           final Uri logoUri, final OpenIdOptionalParams optionalParams);
}
