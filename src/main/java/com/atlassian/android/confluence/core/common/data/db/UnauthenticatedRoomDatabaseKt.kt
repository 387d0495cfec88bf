/*
 * Declares the database name string, which only this file can reach.
 */
package com.atlassian.android.confluence.core.common.data.db

private const val DB_NAME = "ConfluenceUnauthenticatedDb"
