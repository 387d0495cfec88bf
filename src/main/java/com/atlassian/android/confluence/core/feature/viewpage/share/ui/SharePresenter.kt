/*
 * Controls the page share action: it turns the share menu item on or off based on the loading and
 * metadata streams, and when asked to share it builds the share payload, opens the share sheet and
 * logs an analytics event. onViewCreated subscribes to both streams through configureMenuItem, and
 * the subscription is held in the onDetach disposables. onConfigChange pushes the cached
 * shareIsEnabled value back to the menu view. requestShare needs the page id and page title to be
 * known already, and it throws if either is null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.TinyUrl
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.elements.share.ShareContent
import com.atlassian.mobilekit.origintracing.OriginId
import com.atlassian.mobilekit.origintracing.PredefinedProduct
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class SharePresenter(
    private val pageIdProvider: PageIdProvider,
    private val menuView: ViewPageMenuContract.MenuView,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    private val site: Site,
    private val loadingStateStore: LoadingStateStore,
    private val shareEventLogger: ShareEventLogger,
    private val metadataStore: MetadataStore,
    private val pageBodyStore: PageBodyStore,
    private val shareLauncher: ShareLauncher
) : ShareContract.ISharePresenter,
    ViewCreationNotifier.ViewCreationListener,
    ViewCreationNotifier.ConfigChangeListener {

    /**
     * Holds the last value passed to enableShare. It starts false, so share stays off until a
     * finished load reports a shareable page.
     */
    private var shareIsEnabled: Boolean = false
    /**
     * Holds the origin id from the most recent requestShare. It is null until the first share.
     */
    internal var originId: String? = null

    override fun onConfigChange() {
        enableShare(shareIsEnabled)
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        configureMenuItem()
    }

    override fun requestShare(screen: ViewPage) {
        // The non-null assertions here and on the title throw NullPointerException if the page id
        // or title has not been loaded yet.
        val pageId = pageIdProvider.pageId!!
        val pageMetadata = metadataStore.get()
        val pageTitle = pageMetadata.pageTitle!!
        // A missing type falls back to UNKNOWN. If its REST name is null, orEmpty turns it into an
        // empty string.
        val contentType = pageMetadata.contentType ?: ContentType.UNKNOWN

        // These defaults act as a precautionary measure against sharing unintentional pages
        val isPublic = pageMetadata.isPublic ?: false
        val rendererType = RendererType.fromPageBodyStore(pageBodyStore)

        // A new random id is made for each request. The same id goes to the share sheet, the
        // analytics event and originId, so all three can be matched.
        val id = OriginId.generateRandomId(PredefinedProduct.CONFLUENCE).id
        // The last argument marks the content as restricted. A page whose public flag is unknown
        // is treated as restricted.
        shareLauncher.displayShare(
            createShareContent(pageId, pageTitle, contentType.toRest().orEmpty()), pageId, id, !isPublic
        )

        shareEventLogger.logPageShareButtonClickedEvent(
            pageId = pageId,
            contentType = contentType,
            rendererType = rendererType,
            screenName = screen,
            originId = id,
            isContentRestricted = !isPublic
        )
        originId = id
    }

    private fun configureMenuItem() {
        // combineLatest emits once both streams have emitted, and again on each later change.
        // distinctUntilChanged drops pairs equal to the previous one.
        compositeDisposables.onDetach += Observables.combineLatest(
            loadingStateStore.stream(),
            metadataStore.stream()
        ).distinctUntilChanged()
            .subscribeWithErrorHandling(errorDispatcher, { errorAction ->
                enableShare(false)
                // Share is turned off first, then the error action is returned unchanged for the
                // dispatcher to handle.
                errorAction
            }) { (loadingState, metadata) ->
                if (loadingState.isFinished) {
                    // Share is shown only if the page is not archived and is safe to share. For
                    // example, an archived page gives false whatever isSafeToShare says. While
                    // loading is unfinished, the menu state is left as it was.
                    val showShareMenuItem = !metadata.isPageArchived &&
                        metadata.isSafeToShare
                    enableShare(showShareMenuItem)
                }
            }
    }

    /**
     * Caches the value so onConfigChange can apply it again, then updates the menu view.
     */
    private fun enableShare(enable: Boolean) {
        shareIsEnabled = enable
        menuView.enableShare(enable)
    }

    private fun createShareContent(
        pageId: Long,
        pageTitle: String,
        contentType: String
    ): ShareContent {
        val tinyUrl = TinyUrl(site.siteUrl.toString(), pageId).getTinyUrl()
        // For page id 42, resourceId is "42" and resourceType is the REST content type string,
        // which may be empty.
        val ari = Ari(
            resourceOwner = "confluence",
            cloudId = site.cloudId,
            resourceType = contentType,
            resourceId = pageId.toString()
        )

        return ShareContent(ari, contentType, tinyUrl, pageTitle)
    }
}
