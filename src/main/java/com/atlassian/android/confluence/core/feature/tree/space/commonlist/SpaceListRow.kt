/*
 * Models the three kinds of row a space list shows (section header, space entry and action) as a
 * sealed class, each holding a distinct type code plus the callbacks its view holder attaches to
 * clicks.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist

/**
 * Describes row items for a space list, containing content about a section of a space list
 */
sealed class SpaceListRow {
    /**
     * A sectionSize of 0 makes the header show emptyText and hide the see-all button; its Int
     * fields are resolved as text resources by the view holder.
     */
    data class Header(
         val title: Int,
         val sectionSize: Int,
         val emptyText: Int,
         val contentDescription: Int,
         val seeAllAction: () -> Unit
    ) : SpaceListRow() {
        companion object {
            const val TYPE = 0
        }

        override val type: Int = TYPE
    }

    data class Space(
            val spaceListItem: SpaceListItem,
            val spaceClickAction: (SpaceListItem) -> Unit,
            val spaceStarAction: (SpaceListItem) -> Unit
    ) : SpaceListRow() {
        companion object {
            const val TYPE = 1
        }

        override val type: Int = TYPE
    }

    data class Action(
            val actionString: Int,
            val icon: Int,
            val action: () -> Unit
    ) : SpaceListRow() {
        companion object {
            const val TYPE = 2
        }

        override val type: Int = TYPE
    }

    /**
     * Each subclass returns its own companion TYPE (0, 1 or 2), so rows can be told apart by one
     * Int.
     */
    abstract val type: Int
}
