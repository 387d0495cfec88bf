/*
 * Coordinates a WebView that shows macro pages: the loader loads pages, and the JS helper injects
 * scripts and waits on individual macros by id. init must run first, because it binds the WebView
 * to the loader. Each call to load stores a new failure callback and resets the JS helper before
 * loading the URL. Results reach the listener as a macro id plus a success flag. A failed page
 * load flushes every pending wait as failed, then invokes the stored callback.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.webkit.WebView
import com.atlassian.android.confluence.core.app.R
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent

class ViewMacroPresenter(component: ViewMacroComponent) :
    BaseAuthenticatedPresenter<ViewMacroContract.IViewMacroView, ViewMacroComponent>(component),
    ViewMacroContract.IViewMacroPresenter {

    lateinit var loader: MacroViewLoader
    lateinit var js: MacroViewJS

    lateinit var listener: ViewMacroListener
    private var loadFailedCallback: (() -> Unit)? = null

    /**
     * Backed by the Weak delegate and nullable, so each use is null-checked and skipped when null.
     */
    var webview: WebView? by Weak()

    override fun injectDependencies(component: ViewMacroComponent) {
        component.inject(this)
    }

    /**
     * Link this presenter to this view
     */
    override fun init(macroView: MacroView) {
        webview = macroView.findViewById(R.id.webview)
        webview?.let { loader.init(it, this) }
        macroView.init(component)
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        super.onViewCreated(afterNotBeingRetained)
        loader.setAuthenticationCookie()
    }

    /**
     * Load a new macro page.
     *
     * @param urlWithoutQueryParameters url of the macro page to load
     */
    override fun load(urlWithoutQueryParameters: String, loadFailedCallback: () -> Unit) {
        this.loadFailedCallback = loadFailedCallback
        js.reset()
        loader.load(urlWithoutQueryParameters)
    }

    override fun unload() {
        loader.unload()
    }

    override fun waitForMacroToLoad(macroId: String) {
        // After a failed load, completion is reported as unsuccessful at once rather than asking
        // the JS helper to wait.
        if (loader.loadState == LoadState.LOAD_FAILED) {
            listener.onMacroLoadComplete(macroId, false)
        } else {
            webview?.let {
                js.waitForMacroToLoad(macroId, it)
            }
        }
    }

    override fun showLoadedMacro(macroId: String) {
        webview?.let { js.showLoadedMacro(macroId, it) }
    }

    override fun onPageLoadStarted() {
        webview?.let { js.injectJs(it) }
    }

    override fun onPageLoadFailed() {
        js.flushPendingMacroIdsToWaitFor { macroId ->
            listener.onMacroLoadComplete(macroId, false)
        }
        loadFailedCallback?.invoke()
    }
}
