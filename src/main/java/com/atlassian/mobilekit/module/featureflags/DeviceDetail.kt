/*
 * Enumerates device and app attributes, from app id to country.
 */
package com.atlassian.mobilekit.module.featureflags

enum class DeviceDetail {
    APP_ID,
    APP_VERSION,
    APP_VERSION_CODE,
    LANGUAGE,
    DEVICE_TYPE,
    DEVICE_INFO,
    OS_VERSION,
    COUNTRY
}
