/*
 * The three environments a policy entry can be tagged with.
 */
package com.atlassian.mobilekit.devicepolicydata.model

enum class DevicePolicyEnvironment {
    PROD,
    STG,
    DEV
}
