package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

/**
 * Tag for log messages written from this file.
 */
private const val TAG = "DragMoveEffectHandler"
