/*
 * Decides whether the edit button and the edit and move menu items are enabled, and starts the
 * edit or move flows on request. Once the view is created, combined metadata, loading and page
 * body streams produce an enabled state on the main scheduler. Each result is cached and pushed to
 * both the view and the menu. Menu and body clicks log their own analytics event, then read the
 * page id and current metadata synchronously to launch the flow.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import arrow.core.None
import arrow.core.Some

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.isPageEditable
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign

/**
 * Responsible for launching the edit page and move page flows
 */
class EditLauncherPresenter(
    private val view: EditLauncherView,
    private val mainScheduler: Scheduler,
    private val loadingStateStore: LoadingStateStore,
    private val metadataStore: MetadataStore,
    private val pageIdProvider: PageIdProvider,
    private val pageBodyStore: PageBodyStore,
    private val viewPageAnalytics: ViewPageAnalytics,
    private val menuView: ViewPageMenuContract.MenuView,
    private val compositeDisposables: CompositeDisposables
) : ViewCreationNotifier.ViewCreationListener, ViewCreationNotifier.ConfigChangeListener {

  // Last known state of edit and move menu items
  // Reapplied by invalidateEditView, e.g. on config change
  private var editAndMoveState = EditAndMoveState(false, false)

  /**
   * Builds the edit request from the current stores. Page id, content type, page body and collab
   * service must all be non-null, or the call throws. An absent remote body format throws
   * IllegalStateException, so the editor is not opened.
   */
  private fun requestEditPage(animate: Boolean) {
    val pageId = pageIdProvider.pageId!!
    val metadataModel = metadataStore.get()
    val contentType = metadataModel.contentType!!
    val pageBodyFormat = when (val format = pageBodyStore.pageBody!!.remotePageBodyFormat) {
      is Some -> format.t
      None -> throw IllegalStateException("Unable to determine remote page body format")
    }

    val collabService = metadataModel.collabService!!
    view.startEditPage(animate, pageId, contentType, pageBodyFormat, collabService)
  }

  override fun onViewCreated(afterNotBeingRetained: Boolean) {
    setupMetadataSubscription()
  }

  override fun onConfigChange() {
    invalidateEditView()
  }

  /**
   * Reapplies the cached state without waiting for a new emission, so a recreated menu or button
   * gets the last known values. Before the first emission both flags are false.
   */
  fun invalidateEditView() {
    setEditAndMoveState(editAndMoveState)
  }

  fun requestMovePageFromMenu() {
    val pageId = pageIdProvider.pageId!!
    val metadataModel = metadataStore.get()
    viewPageAnalytics.logMoveMenuItemClickedUiEvent(pageId.toString())
    // Needs a non-null space key in the current metadata; otherwise the call throws after the
    // analytics event has already been logged.
    view.initPageMove(pageId, metadataModel.spaceKey!!)
  }

  fun requestEditPageFromMenu() {
    viewPageAnalytics.logEditMenuItemClickedUiEvent(pageIdProvider.pageId!!.toString())
    requestEditPage(false)
  }

  fun requestEditPageFromBody() {
    viewPageAnalytics.logEditButtonClickedUiEvent(pageIdProvider.pageId!!.toString())
    // animate is false from the menu and true from the body button, and requestEditPage passes it
    // straight through to startEditPage.
    requestEditPage(true)
  }

  /**
   * Subscribes to the metadata, loading state and page body stores in order
   * to enable or disable the edit and move menu items and the edit fab.
   * Move is only enabled when edit is enabled, the page is not archived
   * and the content is not a blog post.
   */
  private fun setupMetadataSubscription() {
    // combineLatest waits until all three streams have emitted once; the subscription is held in
    // the onDestroy group. Equal consecutive states are dropped before delivery moves to the main
    // scheduler.
    compositeDisposables.onDestroy += Observable
        .combineLatest(
            metadataStore.stream(), loadingStateStore.stream(),
            pageBodyStore.streamPageBody(),
            Function3 { metadataModel, loadingModel, pageBodyModel ->
              val isPageEditable = pageBodyModel.isPageEditable()
              // Edit needs both an editable body and a passing loading-model check against the
              // content permission. Example: an editable body, a passing check and an unarchived
              // blog post give edit true and move false.
              val editEnabled = isPageEditable && loadingModel.shouldShowEditFAB(
                  metadataModel.contentPermission)

              val moveEnabled = editEnabled &&
                  !metadataModel.isPageArchived &&
                  metadataModel.contentType != ContentType.BLOGPOST

              EditAndMoveState(editEnabled, moveEnabled)
            }
        )
        .distinctUntilChanged()
        .observeOn(mainScheduler)
        .subscribeByLoggingError { state ->
          editAndMoveState = state
          // The cache is updated before the view so that invalidateEditView reapplies this state
          // after a configuration change.
          setEditAndMoveState(state)
        }
  }

  private fun setEditAndMoveState(
      editAndMoveState: EditAndMoveState
  ) {
    view.enableEditFAB(editAndMoveState.editEnabled)
    // Both the button and the menu get the edit flag; only the menu receives the move flag.
    menuView.enableEditAndMove(editAndMoveState.editEnabled, editAndMoveState.moveEnabled)
  }

  interface EditLauncherView {
    fun initPageMove(pageId: Long, spaceKey: String)
    fun startEditPage(
        animate: Boolean,
        pageId: Long,
        contentType: ContentType,
        pageBodyFormat: PageBodyFormat,
        collabServiceType: CollabServiceType
    )

    fun enableEditFAB(enabled: Boolean)
  }
}
