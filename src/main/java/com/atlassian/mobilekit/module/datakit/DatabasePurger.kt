package com.atlassian.mobilekit.module.datakit

/**
 * Removes everything, or only what has expired, from one database.
 */
interface DatabasePurger : DataPurger, ExpirableDataPurger
