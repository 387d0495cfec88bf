/*
 * View binding for the editor screen's layout. inflate() creates the view tree and bind() finds
 * the fragment container, app bar, error view, coordinator and toolbar by ID, then keeps them as
 * fields. bind() checks the IDs in a fixed order and throws on the first one it cannot find, so a
 * binding it returns holds no null views. The root view must be a FrameLayout, or the cast in
 * bind() fails.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView editorFragmentContainer;

  @NonNull
  public final AppBarLayout editorsTitleAbl;

  @NonNull
  public final ErrorStateView errorV;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar titleTb;

  private ActivityEditorBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView editorFragmentContainer,
      @NonNull AppBarLayout editorsTitleAbl, @NonNull ErrorStateView errorV,
      @NonNull CoordinatorLayout mainContent, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.editorFragmentContainer = editorFragmentContainer;
    this.editorsTitleAbl = editorsTitleAbl;
    this.errorV = errorV;
    this.mainContent = mainContent;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand lets the root use the parent's
    // layout params while this method keeps the root itself. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below;
    // reaching the end of the block means every view was found.
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.editor_fragment_container;
      FragmentContainerView editorFragmentContainer = rootView.findViewById(id);
      if (editorFragmentContainer == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.editors_title_abl;
      AppBarLayout editorsTitleAbl = rootView.findViewById(id);
      if (editorsTitleAbl == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.error_v;
      ErrorStateView errorV = rootView.findViewById(id);
      if (errorV == null) {
        break missingId;
      }

      // main_content is resolved from the app module's R, while the other IDs come from the core
      // module's R.
      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_tb;
      Toolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new ActivityEditorBinding((FrameLayout) rootView, editorFragmentContainer,
          editorsTitleAbl, errorV, mainContent, titleTb);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
