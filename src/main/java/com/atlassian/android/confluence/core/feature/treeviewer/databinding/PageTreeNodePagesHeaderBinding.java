/*
 * Wraps the pages header layout of the tree view and exposes its icon, label, title container and
 * create-page button as typed fields. A caller either inflates the layout through an inflate
 * overload or hands an already inflated root to bind. Both routes end in bind, which looks up each
 * child by id and fails fast on the first one that is absent. The root view itself doubles as the
 * title container.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

/**
 * A view binding for the pages header item in the tree view.
 */
public final class PageTreeNodePagesHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView pageIcon;

    /**
     * Holds the same object as rootView, because bind casts the root instead of looking this view
     * up by id.
     */
    @NonNull
    public final ConstraintLayout pageTitleContainer;

    @NonNull
    public final TextView pagesLabel;

    @NonNull
    public final ImageButton rootCreatePageButton;

    private PageTreeNodePagesHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView pageIcon, @NonNull ConstraintLayout pageTitleContainer,
            @NonNull TextView pagesLabel, @NonNull ImageButton rootCreatePageButton) {
        this.rootView = rootView;
        this.pageIcon = pageIcon;
        this.pageTitleContainer = pageTitleContainer;
        this.pagesLabel = pagesLabel;
        this.rootCreatePageButton = rootCreatePageButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageTreeNodePagesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets layout params suited to that parent, but never lets
     * the inflater attach it. Attachment happens explicitly below. When attachToParent is true,
     * parent must be non-null or addView throws.
     */
    @NonNull
    public static PageTreeNodePagesHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_tree_node_pages_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageTreeNodePagesHeaderBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.page_icon;
            ImageView pageIcon = rootView.findViewById(id);
            if (pageIcon == null) {
                break missingId;
            }

            // The root is reused here, so this cast throws ClassCastException if the layout's root
            // is not a ConstraintLayout. No missing-id case exists for this view.
            ConstraintLayout pageTitleContainer = (ConstraintLayout) rootView;

            id = R.id.pages_label;
            TextView pagesLabel = rootView.findViewById(id);
            if (pagesLabel == null) {
                break missingId;
            }

            id = R.id.root_create_page_button;
            ImageButton rootCreatePageButton = rootView.findViewById(id);
            if (rootCreatePageButton == null) {
                break missingId;
            }

            return new PageTreeNodePagesHeaderBinding((ConstraintLayout) rootView, pageIcon,
                    pageTitleContainer, pagesLabel, rootCreatePageButton);
        }
        // Reached only through a break, with id left at the lookup that failed. For example, if
        // the label is absent the message carries the resource name of pages_label, and the button
        // is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
