/*
 * View-facing effects, all subtypes of RestrictionsEffect, that close the screen, navigate, or
 * show a full-screen error.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

sealed class RestrictionsViewEffect : RestrictionsEffect() {
    object FullScreenError : RestrictionsViewEffect()
    object FinishNoUpdate : RestrictionsViewEffect()
    object FinishRestrictionsUpdate : RestrictionsViewEffect()
    object NavigateUp : RestrictionsViewEffect()
    object NavigateBack : RestrictionsViewEffect()
}
