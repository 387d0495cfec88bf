/*
 * Converts renderer actions into Task values and builds the reversed action used to undo a
 * checkbox change.
 */
@file:JvmName("HybridRendererActionStateChangePresenterKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.atlassian.mobilekit.renderer.hybrid.Action

private const val STATE_TODO = "TODO"
private const val STATE_DONE = "DONE"

/**
 * An id that isn't a number becomes -1, and done is true only for DONE; for example, ("42",
 * "DONE") gives Task(42, pageId, true).
 */
internal fun Action.toTask(pageId: Long) = Task(id.toLongOrNull() ?: -1, pageId, state == STATE_DONE)
internal fun Action.toReverseAction() = Action(id, if (state == STATE_DONE) STATE_TODO else STATE_DONE)
