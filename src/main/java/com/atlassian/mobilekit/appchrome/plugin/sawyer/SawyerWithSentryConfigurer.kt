/*
 * Plants Sawyer log trees. The safe logger gets SafeReleaseTree and the unsafe logger gets
 * UnSafeReleaseTree, and in debug builds one DebugTree is planted ahead of each.
 */
package com.atlassian.mobilekit.appchrome.plugin.sawyer

import com.atlassian.mobilekit.appchrome.BaseConfiguration
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.infrastructure.logging.DebugTree
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class SawyerWithSentryConfigurer(private val config: BaseConfiguration) : Configurer {

    override fun configure() {
        val sentrySafeReleaseTree = SafeReleaseTree()
        // Despite its name, this holds the UnSafeReleaseTree and is planted only into the unsafe
        // logger.
        val sentrySafeTree = UnSafeReleaseTree()

        if (config.debug) {
            // A single DebugTree instance is shared by both loggers.
            val debugTree = DebugTree()
            Sawyer.safe.plant(debugTree)
            Sawyer.safe.plant(sentrySafeReleaseTree)

            Sawyer.unsafe.plant(debugTree)
            Sawyer.unsafe.plant(sentrySafeTree)
        } else {
            Sawyer.safe.plant(sentrySafeReleaseTree)
            Sawyer.unsafe.plant(sentrySafeTree)
        }
    }
}
