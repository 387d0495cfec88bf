/*
 * Works the same way for a single SwitchCompat row. inflate adds the layout's views to the
 * supplied parent and binds that parent, and bind throws a NullPointerException carrying the
 * resource name when no switch with the expected id is found.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;

public final class ViewProfileSwitchItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat settingSwitch;

  private ViewProfileSwitchItemBinding(@NonNull View rootView,
      @NonNull SwitchCompat settingSwitch) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Keeps the reported cause as "parent" for callers that ignore the non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views, so the switch is found under
    // parent in the next step.
    inflater.inflate(R.layout.view_profile_switch_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileSwitchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.setting_switch;
      SwitchCompat settingSwitch = rootView.findViewById(id);
      if (settingSwitch == null) {
        break missingId;
      }

      return new ViewProfileSwitchItemBinding(rootView, settingSwitch);
    }
    // Reached only when the lookup failed; id still holds the switch's id, so getResourceName has
    // a valid id to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
