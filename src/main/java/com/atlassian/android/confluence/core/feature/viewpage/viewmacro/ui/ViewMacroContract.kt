/*
 * Declares the presenter and view roles for showing a macro. The presenter keeps state, gets
 * MacroViewLoader callbacks and exposes its ViewMacroComponent. The fragment calls init with a
 * MacroView before any load, and unload when its view is destroyed.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ViewMacroContract {

    interface IViewMacroPresenter : MvpStatefulPresenter<IViewMacroView>, MacroViewLoader.Callback {

        fun init(macroView: MacroView)

        fun load(urlWithoutQueryParameters: String, loadFailedCallback: () -> Unit)

        fun waitForMacroToLoad(macroId: String)

        fun showLoadedMacro(macroId: String)

        fun unload()

        val component: ViewMacroComponent
    }

    /**
     * A marker only; it adds no methods to MvpView.
     */
    interface IViewMacroView : MvpView
}
