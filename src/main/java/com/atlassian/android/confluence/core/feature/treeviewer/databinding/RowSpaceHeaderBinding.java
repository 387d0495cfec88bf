/*
 * Binds the space header row: a header label, an empty-state text, a see-all button and a layout
 * barrier, all under a ConstraintLayout root. Callers either inflate the layout or pass an
 * existing root to bind. Bind checks the four children in declaration order and stops at the first
 * absent one, throwing a NullPointerException built from that child's resource name.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view to display a space header
 */
public final class RowSpaceHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper rather than a visible widget, yet bind still requires it to be
     * present.
     */
    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final MaterialButton seeAllButton;

    private RowSpaceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier3,
            @NonNull TextView emptyText, @NonNull TextView headerText,
            @NonNull MaterialButton seeAllButton) {
        this.rootView = rootView;
        this.barrier3 = barrier3;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.seeAllButton = seeAllButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params. The root is attached by addView below,
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_space_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSpaceHeaderBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.barrier3;
            Barrier barrier3 = rootView.findViewById(id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.seeAllButton;
            MaterialButton seeAllButton = rootView.findViewById(id);
            if (seeAllButton == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type shows up only after all four
            // lookups have succeeded.
            return new RowSpaceHeaderBinding((ConstraintLayout) rootView, barrier3, emptyText,
                    headerText, seeAllButton);
        }
        // For example, with barrier3 and empty_text found but header_text absent, id still holds
        // header_text here, and seeAllButton is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
