/*
 * Blocking creation of a temporary file for a key, with a default expiration.
 */
package com.atlassian.mobilekit.module.datakit

import java.io.File

interface TemporaryFileProvider {
    fun <T> makeTemporaryFile(key: AbsKey<T>, fileName: String, expiration: Expiration = Expiration.default): File
}
