@file:JvmName("PubSubServiceKt")

package com.atlassian.mobilekit.pubsub

import com.atlassian.mobilekit.fabric.common.CloudConfig

/**
 * Constructor method for PubSubService
 */
fun PubSubService(productId: String, cloudConfig: CloudConfig): PubSubService =
    DefaultPubSubService(productId, cloudConfig)
