/*
 * Dagger bindings for macro viewing. The listener delegate, MacroViewLoader and MacroViewJS are
 * scoped, so each exists once per ViewMacroComponent. The web clients and NativeMacroHandler are
 * unscoped and built anew for each injection. They still wrap the single loader, JS state and
 * listener, so events from the WebView clients and the native handler act on shared load and macro
 * state.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di

import android.os.Handler

import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewJS
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroViewLoader
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebChromeClient
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroWebViewClient
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.NativeMacroHandler
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListener
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate
import dagger.Module
import dagger.Provides

@Module
open class ViewMacroModule {

    @Provides
    @ViewMacroScope
    fun providesViewMacroListenerDelegate(): ViewMacroListenerDelegate {
        return ViewMacroListenerDelegate()
    }

    /**
     * Binds the listener interface to the scoped delegate. Code using ViewMacroListener and code
     * using getListenerDelegate therefore reach one object.
     */
    @Provides
    @ViewMacroScope
    fun providesViewMacroListener(
        delegate: ViewMacroListenerDelegate
    ): ViewMacroListener {
        return delegate
    }

    @Provides
    @ViewMacroScope
    fun provideMacroViewLoader(
        siteCookieManager: SiteCookieManager
    ): MacroViewLoader {
        return MacroViewLoader(siteCookieManager)
    }

    @Provides
    @ViewMacroScope
    fun provideMacroViewJS(): MacroViewJS {
        return MacroViewJS()
    }

    /**
     * Both web clients receive the one scoped loader, so progress and load events from either
     * client update the same loadState.
     */
    @Provides
    fun provideMacroWebChromeClient(
        loader: MacroViewLoader
    ): MacroWebChromeClient {
        return MacroWebChromeClient(loader)
    }

    @Provides
    fun provideMacroWebViewClient(
        loader: MacroViewLoader
    ): MacroWebViewClient {
        return MacroWebViewClient(loader)
    }

    @Provides
    fun provideNativeMacroHandler(
        js: MacroViewJS,
        listener: ViewMacroListener,
        webViewDarkModeThemer: WebViewDarkModeThemer
    ): NativeMacroHandler {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. This provider must therefore run on a Looper thread.
        return NativeMacroHandler(
            js,
            listener,
            Handler(),
            webViewDarkModeThemer
        )
    }
}
