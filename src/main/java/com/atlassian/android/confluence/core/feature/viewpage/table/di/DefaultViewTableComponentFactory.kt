/*
 * Builds the table-view subcomponent from the account-level component. It hands the view-page
 * request to the subcomponent builder, so the request becomes injectable inside that graph.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class DefaultViewTableComponentFactory : ViewTableComponentFactory {
    override fun build(
        accountComponent: AccountComponent,
        viewPageRequest: ViewPageRequest
    ): ViewTableComponent {
        return accountComponent
            .viewTableBuilder()
            .request(viewPageRequest)
            .build()
    }
}
