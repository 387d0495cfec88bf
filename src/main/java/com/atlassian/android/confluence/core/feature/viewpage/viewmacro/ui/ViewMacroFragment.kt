/*
 * Hosts a MacroView and passes its work to a ViewMacroPresenter built from a lazily created
 * ViewMacroComponent. A URL requested before injection finishes is stored and loaded afterwards,
 * and it is kept across state saves through the bundle. Listener events reach the hosting context
 * through the component's ViewMacroListenerDelegate, which is detached when the view is destroyed.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.os.Bundle
import android.view.View
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent
import com.atlassian.android.confluence.core.app.R as AppR

private const val URL = "URL"

/**
 * A Fragment wrapper for [MacroView].
 *
 */
class ViewMacroFragment(
    override var messageDelegate: MessageDelegate,
    private val viewMacroBuilder: ViewMacroComponent.Builder
) : BaseMvpFragment<ViewMacroContract.IViewMacroView, ViewMacroContract.IViewMacroPresenter>(),
    ViewMacroContract.IViewMacroView {

    /**
     * A Component for this view Macro type.
     */
    private val component: ViewMacroComponent by lazy {
        viewMacroBuilder.build()
    }

    lateinit var listenerDelegate: ViewMacroListenerDelegate

    override val layoutResource: Int = R.layout.fragment_view_macro

    /**
     * Guards load: until onDependenciesInjected runs, the presenter has no MacroView, so load only
     * records the URL.
     */
    private var dependenciesInjected: Boolean = false

    private var url: String? = null

    override fun injectDependencies() {
        listenerDelegate = component.getListenerDelegate()
    }

    override fun onDependenciesInjected() {
        // The hosting context must implement ViewMacroListener, or this cast throws.
        listenerDelegate.listener = context as ViewMacroListener
        val macroView = requireView().findViewById<MacroView>(AppR.id.macro_view)
        presenter.init(macroView)
        dependenciesInjected = true
        // Replays any URL requested earlier or restored from saved state; a null url does nothing.
        load(this.url, forceLoad = true)
    }

    fun load(urlWithoutQueryParameters: String?, forceLoad: Boolean) {
        urlWithoutQueryParameters?.let {
            // Example: with url "a", load("a", false) skips the presenter, while load("b", false)
            // or load("a", true) loads.
            val isLoadingSamePage = url == it
            url = it
            if (dependenciesInjected && (forceLoad || !isLoadingSamePage)) {
                presenter.load(it) {
                    // no more url after a first failed page load
                    url = null
                }
            }
        }
    }

    fun waitForMacroToLoad(macroId: String) = presenter.waitForMacroToLoad(macroId)

    fun showLoadedMacro(macroId: String) = presenter.showLoadedMacro(macroId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Keeps the current url when the bundle has no entry for the key.
            url = savedInstanceState.getString(URL, url)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unloads the presenter and then clears the listener, so no later event reaches a context
        // whose view is gone.
        presenter.unload()
        listenerDelegate.listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(URL, url)
    }

    override fun createPresenter(): ViewMacroContract.IViewMacroPresenter =
        ViewMacroPresenter(component)
}
