/*
 * Blocking file store that combines base, stream, temporary-file and observable store
 * capabilities.
 */
package com.atlassian.mobilekit.module.datakit

interface BlockingFileStore : BaseStore, BlockingStreamStore, TemporaryFileProvider, ObservableStore
