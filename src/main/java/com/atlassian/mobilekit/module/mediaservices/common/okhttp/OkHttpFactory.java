package com.atlassian.mobilekit.module.mediaservices.common.okhttp;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFactory {
    private static final String TAG = "OkHttpFactory";

    /**
     * In milliseconds: 30 000 ms = 30 s, used for connect, read and write.
     */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;

    /**
     * Creates an OkHttp Client with default timeout.
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        // Every call builds a new client; nothing is shared between callers.
        return getOkHttpClient(null);
    }

    /**
     * Creates an OkHttp Client with default timeout and network interceptor
     * @param networkInterceptor optional network interceptor, may be null
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient(Interceptor networkInterceptor) {
        Sawyer.safe.d(TAG, "Getting OkHttpClient");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

        // A network interceptor runs only for requests that actually go to the network.
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }

        return builder.build();
    }
}
