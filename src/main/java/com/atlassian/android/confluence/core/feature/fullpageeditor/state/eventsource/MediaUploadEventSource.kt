/*
 * Serves both as a Mobius event source and as a media-upload failure listener. Loops subscribe
 * consumers, and each reported failure is sent to all of them as an error event that carries only
 * the media services error; the failed item itself is dropped.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Turns failed media uploads into MediaItemFailedUpload events for every subscribed loop.
 */
class MediaUploadEventSource @Inject constructor() : EventSource<FullPageEditorEvent>, MediaUploadFailedListener {

    /**
     * Copy-on-write, so a consumer can be disposed while a failure is being delivered.
     */
    private val consumers = CopyOnWriteArrayList<Consumer<FullPageEditorEvent>>()

    override fun subscribe(eventConsumer: Consumer<FullPageEditorEvent>): Disposable {
        consumers.add(eventConsumer)
        // Being a list, a consumer subscribed twice receives each event twice, and each disposal
        // removes one copy; with no subscribers, failures are dropped.
        return Disposable { consumers.remove(eventConsumer) }
    }

    override fun onUploadFailed(mediaUploadItem: MediaUploadItem, mediaServicesError: MediaServicesError) {
        consumers.forEach { it.accept(FullPageEditorEvent.Errors.MediaItemFailedUpload(mediaServicesError)) }
    }
}
