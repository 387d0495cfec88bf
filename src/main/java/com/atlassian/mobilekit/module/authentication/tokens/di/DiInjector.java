/*
 * Static entry points that let target classes request injection without holding a component. Each
 * call fetches the current component from AuthTokenDaggerWrapper, so a component set through
 * setTestComponent is used by later calls.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;

public class DiInjector {
    /**
     * The first call of any of these methods triggers building of the shared component.
     */
    public static void inject(AuthTokenModule authTokenModule) {
        AuthTokenDaggerWrapper.getAuthTokenDiComponent().inject(authTokenModule);
    }
    public static void inject(OAuthRepository oauthRepository) {
        AuthTokenDaggerWrapper.getAuthTokenDiComponent().inject(oauthRepository);
    }
    public static void inject(OAuthViewModel oauthViewModel) {
        AuthTokenDaggerWrapper.getAuthTokenDiComponent().inject(oauthViewModel);
    }

    public static void inject(ManageBrowserSessionViewModel manageBrowserSessionViewModel) {
        AuthTokenDaggerWrapper.getAuthTokenDiComponent().inject(manageBrowserSessionViewModel);
    }
}
