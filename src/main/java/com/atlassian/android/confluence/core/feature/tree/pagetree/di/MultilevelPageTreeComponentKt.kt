/*
 * Gets the page tree component for a fragment, building it only when the fragment's ViewModelStore
 * holds no holder yet.
 */
@file:JvmName("MultilevelPageTreeComponentKt")

package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun multiLevelPageTreeComponentFrom(
    fragment: Fragment,
    builder: MultilevelPageTreeComponent.Builder
): MultilevelPageTreeComponent {
    return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // Ignores modelClass and the scope handed to the holder's lambda; the get call below
            // asks only for the holder class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MultilevelPageTreeComponentHolder { builder.build() } as T
        })
        .get(MultilevelPageTreeComponentHolder::class.java)
        .treeComponent
}
