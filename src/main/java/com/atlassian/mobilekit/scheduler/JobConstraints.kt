package com.atlassian.mobilekit.scheduler

/**
 * Passing null instead of an instance also means no constraints, and the defaults here add none.
 */
data class JobConstraints(

    /**
     * Indicates whether the work should be executed only when the device is charging.
     */
    val requiresCharging: Boolean = false,

    /**
     * Indicates whether the work should be executed only when the device is idle.
     *
     * **Caution:** Do not use this setting unless it is critical to the function of your app.
     */
    val requiresDeviceIdle: Boolean = false,

    /**
     * Tells the [com.atlassian.mobilekit.scheduler.MobileKitScheduler] what type of network you need in order to run your scheduled WorkRequest.
     */
    val networkType: NetworkType = NetworkType.NOT_REQUIRED
)
