/*
 * Lists what SelectSitesPresenter needs from the site-selection screen. It reads launch options
 * from the screen's extras, shows the account, site list, placeholder, loading state and errors,
 * and closes the screen with an optional site and a result code.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.presenter.base.Presenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;

import java.util.List;

public interface SelectSitesMvpView extends Presenter.MvpView {
    String getAccountIdFromExtras();
    boolean updateSitesFromServer();
    /**
     * SelectSitesPresenter treats the value 1 as a request to show a close icon.
     */
    int getNavigationIconFromExtras();
    void showNavigationIconClose();
    /**
     * Takes a string resource id, as does showError.
     */
    void showErrorDialog(int messageId);
    /**
     * The presenter passes a null site on every close except a successful selection.
     */
    void closeScreen(AuthSite selectedSite, int resultCode);
    void setSites(List<AuthSite> sites);
    void setAccountData(AuthAccountProfile data);
    void hideAccountData();
    void showPlaceholder(String productName);
    void hidePlaceholder();
    void showLoading();
    void hideLoading();
    void showError(int errorMessageResId);
}
