/*
 * Holds a TreeComponent in a ViewModel, building it once with the ViewModel's own coroutine scope.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope

class TreeComponentHolder(builder: (CoroutineScope) -> TreeComponent) : ViewModel() {
    val treeComponent = builder(viewModelScope)
}
