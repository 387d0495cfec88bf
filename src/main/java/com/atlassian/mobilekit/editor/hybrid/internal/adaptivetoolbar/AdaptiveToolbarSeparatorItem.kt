/*
 * Separator entry between toolbar items, with a nullable hidden flag that defaults to false in
 * Kotlin construction.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdaptiveToolbarSeparatorItem(
    override val id: String? = null,
    override val key: String? = null,
    val hidden: Boolean? = false
) : AdaptiveToolbarItem()
