/*
 * Shows a page body as HTML in a WebView inside a padded RelativeLayout, with a spinner visible
 * until loading finishes. The init block injects dependencies, inflates the layout and sets up the
 * WebView with JavaScript bridges, dark-mode theming and a client whose finish callback swaps the
 * spinner for the content. bind turns a PageBody into HTML and loads it against the site URL.
 * Saved state nests the superclass state in the same bundle the WebView writes into, and size
 * changes are passed on to the scroll position helpers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.themeAttributeColorFor
import com.atlassian.android.confluence.core.feature.viewpage.R
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ZoomTableJsInterface
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import javax.inject.Inject
import com.atlassian.android.confluence.core.R as CoreR
import com.atlassian.android.confluence.core.app.R as AppR

// Key under which the superclass state is kept inside the saved bundle
private const val CONTENT_WEB_ITEM_SUPER_STATE = "ContentWebItemSuperState"

class BodyItemWebView @JvmOverloads constructor(
    context: Context,
    private val component: ViewPageComponent,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy because the WebView exists only after init inflates the layout; it must not be read
     * before that inflate call.
     */
    private val webView: WebView by lazy {
        findViewById<SecureWebView>(AppR.id.content_wv)
    }

    @Inject
    lateinit var mediaViewerLauncher: MediaViewerLauncher

    @Inject
    lateinit var site: Site

    @Inject
    lateinit var tableBodyStore: TableBodyStore

    @Inject
    lateinit var darkModeThemer: WebViewDarkModeThemer

    @Inject
    lateinit var errorDispatcher: ErrorDispatcher

    @Inject
    lateinit var scrollHelper: AnchorScrollHelper

    @Inject
    lateinit var compositeDisposables: CompositeDisposables

    @Inject
    lateinit var scrollPositionManager: ScrollPositionManager

    @Inject
    lateinit var scrollPositionRestorer: ScrollPositionRestorer

    @Inject
    lateinit var bodyTrackEventsLogger: BodyTrackEventsLogger

    private var pageBody: PageBody? = null

    private val paddingVertical by dimenPixelSizeFor(R.dimen.details_webview_vertical_padding)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.details_webview_horizontal_padding)
    private val viewPageContainerBackgroundColor by themeAttributeColorFor(R.attr.viewPageBackgroundColor)

    private val bodyBuilder = BodyBuilder()

    /**
     * Injection comes first because configureWebView and the scale call read injected fields, and
     * inflation must come before configureWebView because the webView lookup needs the inflated
     * layout.
     */
    init {
        component.inject(this)
        LayoutInflater.from(context).inflate(CoreR.layout.view_page_view_webview, this, true)
        findViewById<ProgressBar>(AppR.id.loading_pb).visibility = View.VISIBLE

        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        setBackgroundColor(viewPageContainerBackgroundColor)

        configureWebView()

        scrollHelper.setWebViewScale(webView.scale)
    }

    fun bind(pageBody: PageBody) {

        // Only the first bind hides the WebView behind the spinner; later binds reload in place
        // without showing the spinner again.
        if (this.pageBody == null) {
            findViewById<ProgressBar>(AppR.id.loading_pb).visibility = View.VISIBLE
            findViewById<View>(AppR.id.content_wv).visibility = View.INVISIBLE
        }

        this.pageBody = pageBody

        val baseUrl = site.siteUrl.toString()
        // The body is asserted non-null, so binding a PageBody without a body throws.
        val builtBody = bodyBuilder.buildBodyFrom(context, pageBody.body!!)

        // The site URL is both the base URL, so relative links and resources resolve against the
        // site, and the history URL.
        webView.loadDataWithBaseURL(baseUrl, builtBody, "text/html", "UTF-8", baseUrl)
    }

    override fun onSaveInstanceState(): Parcelable {
        // The superclass state is stored under its own key first, then the WebView adds its
        // entries to the same bundle.
        val bundle = bundleOf(CONTENT_WEB_ITEM_SUPER_STATE to super.onSaveInstanceState())
        webView.saveState(bundle)
        return bundle
    }

    override fun onRestoreInstanceState(newState: Parcelable) {
        var finalState: Parcelable = newState
        if (finalState is Bundle) {
            webView.restoreState(finalState)
            // The nested superclass state is taken back out so super receives the state it
            // produced; this throws if the bundle lacks that key.
            finalState = finalState.getParcelable<Parcelable>(CONTENT_WEB_ITEM_SUPER_STATE)!!
        }
        super.onRestoreInstanceState(finalState)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // h is the new height of this layout, including its padding, not of the WebView alone.
        scrollPositionManager.onWebViewHeightChanged(h)
        scrollPositionRestorer.onWebViewHeightChanged()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun configureWebView() {
        darkModeThemer.initDarkMode(webView)

        webView.settings.javaScriptEnabled = true
        webView.isFocusable = false

        // Page scripts reach these objects by the names ConnieTable and ConnieViewPage, so
        // changing a name breaks the matching script calls.
        webView.addJavascriptInterface(ZoomTableJsInterface(tableBodyStore), "ConnieTable")
        webView.addJavascriptInterface(
            ViewPageJsInterface(
                mediaViewerLauncher,
                webView,
                bodyTrackEventsLogger
            ),
            "ConnieViewPage"
        )

        // Compatibility mode lets a page on a secure base URL still load some insecure content.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setBackgroundColor(
            ResourcesCompat.getColor(
                webView.context.resources,
                android.R.color.white,
                webView.context.theme
            )
        )

        // The client calls onPageFinished when loading completes, which ends the loading state set
        // up in init and bind.
        webView.webViewClient = PageWebViewClient(component, this::onPageFinished)
    }

    /**
     * Reverses the first-load state from bind, and theming is applied only once the content
     * exists.
     */
    private fun onPageFinished() {
        findViewById<ProgressBar>(AppR.id.loading_pb).visibility = View.GONE
        findViewById<View>(AppR.id.content_wv).visibility = View.VISIBLE
        darkModeThemer.onPageLoadComplete(webView)
    }
}
