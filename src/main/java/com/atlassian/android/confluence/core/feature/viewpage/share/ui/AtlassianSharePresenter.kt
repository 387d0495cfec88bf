/*
 * Injects itself from the account component, then asks the view to read the share intent once the
 * view has been created.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent

class AtlassianSharePresenter(
    accountComponent: AccountComponent
) : BaseMvpPresenter<AtlassianShareContract.View>(), AtlassianShareContract.Presenter {

    init {
        accountComponent.inject(this)
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        super.onViewCreated(afterNotBeingRetained)
        // This runs only while a view is attached, and each onViewCreated call triggers
        // handleShareIntent again.
        ifViewAttached { shareView -> shareView.handleShareIntent() }
    }
}
