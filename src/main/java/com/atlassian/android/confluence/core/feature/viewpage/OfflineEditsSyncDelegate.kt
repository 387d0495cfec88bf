/*
 * Syncs collaborative-editing changes through EditorView each time the page loading state reports
 * finished, but only when collaborative editing is enabled.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.atlassian.android.confluence.core.common.internal.site.di.CollabEditEnabled
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.mobilekit.editor.hybrid.EditorView

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.asFlow

class OfflineEditsSyncDelegate(
    @CollabEditEnabled private val collabEditEnabled: Boolean,
    private val loadingStateStore: LoadingStateStore
) {
    fun synOfflineEditsOnViewPage(activity: AppCompatActivity, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        // launchWhenStarted pauses collection while the lifecycle is below STARTED and cancels it
        // when the scope ends.
        lifecycleCoroutineScope.launchWhenStarted {
            loadingStateStore.stream().asFlow().collect { state ->
                if (state.isFinished && collabEditEnabled) {
                    EditorView.syncCollaborativeEditingChanges(activity)
                }
            }
        }
    }
}
