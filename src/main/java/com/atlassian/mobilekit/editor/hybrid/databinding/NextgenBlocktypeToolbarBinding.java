/*
 * Gives typed access to the views of the nextgen_blocktype_toolbar layout: two TooltipImageView
 * buttons and a RecyclerView, plus a title TextView that must also be present. inflate adds the
 * layout's views straight into the supplied parent and then binds that parent, so the parent
 * becomes the root returned by getRoot. bind looks each view up by ID in a fixed order and either
 * builds the binding from all of them or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView;

import java.util.Objects;

public final class NextgenBlocktypeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TooltipImageView blockTypeBackButton;

  @NonNull
  public final TooltipImageView blockTypeCloseButton;

  @NonNull
  public final RecyclerView blockTypePickerRecyclerView;

  private NextgenBlocktypeToolbarBinding(@NonNull View rootView,
      @NonNull TooltipImageView blockTypeBackButton, @NonNull TooltipImageView blockTypeCloseButton,
      @NonNull RecyclerView blockTypePickerRecyclerView, @NonNull TextView blocktypeToolbarTitle) {
    this.rootView = rootView;
    this.blockTypeBackButton = blockTypeBackButton;
    this.blockTypeCloseButton = blockTypeCloseButton;
    this.blockTypePickerRecyclerView = blockTypePickerRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenBlocktypeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first because the two-argument inflate attaches the new views only when
    // a parent is given, and the next call binds against that same parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.nextgen_blocktype_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static NextgenBlocktypeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first missing view; with the back button present but the close button
    // absent, id is R.id.blockTypeCloseButton.
    missingId: {
      id = R.id.blockTypeBackButton;
      TooltipImageView blockTypeBackButton = rootView.findViewById(id);
      if (blockTypeBackButton == null) {
        break missingId;
      }

      id = R.id.blockTypeCloseButton;
      TooltipImageView blockTypeCloseButton = rootView.findViewById(id);
      if (blockTypeCloseButton == null) {
        break missingId;
      }

      id = R.id.blockTypePickerRecyclerView;
      RecyclerView blockTypePickerRecyclerView = rootView.findViewById(id);
      if (blockTypePickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.blocktypeToolbarTitle;
      TextView blocktypeToolbarTitle = rootView.findViewById(id);
      if (blocktypeToolbarTitle == null) {
        break missingId;
      }

      return new NextgenBlocktypeToolbarBinding(rootView, blockTypeBackButton,
          blockTypeCloseButton, blockTypePickerRecyclerView, blocktypeToolbarTitle);
    }
    // Reached only after a break; the numeric ID is turned into its full resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
