/*
 * Exposes the editor's latestContent property by delegating every KProperty0 member to its
 * reference.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.module.editor.content.Content
import kotlin.reflect.KProperty0

internal class LatestContentReference(
    editor: FullEditorView
) : KProperty0<Content?> by editor::latestContent
