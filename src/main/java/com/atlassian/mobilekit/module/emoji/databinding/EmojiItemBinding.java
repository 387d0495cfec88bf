/*
 * Binds the emoji_item layout's full-name text, image and short-name text to typed fields. inflate
 * builds the view tree without attaching it, adds it to parent only when asked, and hands it to
 * bind. bind looks up each required child by ID and throws instead of returning a partial binding,
 * so once construction succeeds every public field is non-null.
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
 * View binding for the emoji_item layout.
 */
public final class EmojiItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView shortName;

    private EmojiItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView fullName,
            @NonNull ImageView img,
            @NonNull ConstraintLayout mentionRoot,
            @NonNull TextView shortName) {
        this.rootView = rootView;
        this.fullName = fullName;
        this.img = img;
        this.shortName = shortName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view while still letting it take
        // layout parameters from parent; attaching, if requested, happens on the next line, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID of the first child not
        // found; lookups run in the order fullName, img, shortName, so a layout missing both img
        // and shortName reports only img.
        missingId: {
            id = R.id.fullName;
            TextView fullName = rootView.findViewById(id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException rather than the missing-view error below.
            ConstraintLayout mentionRoot = (ConstraintLayout) rootView;

            id = R.id.shortName;
            TextView shortName = rootView.findViewById(id);
            if (shortName == null) {
                break missingId;
            }

            return new EmojiItemBinding((ConstraintLayout) rootView, fullName, img, mentionRoot, shortName);
        }
        // Converts the numeric ID into its resource name for the message, so a layout lacking img
        // gives a message ending in id/img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
