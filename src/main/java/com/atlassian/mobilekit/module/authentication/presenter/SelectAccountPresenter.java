/*
 * Drives an account-picking screen through a SelectAccountMvpView. On every attach it hands the
 * view a fixed list of three profiles built in code. Pressing back or choosing an account closes
 * the screen with a matching result code.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import android.app.Activity;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.activity.SelectAccountActivity;
import com.atlassian.mobilekit.module.authentication.di.DiInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectAccountPresenter extends BasePresenter<SelectAccountMvpView> {
    @Inject
    MobileKitAuth mobileKitAuth;

    @Inject
    AuthInternalApi authInternal;

    @Override
    public void inject() {
        DiInjector.inject(this);
    }

    @Override
    public void onAttachView(final SelectAccountMvpView view, boolean configChange) {
        super.onAttachView(view, configChange);
        // Runs on every attach, configuration changes included, so the view is given a freshly
        // built list each time.
        initMockData(view);
    }

    public void onBackPressed() {
        // A null account paired with SelectAccountActivity.RESULT_BACK is how the screen reports
        // that the user left without choosing.
        getView().closeScreen(null, SelectAccountActivity.RESULT_BACK);
    }

    public void onAccountSelected(AuthAccountProfile selectedAccount) {
        // The chosen profile travels back with Activity.RESULT_OK.
        getView().closeScreen(selectedAccount, Activity.RESULT_OK);
    }

    public void onAddAccountClicked() {

    }

    /**
     * Only the first profile has a non-null third argument. The other two pass null for it, so the
     * view receives both cases.
     */
    private void initMockData(SelectAccountMvpView view) {
        List<AuthAccountProfile> mockList = new ArrayList<>();
        mockList.add(new AuthAccountProfile("Darth Vader", "lordvader@empire.gov", "no_url"));
        mockList.add(new AuthAccountProfile("Anakin Skywalker", "anakin@yediknights.org", null));
        mockList.add(new AuthAccountProfile("Stormtropper", "stormtrooper@empire.gov", null));
        view.setAccounts(mockList);
    }
}
