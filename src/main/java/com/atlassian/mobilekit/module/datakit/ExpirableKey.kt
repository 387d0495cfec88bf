/*
 * Data key for expirable entries, made of a string identifier and a Java class.
 */
package com.atlassian.mobilekit.module.datakit

data class ExpirableKey<T> constructor(override val identifier: String, override val type: Class<T>) : AbsKey<T>(identifier, type) {
    companion object
}
