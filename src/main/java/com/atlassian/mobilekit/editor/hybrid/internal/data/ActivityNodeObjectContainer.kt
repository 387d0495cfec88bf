/*
 * Container of an activity object; null names are skipped when mapping.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObjectContainer(
    val name: String?
)
