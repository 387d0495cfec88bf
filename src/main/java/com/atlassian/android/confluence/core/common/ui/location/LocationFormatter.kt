/*
 * Builds breadcrumb text for a location: the optional space, then the ancestor pages, joined by a
 * spaced slash, with one variant adding clickable coloured spans.
 */
package com.atlassian.android.confluence.core.common.ui.location

import android.text.Spannable
import android.text.SpannableString

object LocationFormatter {

    fun interactiveBreadcrumbContentFrom(
        linkColor: Int,
        spaceName: BreadcrumbComponent.SpaceComponent?,
        ancestorTitles: List<BreadcrumbComponent.PageComponent>,
        onComponentClicked: (BreadcrumbComponent) -> Unit
    ): CharSequence {
        // A null space is dropped, so with no space and no ancestors the result is an empty
        // string.
        val components = (listOf(spaceName) + ancestorTitles)
            .filterNotNull()

        val breadcrumbTitle = components.joinToString("  /  ") { it.displayText }

        val spannable = SpannableString(breadcrumbTitle).apply {

            // Each span gets the whole joined title and supplies its own start and end; exclusive
            // bounds keep text typed at an edge outside the span.
            components.map { breadcrumbComponent ->
                BreadcrumbComponentSpan(breadcrumbComponent, linkColor, breadcrumbTitle, onComponentClicked)
            }
                .forEach { span ->
                    setSpan(span, span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }

        return spannable
    }

    fun breadcrumbContentFrom(
        spaceName: BreadcrumbComponent.SpaceComponent?,
        ancestorTitles: List<BreadcrumbComponent.PageComponent>
    ): CharSequence =
        (listOf(spaceName) + ancestorTitles)
            .filterNotNull()
            .joinToString("  /  ") { it.displayText }
}
