/*
 * Sealed, parcelable flag key tying a string identifier and optional description to a value type.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcelable
import kotlin.reflect.KClass

sealed class FeatureFlagKey<T : Any>(public val type: KClass<T>) : Parcelable {

    public abstract val identifier: String

    public abstract val description: String?
}
