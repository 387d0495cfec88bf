package com.atlassian.media.codegen;

/**
 * The HTTP outcome of a media API call: its status code and reason phrase.
 */
public class ClientResponseStatus {

    private final int statusCode;

    private final String reasonPhrase;

    public ClientResponseStatus(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
