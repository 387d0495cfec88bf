/*
 * Builds the public EngageKit by wiring a data service, the config and the application into
 * ConcreteEngageKit.
 */
package com.atlassian.mobilekit.module.engagekit

import android.app.Application
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.implementation.EngageKitDataFactory
import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * Public facing EngageKit implementation factory.
 */

class EngageKitFactory {
    companion object {
        fun create(
            config: EngageKitConfig,
            headersProvider: HeadersProvider,
            application: Application,
            data: EngageKitData? = null,
        ): EngageKit {
            // A data service passed in by the caller takes priority. Only when data is null is a
            // new one built from config.dataConfig, the application context and the headers
            // provider.
            val engageKitData =
                data
                    ?: EngageKitDataFactory.createDataService(
                        config.dataConfig,
                        application.applicationContext,
                        headersProvider,
                    )
            return ConcreteEngageKit(config, engageKitData, application)
        }
    }
}
