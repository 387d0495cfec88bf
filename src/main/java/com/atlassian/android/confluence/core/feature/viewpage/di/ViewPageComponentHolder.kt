package com.atlassian.android.confluence.core.feature.viewpage.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Scope box that encloses a single [ViewPageComponent] per navigation of the
 * view page screen.
 */
internal class ViewPageComponentHolder(val builder: (CoroutineScope) -> ViewPageComponent) :
  ViewModel() {
  /**
   * Built once, when the `ViewModel` is created, so it survives configuration changes.
   * `viewModelScope` is cancelled when the `ViewModel` is cleared.
   */
  val viewPageComponent = builder(viewModelScope)
}
