package com.atlassian.mobilekit.devicepolicy

/**
 * In DevicePolicy each value is recomputed on every read by merging the entries of all accounts.
 * While MAM is disabled, every restriction and isStorageBad read false, hasStalePolicy reads
 * false, minOSRestriction reads null and localAuthTimeout reads 0. Callers should read values
 * again inside onDevicePolicyChanged rather than cache them.
 */
interface DevicePolicyApi {

    /**
     * Feature to get value of enforce login for device
     * @return Account Id/User Email
     */
    val enforceLoginAccount: String?

    /**
     * Feature to get restriction for data export
     * @return true if data export is restricted
     */
    val enforceDataExportRestriction: Boolean

    /**
     * Feature to get restriction for Device Encryption check
     * @return true if device encryption is required
     */
    val enforceDeviceEncryptionRestriction: Boolean

    /**
     * Feature to get restriction for Clipboard Usage
     * @return true if clipboard usage is restricted
     */
    val enforceClipboardRestriction: Boolean

    /**
     * Feature to get restriction for Local Auth
     * @return true if local auth is enforced
     */
    val enforceLocalAuth: Boolean

    /**
     * Feature to get policy for screenshot restriction
     * @return true if screenshots are restricted
     */
    val enforceScreenshotRestriction: Boolean

    /**
     * Feature to get min supported OS version
     * @return OS Version Code
     */
    val minOSRestriction: Int?

    /**
     * Feature to check if policy is updated on device
     * @return true/false if fetched policy is stale or not respectively
     */
    val hasStalePolicy: Boolean

    /**
     * Feature to get local auth time out for device
     * @return time out if set else 0
     */
    val localAuthTimeout: Long

    /**
     * Feature to check if MAM is enabled or not
     * @return true if MAM is enabled
     */
    val isMAMEnabled: Boolean

    /**
     * Feature to check if device storage verification is failed or not
     * @return true if storage verification failed
     */
    val isStorageBad: Boolean

    /**
     * API used to register Device Policy Change Listener to get updates
     * of device policy change
     * @param listener a implemented callback which will be
     * triggered when device policy change
     */
    fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener)

    /**
     * API used to unregister Device Policy Change Listener
     * @param listener a implemented callback which will be
     * triggered when device policy change to unregister a callback from updates
     */
    fun unregisterDevicePolicyChangeListener(listener: DevicePolicyChangeListener)
}
