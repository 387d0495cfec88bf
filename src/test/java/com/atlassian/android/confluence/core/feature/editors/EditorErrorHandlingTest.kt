/*
 * Tests which editor errors stay in the editor as snackbars and which message each one gets. The
 * errors are retrofit HttpExceptions built from bare error responses.
 */
package com.atlassian.android.confluence.core.feature.editors

import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class EditorErrorHandlingTest {

    /**
     * The response has only a status code and an empty body, so the status code is the only thing
     * that can steer the result.
     */
    private fun http(code: Int) = HttpException(Response.error<Unit>(code, "".toResponseBody()))

    @Test
    fun recoverableServerErrorsStayInTheEditorAsSnackbars() {
        // The code is passed as the assertion message, so a failure names the status that broke.
        for (code in listOf(400, 403, 404, 409, 429)) {
            assertTrue("$code", EditorErrorHandling.shouldShowSnackbarError(http(code)))
        }
        // A 500, a 401 and an IOException that is not an HTTP error all return false, so none of
        // them becomes a snackbar.
        assertFalse(EditorErrorHandling.shouldShowSnackbarError(http(500)))
        assertFalse(EditorErrorHandling.shouldShowSnackbarError(http(401)))
        assertFalse(EditorErrorHandling.shouldShowSnackbarError(IOException("offline")))
    }

    @Test
    fun eachErrorGetsItsOwnMessage() {
        // 404, 403, 409 and 429 each map to their own string resource.
        assertEquals(SnackbarMessage(R.string.error_content_not_found), EditorErrorHandling.mapThrowableToSnackbarMessage(http(404)))
        assertEquals(SnackbarMessage(R.string.error_no_permission), EditorErrorHandling.mapThrowableToSnackbarMessage(http(403)))
        assertEquals(SnackbarMessage(R.string.publish_page_conflict_error), EditorErrorHandling.mapThrowableToSnackbarMessage(http(409)))
        assertEquals(SnackbarMessage(R.string.error_http_too_many_requests), EditorErrorHandling.mapThrowableToSnackbarMessage(http(429)))
        // A 400 passes the snackbar check but has no message of its own, so it maps to the generic
        // unexpected-error string.
        assertEquals(SnackbarMessage(R.string.error_unexpected), EditorErrorHandling.mapThrowableToSnackbarMessage(http(400)))
    }
}
