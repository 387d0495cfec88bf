/*
 * Binds the link editing dialog, whose LinearLayout root holds a header Toolbar, two
 * LinkDialogClearableTextField inputs, a save Button and a search results RecyclerView. inflate
 * creates the tree against an optional parent, attaches it only on request, and calls bind. bind
 * resolves all five children in a fixed order and refuses to build a binding unless every one is
 * present. The message it throws names the first view missing.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.LinkDialogClearableTextField;

public final class EditorLinkDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar headerToolbar;

    @NonNull
    public final LinkDialogClearableTextField linkTextField;

    @NonNull
    public final LinkDialogClearableTextField nameTextField;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Private; every instance comes from bind, so none of the five view fields is null.
     */
    private EditorLinkDialogBinding(@NonNull LinearLayout rootView, @NonNull Toolbar headerToolbar,
            @NonNull LinkDialogClearableTextField linkTextField,
            @NonNull LinkDialogClearableTextField nameTextField, @NonNull Button saveButton,
            @NonNull RecyclerView searchRecyclerView) {
        this.rootView = rootView;
        this.headerToolbar = headerToolbar;
        this.linkTextField = linkTextField;
        this.nameTextField = nameTextField;
        this.saveButton = saveButton;
        this.searchRecyclerView = searchRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorLinkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root fitting layout params.
        // Attachment happens separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.editor_link_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorLinkDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order header_toolbar, link_text_field, name_text_field, save_button,
        // search_recycler_view, with id updated before each one. For example, if only save_button
        // is missing, the three earlier lookups succeed, id is left at R.id.save_button, and
        // search_recycler_view is never searched for.
        missingId: {
            id = R.id.header_toolbar;
            Toolbar headerToolbar = rootView.findViewById(id);
            if (headerToolbar == null) {
                break missingId;
            }

            id = R.id.link_text_field;
            // The link and name fields share a type, so only their distinct ids tell them apart.
            // Swapping the ids would bind each field to the other's view without any error.
            LinkDialogClearableTextField linkTextField = rootView.findViewById(id);
            if (linkTextField == null) {
                break missingId;
            }

            id = R.id.name_text_field;
            LinkDialogClearableTextField nameTextField = rootView.findViewById(id);
            if (nameTextField == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.search_recycler_view;
            RecyclerView searchRecyclerView = rootView.findViewById(id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new EditorLinkDialogBinding((LinearLayout) rootView, headerToolbar, linkTextField, nameTextField,
                    saveButton, searchRecyclerView);
        }
        // The resource name of the failed id, in package:type/entry form, is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
