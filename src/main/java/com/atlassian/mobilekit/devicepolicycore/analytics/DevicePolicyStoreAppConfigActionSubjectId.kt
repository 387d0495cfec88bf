/*
 * Singleton action subject id with the value "storeAppConfig", used by the app config store error
 * event.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object DevicePolicyStoreAppConfigActionSubjectId :
    DevicePolicyCoreActionSubjectId("storeAppConfig")
