/*
 * Holds column names as compile-time constants, so entity annotations and SQL strings can share
 * one spelling instead of repeating literals.
 */
package com.atlassian.android.confluence.shared.data.room

/**
 * Column names shared by the Room entities.
 */
object RoomEntityConstants {
    const val ID = "id"
    const val TITLE = "title"
    const val NAME = "name"
    const val PICTURE_URL = "picUrl"
    const val SITE_PERMISSION_TYPE = "sitePermissionType"
    const val AUTHOR_ID = "authorId"
    /**
     * The constant's name and its value differ: it names the lastSeen column, which readPage also
     * reads by that literal.
     */
    const val LAST_MODIFIED_DATE = "lastSeen"
    const val PARENT_ID = "parentId"
    const val SPACE_ID = "spaceId"
    const val HAS_CHILDREN = "hasChildren"
    const val IS_HOMEPAGE = "isSpaceHomepage"
    const val CONTENT_TYPE = "contentType"
    const val CONTENT_STATUS_TYPE = "contentStatus"
    const val CONTENT_LAST_CONTRIBUTED_STATUS_TYPE = "contentLastContributedStatus"
    const val COLLAB_SERVICE = "collabService"
    const val TITLE_EMOJI = "titleEmoji"
    const val IS_STARRED = "isStarred"
    const val STARRED_DATE = "starredDate"
    const val IS_PUBLIC = "isPublic"
}
