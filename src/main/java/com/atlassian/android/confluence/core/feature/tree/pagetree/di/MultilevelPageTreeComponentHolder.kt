/*
 * Keeps one page tree component in a ViewModel, so it survives configuration changes.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope

class MultilevelPageTreeComponentHolder(
    builder: (CoroutineScope) -> MultilevelPageTreeComponent
) : ViewModel() {

    /**
     * Built once, when the holder is constructed.
     */
    val treeComponent: MultilevelPageTreeComponent = builder(viewModelScope)
}
