package com.atlassian.android.confluence.core.feature.home

import com.atlassian.android.confluence.core.feature.tree.nav.SpaceListType
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation

/**
 * True only for a SpaceList whose type is not Main. Every other location gives false.
 */
internal fun TreeLocation.isSpaceListButNotMain() = this is TreeLocation.SpaceList && type != SpaceListType.Main
