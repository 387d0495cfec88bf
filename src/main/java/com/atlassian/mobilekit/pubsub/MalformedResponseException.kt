/*
 * An Exception subtype that carries only a message and is distinguished by its type.
 */
package com.atlassian.mobilekit.pubsub

class MalformedResponseException(message: String) : Exception(message)
