/*
 * Holds the renderer's settings in a data class; @Keep stops code shrinking from stripping the
 * class.
 */
package com.atlassian.mobilekit.renderer.hybrid.internal

import androidx.annotation.Keep

@Keep
data class RendererConfigurations(
    var locale: String,
    var allowAnnotations: Boolean,
    var disableActions: Boolean,
    var allowHeadingAnchorLinks: Boolean,
    var allowCustomPanel: Boolean,
    var enableCodeBidiWarnings: Boolean
)
