/*
 * Maps one page's metadata between a Kotlin value and one row of a SQLite table. The data class
 * holds the values, write turns them into ContentValues for an insert or update, and the companion
 * supplies the column names, the CREATE and CREATE_INDEX SQL, and from, which rebuilds an instance
 * from a cursor row. write, CREATE and from all use the same column constants, so a new field must
 * be added to all three under one constant or it will not round-trip. likedUser has no column
 * here; from fills it only when the query also returns user columns.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.IndexHelper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.ConfluenceSchemaHelper
import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.user.DbUser

/**
 * Every field except pageId and syncStatus is nullable with a null default, so a caller can build
 * an instance with only the values it knows, for example DbPageMetadata(pageId = 5, title = "A").
 */
data class DbPageMetadata(
    val pageId: Long,

    val contentType: String? = null,
    val contentStatus: String? = null,

    val title: String? = null,
    val titleEmoji: String? = null,

    val authorAccountId: String? = null,
    val authorDisplayName: String? = null,
    val authorPicUrl: String? = null,

    val spaceId: Long? = null,
    val spaceKey: String? = null,
    val spaceName: String? = null,
    val spaceIsWatched: Boolean? = null,
    val spaceLogoUrl: String? = null,
    val spaceContainsExternalCollaborators: Boolean? = null,

    val timeToRead: String? = null,
    val lastSeenDate: String? = null,
    val lastModifiedDate: String? = null,
    val lastModifierDisplayName: String? = null,
    val lastModifierAccountId: String? = null,

    val isWatched: Boolean? = null,
    val isSaved: Boolean? = null,

    val isLiked: Boolean? = null,
    val likeCountExcludingCurrentUser: Int? = null,

    val userCanUpdate: Boolean? = null,
    val userCanDelete: Boolean? = null,
    val userCanSetPermissions: Boolean? = null,
    val isPublic: Boolean? = null,

    val likedUser: DbUser? = null,

    val syncStatus: String = DbSyncStatus.FRESH.name,

    val collabService: String? = null,
    val contentViewersCount: Int? = null,
    val contentViewCount: Int? = null
) : Writeable {

    /**
     * Builds the row values key by key, skipping every null field, so a column is written only
     * when its value is known; with the example above the result holds only page_id = 5, title =
     * "A" and sync_status = "FRESH".
     */
    override fun write(): ContentValues =
        ContentValues(FIELD_COUNT).apply {
            // pageId is always written because page_id is the unique key that identifies the row.
            put(PAGE_ID, pageId)
            // A null field adds no key at all rather than a null value, so in an update the column
            // keeps its stored value, and in an insert it is left to the column default.
            contentType?.let { put(CONTENT_TYPE, it) }
            contentStatus?.let { put(CONTENT_STATUS, it) }
            title?.let { put(TITLE, it) }
            titleEmoji?.let { put(TITLE_EMOJI, it) }
            authorAccountId?.let { put(AUTHOR_ACCOUNT_ID, it) }
            authorDisplayName?.let { put(AUTHOR_DISPLAY_NAME, it) }
            authorPicUrl?.let { put(AUTHOR_PROFILE_PIC, it) }
            spaceId?.let { put(SPACE_ID, it) }
            spaceKey?.let { put(SPACE_KEY, it) }
            spaceName?.let { put(SPACE_NAME, it) }
            spaceIsWatched?.let { put(SPACE_IS_WATCHED, it) }
            spaceLogoUrl?.let { put(SPACE_LOGO_URL, it) }
            spaceContainsExternalCollaborators?.let { put(SPACE_CONTAINS_EXTERNAL_COLLABORATORS, it) }
            timeToRead?.let { put(TIME_TO_READ, it) }
            lastSeenDate?.let { put(LAST_SEEN_DATE, it) }
            lastModifiedDate?.let { put(LAST_MODIFIED_DATE, it) }
            lastModifierDisplayName?.let { put(LAST_MODIFIER_DISPLAY_NAME, it) }
            lastModifierAccountId?.let { put(LAST_MODIFIER_ACCOUNT_ID, it) }
            isWatched?.let { put(IS_WATCHED, it) }
            isSaved?.let { put(IS_SAVED, it) }
            isLiked?.let { put(IS_LIKED, it) }
            likeCountExcludingCurrentUser?.let { put(LIKE_COUNT_EXCLUDING_CURRENT_USER, it) }
            userCanUpdate?.let { put(USER_CAN_UPDATE, it) }
            userCanDelete?.let { put(USER_CAN_DELETE, it) }
            userCanSetPermissions?.let { put(USER_CAN_SET_PERMISSIONS, it) }
            isPublic?.let { put(IS_PUBLIC, it) }
            // syncStatus is never null and is always written, which keeps the non-null read in
            // from working for rows written through this method.
            put(SYNC_STATUS, syncStatus)
            collabService?.let { put(COLLAB_SERVICE, it) }
            // contentViewCount goes to the "views" column and contentViewersCount to the "viewers"
            // column; the property and constant names differ, so keep the pairs as they are when
            // editing.
            contentViewCount?.let { put(CONTENT_VIEWS_COUNT, it) }
            contentViewersCount?.let { put(CONTENT_VIEWERS_COUNT, it) }
        }

    /**
     * Replaces the generated data-class toString, which would print every field, with a fixed
     * masked text, so titles, names and account ids do not reach logs.
     */
    override fun toString(): String {
        val secureString = "██"
        return "DbPageMetadata($secureString)"
    }

    companion object {
        /**
         * Each constant is a column name shared by write, CREATE and from; changing one renames
         * the column in the schema and breaks reading existing rows unless the table is migrated.
         */
        const val PAGE_ID = "page_id"
        const val CONTENT_TYPE = "content_type"
        const val CONTENT_STATUS = "content_status"
        const val TITLE = "title"
        const val TITLE_EMOJI = "title_emoji"
        const val AUTHOR_ACCOUNT_ID = "author_account_id"
        const val AUTHOR_DISPLAY_NAME = "author_display_name"
        const val AUTHOR_PROFILE_PIC = "author_pic"
        const val SPACE_ID = "space_id"
        const val SPACE_KEY = "space_key"
        const val SPACE_NAME = "space_name"
        const val SPACE_IS_WATCHED = "space_is_watched"
        const val SPACE_LOGO_URL = "space_logo_url"
        const val SPACE_CONTAINS_EXTERNAL_COLLABORATORS = "space_contains_external_collaborators"
        const val TIME_TO_READ = "time_to_read"
        const val LAST_SEEN_DATE = "last_seen_date"
        const val LAST_MODIFIED_DATE = "last_modified_date"
        const val LAST_MODIFIER_DISPLAY_NAME = "last_modifier_display_name"
        const val LAST_MODIFIER_ACCOUNT_ID = "last_modifier_account_id"
        const val IS_WATCHED = "is_watched"
        const val IS_SAVED = "is_saved"
        const val IS_LIKED = "is_liked"
        /**
         * The column name is shorter than the constant name, so search by the constant, not the
         * text, when tracing uses.
         */
        const val LIKE_COUNT_EXCLUDING_CURRENT_USER = "excl_user_like_count"
        const val USER_CAN_UPDATE = "can_update"
        const val USER_CAN_DELETE = "can_delete"
        const val USER_CAN_SET_PERMISSIONS = "can_set_permissions"
        const val IS_PUBLIC = "is_public"
        const val SYNC_STATUS = "sync_status"
        const val COLLAB_SERVICE = "collab_service"
        const val CONTENT_VIEWERS_COUNT = "content_viewers_count"
        const val CONTENT_VIEWS_COUNT = "content_views_count"

        /**
         * Used only as the initial capacity of the ContentValues in write.
         */
        private const val FIELD_COUNT = 32

        val TABLE: String = DbUtils.format("page")

        /**
         * The column list here must match the constants read and written elsewhere; adding a field
         * to the class without a column here makes write put a key the table does not have.
         */
        val CREATE: String = ConfluenceSchemaHelper(TABLE).apply {
            autoPrimary()
            // page_id is unique, so the table holds at most one row per page, and a second insert
            // for the same page conflicts with the first.
            intColumn(PAGE_ID).unique()

            nullableTextColumn(CONTENT_TYPE)
            nullableTextColumn(CONTENT_STATUS)

            nullableTextColumn(TITLE)
            nullableTextColumn(TITLE_EMOJI)

            nullableTextColumn(AUTHOR_ACCOUNT_ID)
            nullableTextColumn(AUTHOR_DISPLAY_NAME)
            nullableTextColumn(AUTHOR_PROFILE_PIC)

            // spaceId is stored as an int column but read back with getNullableLong, matching the
            // Long property.
            nullableIntColumn(SPACE_ID)
            nullableTextColumn(SPACE_KEY)
            nullableTextColumn(SPACE_NAME)
            nullableBoolColumn(SPACE_IS_WATCHED)
            nullableTextColumn(SPACE_LOGO_URL)
            nullableBoolColumn(SPACE_CONTAINS_EXTERNAL_COLLABORATORS)

            nullableTextColumn(TIME_TO_READ)

            nullableTextColumn(LAST_SEEN_DATE)
            nullableTextColumn(LAST_MODIFIED_DATE)
            nullableTextColumn(LAST_MODIFIER_DISPLAY_NAME)
            nullableTextColumn(LAST_MODIFIER_ACCOUNT_ID)

            nullableBoolColumn(IS_WATCHED)
            nullableBoolColumn(IS_SAVED)
            nullableBoolColumn(IS_LIKED)
            nullableIntColumn(LIKE_COUNT_EXCLUDING_CURRENT_USER)

            nullableBoolColumn(USER_CAN_UPDATE)
            nullableBoolColumn(USER_CAN_DELETE)
            nullableBoolColumn(USER_CAN_SET_PERMISSIONS)
            nullableBoolColumn(IS_PUBLIC)

            // Declared nullable in the schema, yet from reads it with the non-null getString; rows
            // written through write always carry it.
            nullableTextColumn(SYNC_STATUS)

            nullableTextColumn(COLLAB_SERVICE)

            nullableIntColumn(CONTENT_VIEWERS_COUNT)
            nullableIntColumn(CONTENT_VIEWS_COUNT)
        }.build()

        val INDEX: String = DbUtils.format("page_index")

        /**
         * Indexes page_id, the column that identifies a page's row.
         */
        val CREATE_INDEX: String = IndexHelper(TABLE, INDEX).field(PAGE_ID).build()

        /**
         * Reads one row from a cursor the caller has already moved onto a row, looking each column
         * up by name, so column order in the query does not matter but every named column must be
         * present.
         */
        fun from(cursor: Cursor): DbPageMetadata =
            with(cursor) {
                // pageId and syncStatus use the non-null readers, matching the two fields write
                // always sets; all other columns use the nullable readers, so a stored NULL comes
                // back as a null field and a later write skips it again.
                DbPageMetadata(
                    pageId = DbUtils.getLong(this, PAGE_ID),

                    contentType = DbUtils.getNullableString(this, CONTENT_TYPE),
                    contentStatus = DbUtils.getNullableString(this, CONTENT_STATUS),

                    title = DbUtils.getNullableString(this, TITLE),
                    titleEmoji = DbUtils.getNullableString(this, TITLE_EMOJI),

                    authorAccountId = DbUtils.getNullableString(this, AUTHOR_ACCOUNT_ID),
                    authorDisplayName = DbUtils.getNullableString(this, AUTHOR_DISPLAY_NAME),
                    authorPicUrl = DbUtils.getNullableString(this, AUTHOR_PROFILE_PIC),

                    spaceId = DbUtils.getNullableLong(this, SPACE_ID),
                    spaceKey = DbUtils.getNullableString(this, SPACE_KEY),
                    spaceName = DbUtils.getNullableString(this, SPACE_NAME),
                    spaceIsWatched = DbUtils.getNullableBoolean(this, SPACE_IS_WATCHED),
                    spaceLogoUrl = DbUtils.getNullableString(this, SPACE_LOGO_URL),
                    spaceContainsExternalCollaborators = DbUtils.getNullableBoolean(this, SPACE_CONTAINS_EXTERNAL_COLLABORATORS),

                    timeToRead = DbUtils.getNullableString(this, TIME_TO_READ),

                    lastSeenDate = DbUtils.getNullableString(this, LAST_SEEN_DATE),
                    lastModifiedDate = DbUtils.getNullableString(this, LAST_MODIFIED_DATE),
                    lastModifierDisplayName = DbUtils.getNullableString(this, LAST_MODIFIER_DISPLAY_NAME),
                    lastModifierAccountId = DbUtils.getNullableString(this, LAST_MODIFIER_ACCOUNT_ID),

                    isWatched = DbUtils.getNullableBoolean(this, IS_WATCHED),
                    isSaved = DbUtils.getNullableBoolean(this, IS_SAVED),

                    isLiked = DbUtils.getNullableBoolean(this, IS_LIKED),

                    likeCountExcludingCurrentUser = DbUtils.getNullableInt(this, LIKE_COUNT_EXCLUDING_CURRENT_USER),

                    userCanUpdate = DbUtils.getNullableBoolean(this, USER_CAN_UPDATE),
                    userCanDelete = DbUtils.getNullableBoolean(this, USER_CAN_DELETE),
                    userCanSetPermissions = DbUtils.getNullableBoolean(this, USER_CAN_SET_PERMISSIONS),
                    isPublic = DbUtils.getNullableBoolean(this, IS_PUBLIC),

                    // The liked user is only read when the cursor was joined with the user table
                    likedUser = if (getColumnIndex("account_id") == -1) null else DbUser.from(this),

                    syncStatus = DbUtils.getString(this, SYNC_STATUS),

                    collabService = DbUtils.getNullableString(this, COLLAB_SERVICE),

                    contentViewersCount = DbUtils.getNullableInt(this, CONTENT_VIEWERS_COUNT),
                    contentViewCount = DbUtils.getNullableInt(this, CONTENT_VIEWS_COUNT)
                )
            }
    }
}
