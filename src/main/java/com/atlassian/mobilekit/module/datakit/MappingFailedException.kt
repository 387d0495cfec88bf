/*
 * Exception raised when a value can't be mapped to the expected class. Its message names the
 * expected type, and names the actual type when one is known.
 */
package com.atlassian.mobilekit.module.datakit

/**
 * Thrown when mapping to an expected type fails.
 */
class MappingFailedException(expected: Class<*>, actual: Class<*>? = null, override val cause: Throwable? = null) : DatakitException(createErrorMessage(expected, actual), cause) {

    companion object {
        /**
         * With expected String::class.java and no actual class, this gives "mapping to 'class
         * java.lang.String' type failed". An actual class adds an "actual type" suffix.
         */
        private fun createErrorMessage(expected: Class<*>, actual: Class<*>?): String =
            if (actual == null) "mapping to '$expected' type failed" else "mapping to '$expected' type failed, actual type '$actual'"
    }
}
