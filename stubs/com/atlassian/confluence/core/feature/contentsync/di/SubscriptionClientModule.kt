// Stand-in for the content-sync client's Dagger module, which is not served: the PubSub service and client on the
// signed-in site's API gateway, and the SubscriptionJoiner built on them.
package com.atlassian.confluence.core.feature.contentsync.di

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.confluence.core.feature.contentsync.DefaultSubscriptionJoiner
import com.atlassian.confluence.core.feature.contentsync.SubscriptionJoiner
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.pubsub.PubSubClient
import com.atlassian.mobilekit.pubsub.PubSubService
import okhttp3.OkHttpClient

private const val TAG = "SubscriptionClientModule"
private const val PRODUCT_ID = "confluence"

open class SubscriptionClientModule {

    open fun provideCloudConfig(site: Site, okHttpClient: OkHttpClient): CloudConfig =
        CloudConfig(okHttpClient, BaseUrl(site.apiPrivateUrl.toString()), site.cloudId)

    open fun providePubSubService(cloudConfig: CloudConfig): PubSubService =
        PubSubService(PRODUCT_ID, cloudConfig)

    open fun providePubSubClient(pubSubService: PubSubService): PubSubClient =
        PubSubClient(pubSubService, onError = { Sawyer.safe.e(TAG, it, "PubSub error") })

    open fun provideSubscriptionJoiner(pubSubClient: PubSubClient, site: Site): SubscriptionJoiner =
        DefaultSubscriptionJoiner(pubSubClient, site)
}
