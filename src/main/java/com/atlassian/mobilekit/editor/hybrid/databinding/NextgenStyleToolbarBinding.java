/*
 * Binds the nextgen_style_toolbar layout, exposing a close button, nine CheckableImageView
 * toggles, the TextColourButton and TextStyleButton, a TextColourSelectorLayout, a
 * TextStyleSelector and a ConstraintLayout Group. inflate adds the layout's views directly into
 * the parent and binds against that parent, so the parent is the root. bind finds each of 17
 * required views by ID in a fixed order; when all are present it builds the binding, and at the
 * first absent one it stops and throws a NullPointerException carrying that ID's resource name.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColourButton;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColourSelectorLayout;
import com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector.TextStyleButton;
import com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector.TextStyleSelector;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView;

import java.util.Objects;

public final class NextgenStyleToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TooltipImageView closeStyleBtn;

  @NonNull
  public final TextColourSelectorLayout colorToolbar;

  /**
   * A ConstraintLayout Group is a view in the tree that applies its own visibility to the views it
   * references, so changing this one field shows or hides all of those views together.
   */
  @NonNull
  public final Group rootToolbarButtons;

  @NonNull
  public final TextStyleSelector stylePickerToolbar;

  @NonNull
  public final CheckableImageView styleToolbarActionBulletList;

  @NonNull
  public final CheckableImageView styleToolbarActionIndent;

  @NonNull
  public final CheckableImageView styleToolbarActionOrderList;

  @NonNull
  public final CheckableImageView styleToolbarActionOutdent;

  @NonNull
  public final CheckableImageView styleToolbarBold;

  @NonNull
  public final CheckableImageView styleToolbarCode;

  @NonNull
  public final CheckableImageView styleToolbarItalics;

  @NonNull
  public final CheckableImageView styleToolbarStrikethrough;

  @NonNull
  public final CheckableImageView styleToolbarUnderline;

  @NonNull
  public final TextColourButton textColorPickerBtn;

  @NonNull
  public final TextStyleButton textStylePickerBtn;

  private NextgenStyleToolbarBinding(@NonNull View rootView,
      @NonNull TooltipImageView closeStyleBtn, @NonNull TextColourSelectorLayout colorToolbar,
      @NonNull Group rootToolbarButtons, @NonNull TextStyleSelector stylePickerToolbar,
      @NonNull CheckableImageView styleToolbarActionBulletList,
      @NonNull CheckableImageView styleToolbarActionIndent,
      @NonNull CheckableImageView styleToolbarActionOrderList,
      @NonNull CheckableImageView styleToolbarActionOutdent,
      @NonNull CheckableImageView styleToolbarBold, @NonNull CheckableImageView styleToolbarCode,
      @NonNull CheckableImageView styleToolbarItalics,
      @NonNull CheckableImageView styleToolbarStrikethrough, @NonNull TextView styleToolbarTitle,
      @NonNull CheckableImageView styleToolbarUnderline,
      @NonNull TextColourButton textColorPickerBtn, @NonNull TextStyleButton textStylePickerBtn,
      @NonNull View verticalDividerList) {
    this.rootView = rootView;
    this.closeStyleBtn = closeStyleBtn;
    this.colorToolbar = colorToolbar;
    this.rootToolbarButtons = rootToolbarButtons;
    this.stylePickerToolbar = stylePickerToolbar;
    this.styleToolbarActionBulletList = styleToolbarActionBulletList;
    this.styleToolbarActionIndent = styleToolbarActionIndent;
    this.styleToolbarActionOrderList = styleToolbarActionOrderList;
    this.styleToolbarActionOutdent = styleToolbarActionOutdent;
    this.styleToolbarBold = styleToolbarBold;
    this.styleToolbarCode = styleToolbarCode;
    this.styleToolbarItalics = styleToolbarItalics;
    this.styleToolbarStrikethrough = styleToolbarStrikethrough;
    this.styleToolbarUnderline = styleToolbarUnderline;
    this.textColorPickerBtn = textColorPickerBtn;
    this.textStylePickerBtn = textStylePickerBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenStyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the two-argument inflate attaches the views only to a
    // non-null parent, and bind then searches that parent; with a null parent the lookups would
    // run on null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.nextgen_style_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static NextgenStyleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before the findViewById call, so a break leaves id at the
    // first view the root lacks. A layout missing only styleToolbarCode stops after nine
    // successful lookups and reports styleToolbarCode, even if later IDs are also absent.
    missingId: {
      id = R.id.closeStyleBtn;
      TooltipImageView closeStyleBtn = rootView.findViewById(id);
      if (closeStyleBtn == null) {
        break missingId;
      }

      id = R.id.colorToolbar;
      // The generic findViewById returns whatever type the assignment asks for, so a view with
      // this ID of another class fails here with ClassCastException rather than the missing-ID
      // error; the same holds for every custom type below.
      TextColourSelectorLayout colorToolbar = rootView.findViewById(id);
      if (colorToolbar == null) {
        break missingId;
      }

      id = R.id.rootToolbarButtons;
      Group rootToolbarButtons = rootView.findViewById(id);
      if (rootToolbarButtons == null) {
        break missingId;
      }

      id = R.id.stylePickerToolbar;
      TextStyleSelector stylePickerToolbar = rootView.findViewById(id);
      if (stylePickerToolbar == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionBulletList;
      CheckableImageView styleToolbarActionBulletList = rootView.findViewById(id);
      if (styleToolbarActionBulletList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionIndent;
      CheckableImageView styleToolbarActionIndent = rootView.findViewById(id);
      if (styleToolbarActionIndent == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOrderList;
      CheckableImageView styleToolbarActionOrderList = rootView.findViewById(id);
      if (styleToolbarActionOrderList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOutdent;
      CheckableImageView styleToolbarActionOutdent = rootView.findViewById(id);
      if (styleToolbarActionOutdent == null) {
        break missingId;
      }

      id = R.id.styleToolbarBold;
      CheckableImageView styleToolbarBold = rootView.findViewById(id);
      if (styleToolbarBold == null) {
        break missingId;
      }

      id = R.id.styleToolbarCode;
      CheckableImageView styleToolbarCode = rootView.findViewById(id);
      if (styleToolbarCode == null) {
        break missingId;
      }

      id = R.id.styleToolbarItalics;
      CheckableImageView styleToolbarItalics = rootView.findViewById(id);
      if (styleToolbarItalics == null) {
        break missingId;
      }

      id = R.id.styleToolbarStrikethrough;
      CheckableImageView styleToolbarStrikethrough = rootView.findViewById(id);
      if (styleToolbarStrikethrough == null) {
        break missingId;
      }

      id = R.id.styleToolbarTitle;
      // The title view is required too: if it is absent, bind throws with its ID like any other
      // lookup.
      TextView styleToolbarTitle = rootView.findViewById(id);
      if (styleToolbarTitle == null) {
        break missingId;
      }

      id = R.id.styleToolbarUnderline;
      CheckableImageView styleToolbarUnderline = rootView.findViewById(id);
      if (styleToolbarUnderline == null) {
        break missingId;
      }

      id = R.id.textColorPickerBtn;
      TextColourButton textColorPickerBtn = rootView.findViewById(id);
      if (textColorPickerBtn == null) {
        break missingId;
      }

      id = R.id.textStylePickerBtn;
      TextStyleButton textStylePickerBtn = rootView.findViewById(id);
      if (textStylePickerBtn == null) {
        break missingId;
      }

      id = R.id.verticalDividerList;
      // The last required ID; getting past this check means all 17 lookups succeeded.
      View verticalDividerList = rootView.findViewById(id);
      if (verticalDividerList == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups above, so a view added to
      // the layout needs a matching lookup and a matching argument position.
      return new NextgenStyleToolbarBinding(rootView, closeStyleBtn, colorToolbar,
          rootToolbarButtons, stylePickerToolbar, styleToolbarActionBulletList,
          styleToolbarActionIndent, styleToolbarActionOrderList, styleToolbarActionOutdent,
          styleToolbarBold, styleToolbarCode, styleToolbarItalics, styleToolbarStrikethrough,
          styleToolbarTitle, styleToolbarUnderline, textColorPickerBtn, textStylePickerBtn,
          verticalDividerList);
    }
    // Runs only after a break; getResourceName maps the numeric ID to its package:type/entry name
    // so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
