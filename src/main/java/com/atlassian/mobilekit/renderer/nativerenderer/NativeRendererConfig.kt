/*
 * Carries renderer feature flags, each off by default.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

data class NativeRendererConfig(
    val isSmartLinkEnabled: Boolean = false,
    var isTextSelectable: Boolean = false,
    val isShowProfileCardWhenMentionClickedEnabled: Boolean = false
) {
    /**
     * Properties declared in the body are left out of the generated equals, hashCode, toString and
     * copy.
     */
    var isCustomPanelEnabled: Boolean = false
    var enableCodeBidiWarning: Boolean = false
}
