/*
 * Describes, as an immutable value, how an error should be handled: logout, snackbar, report and
 * log, plus the tag and priority used for logging. Callers start from a companion factory and
 * chain builder methods, each returning a new copy, then pass the result to dispatchError. Each
 * flag has three builder forms: only…If sets the flag to the predicate's result, do…If turns it on
 * only when the predicate holds, and dont…If turns it off only when the predicate holds. When the
 * predicate does not hold, do…If and dont…If return the action unchanged.
 */
package com.atlassian.android.confluence.core.common.error

import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.mobilekit.infrastructure.logging.LoggingPriority

data class ErrorAction(
    val t: Throwable,
    val logout: Boolean,
    val snackbar: Boolean,
    val report: Boolean,
    val log: Boolean,
    val logTag: String = DEFAULT_LOG_TAG,
    val logPriority: LoggingPriority = DEFAULT_LOG_PRIORITY
) {

    /**
     * The let block ignores t and always yields true, so this simply forces the flag on.
     */
    fun doLogout() = copy(logout = t.let { true })

    fun dontLogout() = copy(logout = t.let { false })

    fun onlyLogoutIf(logout: (Throwable) -> Boolean) = copy(logout = logout(t))

    /**
     * Example: if logout is already true and the predicate returns false, the same instance comes
     * back with logout still true.
     */
    fun doLogoutIf(doLogout: (Throwable) -> Boolean) = doLogout(t).let { if (it) copy(logout = it) else this }

    /**
     * A true predicate forces logout to false, and a false one keeps the existing value.
     */
    fun dontLogoutIf(dontLogout: (Throwable) -> Boolean) = dontLogout(t).let { if (it) copy(logout = it.not()) else this }

    fun doShowSnackbar() = copy(snackbar = t.let { true })

    fun dontShowSnackbar() = copy(snackbar = t.let { false })

    fun onlyShowSnackbarIf(showSnackbar: (Throwable) -> Boolean) = copy(snackbar = showSnackbar(t))

    fun doShowSnackbarIf(doShowSnackbar: (Throwable) -> Boolean) = doShowSnackbar(t).let { if (it) copy(snackbar = it) else this }

    fun dontShowSnackbarIf(dontShowSnackbar: (Throwable) -> Boolean) = dontShowSnackbar(t).let { if (it) copy(snackbar = it.not()) else this }

    fun doReport() = copy(report = t.let { true })

    fun dontReport() = copy(report = t.let { false })

    fun onlyReportIf(report: (Throwable) -> Boolean) = copy(report = report(t))

    fun doReportIf(doReport: (Throwable) -> Boolean) = doReport(t).let { if (it) copy(report = it) else this }

    fun dontReportIf(dontReport: (Throwable) -> Boolean) = dontReport(t).let { if (it) copy(report = it.not()) else this }

    /**
     * Tag and priority are replaced only by non-null arguments, so passing null keeps the current
     * values.
     */
    fun onlyLogIf(log: (Throwable) -> Boolean, newLogTag: String? = null, newLogPriority: LoggingPriority? = null) =
        copy(
            log = log(t),
            logTag = newLogTag ?: logTag,
            logPriority = newLogPriority ?: logPriority
        )

    /**
     * When the predicate is false, the tag and priority arguments are dropped along with the log
     * change.
     */
    fun doLogIf(doLog: (Throwable) -> Boolean, newLogTag: String? = null, newLogPriority: LoggingPriority? = null) =
        doLog(t).let { if (it) onlyLogIf({ true }, newLogTag, newLogPriority) else this }

    fun dontLogIf(dontLog: (Throwable) -> Boolean, newLogTag: String? = null, newLogPriority: LoggingPriority? = null) =
        dontLog(t).let { if (it) onlyLogIf({ false }, newLogTag, newLogPriority) else this }

    fun doLog(newLogTag: String? = null, newLogPriority: LoggingPriority? = null) =
        onlyLogIf({ true }, newLogTag, newLogPriority)

    fun dontLog(newLogTag: String? = null, newLogPriority: LoggingPriority? = null) =
        onlyLogIf({ false }, newLogTag, newLogPriority)

    companion object {
        internal const val DEFAULT_LOG_TAG = "Error"
        internal val DEFAULT_LOG_PRIORITY = LoggingPriority.ERROR

        // For a network error that is not a logout error, this gives logout false, snackbar true,
        // report false and log true. A logout error gets logout true and no snackbar.
        fun default(t: Throwable) = ErrorAction(
            t = t,
            logout = t.isLogoutError(),
            snackbar = t.isLogoutError().not(),
            report = t.isNetworkError().not(),
            log = t.isNetworkError(),
        )

        fun noOp(t: Throwable) = ErrorAction(
            t = t,
            logout = false,
            snackbar = false,
            report = false,
            log = false
        )

        fun snackbar(t: Throwable) = ErrorAction(
            t = t,
            logout = false,
            snackbar = true,
            report = false,
            log = false
        )

        fun report(t: Throwable) = ErrorAction(
            t = t,
            logout = false,
            snackbar = false,
            report = true,
            log = false
        )

        fun log(t: Throwable) = ErrorAction(
            t = t,
            logout = false,
            snackbar = false,
            report = false,
            log = true
        )
    }
}
