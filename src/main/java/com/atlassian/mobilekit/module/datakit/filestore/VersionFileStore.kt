/*
 * Wraps a blocking file store so that each blocking or suspending operation first runs a version
 * check and then runs its action under the per-identifier lock from ConcurrentFileStore. The check
 * reads the stored version through a DAO that is fetched from the provider on each access. An
 * empty table gets the configured version written directly. A different stored version is passed,
 * with the configured version and the underlying store, to a listener that decides whether to
 * record the new version.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.filestore.db.VersionDao
import com.atlassian.mobilekit.module.datakit.filestore.db.VersionEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class VersionFileStore(
    private val versionDaoProvider: VersionDaoProvider,
    private val versionNumber: Int,
    private val versionListener: (Int, Int, BlockingFileStore) -> Boolean,
    private val blockingStore: BlockingFileStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ConcurrentFileStore(blockingStore, dispatcher){

    /**
     * Set only after the configured version has been written; while it is false, every operation
     * repeats the version check before its action.
     */
    private var versionMigrationCompleted = false
    /**
     * Asks the provider again on each access instead of holding one DAO.
     */
    private val versionDao: VersionDao
        get() = versionDaoProvider.provideVersionDao()


    override fun <T> blocking(identifier: String?, action: () -> T): T {
        // Blocks the calling thread until the check and the locked action finish; exceptions from
        // either reach the caller unchanged.
        return runBlocking {
            checkMigration()
            mutex.withLock(identifier) {
                action()
            }
        }
    }

    override suspend fun <T> asyncResult(identifier: String?, action: () -> T): Result<T> {
        // Runs on the injected dispatcher; only the action's Throwables become Result.Error, while
        // failures in checkMigration are still thrown.
        return withContext(dispatcher) {
            checkMigration()
            mutex.withLock(identifier) {
                try {
                    Result.Success(action())
                } catch (e: Throwable) {
                    Result.Error(e)
                }
            }
        }
    }

    override suspend fun <T> asyncResultOptional(identifier: String?, action: () -> T): Result<T?> {
        return withContext(dispatcher) {
            checkMigration()
            mutex.withLock(identifier) {
                try {
                    Result.Success(action())
                } catch (e: Throwable) {
                    Result.Error(e)
                }
            }
        }
    }



    // Records the current version on first use; on a version change the listener decides whether migration succeeded.
    private suspend fun checkMigration() {
        if (!versionMigrationCompleted) {
            // The flag is checked again under the lock so that concurrent first callers write the
            // version only once.
            mutex.withLock {
                if (!versionMigrationCompleted) {
                    val previousVersion = versionDao.getVersion()
                    val currentVersion = previousVersion?.versionNumber

                    if (currentVersion == null) {
                        versionDao.insert(
                            VersionEntry(
                                versionNumber = versionNumber
                            )
                        )
                        versionMigrationCompleted = true
                    } else if (currentVersion != versionNumber) {
                        // For example, stored 1 and configured 2 calls listener(1, 2,
                        // blockingStore); false keeps version 1 and leaves the flag unset, so the
                        // listener runs again on the next operation.
                        if (versionListener(currentVersion, versionNumber, blockingStore)) {
                            versionDao.insert(
                                VersionEntry(
                                    versionNumber = versionNumber
                                )
                            )
                            versionMigrationCompleted = true
                        }
                    }
                }
            }
        }
    }

}
