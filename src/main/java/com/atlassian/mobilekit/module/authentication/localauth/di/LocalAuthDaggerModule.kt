/*
 * Builds the local-auth object graph from four values passed in at construction: the application,
 * product info, anonymous analytics tracking and the device policy API. Most providers are scoped
 * @Singleton, so each scoped type is built once per component and then shared. The context and
 * analytics providers are unscoped, but they return the same held objects every time. The system
 * wrappers, settings, status and secure overlay are all built around the application.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

import android.app.Application
import android.content.Context

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocalAuthDaggerModule(
    private val application: Application,
    private val productInfo: LocalAuthProductInfo,
    private val analyticsTracking: AtlassianAnonymousTracking,
    private val devicePolicyApi: DevicePolicyApi
) {

    /**
     * Anything that asks for a Context gets the application context, not an activity context.
     */
    @Provides
    fun context(): Context {
        return application.applicationContext
    }

    @Provides
    fun analyticsTracker(): AtlassianAnonymousTracking {
        return analyticsTracking
    }

    @Singleton
    @Provides
    fun productInfo(): LocalAuthProductInfo {
        return productInfo
    }

    @Singleton
    @Provides
    fun bioMetricSystem(): BiometricSystem {
        return BiometricSystem(application)
    }

    @Singleton
    @Provides
    fun keyguardSystem(): KeyGuardSystem {
        return KeyGuardSystem(application)
    }

    /**
     * Built from the singleton biometric and keyguard wrappers, so it shares those exact instances
     * with anything else that injects them.
     */
    @Singleton
    @Provides
    fun localAuthSystem(
        biometricSystem: BiometricSystem,
        keyGuardSystem: KeyGuardSystem
    ): LocalAuthSystem {
        return LocalAuthSystem(biometricSystem, keyGuardSystem)
    }

    /**
     * The JVM name is fixed to the module-suffixed form Kotlin uses for internal members. This
     * keeps the name stable for the generated code that calls these internal providers.
     */
    @Singleton
    @Provides
    @JvmName("localAuthSettings\$authlocal_android_release")
    internal fun localAuthSettings(devicePolicyApi: DevicePolicyApi): LocalAuthSettings {
        return LocalAuthSettings(application, devicePolicyApi)
    }

    @Singleton
    @Provides
    @JvmName("localAuthRepo\$authlocal_android_release")
    internal fun localAuthRepo(): LocalAuthRepo {
        return LocalAuthRepo()
    }

    @Singleton
    @Provides
    @JvmName("currentStatus\$authlocal_android_release")
    internal fun currentStatus(): LocalAuthCurrentStatus {
        return LocalAuthCurrentStatus(application)
    }

    @Singleton
    @Provides
    @JvmName("providesBiometricPrompt\$authlocal_android_release")
    internal fun providesBiometricPrompt(): BiometricPromptProvider {
        return BiometricPromptProvider()
    }

    @Singleton
    @Provides
    @JvmName("localAuthAnalytics\$authlocal_android_release")
    internal fun localAuthAnalytics(): LocalAuthAnalytics {
        return LocalAuthAnalytics(analyticsTracking)
    }

    @Singleton
    @Provides
    fun coroutineDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    @Singleton
    @Provides
    fun localAuthSecureOverlay(): LocalAuthSecureOverlay {
        return LocalAuthSecureOverlay(application)
    }

    /**
     * Exposes the constructor argument so providers such as localAuthSettings can receive it as a
     * parameter.
     */
    @Singleton
    @Provides
    fun provideDevicePolicy(): DevicePolicyApi {
        return devicePolicyApi
    }

}
