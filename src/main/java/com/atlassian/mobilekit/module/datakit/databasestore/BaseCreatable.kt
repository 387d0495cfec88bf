/*
 * Base for entities whose creationTimeMillis defaults to the time of construction.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

abstract class BaseCreatable(
    open var creationTimeMillis: Long = System.currentTimeMillis()
)
