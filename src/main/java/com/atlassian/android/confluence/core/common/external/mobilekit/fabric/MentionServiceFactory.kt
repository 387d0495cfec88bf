/*
 * Builds a mentions service factory for one site from an authenticated HTTP client, the site's
 * cloud id and its private API URL.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.mobilekit.module.mentions.DefaultMentionServiceFactory
import com.atlassian.mobilekit.module.mentions.MentionServiceFactory
import okhttp3.OkHttpClient

/**
 * The builder takes its arguments by position, so the client, cloud id, fixed group string and URL
 * text must stay in this order.
 */
fun createMentionServiceFactory(
    site: Site,
    @Authenticated okHttpClient: OkHttpClient
): MentionServiceFactory =
    DefaultMentionServiceFactory.Builder(
        okHttpClient,
        site.cloudId,
        "micros-group/confluence",
        site.apiPrivateUrl.toString()
    ).build()
