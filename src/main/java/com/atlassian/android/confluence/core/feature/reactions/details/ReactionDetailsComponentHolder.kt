package com.atlassian.android.confluence.core.feature.reactions.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsComponent
import kotlinx.coroutines.CoroutineScope

class ReactionDetailsComponentHolder(
  builder: (CoroutineScope) -> ReactionDetailsComponent
) : ViewModel() {
  /**
   * Built once per ViewModel on viewModelScope, so its coroutines end when the ViewModel is
   * cleared.
   */
  val component: ReactionDetailsComponent = builder(viewModelScope)
}
