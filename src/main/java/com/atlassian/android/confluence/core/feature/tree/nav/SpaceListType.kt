/*
 * Lists the kinds of space list, each paired with the string resource used as its title.
 */
package com.atlassian.android.confluence.core.feature.tree.nav

import androidx.annotation.StringRes

import com.atlassian.android.confluence.core.feature.treeviewer.R

enum class SpaceListType(@StringRes val titleRes: Int) {
    Main(titleRes = R.string.fragment_spaces_title),
    Starred(titleRes = R.string.spaces_title_starred),
    Recent(titleRes = R.string.spaces_title_recent),
    All(titleRes = R.string.spaces_title_all),
}
