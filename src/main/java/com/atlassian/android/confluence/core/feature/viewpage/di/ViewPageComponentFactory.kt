/*
 * Contract for creating a page's component from the account component, request and view model
 * scope; DefaultViewPageComponentFactory implements it through the account's builder.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Used to build a [ViewPageComponent]
 */
interface ViewPageComponentFactory {
  fun build(
    accountComponent: AccountComponent,
    viewPageRequest: ViewPageRequest,
    viewModelScope: CoroutineScope
  ): ViewPageComponent
}
