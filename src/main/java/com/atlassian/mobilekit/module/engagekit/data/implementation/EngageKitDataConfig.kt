/*
 * Holds the remote service settings needed to build the data service.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig

data class EngageKitDataConfig(
    val remoteServiceConfig: EngagementRemoteServiceConfig
)
