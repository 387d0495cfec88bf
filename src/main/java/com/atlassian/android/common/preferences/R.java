package com.atlassian.android.common.preferences;

public final class R {
    private R() {
    }
}
