/*
 * Holds the data shown in a page header and derives display values from it. The ancestors list is
 * read as a path ending with the current page: its last entry supplies pageId, and the rest, minus
 * space homepages, become page breadcrumbs. breadcrumbContent joins those breadcrumbs with an
 * optional space segment and passes them to LocationFormatter. The last modifier's name is exposed
 * only when it can be shown to differ from the author.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header

import android.content.Context
import com.atlassian.android.confluence.core.common.internal.model.Ancestor
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent
import com.atlassian.android.confluence.core.common.ui.location.LocationFormatter
import com.atlassian.android.confluence.core.common.util.DateTimeUtils
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import org.joda.time.DateTime

data class HeaderViewItem(
    val pageTitle: String?,
    val pageTitleEmoji: String?,
    val authorAccountId: String?,
    val authorDisplayName: String?,
    val lastModifiedDate: DateTime?,
    private val lastModifierDisplayName: String?,
    private val lastModifierAccountId: String?,
    val authorPicPath: String?,
    val spaceName: String?,
    val spaceKey: String?,
    val spaceLogoUrl: String?,
    val isPublic: Boolean?,
    val ancestors: List<Ancestor>?,
    val isSavedShown: Boolean,
    val origin: ViewPageRequest.ViewPageOrigin?,
    val contentType: ContentType?,
    val showExternalCollaboratorsBanner: Boolean = false,
    val isPageArchived: Boolean,
    val contentViews: Int?,
    val contentViewersCount: Int?

) {

    val lastModifier: String?
        get() = if (hasValidAccountIds && lastModifierAccountId != authorAccountId) {
            lastModifierDisplayName
        } else null

    /**
     * Evaluated once at construction from the constructor values, and being declared in the body
     * it is not part of the data class equals or copy.
     */
    val hasLastModifier = lastModifier != null

    private val hasValidAccountIds: Boolean
        get() = authorAccountId != null && lastModifierAccountId != null

    /**
     * Example: ancestors [space home, A, B, current] give [A, B]; null ancestors give an empty
     * list.
     */
    private val ancestorsWithoutCurrentPageNorSpaceHomepage =
        ancestors
            ?.dropLast(1)
            ?.filter { !it.isSpaceHomepage }
            .orEmpty()

    val pageId = ancestors?.lastOrNull()?.id

    fun formattedLastModifiedTime(context: Context): String {
        // Falls back to an empty string when no modification date is known.
        return lastModifiedDate?.let { DateTimeUtils.formattedTimeSince(it, context, true) }
            ?: ""
    }

    fun breadcrumbContent(
        breadcrumbComponentClicked: ((BreadcrumbComponent) -> Unit),
        linkColor: Int,
        interactiveBreadcrumbEnabled: Boolean

    ): CharSequence {
        // Without a space name no space segment is built and the formatter receives null.
        val spaceBreadcrumbComponent = spaceName?.let {
            BreadcrumbComponent.SpaceComponent(
                spaceKey = spaceKey,
                name = spaceName,
                currentPageId = pageId,
                currentPageTitle = pageTitle,
                isBlog = contentType == ContentType.BLOGPOST
            )
        }
        val pageBreadCrumbs = ancestorsWithoutCurrentPageNorSpaceHomepage.map { ancestor ->
            BreadcrumbComponent.PageComponent(
                id = ancestor.id,
                spaceKey = spaceKey,
                title = ancestor.title
            )
        }
        // Archived pages always get the plain breadcrumb, even when interactive breadcrumbs are
        // enabled.
        return if (interactiveBreadcrumbEnabled && !isPageArchived) {
            LocationFormatter.interactiveBreadcrumbContentFrom(
                linkColor = linkColor,
                spaceName = spaceBreadcrumbComponent,
                ancestorTitles = pageBreadCrumbs,
                onComponentClicked = breadcrumbComponentClicked
            )
        } else {
            LocationFormatter.breadcrumbContentFrom(spaceBreadcrumbComponent, pageBreadCrumbs)
        }
    }
}
