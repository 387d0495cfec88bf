/*
 * Builds the metadata shown for a page and keeps the latest value for every subscriber. At
 * construction it registers itself for view-creation callbacks. Each callback first pushes a model
 * built from the request alone, then subscribes to the page observable and pushes a model for each
 * loaded PageMetadata. The Rx stream and the Flow view both read the same one-slot replay subject.
 * Each subscription is disposed with the onDestroy group.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.comments.ui.ErrorableMetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Generates the metadata objects from the view page observable and sits as a single source of truth.
 */
@Suppress("LongParameterList")
class DefaultErrorableMetadataObservable(
    private val request: ViewPageRequest,
    private val viewPageObservable: Observable<PageMetadata>,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val compositeDisposables: CompositeDisposables,
    viewCreationNotifier: ViewCreationNotifier,
) : ErrorableMetadataObservable,
    ViewCreationNotifier.ViewCreationListener {

    /**
     * Returns the subject itself, so a late subscriber gets the last model and, once the subject
     * has failed, the error.
     */
    override fun streamMetadata(): ReplaySubject<MetadataModel> = stream
    // Replays only the last emission
    private val stream = ReplaySubject.createWithSize<MetadataModel>(1)

    init {
        viewCreationNotifier.registerViewCreationListener(this)
    }

    /**
     * This runs on every view creation, so each call emits a fresh request-based model and adds
     * another subscription to the page observable. Once an error has reached the subject, the
     * subject ignores later onNext calls, including these.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        stream.onNext(initialValue)

        compositeDisposables.onDestroy += viewPageObservable.subscribeBy(
            onError = { stream.onError(it); it.reportNonFatalError() },
            onNext = {
                stream.onNext(
                    MetadataModel.from(
                        pageMetadata = it,
                        signedInAuthAccountProvider = signedInAuthAccountProvider
                    )
                )
            }
        )
    }

    override fun metadataFlow(): Flow<MetadataModel> = stream.asFlow()

    /**
     * This is a getter, so the request-based model is built anew each time it is read.
     */
    private val initialValue get() = MetadataModel.from(request, signedInAuthAccountProvider)
}
