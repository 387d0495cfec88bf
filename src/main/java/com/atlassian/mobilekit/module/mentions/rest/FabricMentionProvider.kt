/*
 * Sends mention queries to a recommendations endpoint through a Retrofit service that is created
 * once per instance, using the cloud config's HTTP client and its gateway base URL. queryMentions
 * takes the request built by callMentions and wraps it in the retry logic from getMentions. It
 * runs the request on the IO scheduler and returns a Future. The container id and object id are
 * mutable state that each new request reads. An empty string is stored as null both at
 * construction and through the setters.
 */
package com.atlassian.mobilekit.module.mentions.rest

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.google.gson.Gson
import java.util.concurrent.Future
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

class FabricMentionProvider(
    cloudConfig: CloudConfig,
    private val productId: String,
    containerId: String?,
    objectId: String?,
    private val productAttributes: RecommendationsProductAttributes?
) : MentionProvider {
    /**
     * Renames the generated setter so its JVM signature does not clash with the
     * setContainerId(String) override below; the same applies to objectId.
     */
    @set:JvmName("setContainerIdOrNull")
    var containerId: String? = if (containerId != null && !containerId.isEmpty()) containerId else null
    @set:JvmName("setObjectIdOrNull")
    var objectId: String? = if (objectId != null && !objectId.isEmpty()) objectId else null
    private val cloudId: String
    private val fabricMentionService: FabricMentionService

    /**
     * @deprecated Use {@link #FabricMentionProvider(CloudConfig, String, String, String)}
     */
    @Deprecated("Use FabricMentionProvider(CloudConfig, String, String, String)")
    constructor(okHttpClient: OkHttpClient, baseUrl: String, cloudId: String, productId: String, contextType: String?, objectId: String?) :
        this(CloudConfig(okHttpClient, BaseUrl(baseUrl), cloudId), productId, contextType, objectId)

    /**
     * The container id and product attributes start as null here; only the object id is passed
     * through.
     */
    constructor(cloudConfig: CloudConfig, productId: String, contextType: String?, objectId: String?) :
        this(cloudConfig, productId, null, objectId, null)

    init {
        this.cloudId = cloudConfig.cloudId
        this.fabricMentionService = Retrofit.Builder()
                .client(cloudConfig.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("gateway"))
                .build()
                .create(FabricMentionService::class.java)
    }

    private fun getMentions(query: String, sessionId: String?): Single<MentionsResponse> {
        val mentions = callMentions(query, sessionId)
        // Retries a failed request up to three times before passing the error on.
        return mentions.retryWhen { observable ->
            observable.flatMap(object : Func1<Throwable, Observable<*>> {
                // A new counter is created each time retryWhen builds its handler, so the retry
                // count is tracked separately for each subscription.
                private var retry = 0
                override fun call(throwable: Throwable): Observable<*> {
                    // This is a post-increment: failures seen with retry at 0, 1 and 2 emit a
                    // value that resubscribes. That allows at most four attempts, and the fourth
                    // failure sees 3 and passes the error downstream.
                    if (retry++ >= 3) {
                        return Observable.error<Any>(throwable)
                    }
                    return Observable.just<Any?>(null)
                }
            })
        }
    }

    private fun callMentions(query: String, sessionId: String?): Single<MentionsResponse> {
        var productAutherizations: List<String>? = null
        // Permission ids are set only for an entitled external collaborator. Otherwise they stay
        // null, and RecommendationsBody then leaves productAccessPermissionIds out of the search
        // query.
        if (productAttributes?.isEntitledConfluenceExternalCollaborator == true) {
            productAutherizations = listOf("write", "external-collaborator-write")
        }

        return fabricMentionService.recommendations(
                RecommendationsBody(
                        query,
                        RecommendationsContext(
                                "Mentions",
                                "context",
                                if (productId == "micros-group/confluence") "confluence" else productId,
                                cloudId,
                                objectId,
                                containerId,
                                sessionId,
                                productAttributes
                        ),
                        productAutherizations))
    }

    override fun queryMentions(query: String, sessionId: String?): Future<MentionsResponse> {
        // Calling get() on the returned Future blocks the caller until the request and any
        // retries, running on an IO thread, succeed or fail.
        return getMentions(query, sessionId).subscribeOn(Schedulers.io()).toBlocking().toFuture()
    }

    override fun setContainerId(containerId: String) {
        // Clearing to null lets Gson's default settings omit the field from later requests instead
        // of sending an empty string.
        this.containerId = if (containerId.isEmpty()) null else containerId
    }

    override fun setObjectId(objectId: String) {
        this.objectId = if (objectId.isEmpty()) null else objectId
    }
}
