/*
 * Keeps the last full page of comments and some page-level flags, and rebuilds a CommentModel from
 * them whenever an input changes. Loading state and page metadata arrive through the subscription
 * started in onViewCreated. Comments and network outcomes are pushed in through the public
 * methods. Each path updates one private field and then calls emit, which picks a status and hands
 * the model to setState; stream drops consecutive equal models.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.ui

import android.annotation.SuppressLint

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier.ViewCreationListener
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.DISPLAYING_COMMENTS
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.ERROR
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.HIDDEN
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStatus.LOADING
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

private const val TAG = "CommentStore"

/**
 * Maintains the data for comments. Uses the loading state and page metadata to determine the
 * display behaviour of the model.
 *
 * The exceptions to this are network error/success signals as they can occur regardless of whether
 * or not there were comments at all.
 */
@SuppressLint("RxLeakedSubscription")
class CommentStore(
    private val loadingStateObservable: LoadingStateObservable,
    private val metadataObservable: MetadataObservable,
    private val isEditCommentsSupported: Boolean,
    private val compositeDisposables: CompositeDisposables
) : BaseStore<CommentModel>(CommentModel(
    emptyList(),
    isPageArchived = false,
    isEditCommentsSupported = false,
    commentStatus = LOADING
)
),
    ViewCreationListener {

    /**
     * Null until a last page arrives, and null again after onReset; emit treats null as not loaded
     * yet and an empty list as loaded with no comments.
     */
    private var dbData: kotlin.collections.List<Comment>? = null
    private var isPageArchived = false
    /**
     * Starts false, so emit yields HIDDEN until the loading state or setComments says comments
     * should show, unless the fetch has failed.
     */
    private var showComments = false
    private var networkStatus = NetworkStatus.LOADING

    /**
     * CommentModel is a data class, so this suppresses models structurally equal to the previous
     * one, including the private status.
     */
    override fun stream(): Observable<CommentModel> {
        return super.stream()
            .distinctUntilChanged()
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // combineLatest emits only after both streams have produced a value, then again on each
        // change of either; the subscription is added to compositeDisposables.onDestroy.
        compositeDisposables.onDestroy += Observables.combineLatest(
            loadingStateObservable.streamLoadingState(),
            metadataObservable.streamMetadata()
        ).distinctUntilChanged()
            .subscribe(onLoadingStateChanged(), crashDuringDev())
    }

    private fun onLoadingStateChanged(): Consumer<Pair<LoadingModel, MetadataModel>> {
        return Consumer { (loadingModel, metadataModel) ->
            showComments = loadingModel.shouldShowComments()
            isPageArchived = metadataModel.isPageArchived
            emit()
        }
    }

    /**
     * Only the last page is kept and earlier pages are ignored, so a multi-page collection changes
     * state only when the page with isLast arrives.
     */
    fun setComments(data: PagedCollection<Comment>) {
        Sawyer.unsafe.v(TAG, "setComments() called with: data.items.size = [%d]", data.items.size)
        if (data.isLast) {
            dbData = data.items
            showComments = loadingStateObservable.onCommentsLoaded().shouldShowComments()
            emit()
        }
    }

    /**
     * Counts stored comments even while the emitted model is HIDDEN with an empty list.
     */
    fun size(): Int {
        return dbData?.size ?: 0
    }

    fun onNetworkError() {
        Sawyer.unsafe.v(TAG, "onNetworkError() called")
        networkStatus = NetworkStatus.ERROR
        emit()
    }

    fun onRetry() {
        Sawyer.unsafe.v(TAG, "onRetry() called")
        networkStatus = NetworkStatus.LOADING
        emit()
    }

    /**
     * Unlike onRetry, this also drops stored comments, so a shown section goes back to LOADING.
     */
    fun onReset() {
        Sawyer.unsafe.v(TAG, "onReset() called")
        networkStatus = NetworkStatus.LOADING
        dbData = null
        emit()
    }

    fun onNetworkSuccess() {
        Sawyer.unsafe.v(TAG, "onNetworkSuccess() called")
        networkStatus = NetworkStatus.DONE
        emit()
    }

    private fun emit() {
        val dbDataValue = dbData
        when {
            // ERROR wins only when nothing non-empty is stored and networkStatus is ERROR, even if
            // showComments is false; a non-empty list outranks a network error.
            dbDataValue?.isEmpty() == false || networkStatus != NetworkStatus.ERROR -> {
                setState(when {
                    !showComments -> {
                        CommentModel(
                            emptyList(),
                            isPageArchived,
                            isEditCommentsSupported,
                            HIDDEN
                        )

                    }
                    // An empty list still gives DISPLAYING_COMMENTS here, which CommentModel turns
                    // into its empty state.
                    dbDataValue != null -> {
                        CommentModel(
                            dbDataValue,
                            isPageArchived,
                            isEditCommentsSupported,
                            DISPLAYING_COMMENTS
                        )
                    }
                    else -> when (networkStatus) {
                        // With no stored comments and networkStatus DONE, emit returns without
                        // calling setState, so the previous model stays; for example, success
                        // before setComments leaves LOADING showing.
                        NetworkStatus.LOADING -> {
                            CommentModel(
                                emptyList(),
                                isPageArchived,
                                isEditCommentsSupported,
                                LOADING
                            )
                        }
                        else -> return
                    }
                })
            }
            else -> setState(
                CommentModel(
                    emptyList(),
                    isPageArchived,
                    isEditCommentsSupported,
                    ERROR
                )
            )
        }
    }
}
