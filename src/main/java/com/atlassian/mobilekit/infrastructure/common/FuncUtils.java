package com.atlassian.mobilekit.infrastructure.common;

import rx.functions.Func1;

public class FuncUtils {
    /**
     * A filter that drops null items and lets every other item through.
     */
    public static <T> Func1<T, Boolean> ifNull() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T item) {
                return item != null;
            }
        };
    }
}
