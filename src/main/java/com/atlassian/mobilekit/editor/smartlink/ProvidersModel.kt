/*
 * Groups a nullable key with a nullable list of PatternsModel entries.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
internal data class ProvidersModel(val key: String?, val patterns: ArrayList<PatternsModel>?)
