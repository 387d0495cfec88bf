/*
 * Opens the emoji picker for a reaction target by submitting a navigation to the picker
 * destination through the shared nav controller. The ReactionAri and the optional request context
 * are turned into the sheet's arguments.
 */
package com.atlassian.android.confluence.core.feature.viewpage.reactions

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet.Companion.asEmojiPickerSheetArguments
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerRequestContext
import com.atlassian.mobilekit.module.reactions.ReactionAri

class ViewPageReactionsEmojiPickerOpener(
    private val androidNav: QueuedAndroidNavController
) : EmojiPickerOpener {

    override fun openEmojiPicker(ari: ReactionAri, context: EmojiPickerRequestContext?) {
        // The context may be null and is passed as is to asEmojiPickerSheetArguments.
        androidNav.submit {
            it.navigate(
                R.id.emoji_picker_fragment,
                ari.asEmojiPickerSheetArguments(context)
            )
        }
    }
}
