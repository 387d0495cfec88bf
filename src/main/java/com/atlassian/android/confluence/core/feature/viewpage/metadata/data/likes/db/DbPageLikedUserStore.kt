/*
 * Stores the users who liked each page in the page-liked-users table, through the shared DbStore
 * base. setUser must run first, because it builds the per-user SQL for selecting by page. Writes
 * from upsert run inside withTriggerOn, and both the stream and consumer trigger keys are the
 * table name.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db

import android.database.Cursor

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.util.upsert
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Completable

class DbPageLikedUserStore(
    db: BriteDatabase,
    metadataStore: DbListMetadataStore
) : DbStore<DbPageLikedUser>(db, metadataStore, DbPageLikedUser.TABLE) {

    /**
     * Set only in setUser; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectPage: String

    /**
     * Every page shares this one identifier, because the params are ignored.
     */
    override fun getListIdentifier(vararg params: String): String = "PAGE_LIKED_USERS"

    override fun setUser(userId: String) {
        super.setUser(userId)
        val selectPageSql = "SELECT * FROM ${DbPageLikedUser.TABLE} WHERE ${DbPageLikedUser.PAGE_ID} = ?"
        selectPage = DbUtils.asUser(selectPageSql, userId)
    }

    override fun itemFromCursor(cursor: Cursor) = DbPageLikedUser.from(cursor)

    override fun getStreamTriggerKey(vararg params: String): String = tableName

    override fun getConsumerTriggerKey(vararg params: String): String = tableName

    /**
     * Replaces all likes for a page in one action. Old rows for pageId are deleted first, so after
     * the action the table holds exactly the given list. A null or empty list just clears the
     * page. Each item needs a non-null accountId, or the action fails with NullPointerException.
     */
    fun upsert(pageId: String, dbPageLikes: List<DbPageLikedUser>?): Completable {
        return Completable.fromAction {
            withTriggerOn {
                db.delete(tableName, "${DbPageLikedUser.PAGE_ID} = ?", pageId)
                dbPageLikes?.forEach { dbPageLike ->
                    db.upsert(
                        tableName,
                        dbPageLike.write(),
                        WHERE_CLAUSE,
                        *arrayOf(
                            dbPageLike.pageId.toString(),
                            dbPageLike.accountId!!
                        )
                    )
                }
            }
        }
    }
}

/**
 * The key upsert uses to match an existing row: one page and one account.
 */
private const val WHERE_CLAUSE = """${DbPageLikedUser.PAGE_ID} = ? AND ${DbPageLikedUser.ACCOUNT_ID} = ?"""
