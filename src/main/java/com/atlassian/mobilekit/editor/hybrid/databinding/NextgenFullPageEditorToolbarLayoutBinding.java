/*
 * Binds the nextgen_full_page_editor_toolbar_layout, whose root must be a FrameLayout, exposing
 * its toolbar buttons, two ViewStubs, inner containers and a nested binding for the view with ID
 * btns. inflate builds the layout detached, adds it to the parent only when asked, then calls bind
 * on the new root. bind checks the required IDs in order, hands the btns subtree to
 * NextgenFullPageEditorToolbarScrollableButtonsBinding.bind, and either constructs the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView;

public final class NextgenFullPageEditorToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TooltipImageView actionInsert;

  @NonNull
  public final ViewStub actionSubmitStub;

  @NonNull
  public final TooltipImageView actionTextStyles;

  @NonNull
  public final NextgenFullPageEditorToolbarScrollableButtonsBinding btns;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout customToolbarContainer;

  @NonNull
  public final ViewStub textStyleToolbar;

  @NonNull
  public final LinearLayout toolbarIconsContainer;

  private NextgenFullPageEditorToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TooltipImageView actionInsert, @NonNull ViewStub actionSubmitStub,
      @NonNull TooltipImageView actionTextStyles,
      @NonNull NextgenFullPageEditorToolbarScrollableButtonsBinding btns,
      @NonNull FrameLayout container, @NonNull FrameLayout customToolbarContainer,
      @NonNull View section1VerticalDivider, @NonNull ViewStub textStyleToolbar,
      @NonNull View toolbarDivider, @NonNull LinearLayout toolbarIconsContainer) {
    this.rootView = rootView;
    this.actionInsert = actionInsert;
    this.actionSubmitStub = actionSubmitStub;
    this.actionTextStyles = actionTextStyles;
    this.btns = btns;
    this.container = container;
    this.customToolbarContainer = customToolbarContainer;
    this.textStyleToolbar = textStyleToolbar;
    this.toolbarIconsContainer = toolbarIconsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenFullPageEditorToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that suit the
    // parent without adding the view, so attachment is decided only by the flag below; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nextgen_full_page_editor_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextgenFullPageEditorToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent view in the
    // listed order; if actionInsert and actionSubmitStub exist but actionTextStyles does not, the
    // message names actionTextStyles.
    missingId: {
      id = R.id.actionInsert;
      TooltipImageView actionInsert = rootView.findViewById(id);
      if (actionInsert == null) {
        break missingId;
      }

      id = R.id.actionSubmitStub;
      ViewStub actionSubmitStub = rootView.findViewById(id);
      if (actionSubmitStub == null) {
        break missingId;
      }

      id = R.id.actionTextStyles;
      TooltipImageView actionTextStyles = rootView.findViewById(id);
      if (actionTextStyles == null) {
        break missingId;
      }

      id = R.id.btns;
      View btns = rootView.findViewById(id);
      if (btns == null) {
        break missingId;
      }
      // The view found under R.id.btns is handed to the nested binding class's own bind, which
      // runs before any of the remaining IDs here are looked up.
      NextgenFullPageEditorToolbarScrollableButtonsBinding binding_btns = NextgenFullPageEditorToolbarScrollableButtonsBinding.bind(btns);

      // The root itself serves as container rather than being found by ID; this cast throws
      // ClassCastException if the root view is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.customToolbarContainer;
      FrameLayout customToolbarContainer = rootView.findViewById(id);
      if (customToolbarContainer == null) {
        break missingId;
      }

      id = R.id.section1VerticalDivider;
      View section1VerticalDivider = rootView.findViewById(id);
      if (section1VerticalDivider == null) {
        break missingId;
      }

      id = R.id.textStyleToolbar;
      ViewStub textStyleToolbar = rootView.findViewById(id);
      if (textStyleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarIconsContainer;
      LinearLayout toolbarIconsContainer = rootView.findViewById(id);
      if (toolbarIconsContainer == null) {
        break missingId;
      }

      // container is passed both as the binding root and as the container field, so getRoot() and
      // container return the same view.
      return new NextgenFullPageEditorToolbarLayoutBinding(container, actionInsert, actionSubmitStub,
          actionTextStyles, binding_btns, container, customToolbarContainer, section1VerticalDivider,
          textStyleToolbar, toolbarDivider, toolbarIconsContainer);
    }
    // Only reached via a break; getResourceName gives the full resource name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
