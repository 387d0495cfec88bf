package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson

import java.io.Serializable

import retrofit2.HttpException

/**
 * An EditPageError is a wrapper class representing expected errors occurring during page publication.
 */
sealed class EditPageError {
    class UnexpectedError : EditPageError()

    data class BadRequest(val message: String) : EditPageError() {
        companion object {
            /**
             * This function converts an HttpException that represents a Bad Request (400) HTTP status code to an EditPageError.
             */
            fun fromException(throwable: Throwable): EditPageError {
                // The cast sits outside the try, so a throwable that is not an HttpException
                // throws ClassCastException. Callers must pass only HTTP failures.
                val e = throwable as HttpException
                val response: PublishContentBadRequestError.ErrorResponse = try {
                    // A missing response or error body, or JSON that Gson cannot read, lands in
                    // the catch and yields UnexpectedError. string() consumes the body, so it can
                    // be read only once.
                    Gson().fromJson(e.response()!!.errorBody()!!.string(), PublishContentBadRequestError.ErrorResponse::class.java)
                } catch (exception: Exception) {
                    Sawyer.unsafe.e("EditPageError", exception, "Unable to map BadRequestError: [%s]", e)
                    return UnexpectedError()
                }

                return BadRequest(response.message)
            }
        }

        /**
         * Holds the parsed body of a Bad Request response to content publishing.
         */
        private class PublishContentBadRequestError(val errorResponse: ErrorResponse) : Throwable() {
            /**
             * Serializable shape that Gson fills from the body's "message" field.
             */
            class ErrorResponse(val message: String) : Serializable
        }
    }

    class PublishConflict : EditPageError()

    class PublishForbidden : EditPageError()
}
