/*
 * Holds a stream's auth and subscribe keys, type, user uuid and channels.
 */
package com.atlassian.mobilekit.pubsub

data class StreamProtocol(
    val authKey: String,
    val subscribeKey: String,
    val type: String,
    val userUuid: String,
    val channels: List<String>
)
