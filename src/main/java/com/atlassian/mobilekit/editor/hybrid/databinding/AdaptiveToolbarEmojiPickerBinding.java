/*
 * Binds the emoji picker layout, whose root is a DisallowInterceptView holding a title TextView
 * and an EmojiPickerView. inflate builds the tree and optionally attaches it, then defers to bind.
 * bind checks the title first and then the picker, and reports the first one it cannot find. The
 * no-parent overload suits callers that place the root themselves.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.DisallowInterceptView;
import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView;

public final class AdaptiveToolbarEmojiPickerBinding implements ViewBinding {
    @NonNull
    private final DisallowInterceptView rootView;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final EmojiPickerView picker;

    /**
     * Only bind calls this, after both child lookups have succeeded.
     */
    private AdaptiveToolbarEmojiPickerBinding(@NonNull DisallowInterceptView rootView,
            @NonNull TextView bottomSheetTitle, @NonNull EmojiPickerView picker) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitle;
        this.picker = picker;
    }

    @Override
    @NonNull
    public DisallowInterceptView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but is not attached here. When attachToParent is
        // true, parent must not be null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.adaptive_toolbar_emoji_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarEmojiPickerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that is missing.
        // If the title is absent, the picker is never searched for.
        missingId: {
            id = R.id.bottomSheetTitle;
            TextView bottomSheetTitle = rootView.findViewById(id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.picker;
            EmojiPickerView picker = rootView.findViewById(id);
            if (picker == null) {
                break missingId;
            }

            // The cast requires the layout root to be a DisallowInterceptView. Any other root type
            // fails here with ClassCastException.
            return new AdaptiveToolbarEmojiPickerBinding((DisallowInterceptView) rootView, bottomSheetTitle, picker);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
