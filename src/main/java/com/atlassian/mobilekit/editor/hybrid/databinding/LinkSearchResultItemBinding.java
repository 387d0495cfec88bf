/*
 * Binds one link search result row: a ConstraintLayout root with a description TextView, an icon
 * ImageView and a title TextView. inflate builds the row against an optional parent and attaches
 * it only when asked, then calls bind. bind looks up all three children by id and returns a
 * binding only if each is found. Otherwise it throws an exception naming the first one missing.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

public final class LinkSearchResultItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind's checks always run first, and all three view fields are non-null.
     */
    private LinkSearchResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkSearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row takes layout params from parent but is not attached here. Passing true for
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.link_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkSearchResultItemBinding bind(@NonNull View rootView) {
        int id;
        // The order is description, icon, title. If description is found but icon is not, id is
        // left at R.id.icon and title is never looked up.
        missingId: {
            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the row's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new LinkSearchResultItemBinding((ConstraintLayout) rootView, description, icon, title);
        }
        // getResourceName converts the failed id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
