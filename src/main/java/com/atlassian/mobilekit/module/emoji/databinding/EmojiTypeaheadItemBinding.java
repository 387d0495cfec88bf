/*
 * Binds the emoji_typeahead_item layout's emoji image and short-name text to typed fields. inflate
 * builds the tree detached, attaches it to parent only on request, and passes it to bind, which
 * resolves each child by ID and throws if either child is absent.
 */
package com.atlassian.mobilekit.module.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.emoji.R;

/**
 * View binding for the emoji_typeahead_item layout.
 */
public final class EmojiTypeaheadItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final TextView shortName;

    private EmojiTypeaheadItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView emojiImage,
            @NonNull TextView shortName) {
        this.rootView = rootView;
        this.emojiImage = emojiImage;
        this.shortName = shortName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout parameters here; when attachToParent is true,
        // parent must be non-null for the following addView.
        View root = inflater.inflate(R.layout.emoji_typeahead_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiTypeaheadItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup under way, so after a break it names the missing view; emojiImage
        // is checked before shortName, so if both are missing only emojiImage is reported.
        missingId: {
            id = R.id.emojiImage;
            ImageView emojiImage = rootView.findViewById(id);
            if (emojiImage == null) {
                break missingId;
            }

            id = R.id.shortName;
            TextView shortName = rootView.findViewById(id);
            if (shortName == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new EmojiTypeaheadItemBinding((ConstraintLayout) rootView, emojiImage, shortName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
