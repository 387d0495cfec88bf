/*
 * An IOException subtype with no message or cause, so callers can catch this one case on its own.
 */
package com.atlassian.android.confluence.core.common.db.util

import java.io.IOException

class EntryNotFound : IOException()
