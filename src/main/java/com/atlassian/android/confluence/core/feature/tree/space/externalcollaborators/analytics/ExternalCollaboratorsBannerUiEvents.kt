/*
 * Defines the three banner analytics events as singleton objects of a sealed BaseUiEvent subtype.
 * Each one fixes an action subject, an action name and an optional subject id from the private
 * constants above. The viewed and link events share the banner subject and differ only by action.
 * The close event uses the generic button subject and is told apart by the close id.
 */
package com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent

private const val ACTION_VIEWED = "viewed"
private const val ACTION_CLICKED = "clicked"

private const val ACTION_SUBJECT_EXCO_BANNER = "exCoBanner"
private const val ACTION_SUBJECT_BUTTON = "button"

private const val ACTION_SUBJECT_ID_CLOSE_EXCO_BANNER = "closeExCoBanner"

sealed class ExternalCollaboratorsBannerUiEvents : BaseUiEvent() {

    object ExCoBannerViewed : ExternalCollaboratorsBannerUiEvents() {
        override val actionSubject: String = ACTION_SUBJECT_EXCO_BANNER
        override val actionName: String = ACTION_VIEWED
        /**
         * With no subject id, only the action name separates this event from the link click below.
         */
        override val actionSubjectId: String? = null
    }

    object ExCoBannerLinkClicked : ExternalCollaboratorsBannerUiEvents() {
        override val actionSubject: String = ACTION_SUBJECT_EXCO_BANNER
        override val actionName: String = ACTION_CLICKED
        override val actionSubjectId: String? = null
    }

    object ExCoBannerCloseButtonClicked : ExternalCollaboratorsBannerUiEvents() {
        override val actionSubject: String = ACTION_SUBJECT_BUTTON
        override val actionName: String = ACTION_CLICKED
        override val actionSubjectId: String = ACTION_SUBJECT_ID_CLOSE_EXCO_BANNER
    }
}
