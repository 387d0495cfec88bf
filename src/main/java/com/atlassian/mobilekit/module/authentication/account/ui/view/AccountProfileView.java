/*
 * Horizontal, vertically centred row that inflates an account layout and shows a user's name,
 * email and avatar. Each setter hides its child view when the value is missing and shows it
 * otherwise, so callers can pass partial profile data. All four constructors run initView. The
 * setters depend on the child view fields it assigns, so the layout must be inflated before any
 * setter is called.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.utils.ViewUtils;

public class AccountProfileView extends LinearLayout {
    private TextView userNameView;
    private TextView userEmailView;
    private AvatarView userImageView;

    public AccountProfileView(Context context) {
        super(context);
        initView(context);
    }

    public AccountProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AccountProfileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setUserName(CharSequence name) {
        // TextUtils.isEmpty treats null and zero-length text alike. GONE removes the row from
        // layout instead of leaving a blank gap.
        if (TextUtils.isEmpty(name)) {
            userNameView.setVisibility(View.GONE);
        } else {
            userNameView.setVisibility(View.VISIBLE);
            userNameView.setText(name);
        }
    }

    public void setUserEmail(CharSequence email) {
        if (TextUtils.isEmpty(email)) {
            userEmailView.setVisibility(View.GONE);
        } else {
            userEmailView.setVisibility(View.VISIBLE);
            userEmailView.setText(email);
        }
    }

    public void setUserImage(String avatarUrl) {
        // The avatar is shown only when the whole string matches Android's WEB_URL pattern. A null
        // value or any non-matching text hides it instead of being passed to the avatar loader.
        if (avatarUrl == null || !Patterns.WEB_URL.matcher(avatarUrl).matches()) {
            userImageView.setVisibility(GONE);
        } else {
            userImageView.setVisibility(VISIBLE);
            userImageView.setUserAvatar(avatarUrl);
        }
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Passing this as the root attaches the layout's views as children of this view, so the
        // lookups below search inside it.
        inflate(context, R.layout.auth_account_view, this);

        userNameView = ViewUtils.findById(this, R.id.user_name_tv);
        userEmailView = ViewUtils.findById(this, R.id.user_email_tv);
        userImageView = ViewUtils.findById(this, R.id.user_image_iv);
    }
}
