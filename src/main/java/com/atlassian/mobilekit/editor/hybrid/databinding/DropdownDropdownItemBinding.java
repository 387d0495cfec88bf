/*
 * Binds a dropdown row made of a ConstraintLayout root, an icon ImageView and a title TextView.
 * Only title is exposed as a field. inflate builds the row against an optional parent and passes
 * it to bind. bind requires both the icon and the title, and throws naming whichever it fails to
 * find first.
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

public final class DropdownDropdownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind, once both views have been found.
     */
    private DropdownDropdownItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params but the row is not attached here. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dropdown_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // The icon must exist even though only title is exposed. A layout without R.id.icon fails
        // here, with the message naming icon.
        missingId: {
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

            // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DropdownDropdownItemBinding((ConstraintLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
