/*
 * Exposes the page screen's network and database actions as RxJava streams keyed by the current
 * page. Most methods take the page id from pageIdProvider.pageIdSingle and hand one provider call
 * to wrapCompletable, wrapSingle or wrapObservable, passing this class as the SchedulerProvider.
 * unwatchSpace and updateTask build their own chains and apply applyCompletableSchedulers
 * directly. The providers are independent, so each returned stream does its work only when
 * subscribed and needs no call order between methods.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider
import com.atlassian.android.confluence.core.feature.viewpage.actions.provider.PageActionsProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.provider.wrapCompletable
import com.atlassian.android.confluence.core.feature.viewpage.provider.wrapObservable
import com.atlassian.android.confluence.core.feature.viewpage.provider.wrapSingle
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.TaskProvider
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Overriding ioScheduler and mainScheduler makes the class its own SchedulerProvider, which is why
 * every wrap helper receives `this` and why applyCompletableSchedulers is callable here.
 */
class ViewPageNetworkProvider(
    private val pageIdProvider: PageIdProvider,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val pageProvider: PageBodyProvider,
    private val pageMetadataProvider: PageMetadataProvider,
    private val pageActionsProvider: PageActionsProvider,
    private val pageLikesProvider: LikeContract.PageLikesProvider,
    internal val metadataProvider: MetadataProvider,
    private val spaceWatchUnwatchProvider: SpaceWatchUnwatchProvider,
    private val taskProvider: TaskProvider
) : SchedulerProvider {

    /**
     * The lambda captures isLiked because the wrapped function gets only the page id; this writes
     * the flag through setIsLikedInDb rather than calling the likes provider as like and unlike
     * do.
     */
    fun setIsLiked(isLiked: Boolean): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable({ pageActionsProvider.setIsLikedInDb(it, isLiked) }, this)
    }

    fun like(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable(pageLikesProvider::like, this)
    }

    fun unlike(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable(pageLikesProvider::unlike, this)
    }

    /**
     * Same pattern as setIsLiked: the captured isSaved travels with the resolved page id into
     * pageActionsProvider.setIsSaved.
     */
    fun setIsSaved(isSaved: Boolean): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable({ pageActionsProvider.setIsSaved(it, isSaved) }, this)
    }

    fun save(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable(pageActionsProvider::save, this)
    }

    fun unsave(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable(pageActionsProvider::unsave, this)
    }

    fun watchPage(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable(pageActionsProvider::watch, this)
    }

    fun unwatchPage(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable(pageActionsProvider::unwatch, this)
    }

    /**
     * andThen makes the steps sequential: the page id is resolved and the metadata marked only
     * after the space unwatch completes. If the unwatch fails, the metadata is left untouched. The
     * scheduler composition wraps the whole chain, not just the last step.
     */
    fun unwatchSpace(spaceKey: String): Completable {
        return spaceWatchUnwatchProvider.unwatch(spaceKey)
            .andThen(pageIdProvider.pageIdSingle.wrapCompletable(metadataProvider::markSpaceUnwatchedFor, this))
            .compose(applyCompletableSchedulers())
    }

    /**
     * The only action not tied to the page id, since the Task carries what updateTask needs.
     */
    fun updateTask(task: Task): Completable {
        return taskProvider.updateTask(task).compose(applyCompletableSchedulers())
    }

    fun fetchHtmlBody(): Single<PageBody> {
        return pageIdProvider.pageIdSingle.wrapSingle(pageProvider::fetchHtmlBody, this)
    }

    fun fetchAdfOrHtmlBody(): Single<PageBody> {
        return pageIdProvider.pageIdSingle.wrapSingle(pageProvider::fetchAdfOrHtmlBody, this)
    }

    /**
     * rxCompletable turns the metadata update into a Completable that runs it as a coroutine once
     * subscribed. The Completable completes when the block returns and errors if it throws.
     */
    fun updateMetadata(): Completable {
        return pageIdProvider.pageIdSingle.wrapCompletable({ pageId ->
            rxCompletable {
                metadataProvider.updateMetadata(pageId)
            }
        }, this)
    }

    /**
     * Unlike the Single and Completable methods, this yields a stream, so subscribers keep
     * receiving PageMetadata for the resolved page id.
     */
    fun observeViewPage(): Observable<PageMetadata> {
        return pageIdProvider.pageIdSingle.wrapObservable(pageMetadataProvider::observePageMetadata, this)
    }
}
