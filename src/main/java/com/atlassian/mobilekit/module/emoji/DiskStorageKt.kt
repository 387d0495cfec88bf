/*
 * Turns a string into a datakit Key typed to String values.
 */
package com.atlassian.mobilekit.module.emoji

import com.atlassian.mobilekit.module.datakit.Key

internal fun String.toKey(): Key<String> = Key(this, String::class.java)
