/*
 * Holds the hybrid renderer's feature switches and settings, which callers set as mutable
 * properties. A few properties have private setters, so only this class can change them from their
 * defaults. One flag is gated by another at read time.
 */
package com.atlassian.mobilekit.renderer.hybrid

class HybridRendererConfig {
    var isSmartLinkEnabled: Boolean = false
    var isProfileCardEnabled: Boolean = false
    /**
     * Defaults to on and has a private setter, so code outside this class can't switch toggling
     * off.
     */
    var isActionTogglingEnabled: Boolean = true
        private set
    var isInlineCommentsEnabled: Boolean = false
    var isCustomPanelEnabled: Boolean = false
    var isReuseWebViewEnabled: Boolean = false
    // Only reported as enabled while inline comments are enabled too
    var isCreateInlineCommentsEnabled: Boolean = false
        get() {
            // Setting this to true while inline comments are off reads back as false. The stored
            // true shows up once isInlineCommentsEnabled becomes true.
            return isInlineCommentsEnabled && field
        }
    /**
     * The pool size stays at 10 because only this class can change it.
     */
    var webViewPoolSize: Int = 10
        private set
    var preferredLanguageTags: List<String> = emptyList()
        private set
    var isDynamicFontSizingEnabled: Boolean = false
    var isCaptionsEnabled: Boolean = false
        private set
    var codeBidiWarnings: Boolean = true
    var isHeadingAnchorLinksEnabled: Boolean = false
    var isLightDarkThemingEnabled: Boolean = false
    var isLegacyMobileMacrosEnabled: Boolean = false

    /**
     * The custom panel, captions, heading anchor, theming and legacy macro flags are left out of
     * this string.
     */
    override fun toString(): String {
        return "HybridRendererConfig(isSmartLinkEnabled=$isSmartLinkEnabled, " +
            "isProfileCardEnabled=$isProfileCardEnabled, " +
            "isActionTogglingEnabled=$isActionTogglingEnabled, " +
            "isInlineCommentsEnabled=$isInlineCommentsEnabled, " +
            "isReuseWebViewEnabled=$isReuseWebViewEnabled, " +
            "isCreateInlineCommentsEnabled=$isCreateInlineCommentsEnabled, " +
            "webViewPoolSize=$webViewPoolSize, " +
            "preferredLanguageTags=${preferredLanguageTags.joinToString()}, " +
            "isDynamicFontSizingEnabled=$isDynamicFontSizingEnabled, " +
            "codeBidiWarnings=$codeBidiWarnings)"
    }
}
