/*
 * Builds file-store keys for a file locator's binaries from the locator's id and an artifact name.
 */
@file:JvmName("BinaryCacheKt")

package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

/**
 * Dots are removed from the artifact name, so id "abc" with "preview.jpg" gives the key
 * "abc__previewjpg".
 */
internal fun FileLocator.toBinaryKey(artifactName: String) = Key("${id.value}__${artifactName.replace(".", "")}", Unit::class.java)

internal fun FileLocator.toOriginalBinaryKey() = toBinaryKey("original")
