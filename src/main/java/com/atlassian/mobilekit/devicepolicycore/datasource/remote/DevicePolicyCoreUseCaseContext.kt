/*
 * Screen name passed with a fetch so that its failures are tracked as UI events.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

data class DevicePolicyCoreUseCaseContext(val screenName: String)
