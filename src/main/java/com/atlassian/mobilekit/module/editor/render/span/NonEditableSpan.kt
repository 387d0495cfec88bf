package com.atlassian.mobilekit.module.editor.render.span

/**
 * An interface representing a Span that is non editable but renderable e.g. mention or emoticon property
 * <p>
 * The [hasBeenEdited] method tells whether any of the non editable spans have been edited so you can alter
 * their appearance
 */
interface NonEditableSpan {
    /**
     * Checks whether any of the NonEditableSpans referenced have been edited and replaced e.g. if mention span
     * object has changed display name as the original
     *
     * @param text initiating Spanned object
     */
    fun hasBeenEdited(text: CharSequence): Boolean
}
