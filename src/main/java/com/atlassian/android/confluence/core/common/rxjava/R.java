package com.atlassian.android.confluence.core.common.rxjava;

public final class R {

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131428836;

        private id() {}
    }

    private R() {}
}
