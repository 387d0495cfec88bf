/*
 * Looks up the activity's page component through a ViewModelProvider, so the holder and its
 * component survive configuration changes.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import androidx.annotation.CheckResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity

/**
 * Returns the [ViewPageComponent] that belongs to this ViewPageActivity, which is
 * used to inject its dependencies.
 */
@CheckResult
internal fun viewPageComponentFrom(
  viewPageActivity: ViewPageActivity,
  parent: AccountComponent
): ViewPageComponent {
  val viewPageIntentParser = parent.viewPageIntentParser
  // The request is parsed on every call, but it is only used when no holder is stored yet.
  val request = viewPageActivity.intent
      .let { viewPageIntentParser.parseViewPageRequestFromIntent(it) }
  return ViewModelProvider(viewPageActivity, object : ViewModelProvider.Factory {
    // Runs only when no holder exists for this activity; the holder calls the builder at once, so
    // checkNotNull throws IllegalStateException here if the intent yielded no request.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return ViewPageComponentHolder({ viewModelScope ->
        parent.viewPageComponentFactory
          .build(parent, checkNotNull(request), viewModelScope)
      }) as T
    }
  })
    .get(ViewPageComponentHolder::class.java)
    .viewPageComponent
}
