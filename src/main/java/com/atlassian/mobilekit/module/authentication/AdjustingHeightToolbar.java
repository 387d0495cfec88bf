/*
 * A Toolbar whose height follows the auth_toolbar_height dimension. Whenever the configuration
 * changes, it reloads that dimension from the current resources and writes it into both its layout
 * params and its minimum height.
 */
package com.atlassian.mobilekit.module.authentication;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * A custom toolbar to adjust the toolbar height on configuration change
 */
public class AdjustingHeightToolbar extends Toolbar {

    public AdjustingHeightToolbar(Context context) {
        super(context);
    }

    public AdjustingHeightToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustingHeightToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustHeight();
    }

    private void adjustHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The dimension is read again on each change, so the resource qualifiers for the new
        // configuration decide the value. getDimension returns a float, which is truncated here to
        // whole pixels.
        int height = (int) getResources().getDimension(R.dimen.auth_toolbar_height);
        params.height = height;
        setLayoutParams(params);
        setMinimumHeight(height);
    }
}
