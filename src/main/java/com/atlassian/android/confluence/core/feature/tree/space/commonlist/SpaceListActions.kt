/*
 * Callback types for space list clicks, starring and space creation.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist

typealias SpaceClickAction = (SpaceListItem) -> Unit

typealias SpaceStarAction = (SpaceListItem) -> Unit

typealias CreateSpaceAction = () -> Unit
