/*
 * Common abstract supertype for entities built on datakit's BaseCreatable.
 */
package com.atlassian.android.confluence.shared.data.room

import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable

abstract class BaseEntity : BaseCreatable()
