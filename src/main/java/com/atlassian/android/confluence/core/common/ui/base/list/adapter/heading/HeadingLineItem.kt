/*
 * Represents one row of the sectioned list: either a section's heading or an item in it. The view
 * type picks the layout, and the identifier lets diffing match rows across updates.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading

const val VIEW_TYPE_HEADING = 0

const val VIEW_TYPE_ITEM = 1

sealed class HeadingLineItem<T : Identifiable> : Identifiable {

    abstract val sectionSpec: SectionSpec<T>

    abstract val viewType: Int

    data class Header<T : Identifiable>(
        override val sectionSpec: SectionSpec<T>
    ) : HeadingLineItem<T>() {

        override val viewType: Int = VIEW_TYPE_HEADING

        /**
         * A header takes its identity from the spec id and an item from its content, so both kinds
         * are matched in one id space when diffing.
         */
        override val identifier: Any
            get() = sectionSpec.id
    }

    data class Item<T : Identifiable>(
        override val sectionSpec: SectionSpec<T>,
        val content: T,
        val positionWithinSection: Int
    ) : HeadingLineItem<T>() {

        override val viewType: Int = VIEW_TYPE_ITEM

        override val identifier: Any
            get() = content.identifier
    }
}
