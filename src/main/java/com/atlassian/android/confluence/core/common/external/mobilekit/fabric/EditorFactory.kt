/*
 * Builds the combined EditorComponent for an activity from the caller's emoji factory, view model
 * and getter, and also carries whatever MediaPickerLauncherProvider requires.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel

interface EditorFactory : MediaPickerLauncherProvider {
    fun getEditorComponent(
        activity: FragmentActivity,
        emojiFactory: EmojiFactory,
        emojiViewModel: EmojiViewModel,
        emojiGetter: EmojiGetter
    ): EditorComponent
}
