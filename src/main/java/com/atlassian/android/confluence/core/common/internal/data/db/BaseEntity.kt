package com.atlassian.android.confluence.core.common.internal.data.db

import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable

/**
 * Base entity for other entity classes.
 */
abstract class BaseEntity : BaseCreatable()
