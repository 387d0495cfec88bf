/*
 * Creates the data service by building a state store from a default initial state and a remote
 * service from the config and headers, then passing both to ConcreteEngageKitData, whose
 * construction starts its listeners.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import android.content.Context
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitStateStoreFactory
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceFactory
import com.atlassian.mobilekit.restkit.HeadersProvider

class EngageKitDataFactory {
    companion object {
        fun createDataService(
            config: EngageKitDataConfig,
            context: Context,
            headersProvider: HeadersProvider
        ): EngageKitData {
            // The lambda decides whether two states count as equal, here by plain == comparison.
            val stateStore = EngageKitStateStoreFactory.create(EngageKitState()) { lhs, rhs -> rhs == lhs }

            val engagementRemoteService = EngagementRemoteServiceFactory.createService(
                config.remoteServiceConfig,
                headersProvider
            )
            return ConcreteEngageKitData(
                stateStore,
                engagementRemoteService,
                context
            )
        }
    }
}
