/*
 * Gets a ReactionDetailsComponent kept inside a ReactionDetailsComponentHolder ViewModel tied to
 * the owner's ViewModel store. The holder hands a CoroutineScope to componentFactory.
 * ViewModelProvider only calls the factory when the store has no holder yet, so later calls on the
 * same owner reuse the same component.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsComponent
import kotlinx.coroutines.CoroutineScope

fun reactionDetailsComponentFrom(
    owner: ViewModelStoreOwner,
    componentFactory: (CoroutineScope) -> ReactionDetailsComponent
): ReactionDetailsComponent {
    return ViewModelProvider(
        owner,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because create ignores modelClass. It only works because get
            // below always asks for ReactionDetailsComponentHolder.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ReactionDetailsComponentHolder {
                    componentFactory(it)
                } as T
            }
        }
    ).get(ReactionDetailsComponentHolder::class.java).component
}
