/*
 * Queries a recommendations endpoint for users matching a mention query, through a Retrofit
 * service that uses Gson for bodies and RxJava for calls. The constructor fixes the cloud id,
 * product id and object id for every later query. queryMentions runs callMentions, wrapped in
 * getMentions' retry policy, on the IO scheduler and exposes the result or final error as a
 * Future.
 */
package com.atlassian.mobilekit.module.mentions.rest;

import com.atlassian.mobilekit.fabric.common.BaseUrl;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.mentions.MentionProvider;
import com.google.gson.Gson;

import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FabricMentionProvider implements MentionProvider {

    private final String objectId;
    private final String cloudId;
    private final String productId;
    private FabricMentionService fabricMentionService;


    /**
     * @deprecated Use {@link #FabricMentionProvider(CloudConfig, String, String, String)}
     */
    @Deprecated
    public FabricMentionProvider(OkHttpClient okHttpClient, String baseUrl, String cloudId, String productId, String contextType, String objectId) {
        // Wraps the raw client, URL and cloud id in a CloudConfig so that both constructors share
        // one setup path.
        this(new CloudConfig(okHttpClient, new BaseUrl(baseUrl), cloudId), productId, contextType, objectId);
    }

    public FabricMentionProvider(CloudConfig cloudConfig, String productId, String contextType, String objectId) {
        this.cloudId = cloudConfig.getCloudId();
        this.productId = productId;
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(cloudConfig.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        if (contextType != null && !contextType.isEmpty()) {
            // contextType is not sent with the request
        }
        // An empty object id is treated like a missing one, so requests never carry an empty
        // string here.
        if (objectId == null || objectId.isEmpty()) {
            objectId = null;
        }

        this.objectId = objectId;

        // The service base URL is derived from the config's base URL with the gateway service
        // name, and it must be set on the builder before build.
        this.fabricMentionService = builder.baseUrl(cloudConfig.getBaseUrl().createServiceBaseUrl("gateway")).build().create(FabricMentionService.class);
    }


    private Single<MentionsResponse> getMentions(String query, String recommendationSessionId) {
        return callMentions(query, recommendationSessionId)
                .retryWhen(observable -> observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    // The counter lives in this anonymous Func1, which is created once per
                    // getMentions call, so each query gets its own retry budget.
                    int retry;
                    {
                        retry = 0;
                    }

                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Emitting any item resubscribes to the call; retry reads 0, 1 and 2 on
                        // the first three failures, allowing three retries, and the fourth
                        // failure, with retry at 3, propagates its error.
                        if (retry++ < 3) { // Max retries
                            return Observable.just(null);
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                }));
    }

    private Single<MentionsResponse> callMentions(String query, String recommendationSessionId) {
        // Only the exact id micros-group/confluence is shortened to confluence; any other product
        // id is sent unchanged.
        String product = productId.equals("micros-group/confluence") ? "confluence" : productId;
        RecommendationsContext context = new RecommendationsContext("Mentions", "context", product, this.cloudId, objectId,null, recommendationSessionId);
        return fabricMentionService.recommendations(
                new RecommendationsBody(query, context));
    }


    @Override
    public Future<MentionsResponse> queryMentions(String query, String recommendationSessionId) {
        return getMentions(query, recommendationSessionId).subscribeOn(Schedulers.io()).toBlocking().toFuture();
    }

}
