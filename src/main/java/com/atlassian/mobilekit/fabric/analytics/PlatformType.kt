/*
 * Two platform kinds, each carrying its own type name string.
 */
package com.atlassian.mobilekit.fabric.analytics

enum class PlatformType(val typeNameString: String) {
    NATIVE("mobileNative"),
    HYBRID("mobileHybrid")
}
