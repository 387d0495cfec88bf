/*
 * Binds a layout that consists of a single TextView, used as one entry of the upward-navigation
 * spinner. The root and the text field are the same object. Both inflate overloads end in bind,
 * which only null-checks and casts the root.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

/**
 * A list item of the tree content's spinner the user may use to navigate upward.
 */
public final class ViewTreeSpinnerListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, both set from the single cast in bind.
     */
    @NonNull
    public final TextView upListTv;

    private ViewTreeSpinnerListItemBinding(@NonNull TextView rootView,
            @NonNull TextView upListTv) {
        this.rootView = rootView;
        this.upListTv = upListTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTreeSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTreeSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tree_spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTreeSpinnerListItemBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java, so without this check a binding with null
        // fields would be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView or subclass.
        TextView upListTv = (TextView) rootView;

        // The one view is passed twice, filling both the root and the text field.
        return new ViewTreeSpinnerListItemBinding(upListTv, upListTv);
    }
}
