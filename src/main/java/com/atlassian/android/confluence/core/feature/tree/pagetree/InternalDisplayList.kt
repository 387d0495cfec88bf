package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.TreeNode

/**
 * Internal wrapper to coerce calls to
 * - show a [list]
 * - but only proceed downstream if the [downStreamConsumable] is true
 *
 * so we may force upstream consumers to close on the Down stream.
 * Only the outermost downstream should have this option set. See usages
 */
data class InternalDisplayList(
    val list: List<TreeNode>,
    val downStreamConsumable: Boolean = true,
    val dragDestinationsEnabled: Boolean = false
)
