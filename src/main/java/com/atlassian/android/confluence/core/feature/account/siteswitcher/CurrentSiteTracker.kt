/*
 * Holds the current AuthSite as a store, with one instance per account scope.
 */
package com.atlassian.android.confluence.core.feature.account.siteswitcher

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import io.reactivex.Observable

@AccountScope
class CurrentSiteTracker : BaseStore<AuthSite>() {

    /**
     * distinctUntilChanged compares by equals, so the same site pushed twice in a row reaches
     * subscribers once.
     */
    override fun stream(): Observable<AuthSite> = super.stream()
        .distinctUntilChanged()
}
