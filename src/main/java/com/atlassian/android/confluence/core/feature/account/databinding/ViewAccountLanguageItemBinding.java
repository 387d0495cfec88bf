/*
 * Inflates the language row layout and exposes its root constraint layout, check image and two
 * text views as fields, so callers need no lookups of their own. Both inflate overloads end in
 * bind, which finds each child by id and builds the binding only if all three are present. The
 * root view serves as both the value of getRoot and the container field.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;

public final class ViewAccountLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView languageCheckImage;

  @NonNull
  public final TextView settingDescriptionTv;

  @NonNull
  public final TextView settingTitleTv;

  private ViewAccountLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView languageCheckImage,
      @NonNull TextView settingDescriptionTv, @NonNull TextView settingTitleTv) {
    this.rootView = rootView;
    this.container = container;
    this.languageCheckImage = languageCheckImage;
    this.settingDescriptionTv = settingDescriptionTv;
    this.settingTitleTv = settingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the view by hand below. The
    // parent is still passed so the root gets layout params from it. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_account_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountLanguageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up by id, so bind only accepts a root whose class is
      // ConstraintLayout or a subclass. Any other root throws ClassCastException before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.language_check_image;
      ImageView languageCheckImage = rootView.findViewById(id);
      if (languageCheckImage == null) {
        break missingId;
      }

      id = R.id.setting_description_tv;
      TextView settingDescriptionTv = rootView.findViewById(id);
      if (settingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.setting_title_tv;
      TextView settingTitleTv = rootView.findViewById(id);
      if (settingTitleTv == null) {
        break missingId;
      }

      return new ViewAccountLanguageItemBinding((ConstraintLayout) rootView, container,
          languageCheckImage, settingDescriptionTv, settingTitleTv);
    }
    // Reached only after a failed lookup, when id still holds that view's id. getResourceName
    // turns the number into its full resource name, so a missing setting_title_tv is reported by
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
