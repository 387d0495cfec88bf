/*
 * Declares the classes the auth-token graph fills in, one overload each.
 * DaggerLibAuthTokenDiComponent implements it, and callers reach it through DiInjector. The
 * overload is chosen by the argument's static type.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;

public interface LibAuthTokenDiComponent {

   void inject(AuthTokenModule authTokenModule);

   void inject(OAuthRepository oauthRepository);
   void inject(OAuthViewModel oauthViewModel);

    void inject(ManageBrowserSessionViewModel manageBrowserSessionViewModel);

}
