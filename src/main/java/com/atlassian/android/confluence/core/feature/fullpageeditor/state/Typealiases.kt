package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.spotify.mobius.Next

/**
 * Services produce a ChangeResult holding the editor state and effects.
 */
typealias FullPageEditorService = FullPageEditorEffectService<FullPageEditorUpdaterResult>

private typealias FullPageEditorUpdaterResult = Next<FullPageEditorState, FullPageEditorEffect>

/**
 * The update step of the editor loop: the current state and an event give the result, as
 * DefaultFullPageEditorUpdater.update does.
 */
typealias FullPageEditorEffectService<R> = (FullPageEditorState, FullPageEditorEvent) -> R
