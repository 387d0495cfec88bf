/*
 * Loads metadata for all configured file locators on the IO dispatcher, starting as soon as the
 * provider is created. It hands out the pending result as a Deferred list of per-item Results.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

@ActivityScope
class MediaViewerItemsProvider(
    private val fileLocators: FileLocators,
    private val mediaViewerItemLoader: MediaViewerItemLoader
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private var result: Deferred<List<Result<MediaViewerItem>>> = loadAsync()

    fun get() = result

    /**
     * Starts a new load and replaces the held Deferred without cancelling the previous one.
     * Callers must call get() again to see the new result.
     */
    fun restart() {
        result = loadAsync()
    }

    private fun loadAsync() = async {
        mediaViewerItemLoader.loadMetadata(fileLocators)
    }
}
