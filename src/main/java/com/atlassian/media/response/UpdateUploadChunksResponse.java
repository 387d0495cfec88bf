package com.atlassian.media.response;

import com.atlassian.media.codegen.ClientResponseStatus;
import com.atlassian.media.codegen.CodegenResponse;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;
import java.util.Map;

/**
 * Holds only an outcome and headers, with no payload. Both fields start null. The setters reject
 * null, so once set they cannot be cleared.
 */
public class UpdateUploadChunksResponse implements CodegenResponse {

    /**
     *
     * Response status code
     *
     */
    private ClientResponseStatus outcome;

    /**
     *
     * Response headers
     *
     */
    private Map<String, List<String>> headers;

    /**
     * @return the outcome
     */
    @Override
    public ClientResponseStatus getOutcome() {
        // Null until an outcome has been set.
        return outcome;
    }

    /**
     *
     * Sets the response outcome
     *
     * @see ClientResponseStatus
     *
     * @param outcome The response outcome
     * @throws NullPointerException if the supplied outcome is {@code null}
     */
    @Override
    public void setOutcome(ClientResponseStatus outcome) {
        CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");

        this.outcome = outcome;
    }

    /**
     *
     * Convenience method for setting the response status in a builder-style fashion
     *
     * @param outcome The response outcome
     * @see #setOutcome(ClientResponseStatus)
     * @throws NullPointerException if the supplied outcome is {@code null}
     * @return this
     */
    public UpdateUploadChunksResponse withOutcome(ClientResponseStatus outcome) {
        // The null check is duplicated from setOutcome and not delegated, so the two must change
        // together.
        CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");

        this.outcome = outcome;

        return this;
    }

    /**
     * @return the headers
     */
    @Override
    public Map<String, List<String>> getHeaders() {
        // Returns the stored map as is, not a copy. Null before headers are set.
        return headers;
    }

    /**
     *
     * Sets the response header collection
     *
     * @param headers The response headers
     * @throws NullPointerException if the supplied header collection is {@code null}
     */
    @Override
    public void setHeaders(Map<String, List<String>> headers) {
        CodegenUtils.requireNonNull(headers, "'headers' must not be null!");

        this.headers = headers;
    }


    /**
     * Sets the response header collection in a builder-style fashion
     *
     * @param headers The response headers
     * @see #setHeaders(Map)
     * @throws NullPointerException if the supplied header collection is {@code null}
     * @return this
     */
    public UpdateUploadChunksResponse withHeaders(Map<String, List<String>> headers) {
        CodegenUtils.requireNonNull(headers, "'headers' must not be null!");

        // The map is kept by reference. Later changes by the caller show through getHeaders.
        this.headers = headers;

        return this;
    }

}
