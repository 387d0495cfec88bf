/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. When a cookie is set, it
 * adds that cookie along with JSON Content-Type and Accept headers. It also sets a User-Agent on
 * every request. Both values are fixed at construction.
 */
package com.atlassian.android.common.rest.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private final String cookie;
    private final String userAgent;

    public RequestInterceptor(String cookie) {
        this(cookie, null);
    }

    public RequestInterceptor(String cookie, String userAgent) {
        this.cookie = cookie;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        if(cookie != null) {
            builder.header("Cookie", cookie);
            builder.header("Content-Type", "application/json");
            builder.header("Accept", "application/json");
        }

        // Falls back to "android" when no user agent was given, as with the one-argument
        // constructor.
        builder.header("User-Agent", userAgent == null ? "android" : userAgent);

        return chain.proceed(builder.build());
    }

    public String getCookie() {
        return cookie;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
