/*
 * Lets the user pick a site belonging to one stored account, chosen by an id read from the view's
 * extras. On a fresh attach it subscribes to the auth state, then shows that account's profile and
 * a sorted list of its sites with no duplicates. It then reacts to the account's site state, which
 * may trigger one refresh from the server. The subscriptions live in a CompositeSubscription that
 * onDestroy cancels. resultCode and launchSiteUpdate start as null and are set only on first
 * attach, so a configuration change keeps their values. On a configuration change, attach just
 * re-renders the cached account.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import android.text.TextUtils;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.MobileKitExtras;
import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.di.DiInjector;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SelectSitesPresenter extends BasePresenter<SelectSitesMvpView> {
    @Inject
    MobileKitAuth mobileKitAuth;

    @Inject
    AuthInternalApi authInternal;

    @Inject
    AuthConfig authConfig;

    @Inject
    AuthAnalytics authAnalytics;

    /**
     * Created on the first attach and unsubscribed and cleared in onDestroy. loadData and
     * updateSites add to it and assume it is non-null.
     */
    private CompositeSubscription subscriptions;
    /**
     * Latest account taken from the auth state. It stays null until loaded, and after a lookup
     * that finds no account.
     */
    AuthAccount account;
    /**
     * Code returned when the user backs out. It starts as NOTHING_SELECTED and
     * resolveAuthSiteState can change it, for example to NO_SITE_FOUND.
     */
    private Integer resultCode;
    /**
     * Boxed so that null means the view has not been asked yet. It is set to false after the first
     * refresh starts, so at most one refresh is launched.
     */
    private Boolean launchSiteUpdate;

    @Override
    public void inject() {
        DiInjector.inject(this);
    }

    @Override
    public void onAttachView(final SelectSitesMvpView view, boolean configChange) {
        super.onAttachView(view, configChange);

        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        // 1 asks for a close icon as navigation icon
        if (view.getNavigationIconFromExtras() == 1) {
            view.showNavigationIconClose();
        }

        if (resultCode == null) {
            resultCode = MobileKitExtras.SelectSites.RESULT_CODE_NOTHING_SELECTED;
        }

        // Asked only once, so a configuration change cannot start the one-time refresh a second
        // time.
        if (launchSiteUpdate == null) {
            launchSiteUpdate = view.updateSitesFromServer();
        }

        if (!configChange) {
            authAnalytics.trackEvent(GASAuthEvents.getSelectSiteStarted(), new HashMap<>());
            loadData();
        } else {
            // No new subscription on a configuration change; the cached account, if any, is
            // redrawn.
            if (account != null) {
                updateUserProfileView(account, getView());
                updateSitesView(account, getView());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        authAnalytics.trackEvent(GASAuthEvents.getSelectSiteCanceled(), new HashMap<>());
        // Uses the stored resultCode, so backing out after an ERROR_NO_SITES state reports
        // NO_SITE_FOUND.
        getView().closeScreen(null, resultCode);
    }

    public void onPositiveErrorDialogButtonClicked() {
        getView().closeScreen(null, MobileKitExtras.SelectSites.RESULT_CODE_INVALID_CREDENTIAL_ERROR);
    }

    public void onPullToRefresh() {
        // A refresh needs the account's local id, so pulling to refresh before the account loads
        // does nothing.
        if (account != null) {
            updateSites();
        }
    }

    public void onSiteSelected(AuthSite selectedSite) {
        account.getRemoteId();
        authAnalytics.trackEvent(GASAuthEvents.getAvailableSiteSelected(), new HashMap<>());
        getView().closeScreen(selectedSite, MobileKitExtras.SelectSites.RESULT_CODE_OK);
    }

    /**
     * Each emitted auth state is mapped to the account whose id is in the view's extras. Results
     * arrive on the main-thread scheduler, so every later emission renders the screen again.
     */
    private void loadData() {
        Subscription accountSubscription = mobileKitAuth.getAuthState()
                .map(state -> {
                    String accountId = getView().getAccountIdFromExtras();
                    // Map.get returns null for an unknown id, and onAccountLoaded turns that into
                    // ACCOUNT_NOT_FOUND.
                    return state.accountsMap().get(accountId);
                })
                .subscribeOn(getIoThreadScheduler())
                .observeOn(getMainThreadScheduler())
                .subscribe(new SimpleSubscriber<AuthAccount>(){
                    @Override
                    public void onNext(AuthAccount result) {
                        onAccountLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed stream ends the screen with ACCOUNT_LOADING_ERROR after
                        // clearing the spinner.
                        getView().hideLoading();
                        getView().closeScreen(null, MobileKitExtras.SelectSites.RESULT_CODE_ACCOUNT_LOADING_ERROR);
                    }
                });
        subscriptions.add(accountSubscription);
    }

    private void onAccountLoaded(AuthAccount loadedAccount) {
        // Stored even when null, which disables pull-to-refresh after a failed lookup.
        account = loadedAccount;

        if (loadedAccount != null) {
            updateUserProfileView(loadedAccount, getView());
            updateSitesView(account, getView());
            resolveAuthSiteState(account.getAuthSiteState(), getView());
        } else {
            getView().hideLoading();
            getView().closeScreen(null, MobileKitExtras.SelectSites.RESULT_CODE_ACCOUNT_NOT_FOUND);
        }
    }

    private void resolveAuthSiteState(AuthSiteState authSiteState, SelectSitesMvpView view) {
        // While refreshing, the loading state is left as it is until a later state arrives.
        if (authSiteState == AuthSiteState.REFRESHING) {
            return;
        }

        // An expired session opens a dialog with no refresh. The dialog's positive button closes
        // the screen with INVALID_CREDENTIAL_ERROR.
        if (authSiteState == AuthSiteState.ERROR_INVALID_TOKEN) {
            view.hideLoading();
            view.showErrorDialog(R.string.auth_site_error_session_expired);
        } else {
            // States not listed here leave resultCode unchanged and show no error.
            if (authSiteState == AuthSiteState.ERROR_NO_SITES) {
                resultCode = MobileKitExtras.SelectSites.RESULT_CODE_NO_SITE_FOUND;
            } else if (authSiteState == AuthSiteState.ERROR_NO_INTERNET_CONNECTIVITY) {
                resultCode = MobileKitExtras.SelectSites.RESULT_CODE_NOTHING_SELECTED;
                view.showError(R.string.auth_login_instance_no_network_error);
            } else if (authSiteState == AuthSiteState.ERROR_UNKNOWN) {
                resultCode = MobileKitExtras.SelectSites.RESULT_CODE_NOTHING_SELECTED;
                view.showError(R.string.auth_select_site_error_unknown);
            }

            // Example: on the first non-refreshing, non-token-error state with launchSiteUpdate
            // true, the flag becomes false, loading shows and a refresh starts. Any later such
            // state only hides loading.
            if (launchSiteUpdate) {
                launchSiteUpdate = false;
                view.showLoading();
                updateSites();
            } else {
                view.hideLoading();
            }
        }
    }

    /**
     * The result is ignored here. The subscription is added only so onDestroy can cancel it.
     */
    private void updateSites() {
        subscriptions.add(authInternal.refreshSitesForLoggedInAccount(account.getLocalId())
                .subscribe(new SimpleSubscriber<>()));
    }

    private void updateUserProfileView(AuthAccount account, SelectSitesMvpView view) {
        // The profile is shown only when its email is non-empty. TextUtils.isEmpty also treats
        // null as empty.
        if (!TextUtils.isEmpty(account.getUserProfile().email)) {
            view.setAccountData(account.getUserProfile());
        } else {
            view.hideAccountData();
        }
    }

    private void updateSitesView(AuthAccount account, SelectSitesMvpView view) {
        List<AuthSite> siteList = createSitesList(account);
        view.setSites(siteList);

        // An empty list shows a placeholder naming the configured product.
        if (siteList.isEmpty()) {
            view.showPlaceholder(authConfig.getProductName());
        } else {
            view.hidePlaceholder();
        }
    }

    /**
     * The LinkedHashSet drops sites repeated across products, keeping the first seen, then the
     * list is sorted by display name. Example: products with sites [b, a] and [a, c] give {b, a,
     * c}, sorted to [a, b, c]. String.compareTo is case-sensitive, so "Zed" sorts before "alpha".
     */
    List<AuthSite> createSitesList(AuthAccount account) {
        Set<AuthSite> sitesSet = new LinkedHashSet<>();
        for (AuthProduct authProduct : account.getProductList()) {
            sitesSet.addAll(authProduct.siteList);
        }
        List<AuthSite> siteList = new ArrayList<>(sitesSet);
        Collections.sort(siteList, (site1, site2) -> site1.getDisplayName().compareTo(site2.getDisplayName()));
        return siteList;
    }
}
