/*
 * Extension helpers that turn a string into a String-typed plain key or a String-typed expirable
 * key.
 */
@file:JvmName("KeyKt")

package com.atlassian.mobilekit.module.datakit

fun String.asStringKey(): Key<String> {
    return Key(this, String::class.java)
}

fun String.asExpirableStringKey(): ExpirableKey<String> {
    return ExpirableKey(this, String::class.java)
}
