/*
 * Relays every ViewMacroListener event to a listener held through the Weak delegate. When no
 * listener is set, the "?: Unit" makes each override return Unit and the event is dropped.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import com.atlassian.android.confluence.core.common.util.delegate.Weak

/**
 * Class to hold which listener is using the MacroView. This should outlive orientation changes.
 */
class ViewMacroListenerDelegate : ViewMacroListener {

    /**
     * The fragment sets this after injection and sets it to null in onDestroyView.
     */
    var listener: ViewMacroListener? by Weak()

    override fun onViewMacroAbsoluteLinkClicked(macroId: String, url: String) =
        listener?.onViewMacroAbsoluteLinkClicked(macroId, url) ?: Unit

    override fun onViewMacroAnchorLinkClicked(macroId: String, anchor: String) =
        listener?.onViewMacroAnchorLinkClicked(macroId, anchor) ?: Unit

    override fun onMacroLoadComplete(macroId: String, isSuccessful: Boolean) =
        listener?.onMacroLoadComplete(macroId, isSuccessful) ?: Unit

    override fun onShowMacroComplete(macroId: String) = listener?.onShowMacroComplete(macroId) ?: Unit
}
