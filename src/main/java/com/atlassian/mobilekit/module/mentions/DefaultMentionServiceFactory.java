/*
 * Creates FabricMentionProvider instances from an HTTP client, cloud id, product id and base URL
 * collected by its Builder. The Builder passes itself to the protected constructor, which copies
 * the four values, and build is the public way to obtain the factory.
 */
package com.atlassian.mobilekit.module.mentions;

import android.content.Context;

import com.atlassian.mobilekit.module.mentions.rest.FabricMentionProvider;

import okhttp3.OkHttpClient;

@Deprecated
public class DefaultMentionServiceFactory implements MentionServiceFactory {

    private final OkHttpClient httpClient;
    private final String baseUrl;
    private final String cloudId;
    private final String productId;

    protected DefaultMentionServiceFactory(Builder builder) {
        this.httpClient = builder.client;
        this.cloudId = builder.cloudId;
        this.productId = builder.productId;
        this.baseUrl = builder.baseUrl;
    }

    public static final class Builder {
        private OkHttpClient client;
        private String cloudId;
        private String productId;
        private String baseUrl;

        public Builder(OkHttpClient client, String cloudId, String productId, String baseUrl) {
            super();
            this.client = client;
            this.cloudId = cloudId;
            this.productId = productId;
            this.baseUrl = baseUrl;
        }

        public MentionServiceFactory build() {
            return new DefaultMentionServiceFactory(this);
        }
    }

    @Override
    public MentionProvider createProvider(Context context) {
        // The context argument is unused, and the null contextType and objectId leave the object
        // id null in every request context; each call builds a new provider with its own Retrofit
        // service.
        return new FabricMentionProvider(httpClient, baseUrl, cloudId, productId, null, null);
    }
}
