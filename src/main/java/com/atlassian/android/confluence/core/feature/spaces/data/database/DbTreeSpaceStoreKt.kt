/*
 * Holds the select that orders tree spaces by group, and the group strings that this SQL compares
 * against.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.database

import com.atlassian.android.confluence.core.common.db.tree_space.DbTreeSpace

/**
 * Sorts favorites first by name, ignoring case. Recents come next, dirty rows first and then by
 * ascending _id. Others come last by name. For example, OTHER 'Alpha', RECENT and FAVORITE 'beta'
 * come out reversed.
 */
internal val CUSTOM_SELECT = "SELECT * FROM ${DbTreeSpace.TABLE}" +
    " ORDER BY CASE tree_space_type    WHEN 'FAVORITE' THEN 0    WHEN 'RECENT' THEN 1    WHEN 'OTHER' THEN 2 END ASC," +
    " CASE tree_space_type WHEN 'FAVORITE' THEN name END COLLATE NOCASE ASC," +
    " CASE tree_space_type WHEN 'RECENT' THEN is_dirty END DESC," +
    " CASE tree_space_type WHEN 'RECENT' THEN _id END ASC," +
    " CASE tree_space_type WHEN 'OTHER' THEN name END COLLATE NOCASE ASC"

/**
 * These values must stay equal to the literals in CUSTOM_SELECT.
 */
const val TREE_SPACE_TYPE_FAVORITE = "FAVORITE"
const val TREE_SPACE_TYPE_RECENT = "RECENT"
const val TREE_SPACE_TYPE_OTHER = "OTHER"
