/*
 * List-style select control with an optional placeholder, default option and options list; key is
 * non-null here even though the parent type allows null.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdaptiveToolbarSelectItem(
    override val id: String? = null,
    override val key: String,
    val placeholder: String? = null,
    val defaultValue: SelectItemOption? = null,
    val options: List<SelectItemOption> = emptyList()
) : AdaptiveToolbarItem()
