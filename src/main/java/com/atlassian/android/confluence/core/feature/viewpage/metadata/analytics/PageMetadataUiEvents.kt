/*
 * Defines the UI events for taps on the page and space parts of a breadcrumb; both report a
 * clicked breadcrumb and differ only in object type, object id and subject id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent

private const val CLICKED = "clicked"

private const val BREADCRUMB = "breadcrumb"

private const val PAGE = "page"

private const val SPACE = "space"

private const val PAGE_COMPONENT_SUBJECT_ID = "page_component"

private const val SPACE_COMPONENT_SUBJECT_ID = "space_component"

sealed class PageMetadataUiEvents : BaseUiEvent() {

    data class PageBreadcrumbComponentTappedEvent(
        private val pageId: Long
    ) : PageMetadataUiEvents() {
        override val actionSubject: String = BREADCRUMB
        override val actionName: String = CLICKED
        override val objectType: String = PAGE
        /**
         * The Long page id is sent as its decimal string, for example 12345 becomes "12345".
         */
        override val objectId: String = pageId.toString()
        override val actionSubjectId: String = PAGE_COMPONENT_SUBJECT_ID
    }

    data class SpaceBreadcrumbComponentTappedEvent(
        private val spaceKey: String?
    ) : PageMetadataUiEvents() {
        override val actionSubject: String = BREADCRUMB
        override val actionName: String = CLICKED
        override val objectType: String = SPACE
        /**
         * A null space key is reported as an empty object id rather than causing a failure.
         */
        override val objectId: String = spaceKey.orEmpty()
        override val actionSubjectId: String = SPACE_COMPONENT_SUBJECT_ID
    }
}
