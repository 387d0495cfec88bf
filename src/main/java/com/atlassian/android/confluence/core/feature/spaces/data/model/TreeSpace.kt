/*
 * An immutable, parcelable space for the space tree. It carries its group, its watched state and
 * an optional home page.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.Identifiable
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TreeSpace(
        val id: Long,
        val key: String,
        val name: String,
        val type: String,
        val logoUrl: String,
        val homePage: TreePage?,
        val treeSpaceType: TreeSpaceType,
        val watched: Boolean,
        val containsExternalCollaborators: Boolean = false
) : Parcelable, Identifiable {
    /**
     * List adapters identify items by the database id, not by the key.
     */
    override val identifier: Any
        get() {
            return id
        }
    
    /**
     * Replaces the generated toString, so the field values are never printed.
     */
    override fun toString(): String {
        return "TreeSpace(██)"
    }
}
