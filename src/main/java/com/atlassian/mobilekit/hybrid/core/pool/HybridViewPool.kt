/*
 * Holds reset entities in a keyed pool for reuse, capped at ten until setSize changes the cap.
 * Each pool call here runs under one lock, which is protected so subclasses can share it.
 */
package com.atlassian.mobilekit.hybrid.core.pool

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class HybridViewPool<ReusableEntity : Any> : ViewPool<ReusableEntity> {
    protected val cleanedWebViewHoldersPool = SimpleMappedPool<String, ReusableEntity>(10)
    protected val lock = ReentrantLock()

    override fun resetState(key: String, entity: ReusableEntity, resetAction: ResetViewAction?) {
        lock.withLock {
            // The reset runs under the lock before release, so an entity enters the pool only
            // after its reset action has finished.
            resetAction?.resetView()
            cleanedWebViewHoldersPool.release(key, entity)
        }
    }

    override fun remove(key: String, entity: ReusableEntity) {
        lock.withLock {
            cleanedWebViewHoldersPool.remove(key, entity)
        }
    }

    fun setSize(maxPoolSize: Int) {
        lock.withLock {
            cleanedWebViewHoldersPool.setMaxPoolSize(maxPoolSize)
        }
    }
}
