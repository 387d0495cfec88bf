/*
 * Holds the draft provider and IO dispatcher so a draft key can be turned into an
 * InitialLocationProviderForMultiLevelPageTree; build makes a new provider on every call and does
 * no work itself.
 */
package com.atlassian.android.confluence.core.common.ui.location

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.tree.di.InitialLocationProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider

import kotlinx.coroutines.CoroutineDispatcher

class DraftInitialLocationProviderFactory(
    private val draftProvider: DraftProvider,
    @Io private val ioDispatcher: CoroutineDispatcher
) {
    fun build(draftKey: String): InitialLocationProvider = InitialLocationProviderForMultiLevelPageTree(
        draftKey,
        draftProvider,
        ioDispatcher
    )
}
