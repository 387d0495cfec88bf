/*
 * Room row caching one page's body, keyed by page id, with the body text and its local and remote
 * formats as nullable strings.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.android.confluence.shared.data.room.BaseEntity

@Entity(
    tableName = PageBodyEntity.TABLE_NAME
)
@Keep
data class PageBodyEntity(
    @PrimaryKey
    val pageId: Long,
    val body: String? = null,
    val localPageBodyFormat: String? = null,
    val remotePageBodyFormat: String? = null
) : BaseEntity() {
    companion object {
        const val TABLE_NAME = "page_body"
    }

    /**
     * Returns a fixed string rather than the generated field dump, so the body text stays out of
     * this output.
     */
    override fun toString(): String {
        return "PageBodyEntity(\u2588\u2588)"
    }
}
