package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Real implementation of [ViewPageComponentFactory] to build a [ViewPageComponent] instance.
 * This sets the request and view model scope appropriate to the page which is about to be viewed.
 */
internal class DefaultViewPageComponentFactory : ViewPageComponentFactory {

  override fun build(
    accountComponent: AccountComponent,
    viewPageRequest: ViewPageRequest,
    viewModelScope: CoroutineScope
  ): ViewPageComponent {
    return accountComponent.viewPageBuilder()
      .request(viewPageRequest)
      .viewModelScope(viewModelScope)
      .build()
  }
}
