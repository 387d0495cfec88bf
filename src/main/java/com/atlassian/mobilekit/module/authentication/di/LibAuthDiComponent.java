/*
 * Declares the Dagger component for the auth module. Its bindings come only from LibAuthModule,
 * and each inject method fills the annotated members of one class. Dagger builds
 * DaggerLibAuthDiComponent from it, and because LibAuthModule has no no-argument constructor, its
 * builder needs libAuthModule set before build.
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

import javax.inject.Singleton;

import dagger.Component;

@Component(modules = {LibAuthModule.class})
@Singleton
public interface LibAuthDiComponent {

    // Each method takes the exact type named, and the DiInjector overloads mirror this list one
    // for one.
    void inject(MobileKitAuth auth);
    void inject(SelectSitesPresenter selectSitesPresenter);
    void inject(SelectAccountPresenter selectAccountPresenter);
    void inject(SiteSwitcherPresenter siteSwitcherPresenter);
    void inject(LoginPresenter loginPresenter);
    void inject(ProcessInvitationPresenter processInvitationPresenter);
    void inject(ProcessVerifyEmailPresenter processVerifyEmailPresenter);
    void inject(SiteIsReadyEmailPresenter siteCreationEmailDeepLinker);
    void inject(SiteCreationActivityPresenter siteCreationActivityPresenter);
    void inject(SignupActivityPresenter signupActivityPresenter);
    void inject(JoinableSitesPresenter joinableSitesPresenter);
    void inject(AuthStateStore authStateStore);
}
