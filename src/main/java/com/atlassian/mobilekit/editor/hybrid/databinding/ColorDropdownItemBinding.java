/*
 * Binds a color dropdown row: a ConstraintLayout root with a TextColorPickerView and a title
 * TextView. inflate creates the row against an optional parent, attaches it only when asked, and
 * passes it to bind. bind finds both children by id, returns a binding only if both exist, and
 * otherwise throws naming the missing one.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerView;

public final class ColorDropdownItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextColorPickerView colorPicker;

    @NonNull
    public final TextView title;

    /**
     * Private constructor; bind validates both views before calling it.
     */
    private ColorDropdownItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextColorPickerView colorPicker, @NonNull TextView title) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root takes layout params from parent without being attached. The addView below runs
        // only for a true attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.color_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // colorPicker is looked up before title. If both are missing, the message names
        // colorPicker, since id still holds it when the break happens.
        missingId: {
            id = R.id.colorPicker;
            TextColorPickerView colorPicker = rootView.findViewById(id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ColorDropdownItemBinding((ConstraintLayout) rootView, colorPicker, title);
        }
        // Builds the exception text from the resource name of the id that failed, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
