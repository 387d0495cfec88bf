/*
 * Keeps the create-page menu item in step with loading progress and archive status, and starts
 * page creation under the current page. Once the view exists, a combined stream of loading and
 * metadata models drives the item. The last applied value is cached so that a configuration change
 * can reapply it without a new emission.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

/**
 * Manages the add page menu selection and enables/disables the menu item.
 */
class CreatePageMenuPresenter(
    private val view: CreatePageMenuView,
    private val menuView: ViewPageMenuContract.MenuView,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    private val pageIdProvider: PageIdProvider,
    private val loadingStateStore: LoadingStateStore,
    private val metadataStore: MetadataStore,
    private val viewPageAnalytics: ViewPageAnalytics
) : ViewCreationNotifier.ViewCreationListener, ViewCreationNotifier.ConfigChangeListener {

  // Track state of create page menu item
  // Only used in onConfigChange method
  private var isCreatePageEnabled = false

  override fun onViewCreated(afterNotBeingRetained: Boolean) {
    configureMenuItem()
  }

  override fun onConfigChange() {
    enableCreatePage(isCreatePageEnabled)
  }

  fun requestCreatePage() {
    // The current page becomes the parent; pageId must already be set, since a null id throws
    // here.
    view.startCreatePage(parentId = pageIdProvider.pageId!!)
    viewPageAnalytics.logCreatePageMenuItemClickedUiEvent()
  }

  private fun configureMenuItem() {
    // combineLatest emits only after both stores have emitted, then on every later emission of
    // either, and a pair equal to the previous one is dropped. The subscription is held in the
    // onDetach group.
    compositeDisposables.onDetach += Observables.combineLatest(loadingStateStore.stream(), metadataStore.stream())
        .distinctUntilChanged()
        .subscribeWithErrorHandling(
            errorDispatcher,
            { errorAction ->
              enableCreatePage(false)
              // On a stream error the item is disabled first, then the error action is returned
              // unchanged to the error handling.
              errorAction
            }
        ) { loadingAndMetadataModels ->
          val (loadingModel, metadataModel) = loadingAndMetadataModels
          enableCreatePage(loadingModel, metadataModel)
        }
  }

  private fun enableCreatePage(loadingModel: LoadingModel, metadataModel: MetadataModel) {
    // Until loading finishes the item keeps its previous state; once finished, an archived page
    // disables it and any other page enables it.
    if (loadingModel.isFinished) {
      enableCreatePage(!metadataModel.isPageArchived)
    }
  }

  private fun enableCreatePage(isEnabled: Boolean) {
    // The cache is written together with the view update so that onConfigChange reapplies the
    // latest value.
    isCreatePageEnabled = isEnabled
    menuView.enableCreatePage(isEnabled)
  }
}
