package com.atlassian.android.confluence.core.feature.fullpageeditor.state

/**
 * Services produce a ChangeResult holding the editor state and effects.
 */
typealias FullPageEditorService = FullPageEditorEffectService<FullPageEditorUpdaterResult>

private typealias FullPageEditorUpdaterResult = ChangeResult<FullPageEditorState, FullPageEditorEffect>
