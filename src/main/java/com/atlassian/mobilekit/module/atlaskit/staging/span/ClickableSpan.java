package com.atlassian.mobilekit.module.atlaskit.staging.span;

import android.view.View;

/**
 * A span that reacts to a tap; while a finger is down on it, it is told so through {@link #setPressed(boolean)}.
 */
public interface ClickableSpan {

    void onClick(View view);

    default void setPressed(boolean isPressed) {
    }

    default boolean isPressed() {
        return false;
    }
}
