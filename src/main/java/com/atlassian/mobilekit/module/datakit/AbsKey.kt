package com.atlassian.mobilekit.module.datakit

/**
 * A stored value's name and the type it is read back as.
 */
abstract class AbsKey<T>(open val identifier: String, open val type: Class<T>)
