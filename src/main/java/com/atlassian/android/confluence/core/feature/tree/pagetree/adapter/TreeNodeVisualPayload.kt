/*
 * A closed set of visual-change markers. It has one case, HighlightNeeded, a singleton that
 * carries no data.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

sealed class TreeNodeVisualPayload {
    object HighlightNeeded : TreeNodeVisualPayload()
}
