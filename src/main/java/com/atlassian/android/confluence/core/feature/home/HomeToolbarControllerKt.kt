@file:JvmName("HomeToolbarControllerKt")

package com.atlassian.android.confluence.core.feature.home

import com.atlassian.android.confluence.core.feature.tree.nav.SpaceListType
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation

/**
 * Checks whether this [TreeLocation] is a space list other than [SpaceListType.Main].
 *
 * i.e. an instance of this function is used like so:
 *
 * ```
 * if (location.isSpaceListButNotMain()) // do something
 * ```
 */
internal fun TreeLocation.isSpaceListButNotMain(): Boolean {
    // False for any location that is not SpaceList. Main space lists are also excluded.
    return this is TreeLocation.SpaceList && this.type != SpaceListType.Main
}
