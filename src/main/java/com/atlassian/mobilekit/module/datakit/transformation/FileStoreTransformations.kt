/*
 * Adds Boolean.toByte, which gives 1 for true and 0 for false.
 */
package com.atlassian.mobilekit.module.datakit.transformation

fun Boolean.toByte(): Byte = (if (this) 1 else 0).toByte()
