package com.atlassian.android.confluence.core.feature.tree.space

/**
 * Defines sections to organise the spaces by: [STARRED], [RECENT] and [ALL].
 */
enum class SpaceSection(val value: String) {
    /**
     * Each section carries a lowercase string form in value.
     */
    STARRED("starred"),
    RECENT("recent"),
    ALL("all"),
}
