/*
 * Declares the reaction module's configuration hooks as default methods on top of
 * AnalyticsContextProviderFactory, each delegating to the matching static method in
 * ReactionJVMDefaultCompatibility$_CC. Implementers override only what they need; by default no
 * store owner or drawable provider is supplied, and failed reaction requests are not rolled back.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.lifecycle.ViewModelStoreOwner;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory;

public interface ReactionJVMDefaultCompatibility extends AnalyticsContextProviderFactory {
    default QuickReactionsProvider quickReactionsProvider() {
        return ReactionJVMDefaultCompatibility$_CC.$default$quickReactionsProvider(this);
    }

    default ReactionEmojiDrawableProvider reactionEmojiDrawableProvider() {
        return ReactionJVMDefaultCompatibility$_CC.$default$reactionEmojiDrawableProvider(this);
    }

    /**
     * A null owner yields a fresh model per call, while a non-null owner returns the model kept in
     * that owner's store.
     */
    default ReactionViewModel reactionViewModel(final ViewModelStoreOwner viewModelStoreOwner, final ReactionService reactionService, final ReactionEmojiDrawableProvider reactionEmojiDrawableProvider, final Boolean rollbackIfReactionRequestFailed) {
        return ReactionJVMDefaultCompatibility$_CC.$default$reactionViewModel(this, viewModelStoreOwner, reactionService, reactionEmojiDrawableProvider, rollbackIfReactionRequestFailed);
    }

    default ViewModelStoreOwner reactionViewModelStoreOwner() {
        return ReactionJVMDefaultCompatibility$_CC.$default$reactionViewModelStoreOwner(this);
    }

    default Boolean rollbackIfReactionRequestFailed() {
        return ReactionJVMDefaultCompatibility$_CC.$default$rollbackIfReactionRequestFailed(this);
    }
}
