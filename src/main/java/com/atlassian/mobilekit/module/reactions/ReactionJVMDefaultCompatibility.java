package com.atlassian.mobilekit.module.reactions;

import androidx.lifecycle.ViewModelStoreOwner;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory;

/**
 * Each method below has a static default in ReactionJVMDefaultCompatibility$_CC that takes the
 * implementing instance as its first argument.
 */
public interface ReactionJVMDefaultCompatibility extends AnalyticsContextProviderFactory {
    QuickReactionsProvider quickReactionsProvider();

    ReactionEmojiDrawableProvider reactionEmojiDrawableProvider();

    ReactionViewModel reactionViewModel(final ViewModelStoreOwner viewModelStoreOwner, final ReactionService reactionService, final ReactionEmojiDrawableProvider reactionEmojiDrawableProvider, final Boolean rollbackIfReactionRequestFailed);

    ViewModelStoreOwner reactionViewModelStoreOwner();

    /**
     * The default is FALSE; a null value fails when the default reactionViewModel unboxes it.
     */
    Boolean rollbackIfReactionRequestFailed();
}
