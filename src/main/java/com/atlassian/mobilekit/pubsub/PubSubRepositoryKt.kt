/*
 * Converts a response into a StreamProtocol only when all five fields are non-null; otherwise it
 * returns null.
 */
@file:JvmName("PubSubRepositoryKt")

package com.atlassian.mobilekit.pubsub

internal fun StreamProtocolResponse.toStreamProtocol(): StreamProtocol? =
    if (authKey != null && subscribeKey != null && type != null && userUuid != null && channels != null) {
        StreamProtocol(authKey,subscribeKey, type, userUuid, channels)
    } else {
        null
    }
