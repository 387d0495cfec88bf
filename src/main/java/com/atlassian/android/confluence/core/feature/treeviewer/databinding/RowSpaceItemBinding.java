/*
 * Binds a space list row made of an avatar, a name, an info line and a checkable star button, all
 * under a ConstraintLayout root. The two inflate overloads build the root from the row layout and
 * delegate to bind. Bind resolves the four children by id and returns a fully populated binding,
 * or throws a NullPointerException naming the first id it could not resolve. A partially bound
 * instance is never returned.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.tree.view.CheckableImageView;
import com.atlassian.android.confluence.core.feature.treeviewer.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

/**
 * A view to display a space item using mobilekit avatars
 */
public final class RowSpaceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView iconIv;

    @NonNull
    public final TextView spaceInfo;

    @NonNull
    public final TextView spaceNameTv;

    /**
     * Typed as CheckableImageView, so the view behind star_button must be that class or a
     * subclass. Otherwise the assignment from findViewById fails with ClassCastException.
     */
    @NonNull
    public final CheckableImageView starButton;

    private RowSpaceItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView iconIv,
            @NonNull TextView spaceInfo, @NonNull TextView spaceNameTv,
            @NonNull CheckableImageView starButton) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.spaceInfo = spaceInfo;
        this.spaceNameTv = spaceNameTv;
        this.starButton = starButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is left to the explicit addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSpaceItemBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.icon_iv;
            AvatarView iconIv = rootView.findViewById(id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.space_info;
            TextView spaceInfo = rootView.findViewById(id);
            if (spaceInfo == null) {
                break missingId;
            }

            id = R.id.space_name_tv;
            TextView spaceNameTv = rootView.findViewById(id);
            if (spaceNameTv == null) {
                break missingId;
            }

            id = R.id.star_button;
            CheckableImageView starButton = rootView.findViewById(id);
            if (starButton == null) {
                break missingId;
            }

            return new RowSpaceItemBinding((ConstraintLayout) rootView, iconIv, spaceInfo,
                    spaceNameTv, starButton);
        }
        // Reachable only through a break, so id names the lookup that returned null. The readable
        // resource name, not the raw int, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
