/*
 * Binds the insert popup layout, exposing its RecyclerView of menu entries and its
 * ConstraintLayout root. inflate builds the view hierarchy and delegates to bind. bind checks that
 * the recycler and the title TextView are both present, in that order, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.atlassian.mobilekit.editor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.core.R;

public final class InsertPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView insertMenuRecycler;

  private InsertPopupBinding(ConstraintLayout rootView,
      RecyclerView insertMenuRecycler, TextView title) {
    this.rootView = rootView;
    this.insertMenuRecycler = insertMenuRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InsertPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InsertPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the popup's own root reaches bind. Attaching is done by
    // hand afterwards, so a parent must be supplied when attachToParent is true.
    View root = inflater.inflate(R.layout.insert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InsertPopupBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.insert_menu_recycler;
      RecyclerView insertMenuRecycler = rootView.findViewById(id);
      if (insertMenuRecycler == null) {
        break missingId;
      }

      // The title is checked after the recycler, so when both are missing the exception names
      // insert_menu_recycler.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new InsertPopupBinding((ConstraintLayout) rootView, insertMenuRecycler, title);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
