/*
 * Declares member-injection entry points for the local-auth graph. Each inject overload takes an
 * already-built object and fills its injectable members, with one overload for each of the seven
 * target types.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel

interface LocalAuthComponent {

    fun inject(localAuthModule: LocalAuthModule)

    fun inject(localAuthRepo: LocalAuthRepo)

    fun inject(localAuthCallback: LocalAuthCallback)

    fun inject(localAuthMessenger: LocalAuthMessenger)

    fun inject(localBiometricPromptInfo: LocalBiometricPromptInfo)

    /**
     * The Android framework creates activities, so an activity gets its dependencies through this
     * call rather than through its constructor.
     */
    fun inject(localAuthActivity: LocalAuthActivity)

    fun inject(localAuthViewModel: LocalAuthViewModel)

}
