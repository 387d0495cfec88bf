/*
 * Thrown with the class name when no upserter is registered for it.
 */
package com.atlassian.android.confluence.shared.data.room.dao

class MissingUpserterException(val className: String) : Exception("Upserter for $className not found")
