/*
 * Reflection helpers for FeatureFlag: handleIf hands a wildcard flag to a typed block only when
 * its flagType equals the given Class, state reads the value currently held by the matching config
 * property, and type derives the flag's Java class from that property's declared return type.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

import com.atlassian.android.confluence.core.common.config.Config
import com.atlassian.android.confluence.core.common.config.FeatureFlag
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Returns true after running block when the types match and false otherwise, so a caller can try
 * one Class after another until a handler accepts the flag.
 */
internal fun <T : Any> FeatureFlag<*>.handleIf(type: Class<T>, block: (FeatureFlag<T>) -> Unit) =
    if (flagType == type) {
        @Suppress("UNCHECKED_CAST")
        block(this as FeatureFlag<T>)
        true
    } else false

// Reads the flag's current value from the matching property of its config.
@Suppress("UNCHECKED_CAST")
internal val <T : Any> FeatureFlag<T>.state: T
    get() = (config::class.memberProperties.first { it.name == property.name } as KProperty1<Config, *>)
        .get(config).let { propValue ->
            if (propValue is FeatureFlag<*>) propValue.initialValue as T else propValue as T
        }

/**
 * The classifier of a property declared as Boolean is Boolean::class, so this yields Boolean's
 * Java class; the cast would fail if the classifier were not a KClass.
 */
internal val <T : Any> FeatureFlag<T>.type: Class<T>
    get() = @Suppress("UNCHECKED_CAST") (property.returnType.classifier as KClass<T>).java
