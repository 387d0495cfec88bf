package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;

import java.util.Objects;

/**
 * Binding for view_content_card. All five views are required, and the root is whatever view was
 * inflated into or passed to bind.
 */
public final class ViewContentCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final LozengeView lozengeV;

  @NonNull
  public final ImageButton saveBtn;

  @NonNull
  public final TextView titleTv;

  private ViewContentCardBinding(@NonNull View rootView, @NonNull AvatarView authorIv,
      @NonNull TextView bottomTv, @NonNull LozengeView lozengeV, @NonNull ImageButton saveBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.bottomTv = bottomTv;
    this.lozengeV = lozengeV;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View View} for {@link ViewContentCardBinding} into {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to inflate into
   * @return The binding for the inflated root view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException naming "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    // The layout's views are attached to parent rather than returned as a separate tree, so parent
    // serves as the root.
    inflater.inflate(R.layout.view_content_card, parent);
    // The search covers everything already in parent. An existing view sharing one of these ids
    // may be bound in place of the newly inflated one.
    return bind(parent);
  }

  /**
   * Binds the given {@link View View} with the data binding class and returns it.
   *
   * @param view The view to bind data to using the binding class
   * @return The binding for the given view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewContentCardBinding bind(@NonNull View view) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.author_iv;
      AvatarView authorIv = view.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.bottom_tv;
      TextView bottomTv = view.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.lozenge_v;
      LozengeView lozengeV = view.findViewById(id);
      if (lozengeV == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageButton saveBtn = view.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = view.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is stored as a plain View with no type check.
      return new ViewContentCardBinding(view, authorIv, bottomTv, lozengeV, saveBtn, titleTv);
    }
    // Only a failed lookup gets here. id names the first missing view, so one failure hides any
    // later ones.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
