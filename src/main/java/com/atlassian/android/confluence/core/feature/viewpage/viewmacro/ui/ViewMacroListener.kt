package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

/**
 *
 * A Listener Interface for the ViewMacro for communicating with the host view
 * (Usually but not limited to a WebView)
 *
 */
interface ViewMacroListener {
    /**
     * User clicked on absolute hyperlink within a macro
     *
     * @param macroId the macro uid
     * @param url the link URL
     */
    fun onViewMacroAbsoluteLinkClicked(macroId: String, url: String)

    /**
     * User clicked an anchor link within currently loaded macro
     *
     * @param macroId the macro uid
     * @param anchor the site anchor path
     */
    fun onViewMacroAnchorLinkClicked(macroId: String, anchor: String)

    /**
     * Macro has finished loading its data. This does not necessarily mean the macro is being displayed.
     * @param macroId the identifier of the macro that has loaded
     * @param isSuccessful True if the load was successful, else false
     */
    fun onMacroLoadComplete(macroId: String, isSuccessful: Boolean)

    /**
     * Macro has been shown with transition animation to interact with user
     * @param macroId the identifier of the macro that has loaded
     */
    fun onShowMacroComplete(macroId: String)
}
