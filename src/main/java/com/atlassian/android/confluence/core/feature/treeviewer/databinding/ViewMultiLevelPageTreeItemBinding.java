/*
 * Binds one row of the multi-level page tree: a title with an emoji image, a home icon, a
 * create-page button, a CheckBox for expanding or collapsing, and a ViewSwitcher marker, all under
 * a ConstraintLayout root. Inflation goes through the row layout and ends in bind, which resolves
 * six children by id in declaration order. A binding is returned only when all six exist.
 * Otherwise the first absent id becomes a NullPointerException message.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

/**
 * A view for items in the multi-level page tree.
 */
public final class ViewMultiLevelPageTreeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton createPageButton;

    /**
     * A CheckBox rather than a plain button, so it keeps a checked state of its own across clicks.
     */
    @NonNull
    public final CheckBox expandCollapseButton;

    @NonNull
    public final ImageView homeIcon;

    /**
     * A ViewSwitcher holds at most two children and shows one at a time. Only the switcher itself
     * is bound here, not its children.
     */
    @NonNull
    public final ViewSwitcher nodeMarker;

    @NonNull
    public final ImageView titleEmojiContainer;

    @NonNull
    public final TextView titleTv;

    private ViewMultiLevelPageTreeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton createPageButton, @NonNull CheckBox expandCollapseButton,
            @NonNull ImageView homeIcon, @NonNull ViewSwitcher nodeMarker,
            @NonNull ImageView titleEmojiContainer, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.createPageButton = createPageButton;
        this.expandCollapseButton = expandCollapseButton;
        this.homeIcon = homeIcon;
        this.nodeMarker = nodeMarker;
        this.titleEmojiContainer = titleEmojiContainer;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMultiLevelPageTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMultiLevelPageTreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root gets matching layout params, but attaches only
        // through the explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_multi_level_page_tree_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMultiLevelPageTreeItemBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.create_page_button;
            ImageButton createPageButton = rootView.findViewById(id);
            if (createPageButton == null) {
                break missingId;
            }

            id = R.id.expand_collapse_button;
            CheckBox expandCollapseButton = rootView.findViewById(id);
            if (expandCollapseButton == null) {
                break missingId;
            }

            id = R.id.home_icon;
            ImageView homeIcon = rootView.findViewById(id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.node_marker;
            ViewSwitcher nodeMarker = rootView.findViewById(id);
            if (nodeMarker == null) {
                break missingId;
            }

            id = R.id.title_emoji_container;
            ImageView titleEmojiContainer = rootView.findViewById(id);
            if (titleEmojiContainer == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast comes after all six lookups, so a root of another type reports
            // ClassCastException only when every child was found.
            return new ViewMultiLevelPageTreeItemBinding((ConstraintLayout) rootView, createPageButton,
                    expandCollapseButton, homeIcon, nodeMarker, titleEmojiContainer, titleTv);
        }
        // If title_tv alone is missing, the five earlier lookups succeed, id stays at title_tv,
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
