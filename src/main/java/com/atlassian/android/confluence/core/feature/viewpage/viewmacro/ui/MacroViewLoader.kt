package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.webkit.WebView
import androidx.annotation.VisibleForTesting

import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.view.resetStateAndReleaseResources
import com.atlassian.mobilekit.module.authentication.error.TokenError

import java.io.IOException

/**
 * Tracks one page load. A load succeeds once progress passes a threshold. It fails on no network,
 * a token or IO error, or a 60 second timeout.
 */
class MacroViewLoader(
    private val failedToLoadPageProvider: FailedToLoadPageProvider,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val siteCookieManager: SiteCookieManager
) {

    var loadState = LoadState.NOT_LOADED
        private set

    /**
     * Held weakly so the loader does not keep the webview alive. Every use must cope with it being
     * gone.
     */
    private var webview: WebView? by Weak()

    /**
     * init must run before load or any failure path, or reading this throws.
     */
    private lateinit var callback: Callback

    /**
     * The url last passed to [load]. Useful to know if the webview should load this url
     */
    private var urlToLoad: String? = null

    /**
     * The url last loaded onto the webview attached to this loader
     */
    private var loadedURL: String? = null

    /**
     * Binds the loader to a webview with a callback that is informed when the loading successfully starts or
     * fails to load.
     */
    fun init(webview: WebView, callback: Callback) {
        this.webview = webview
        this.callback = callback
    }

    /**
     * Load a specific url into the view.
     */
    fun load(url: String) {
        urlToLoad = url
        loadedURL = null

        val context = webview?.context
        // With no webview or no connectivity, this fails at once without starting the timeout.
        if (context == null || !networkConnectivityProvider.get(context)) {
            loadFailed()
        } else {
            webview?.loadUrl(url)
            startLoadTimeout()
        }
    }

    fun setAuthenticationCookie() {
        try {
            siteCookieManager.setSiteCookie()
        } catch (throwable: Throwable) {
            // Only token and IO errors become a load failure. Anything else goes back to the
            // caller.
            if (throwable is TokenError || throwable is IOException) {
                loadFailed()
            } else {
                throw throwable
            }
        }
    }

    fun unload() {
        stopLoadTimeout()
        webview?.resetStateAndReleaseResources()
    }

    fun onPageLoadProgressThreshold(urlBeingLoaded: String?, progress: Int) {
        // Reports once per load of a URL, after progress passes 20. For example, progress 15 then
        // 40 for the same URL reports once, at 40.
        if (urlStartsWithUrlToLoad(urlBeingLoaded) &&
            progress > PROGRESS_THRESHOLD &&
            urlBeingLoaded != loadedURL
        ) {
            loadedURL = urlBeingLoaded
            callback.onPageLoadStarted()
            loadSuccess()
        }
    }

    private fun loadSuccess() {
        loadState = LoadState.LOAD_SUCCESS
        stopLoadTimeout()
    }

    private fun loadFailed() {
        loadState = LoadState.LOAD_FAILED
        stopLoadTimeout()
        webview?.resetStateAndReleaseResources()
        showFailedToLoadPage()
        callback.onPageLoadFailed()
    }

    private fun showFailedToLoadPage() {
        val webview = webview
        val context = this.webview?.context
        if (webview != null && context != null) {
            // Throws if the failure page cannot be read.
            val failurePage = requireNotNull(failedToLoadPageProvider.get(context)) { "Could not load failure html" }
            webview.loadData(failurePage, "text/html", "UTF-8")
        }
    }

    private fun startLoadTimeout() {
        // Each load resets the state and restarts the 60 second timer, so only the latest load can
        // time out.
        loadState = LoadState.NOT_LOADED
        stopLoadTimeout()
        webview?.postDelayed(loadTimeoutRunnable, LOAD_TIMEOUT_MILLIS)
    }

    private fun stopLoadTimeout() {
        webview?.removeCallbacks(loadTimeoutRunnable)
    }

    @VisibleForTesting
    val loadTimeoutRunnable: Runnable = Runnable {
        loadFailed()
    }

    /**
     * Check if the url begins with the urlToLoad
     */
    private fun urlStartsWithUrlToLoad(url: String?): Boolean {
        // A URL that extends the requested one, such as with an added query, still matches. A null
        // on either side never matches.
        return urlToLoad != null && url != null && url.startsWith(urlToLoad!!)
    }

    interface Callback {
        fun onPageLoadStarted()
        fun onPageLoadFailed()
    }
}

private const val PROGRESS_THRESHOLD = 20

private const val LOAD_TIMEOUT_MILLIS = 60000L

private const val LOAD_FAILED_PAGE_FILE_PATH = "viewmacro/load_failed.html"

/**
 * Named like the class so callers supply only the cookie manager; the other two collaborators are
 * created here.
 */
fun MacroViewLoader(siteCookieManager: SiteCookieManager): MacroViewLoader =
    MacroViewLoader(FailedToLoadPageProvider(), NetworkConnectivityProvider(), siteCookieManager)
