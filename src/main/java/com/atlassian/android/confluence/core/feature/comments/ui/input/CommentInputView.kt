package com.atlassian.android.confluence.core.feature.comments.ui.input

import android.view.KeyEvent

private const val FADE_COMMENT_BAR_DURATION = 200L

// True when the event is the release of the back key.
internal fun isBackKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
    // Checking ACTION_UP means one press of the back key is handled once, not on both the down and
    // up events.
    return KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.action
}
