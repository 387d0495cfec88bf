/*
 * Builds the home component once per ViewModel, using viewModelScope, so the component outlives
 * configuration changes.
 */
package com.atlassian.android.confluence.core.feature.home.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope

internal class HomeComponentHolder(builder: (CoroutineScope) -> HomeComponent) : ViewModel() {
    val homeComponent = builder(viewModelScope)
}
