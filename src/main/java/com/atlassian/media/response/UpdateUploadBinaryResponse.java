package com.atlassian.media.response;

import com.atlassian.media.codegen.ClientResponseStatus;
import com.atlassian.media.codegen.CodegenResponse;
import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;
import java.util.Map;

/**
 * Response that carries only an outcome and headers, with no payload. Both fields are null until
 * set. The setters refuse null, so neither field can be reset to null after it is set.
 */
public class UpdateUploadBinaryResponse implements CodegenResponse {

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
        // Null until setOutcome or withOutcome has been called.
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
    public UpdateUploadBinaryResponse withOutcome(ClientResponseStatus outcome) {
        // Repeats the null check of setOutcome rather than calling it. Keep both in step.
        CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");

        this.outcome = outcome;

        return this;
    }

    /**
     * @return the headers
     */
    @Override
    public Map<String, List<String>> getHeaders() {
        // The same map instance that was passed in, not a copy. Null before headers are set.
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
    public UpdateUploadBinaryResponse withHeaders(Map<String, List<String>> headers) {
        CodegenUtils.requireNonNull(headers, "'headers' must not be null!");

        // Stored by reference, so changes the caller makes to the map later are visible here.
        this.headers = headers;

        return this;
    }

}
