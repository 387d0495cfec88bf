/*
 * Uses the framework's default drag shadow, drawn from the given node view.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.adapter

import android.view.View

class TreeNodeDragShadowBuilder(treeNodeView: View) : View.DragShadowBuilder(treeNodeView)
