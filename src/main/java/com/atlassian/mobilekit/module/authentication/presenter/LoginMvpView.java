/*
 * View contract for the login screen. It shows the initial view, progress and forced dialogs,
 * toggles the sign-up and environment-picker controls, and hands off to native sign-up or OAuth
 * login. finishLogin ends the flow with a result code, a URL and an optional authorisation code.
 * getSignInConfig exposes the screen's sign-in configuration.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig;
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry;
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import java.util.ArrayList;

public interface LoginMvpView extends AuthMvpView {

    void showInitLoginView();

    void startNativeSignup(String email, DomainEntry domainEntry, AuthAccountType accountType,
                           @Nullable AuthToken authToken, boolean isSignUp);

    void updateSignUpFlag(boolean enabled);

    void setEnvIconVisibility(boolean visible);

    void showEnvOptions(ArrayList<String> envOptions, int checkedItem);

    void startOAuthLogin(AuthTokenModuleApi tokenModule, final AuthEnvironment environment);

    /**
     * Per the annotations, url must be non-null while authorisationCode may be null.
     */
    void finishLogin(int resultCode, @NonNull String url, @Nullable String authorisationCode);

    void showLoginProgress(Boolean isVisible);

    void showForcedDialog(String dialogMessage);

    AuthSignInConfig getSignInConfig();
}
