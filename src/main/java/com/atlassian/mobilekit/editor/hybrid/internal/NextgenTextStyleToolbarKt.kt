/*
 * The text style picker counts as active only while action, decision, code block and block quote
 * are all inactive.
 */
@file:JvmName("NextgenTextStyleToolbarKt")

package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM

internal fun EditorToolbarVM.EditorToolbarState.textStylePickerActive() =
    !action.active && !decision.active && !codeBlock.active && !blockQuote.active
