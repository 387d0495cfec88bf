/*
 * Offers static inject overloads, one per class that takes members from the auth component, each
 * delegating to the matching LibAuthDiComponent method. The component is looked up on every call,
 * so a component swapped in through AuthDaggerWrapper.setTestComponent is used by all later
 * injections. The first call anywhere builds the default component, which needs the context and
 * instance holders filled.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectAccountPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;

/**
 * Routes every injection through the single component held by AuthDaggerWrapper.
 */
public class DiInjector {

    /**
     * Java picks the overload by the argument's static type, and Dagger fills only the members
     * declared on that type and its supertypes, so a subclass passed here gets none of its own
     * fields injected.
     */
    public static void inject(MobileKitAuth auth) {
        AuthDaggerWrapper.getAuthDiComponent().inject(auth);
    }

    public static void inject(SelectSitesPresenter selectSitesPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(selectSitesPresenter);
    }

    public static void inject(SelectAccountPresenter selectAccountPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(selectAccountPresenter);
    }

    public static void inject(SiteSwitcherPresenter siteSwitcherPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(siteSwitcherPresenter);
    }

    public static void inject(LoginPresenter loginPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(loginPresenter);
    }

    public static void inject(ProcessInvitationPresenter processInvitationPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(processInvitationPresenter);
    }

    public static void inject(ProcessVerifyEmailPresenter verifyEmailPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(verifyEmailPresenter);
    }

    public static void inject(SiteIsReadyEmailPresenter siteCreationEmailPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(siteCreationEmailPresenter);
    }

    public static void inject(SiteCreationActivityPresenter siteCreationActivityPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(siteCreationActivityPresenter);
    }

    public static void inject(SignupActivityPresenter signupActivityPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(signupActivityPresenter);
    }

    public static void inject(JoinableSitesPresenter joinableSitesPresenter) {
        AuthDaggerWrapper.getAuthDiComponent().inject(joinableSitesPresenter);
    }

    /**
     * Adding an injectable class needs a matching method on LibAuthDiComponent as well as an
     * overload here, since this class only forwards.
     */
    public static void inject(AuthStateStore authStateStore) {
        AuthDaggerWrapper.getAuthDiComponent().inject(authStateStore);
    }
}
