/*
 * Shows one page's table full screen in a WebView and routes what the user taps in it. When the
 * account scope is available, the activity builds a ViewTableComponent and injects its fields; a
 * failure there logs and finishes the activity. After injection, the delegate is bound to this
 * activity. The presenter is created with the page id read from the intent, and it hands render a
 * model to load. Link taps go to tableLinkStore, and the navigation methods forward to
 * navigationDelegate or the profile card loader. createPresenter reads viewTableComponent, so it
 * must run after initialiseWithComponent has set it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.ActionBar
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.ui.base.AccountScopedMvpActivity
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyBuilder
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent
import com.atlassian.android.confluence.core.feature.viewpage.table.di.viewTableComponentFrom
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

/**
 * Extra key under which both getIntent overloads store the page id and from which createPresenter
 * reads it back.
 */
private const val PAGE_ID_KEY = "PAGE_ID_KEY"
private const val TAG = "ViewTableActivity"

class ViewTableActivity : AccountScopedMvpActivity<ViewTableContract.IViewTableView, ViewTableContract.IViewTablePresenter>(),
    ViewTableContract.IViewTableView {

    companion object {
        fun getIntent(src: Context, pageId: Long): Intent =
            Intent(src, ViewTableActivity::class.java).putExtra(PAGE_ID_KEY, pageId)

        /**
         * Writes the page id exactly as the first overload does, plus the ViewPageRequest under
         * its own extra key.
         */
        fun getIntent(src: Context, pageId: Long, request: ViewPageRequest): Intent =
            Intent(src, ViewTableActivity::class.java).putExtra(".VIEW_PAGE_REQUEST_KEY", request).putExtra(PAGE_ID_KEY, pageId)
    }

    /**
     * Assigned only by initialiseWithComponent; because it is lateinit, reading it earlier, as
     * createPresenter does, would throw.
     */
    private lateinit var viewTableComponent: ViewTableComponent

    /**
     * Resolved on first use in render, and the same WebView instance is reused on every later
     * render.
     */
    private val table_wv: WebView by lazy { findViewById(R.id.table_wv) }

    @Inject
    internal lateinit var viewTableDelegate: ViewTableDelegate

    @Inject
    internal lateinit var authWebRequestInterceptor: AuthenticatedWebRequestInterceptor

    @Inject
    internal lateinit var tableLinkStore: TableLinkStore

    @Inject
    internal lateinit var profileCardLoader: ProfileCardLoader

    @Inject
    lateinit var navigationDelegate: NavigationDelegate

    override fun getLayoutResource(): Int = R.layout.activity_view_table

    /**
     * Points the delegate at this activity so its navigation calls reach the methods in the
     * Navigator region below, then logs the current orientation.
     */
    override fun onDependenciesInjected() {
        viewTableDelegate.setView(this)
        trackOrientation()
    }

    /**
     * Any throwable while building the account-scoped component is logged and finishes the
     * activity instead of propagating, because the injected fields would otherwise stay
     * uninitialized.
     */
    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        super.onScopeAvailable(savedInstanceState, environment)
        try {
            initialiseWithComponent(viewTableComponentFrom(this, environment))
        } catch (throwable: Throwable) {
            viewTableComponentCreationFailed(throwable)
        }
    }

    private fun initialiseWithComponent(component: ViewTableComponent) {
        viewTableComponent = component
        // Fills every @Inject field of this activity; none of them may be read before this call.
        viewTableComponent.inject(this)
    }

    private fun viewTableComponentCreationFailed(throwable: Throwable) {
        Sawyer.safe.wtf(TAG, throwable, "Finishing activity as we could not create the ViewTableComponent")
        finish()
    }

    /**
     * Logs portrait or landscape at verbose level; any other value, such as an undefined
     * orientation, is logged as an error with the raw number.
     */
    private fun trackOrientation() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Sawyer.safe.v(TAG, "User has rotated to ORIENTATION_PORTRAIT")
            Configuration.ORIENTATION_LANDSCAPE -> Sawyer.safe.v(TAG, "User has rotated to ORIENTATION_LANDSCAPE")
            else -> Sawyer.safe.e(TAG, "Unrecognized orientation: [%1d]", resources.configuration.orientation)
        }
    }

    override fun createPresenter(): ViewTableContract.IViewTablePresenter {
        // -1 is the fallback when the extra is absent, so an intent built without getIntent ends
        // up in the throw below.
        val pageId = intent.getLongExtra(PAGE_ID_KEY, -1L)
        if (pageId != -1L) {
            return ViewTablePresenter(viewTableComponent, pageId)
        }

        val illegalArgumentException = IllegalArgumentException("ViewTableActivity::createPresenter() pageId is required")
        Sawyer.safe.wtf(TAG, illegalArgumentException, "ViewTableActivity::createPresenter() pageId is required")
        throw illegalArgumentException
    }

    override fun applyToolbarStyles(actionBar: ActionBar) {
        // Shows the up arrow and the title; taps on the resulting home item are handled in
        // onOptionsItemSelected.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)
        actionBar.setHomeAsUpIndicator(com.atlassian.android.confluence.core.feature.viewpage.R.drawable.ic_up)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up simply finishes this activity, returning to whatever is beneath it in the back stack.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun render(model: ViewTableModel) {
        table_wv.settings.javaScriptEnabled = true
        table_wv.settings.builtInZoomControls = true
        table_wv.settings.displayZoomControls = false
        // Compatibility mode lets an HTTPS base load some HTTP subresources instead of blocking
        // all of them.
        table_wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        table_wv.webViewClient = object : WebViewClient() {
            // The request overload converts to a string and delegates, so both overloads share one
            // handler.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = this.shouldOverrideUrlLoading(view, request.url.toString())

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true means the WebView never navigates itself; each tapped URL is only
                // handed to tableLinkStore.
                tableLinkStore.linkTapped(url)
                return true
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // A null from the interceptor falls back to default loading, so only requests the
                // interceptor answers get its response.
                return authWebRequestInterceptor.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)
            }
        }
        table_wv.loadDataWithBaseURL(model.baseUrl, BodyBuilder().buildTableFrom(this, model.body), "text/html", "UTF-8", null)
    }

    // -----------------------------------------------------------------------------------------
    // region Navigator
    // -----------------------------------------------------------------------------------------

    override fun openViewPage(request: ViewPageRequest) {
        // Navigator methods pass this activity as the context; ViewTableDelegate reaches them
        // through its weak reference.
        navigationDelegate.openViewPage(this, request)
    }

    override fun openDefaultApp(url: String) {
        navigationDelegate.openDefaultApp(this, url)
    }

    override fun openMacro(url: String) {
        throw NotImplementedError("Not implemented yet!")
    }

    override fun offerToSwitchInstance(url: String) {
        navigationDelegate.offerToSwitchInstance(this, url)
    }

    override fun showProfileCard(accountId: String) {
        profileCardLoader.showCard(accountId, this)
    }

    override fun openSearch() {
    }

    override fun openShortLink(url: String) {
        navigationDelegate.openShortLink(this, url)
    }

    // endregion
}
