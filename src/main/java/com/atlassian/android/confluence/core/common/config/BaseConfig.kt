/*
 * Declares feature-flag properties through delegate providers. Each one becomes a FeatureFlag that
 * is added to an insertion-ordered set when the property is initialised. Every read of such a
 * property asks its FeatureFlag for initialValue again, so a current user override or client value
 * is seen on each access. The declared default is returned whenever that lookup yields null.
 */
package com.atlassian.android.confluence.core.common.config

import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.StringKey
import javax.inject.Provider
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lowercases each ASCII capital and puts a hyphen before it unless it is the first output
 * character; all other characters pass through unchanged. For example, "newEditorV2" becomes
 * "new-editor-v2", "URL" becomes "u-r-l" and "Foo" becomes "foo".
 */
internal fun String.camelToKebabCase(): String {
    val str = this
    return buildString {
        for (char in str) {
            val code = char.toInt()
            when {
                code !in 65..90 -> append(code.toChar())
                else -> {
                    if (this.isNotEmpty()) append('-')
                    append((code + 0x20).toChar())
                }
            }
        }
    }
}

/**
 * A [Config] whose Boolean flags are read from the feature flag client (a user override wins), each declared as a
 * delegated property: [kebabFlag] keys the flag by the property's name in kebab case, [customFlag] by the given
 * key. Every flag so declared is listed in [featureFlags].
 */
abstract class BaseConfig(
    private val fx3ConfigsClient: FeatureFlagClient,
    private val configUserOverrides: Provider<ConfigUserOverrides>
) : Config {

    /**
     * This set is filled while subclass properties are initialised, which happens after this
     * base-class field exists. FeatureFlag does not override equality here, so two properties
     * declared with the same key both stay listed.
     */
    private val flags = linkedSetOf<FeatureFlag<*>>()

    override val featureFlags: Set<FeatureFlag<*>>
        get() = flags

    protected fun kebabFlag(default: Boolean) =
        PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, Boolean>> { _, property ->
            flagDelegate(property.name.camelToKebabCase(), default, property)
        }

    protected fun customFlag(identifier: String, default: Boolean) =
        PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, Boolean>> { _, property ->
            flagDelegate(identifier, default, property)
        }

    /**
     * A String flag keyed by the property's name in kebab case.
     */
    protected fun kebabStringFlag(default: String) =
        PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, String>> { _, property ->
            stringFlagDelegate(property.name.camelToKebabCase(), default, property)
        }

    @Suppress("UNCHECKED_CAST")
    private fun stringFlagDelegate(identifier: String, default: String, property: KProperty<*>): ReadOnlyProperty<Any?, String> {
        val flag = FeatureFlag(
            this,
            StringKey(identifier),
            default,
            property as KProperty<String>,
            fx3ConfigsClient,
            String::class.java,
            configUserOverrides
        )
        flags += flag
        return ReadOnlyProperty { _, _ -> flag.initialValue ?: default }
    }

    @Suppress("UNCHECKED_CAST")
    private fun flagDelegate(identifier: String, default: Boolean, property: KProperty<*>): ReadOnlyProperty<Any?, Boolean> {
        // javaObjectType yields the boxed java.lang.Boolean class rather than the primitive class
        // that Boolean::class.java gives, matching the boxed values that the generic override
        // lookup returns.
        val flag = FeatureFlag(
            this,
            BooleanKey(identifier),
            default,
            property as KProperty<Boolean>,
            fx3ConfigsClient,
            Boolean::class.javaObjectType,
            configUserOverrides
        )
        flags += flag
        return ReadOnlyProperty { _, _ -> flag.initialValue ?: default }
    }
}
