/*
 * Records each page's position in a page tree as a Double, with one row per pageId and an index on
 * the position for ordering by it.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

@Entity(
    tableName = PageTreeEntity.TABLE_NAME,
    primaryKeys = ["pageId"],
    indices = [Index(value = ["pageIndexWithinTree"])]
)
data class PageTreeEntity(

    @ColumnInfo(name = "pageId")
    val pageId: Long,

    @ColumnInfo(name = "pageIndexWithinTree")
    val pageIndexWithinTree: Double

) : Normalizable {

    /**
     * UNKNOWN_INDEX is the most negative finite Double. In an ascending sort on
     * pageIndexWithinTree, every unknown position therefore comes before all known ones.
     */
    companion object {
        const val TABLE_NAME = "PageTree"

        // Sentinel for an unknown position in the tree
        const val UNKNOWN_INDEX: Double = -Double.MAX_VALUE
    }

    /**
     * Redacted string representation
     */
    override fun toString(): String = "PageTreeEntity(██)"
}
