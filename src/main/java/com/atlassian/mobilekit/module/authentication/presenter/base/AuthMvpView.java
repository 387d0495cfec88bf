/*
 * View contract the auth presenters drive: showing an error for a product, toggling a loading
 * message given as a string resource, entering and leaving a waiting state, and reporting the
 * local account id.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import androidx.annotation.StringRes;

import com.atlassian.mobilekit.module.authentication.error.ValidationError;

public interface AuthMvpView extends Presenter.MvpView {

    void showError(String productName, ValidationError.Type errorType);

    void toggleLoading(@StringRes int message, boolean show);

    void showWaitingState();

    void hideWaitingState();

    String getLocalAccountId();
}
