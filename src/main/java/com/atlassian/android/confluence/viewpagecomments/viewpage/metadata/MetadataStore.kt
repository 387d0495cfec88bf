/*
 * Keeps the metadata model for the page being viewed: when the view is created it seeds the state
 * from the navigation request, then replaces it with a model built from each PageMetadata
 * emission. State is written through BaseStore's setState and read back through stream(), offered
 * as an RxJava Observable or a coroutine Flow. The shown code sets state only from onViewCreated,
 * and the subscription it makes is tied to the onDestroy disposables.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata

import android.annotation.SuppressLint
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class MetadataStore(
    private val request: ViewPageRequest,
    private val viewPageObservable: Observable<PageMetadata>,
    private val compositeDisposables: CompositeDisposables,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider
) : BaseStore<MetadataModel>(),
    ViewCreationNotifier.ViewCreationListener,
    MetadataObservable {

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // Seeding from the request first gives subscribers a model before the metadata source
        // emits; later emissions overwrite it.
        setInitialValue(request)
        // An error is reported as non-fatal and ends this subscription, so the last model set
        // stays in place.
        compositeDisposables.onDestroy +=
            viewPageObservable.subscribeBy(
                onError = ::reportNonFatalError,
                onNext = { pageMetadata -> updateWith(pageMetadata) }
            )
    }

    private fun setInitialValue(request: ViewPageRequest) {
        setState(MetadataModel.from(request, signedInAuthAccountProvider))
    }

    private fun updateWith(pageMetadata: PageMetadata) {
        Sawyer.unsafe.v(TAG, "updateWith() called with: pageMetadata = [%1s]", pageMetadata)
        setState(MetadataModel.from(pageMetadata, signedInAuthAccountProvider))
    }

    override fun streamMetadata(): Observable<MetadataModel> {
        return stream()
    }

    /**
     * asFlow subscribes to the stream when collection starts, so each collector gets its own
     * subscription.
     */
    override fun metadataFlow(): Flow<MetadataModel> {
        return stream().asFlow()
    }

    companion object {
        private const val TAG = "MetadataStore"
    }
}
