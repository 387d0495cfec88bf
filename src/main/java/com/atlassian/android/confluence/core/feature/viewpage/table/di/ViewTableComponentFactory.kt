/*
 * Abstracts how a ViewTableComponent is built from an account component and a request, so callers
 * use it without touching the subcomponent builder.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

interface ViewTableComponentFactory {
    fun build(
        accountComponent: AccountComponent,
        viewPageRequest: ViewPageRequest
    ): ViewTableComponent
}
