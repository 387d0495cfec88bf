/*
 * Holds the default bodies for ReactionJVMDefaultCompatibility's methods as static methods that
 * take the interface instance as their first parameter, which none of them read. The view-model
 * default either builds a ReactionViewModel directly or obtains one through a ViewModelProvider
 * scoped to the given owner. The other defaults return fixed values: false for rollback, the
 * shared DefaultQuickReactionsProvider, and null for the drawable provider and the store owner.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ReactionJVMDefaultCompatibility$_CC {
    public static ReactionViewModel $default$reactionViewModel(ReactionJVMDefaultCompatibility reactionJVMDefaultCompatibility, ViewModelStoreOwner viewModelStoreOwner, final ReactionService reactionService, final ReactionEmojiDrawableProvider reactionEmojiDrawableProvider, final Boolean rollbackIfReactionRequestFailed) {
        // With no owner there is no store to hold the model, so a new, unretained
        // ReactionViewModel is returned on each call.
        if (viewModelStoreOwner == null) {
            // rollbackIfReactionRequestFailed is unboxed here, so a null Boolean throws
            // NullPointerException.
            return new ReactionViewModel(reactionService, reactionEmojiDrawableProvider, rollbackIfReactionRequestFailed.booleanValue());
        }
        // The factory runs only when the owner's store has no ReactionViewModel yet; otherwise the
        // stored instance is returned and this call's arguments are ignored.
        return (ReactionViewModel) new ViewModelProvider(viewModelStoreOwner, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> cls) {
                return (T) new ReactionViewModel(reactionService, reactionEmojiDrawableProvider, rollbackIfReactionRequestFailed.booleanValue());
            }
        }).get(ReactionViewModel.class);
    }

    public static Boolean $default$rollbackIfReactionRequestFailed(ReactionJVMDefaultCompatibility reactionJVMDefaultCompatibility) {
        return Boolean.FALSE;
    }

    public static QuickReactionsProvider $default$quickReactionsProvider(ReactionJVMDefaultCompatibility reactionJVMDefaultCompatibility) {
        return DefaultQuickReactionsProvider.INSTANCE;
    }

    public static ReactionEmojiDrawableProvider $default$reactionEmojiDrawableProvider(ReactionJVMDefaultCompatibility reactionJVMDefaultCompatibility) {
        return null;
    }

    public static ViewModelStoreOwner $default$reactionViewModelStoreOwner(ReactionJVMDefaultCompatibility reactionJVMDefaultCompatibility) {
        return null;
    }
}
