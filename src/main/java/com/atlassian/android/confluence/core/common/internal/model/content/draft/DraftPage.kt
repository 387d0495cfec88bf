/*
 * Holds a locally edited page draft as an immutable value and derives what an editor or upload
 * needs from it: the next version number, whether an edit is minor, emptiness checks and
 * restriction lists split by type. Update and read lists are both filtered from pageRestrictions.
 * A read list leaves out any user or group that already holds an update restriction, matched by
 * account id or group name. Every derived value is computed on each access except
 * shouldMapRestrictions, which is fixed when the instance is built.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.mobilekit.module.editor.content.Content

data class DraftPage(
    val localDraftId: String = "1",

    val remotePageId: Long = -1L,

    val contentType: ContentType = ContentType.PAGE,

    /**
     * The page title
     */
    val title: String = "",

    /**
     * The title emoji for the page
     */
    val titleEmoji: String? = null,

    val contentStatus: ContentStatus = ContentStatus.DRAFT,

    val originalBody: String = "",

    /**
     * content representation as ADF
     */
    val adfBody: DraftBody.AdfBody = DraftBody.AdfBody(Content.emptyContentJSON()),

    /**
     * content representation as HTML
     */
    val htmlBody: DraftBody.HtmlBody = DraftBody.HtmlBody(""),

    val version: Int = 0,

    val notifyWatchers: Boolean = true,
    val draftMetadata: DraftMetadata? = null,

    val mediaCollection: String? = null,

    /**
     * Hierarchical context
     */
    val ancestors: List<PageAncestor> = emptyList(),

    /**
     * restriction data
     */
    val pageRestrictions: PageRestrictions = PageRestrictions.empty(),
    val isDirty: Boolean = false,

    val isDirtyRestrictions: Boolean = false,

    val pageUploadStatus: PageUploadStatus = PageUploadStatus.NO_UPLOAD_REQUESTED,

    val collabService: CollabServiceType = CollabServiceType.UNKNOWN,

    val isCollabEditEnabledAndSupported: Boolean = false
) {

    /**
     * Evaluated once at construction, so it reflects the arguments of that particular copy. A null
     * draftMetadata gives false, as does editRestrictions being false or isDirtyRestrictions being
     * false.
     */
    val shouldMapRestrictions: Boolean =
        (draftMetadata?.editRestrictions ?: false) && isDirtyRestrictions

    fun getUpdateUserRestrictions(): List<UserRestriction> {
        return filterUserRestrictionsByType(RestrictionType.UPDATE, emptyList())
    }

    /**
     * A user holding both READ and UPDATE is returned only by getUpdateUserRestrictions. For
     * example, with A: READ, A: UPDATE and B: READ, this returns only B's READ entry.
     */
    fun getReadUserRestrictions(): List<UserRestriction> {
        val updateUserRestrictions = getUpdateUserRestrictions()
        return filterUserRestrictionsByType(RestrictionType.READ, updateUserRestrictions)
    }

    fun getUpdateGroupRestrictions(): List<GroupRestriction> {
        return filterGroupRestrictionsByType(RestrictionType.UPDATE, emptyList())
    }

    /**
     * The same rule applies to groups, keyed by group name: a group with an update restriction
     * never also appears in this read list.
     */
    fun getReadGroupRestrictions(): List<GroupRestriction> {
        val updateGroupRestrictions = getUpdateGroupRestrictions()
        return filterGroupRestrictionsByType(RestrictionType.READ, updateGroupRestrictions)
    }

    /**
     * Returns the number to send with the next save without changing version; version 3 yields 4.
     */
    fun getUpdatedVersion(): Int {
        return version + 1
    }


    /**
     * @return [PageRestrictionType.PUBLIC] if there are no user restrictions and [PageRestrictionType.PRIVATE] otherwise
     */
    fun getPageRestrictionType(): PageRestrictionType {
        // Only user restrictions are counted, so a page restricted solely by groups still reports
        // PUBLIC.
        return if (pageRestrictions.userRestrictions.isEmpty()) PageRestrictionType.PUBLIC else PageRestrictionType.PRIVATE
    }

    /**
     * Null unless the draft is for a published page, so callers can tell "not applicable" apart
     * from false. For a published page with notifyWatchers = false, this is true.
     */
    val minorEdit: Boolean?
        get() =
            if (isForPublishedPage) !notifyWatchers else null

    val isForUnpublishedPage: Boolean
        get() = contentStatus === ContentStatus.DRAFT

    val isForPublishedPage: Boolean
        get() = contentStatus === ContentStatus.CURRENT

    /**
     * Unlike isAdfBodyEmpty, this is false for a published page even when its title and HTML body
     * are both empty.
     */
    val isHtmlDraftEmpty: Boolean
        get() {
            val isDraftPage = isForUnpublishedPage
            val pageTitle = title
            val htmlBody = htmlBody
            return isDraftPage && pageTitle.isEmpty() && htmlBody.isEmpty()
        }

    val isAdfBodyEmpty: Boolean
        get() = title.isEmpty() && this.adfBody.isEmpty()

    override fun toString(): String {
        // Replaces the generated data-class text so that logs never carry the title, bodies or
        // restriction data.
        return "DraftPage(\u2588\u2588)"
    }

    private fun filterUserRestrictionsByType(
        restrictionType: RestrictionType,
        restrictionsToFilter: List<UserRestriction>
    ): List<UserRestriction> {
        // The local name shadows the pageRestrictions property, but it holds only the user list.
        val pageRestrictions = pageRestrictions.userRestrictions
        val updateRestrictions = ArrayList<UserRestriction>()
        for (userRestriction in pageRestrictions) {
            // Only restrictionsToFilter is checked for duplicates. Repeated entries within the
            // page's own list all pass, and their order is kept.
            if (restrictionType == userRestriction.restrictionType && !containsUserRestriction(
                    restrictionsToFilter,
                    userRestriction
                )
            ) {
                updateRestrictions.add(userRestriction)
            }
        }
        return updateRestrictions
    }

    private fun filterGroupRestrictionsByType(
        restrictionType: RestrictionType,
        restrictionsToFilter: List<GroupRestriction>
    ): List<GroupRestriction> {
        val groupRestrictions = pageRestrictions.groupRestrictions
        val updateRestrictions = ArrayList<GroupRestriction>()
        for (groupRestriction in groupRestrictions) {
            if (restrictionType == groupRestriction.restrictionType && !containsGroupRestriction(
                    restrictionsToFilter,
                    groupRestriction
                )
            ) {
                updateRestrictions.add(groupRestriction)
            }
        }
        return updateRestrictions
    }

    private fun containsGroupRestriction(
        groupRestrictions: List<GroupRestriction>,
        groupRestriction: GroupRestriction
    ): Boolean {
        return groupRestrictions.any {
            it.group.name == groupRestriction.group.name
        }
    }

    private fun containsUserRestriction(
        userRestrictions: List<UserRestriction>,
        userRestriction: UserRestriction
    ): Boolean {
        return userRestrictions.any {
            // Matches by account id alone, ignoring restrictionType, so any restriction for the
            // same user counts as present.
            it.user.accountId == userRestriction.user.accountId
        }
    }

    /**
     * True if the user has any restriction on the page, whatever its type.
     */
    fun userRestrictionsContains(user: RestrictionUser): Boolean {
        return pageRestrictions.userRestrictions.any {
            it.user.accountId == user.accountId
        }
    }
}
