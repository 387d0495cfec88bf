/*
 * View contract for account selection: it receives the accounts to display, then closes with the
 * chosen profile and a result code.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;

import java.util.List;

public interface SelectAccountMvpView extends Presenter.MvpView {

    void setAccounts(List<AuthAccountProfile> accountProfileList);

    void closeScreen(AuthAccountProfile authAccountProfile, int resultCode);
}
