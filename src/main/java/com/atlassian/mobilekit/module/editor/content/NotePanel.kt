/*
 * Single shared Panel instance, constructed with the panel kind note.
 */
package com.atlassian.mobilekit.module.editor.content

object NotePanel : Panel("note")
