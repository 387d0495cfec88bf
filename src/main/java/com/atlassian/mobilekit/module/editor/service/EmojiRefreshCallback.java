/*
 * Adapts the EmojiViewModel to a RefreshCallback, passing each identifier through to be refreshed,
 * whether it is an emoji id or a short name.
 */
package com.atlassian.mobilekit.module.editor.service;

import com.atlassian.mobilekit.module.emoji.EmojiViewModel;

public class EmojiRefreshCallback implements RefreshCallback<String> {
    private final EmojiViewModel emojiViewModel;

    public EmojiRefreshCallback(EmojiViewModel emojiViewModel) {
        this.emojiViewModel = emojiViewModel;
    }

    @Override
    public void refresh(String identifier) {
        emojiViewModel.refreshEmojiByIdOrShortName(identifier);
    }
}
