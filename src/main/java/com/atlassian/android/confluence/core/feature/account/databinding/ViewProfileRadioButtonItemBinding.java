/*
 * Binds the single radio button row by inflating its contents into a caller's parent and then
 * finding the AppCompatRadioButton by id under that parent. The binding's root is the parent
 * itself. bind throws a NullPointerException naming the id if the button is absent.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;

public final class ViewProfileRadioButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatRadioButton settingRadioButton;

  private ViewProfileRadioButtonItemBinding(@NonNull View rootView,
      @NonNull AppCompatRadioButton settingRadioButton) {
    this.rootView = rootView;
    this.settingRadioButton = settingRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileRadioButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the name "parent" so a null container is reported here rather than deeper inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent directly; parent, not a returned child, is then bound because the
    // inflated views live under it.
    inflater.inflate(R.layout.view_profile_radio_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileRadioButtonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.setting_radio_button;
      AppCompatRadioButton settingRadioButton = rootView.findViewById(id);
      if (settingRadioButton == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so passing any ancestor of the button
      // also yields a working binding.
      return new ViewProfileRadioButtonItemBinding(rootView, settingRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
