/*
 * Pairs a section title with the multi-select items listed under it.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

data class MultiSelectGroup(
        val title: String,
        val items: List<MultiSelectItem>
)
