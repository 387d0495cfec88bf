package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result
import java.io.File

/**
 * File backed store with blocking and suspending access.
 */
interface FileStore : BaseStore, AsyncStore, BlockingStreamStore, AsyncStreamStore, TemporaryFileProvider {

    suspend fun <T> makeTemporaryFileAsync(key: AbsKey<T>, fileName: String, expiration: Expiration = Expiration.default): Result<File?>
}
