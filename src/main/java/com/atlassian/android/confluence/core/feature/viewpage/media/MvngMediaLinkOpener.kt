/*
 * Turns media link taps into in-app media viewer launches, and falls back to the default opener
 * when that fails. openMediaLink only pushes the URL into a relay. onViewCreated must already have
 * subscribed to that relay; the subscription debounces requests and calls doOpenMediaLink on the
 * main scheduler. doOpenMediaLink takes a page id from the URL path and asks
 * MediaLinkFileLocatorClient for a FileLocator off the main thread. It then opens that locator
 * with a configuration built from the same page id. Parse failures and lookup errors both go to
 * DefaultMediaLinkOpener.
 */
package com.atlassian.android.confluence.core.feature.viewpage.media

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.util.VIEW_MEDIA_DEBOUNCE_TIME
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.media.data.network.MediaLinkFileLocatorClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.TimeUnit

/**
 * Attempts to find the file for the media provided in the url and
 * renders the file in the user's selected viewer.
 */
class MvngMediaLinkOpener internal constructor(
    private val mediaLinkFileLocatorClient: MediaLinkFileLocatorClient,
    private val compositeDisposables: CompositeDisposables,
    private val defaultMediaLinkOpener: DefaultMediaLinkOpener,
    private val mediaViewerLauncher: MediaViewerLauncher,
    private val mediaServicesConfigurationFactory: MediaServicesConfigurationFactory,
    private val errorDispatcher: ErrorDispatcher,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : MediaLinkOpener, ViewCreationNotifier.ViewCreationListener {

    /**
     * This relay keeps no buffer, so URLs accepted before onViewCreated subscribes, or after that
     * subscription is disposed, are dropped without being opened.
     */
    private val openMediaLinkRequests: PublishRelay<String> = PublishRelay.create()

    /**
     * Each call adds a separate subscription to the onDestroy container, and every live
     * subscription receives each debounced URL. Debounce keeps only the last URL of a burst, so
     * rapid repeated taps open one viewer. The timer runs on ioScheduler and the result moves to
     * mainScheduler.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // Debounce calls by 300ms
        compositeDisposables.onDestroy += openMediaLinkRequests
                .debounce(VIEW_MEDIA_DEBOUNCE_TIME, TimeUnit.MILLISECONDS, ioScheduler)
                .observeOn(mainScheduler)
                .subscribeByLoggingError(::doOpenMediaLink)
    }

    /**
     * Returns at once and reports no result or error to the caller, because the lookup happens
     * later on the debounced stream.
     */
    override fun openMediaLink(mediaUrl: String) {
        openMediaLinkRequests.accept(mediaUrl)
    }

    private fun doOpenMediaLink(mediaUrl: String) {
        val parsedMediaUrl = mediaUrl.toHttpUrlOrNull()
        try {
            // For example, path segments [a, b, c, 12345] give "12345". An invalid URL that parses
            // to null, a path with fewer than four segments, or a non-numeric id at toLong all
            // throw inside this try and end in the catch fallback.
            val mediaPageId = parsedMediaUrl?.pathSegments?.get(MEDIA_PAGE_ID_INDEX)!!
            // The HEAD request runs on ioScheduler because the client executes it synchronously.
            // The disposable is kept so that it is disposed along with the other onDestroy
            // subscriptions.
            compositeDisposables.onDestroy += mediaLinkFileLocatorClient.requestFileLocatorFor(mediaUrl, mediaPageId.toLong())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorHandling(
                errorDispatcher,
                {
                    // Fall back to the default opener and don't show the error
                    onMediaLinkFileLocatorRequestError(mediaUrl)
                    // Marks the dispatched error so that no snackbar appears, because the fallback
                    // still opens the link for the user.
                    it.dontShowSnackbar()
                },
                {
                    // The configuration is built from the page id string, the same value whose
                    // numeric form set the locator's collection.
                    onMediaLinkFileLocatorRequestSuccess(it, mediaServicesConfigurationFactory.create(mediaPageId))
                }
            )
        } catch (exception: Exception) {
            // Only synchronous failures reach this catch; errors from the asynchronous request
            // arrive through the first handler above.
            Sawyer.safe.e(TAG, "Failed to parse mediaPageId")
            onMediaLinkFileLocatorRequestError(mediaUrl)
        }
    }

    private fun onMediaLinkFileLocatorRequestSuccess(fileLocator: FileLocator,
                                                     viewerConfiguration: MediaServicesConfiguration) {
        mediaViewerLauncher.openFile(fileLocator, viewerConfiguration)
    }

    private fun onMediaLinkFileLocatorRequestError(mediaUrl: String) {
        defaultMediaLinkOpener.openMediaLink(mediaUrl)
    }

    companion object {
        private const val TAG = "MvngMediaLinkOpener"
        // Index of the page id among the media url's path segments
        private const val MEDIA_PAGE_ID_INDEX = 3
    }
}
