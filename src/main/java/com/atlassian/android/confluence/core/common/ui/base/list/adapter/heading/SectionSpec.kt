package com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading

/**
 * This class represents a section within the list
 *
 * @param id unique ID for section
 * @param filter Function that returns true if an item should be sectioned in this section
 * @param headingText Text displayed as the section heading
 */
data class SectionSpec<in T>(
    val id: String,
    private val filter: (T) -> Boolean,
    val headingText: String
) {

    /**
     * @return true if this section includes the item
     */
    fun includesItem(item: T) = filter.invoke(item)
}
