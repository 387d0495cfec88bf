/*
 * Binds one row of a button dropdown: a ConstraintLayout root with a check icon ImageView and a
 * title TextView. The only inflate overload takes a parent and an attach flag, builds the row, and
 * passes it to bind. bind throws NullPointerException naming the first required view it cannot
 * find.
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

public final class ButtonDropdownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView title;

    /**
     * Private; instances come only from bind, so checkIcon and title are never null.
     */
    private ButtonDropdownItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives the row layout params suited to
        // parent. This fits adapters that attach rows later; passing true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.button_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, checkIcon then title. id always holds the last id tried, and the
        // throw below reports that id.
        missingId: {
            id = R.id.checkIcon;
            ImageView checkIcon = rootView.findViewById(id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Fails with ClassCastException if the row's root is not a ConstraintLayout.
            return new ButtonDropdownItemBinding((ConstraintLayout) rootView, checkIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
