/*
 * Colour and disabled flag for the text colour bridge; @Keep protects it from code shrinking.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import androidx.annotation.Keep

@Keep
data class TextColorBridgeData (val color: String?, val disabled: Boolean)
