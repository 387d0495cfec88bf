package com.atlassian.android.common.db.utils;

public final class R {
    private R() {
    }
}
