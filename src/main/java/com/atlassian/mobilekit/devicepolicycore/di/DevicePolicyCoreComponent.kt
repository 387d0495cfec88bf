/*
 * Declares injection entry points that fill in dependencies on the core module and on the
 * repository.
 */
package com.atlassian.mobilekit.devicepolicycore.di

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository

internal interface DevicePolicyCoreComponent {
    fun inject(module: DevicePolicyCoreModule)
    fun inject(repository: DevicePolicyCoreRepository)
}
