/*
 * Holds one nullable support flag, and @Keep stops code shrinking from removing or renaming it.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
internal data class CheckResponseModel(val isSupported: Boolean?)
