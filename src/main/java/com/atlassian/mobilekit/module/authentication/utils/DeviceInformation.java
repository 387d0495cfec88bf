/*
 * Wraps the device's Android SDK level in an instance method, so callers can substitute it.
 */
package com.atlassian.mobilekit.module.authentication.utils;

import android.os.Build;

public class DeviceInformation {

    public static DeviceInformation newInstance() {
        return new DeviceInformation();
    }

    public int getAndroidSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

}
