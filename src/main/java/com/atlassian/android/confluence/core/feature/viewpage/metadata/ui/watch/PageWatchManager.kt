/*
 * Watches or unwatches the current page, and can unwatch its whole space, based on the flags held
 * in the metadata store. Each request reads a metadata snapshot to choose an action, runs a
 * network Completable composed with applyCompletableSchedulers, and then reports the result to the
 * view and analytics. A subscription is added to compositeDisposables.onDestroy and is held until
 * that owner is destroyed. If the space is watched, unwatching shows a confirmation first, and the
 * network work runs only when confirmUnwatchSpace is called afterwards.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.watch.PageWatchContract
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

private const val TAG: String = "PageWatchManager"

class PageWatchManager(
  private val view: PageWatchView,
  private val pageIdProvider: PageIdProvider,
  private val metadataStore: MetadataStore,
  private val networkProvider: ViewPageNetworkProvider,
  private val analytics: ViewPageAnalytics,
  private val appPrefs: AppPrefs,
  private val errorDispatcher: ErrorDispatcher,
  private val compositeDisposables: CompositeDisposables,
  override val ioScheduler: Scheduler,
  override val mainScheduler: Scheduler
) : PageWatchContract.IPageWatchManager, SchedulerProvider {

  interface PageWatchView {
    fun showPageWatchSuccess()
    fun showPageWatchSuccessFromComment()
    fun showPageUnwatchSuccess()
    fun showSpaceUnwatchSuccess()
    fun showPageWatchFailure()
    fun showPageUnwatchFailure()
    fun showSpaceUnwatchFailure()
    fun showUnwatchSpaceConfirmation(spaceName: String)
  }

  /**
   * True only when the page id and both flags are known and neither flag is set. For example, page
   * false with space null gives false.
   */
  fun userCanRequestWatch(): Boolean {
    val pageWatched = metadataStore.get().isPageWatched
    val spaceWatched = metadataStore.get().isSpaceWatched

    return pageIdProvider.pageId != null &&
      pageWatched != null &&
      spaceWatched != null &&
      !pageWatched && !spaceWatched
  }

  /**
   * True when either flag is set, so a page covered only by its space watch can still be
   * unwatched.
   */
  fun userCanRequestUnwatch(): Boolean {
    val pageWatched = metadataStore.get().isPageWatched
    val spaceWatched = metadataStore.get().isSpaceWatched

    return pageIdProvider.pageId != null &&
      pageWatched != null &&
      spaceWatched != null &&
      (pageWatched || spaceWatched)
  }

  fun requestWatch() = requestWatch(false)

  override fun requestWatchFromComment() = requestWatch(true)

  private fun requestWatch(fromComment: Boolean) {
    // The comparison with false sends an unknown (null) state to the log branch, the same as an
    // already watched page.
    if (metadataStore.get().isPageWatched == false) {
      requestWatchPage(true, fromComment)
    } else {
      Sawyer.safe.d(TAG, "requestWatch() called on a watched page")
    }
  }

  fun requestUnwatch() {
    // A space watch cannot be removed page by page, so the user is asked to confirm first. The
    // spaceName assertion throws if the name is missing.
    if (metadataStore.get().isSpaceWatched == true) {
      val spaceName = metadataStore.get().spaceName!!
      view.showUnwatchSpaceConfirmation(spaceName)
    } else {
      requestWatchPage(false, false)
    }
  }

  fun confirmUnwatchSpace() {
    // Takes the first emission from the metadata stream rather than a snapshot. On failure it
    // shows a dedicated message and suppresses the generic snackbar.
    compositeDisposables.onDestroy += metadataStore.stream()
      .firstOrError()
      .flatMapCompletable { unwatchSpaceAndPage(it) }
      .compose(applyCompletableSchedulers())
      .subscribeWithErrorHandling(errorDispatcher, {
        view.showSpaceUnwatchFailure()
        it.dontShowSnackbar()
      }, {
        view.showSpaceUnwatchSuccess()
      })

  }

  private fun unwatchSpaceAndPage(metadataModel: MetadataModel): Completable {
    // The space and page calls run at the same time, and the page call is skipped unless
    // isPageWatched is true. Analytics run only after both calls complete, so any failure skips
    // them.
    val unwatchSpaceAndPageCompletable = Completable.merge(
      listOf(
        networkProvider.unwatchSpace(metadataModel.spaceKey!!),
        if (metadataModel.isPageWatched == true) {
          networkProvider.unwatchPage()
        } else {
          Completable.complete()
        }
      )
    )
    return unwatchSpaceAndPageCompletable
      .andThen(trackSpaceAndPageUnwatched(metadataModel.spaceId!!))
  }

  private fun trackSpaceAndPageUnwatched(spaceId: Long): Completable {
    // Logs a page-unwatched event even when the page itself was not watched.
    return Completable.fromAction {
      analytics.logSpaceUnwatchTrackEvent(spaceId)
      analytics.logPageWatchTrackEvent(false)
    }
  }

  private fun requestWatchPage(watched: Boolean, fromComment: Boolean) {

    val completable = when {
      watched -> networkProvider.watchPage()
      else -> networkProvider.unwatchPage()
    }

    compositeDisposables.onDestroy += completable
      .compose(applyCompletableSchedulers())
      .subscribeWithErrorHandling(errorDispatcher, {
        when (watched) {
          true -> view.showPageWatchFailure()
          false -> view.showPageUnwatchFailure()
        }
        it.dontShowSnackbar()
      }, {
        when (watched) {
          true -> {
            analytics.logPageWatchTrackEvent(true)
            when {
              // The comment-specific confirmation appears only once, because the preference is
              // cleared on first use. Later watches from comments show nothing, since neither
              // branch matches.
              fromComment && appPrefs.shouldShowPageWatchConfirmFromComment -> {
                appPrefs.shouldShowPageWatchConfirmFromComment = false
                view.showPageWatchSuccessFromComment()
              }
              !fromComment -> view.showPageWatchSuccess()
            }
          }
          false -> {
            // Unwatch success logs false and always shows the view message, whatever the origin.
            analytics.logPageWatchTrackEvent(false)
            view.showPageUnwatchSuccess()
          }
        }
      })
  }
}
