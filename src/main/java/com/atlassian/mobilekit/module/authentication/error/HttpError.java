/*
 * Unchecked exception wrapping a Retrofit Response and exposing its status code, message and the
 * response itself. Custom serialization writes only the code, message and content type, and
 * rebuilds a Response when the object is read back.
 */
package com.atlassian.mobilekit.module.authentication.error;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

public final class HttpError extends RuntimeException implements Serializable {

    private static final long serialVersionUID = 6517250860749555722L;
    private int code;
    private String message;
    private Response<?> response;

    public HttpError(Response<?> response) {
        // For a 404 "Not Found" response, the superclass message becomes "Error Code:  404 Not
        // Found", with two spaces after the colon.
        super("Error Code:  " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    /**
     * Leaves code at 0 and message and response null.
     */
    public HttpError() {
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Response<?> response() {
        return response;
    }

    private void writeObject(final ObjectOutputStream outputStream) throws IOException {
        outputStream.writeInt(code);
        outputStream.writeObject(message);
        final ResponseBody body = response != null ? response.errorBody() : null;
        final MediaType bodyType = body != null ? body.contentType() : null;
        // Falls back to text/plain when there is no response, no error body, or no content type.
        outputStream.writeObject(bodyType != null ? bodyType.toString() : "text/plain");
    }

    private void readObject(final ObjectInputStream inputStream) throws ClassNotFoundException, IOException {
        code = inputStream.readInt();
        message = (String) inputStream.readObject();
        final String contentType = (String) inputStream.readObject();
        response = Response.error(code, ResponseBody.create(MediaType.parse(contentType), message));
    }
}
