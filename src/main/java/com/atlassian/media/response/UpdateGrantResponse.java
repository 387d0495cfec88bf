package com.atlassian.media.response;

import com.atlassian.media.codegen.ClientResponseStatus;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.codegen.ResponseWithPayload;
import com.atlassian.media.model.GrantModel;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder for the result of a grant update: payload, outcome and headers. Each field starts
 * null and stays null until its setter runs. The setters reject null, so once a field is set it
 * can be replaced but never cleared back to null.
 */
public class UpdateGrantResponse implements ResponseWithPayload<GrantModel> {

    /**
     *
     * Response payload object
     *
     */
    private GrantModel payload;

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
     * @return the payload
     */
    @Override
    public GrantModel getPayload() {
        // Returns null if no payload has been set yet.
        return payload;
    }

    /**
     *
     * Sets the payload of the response
     *
     * @param payload The response payload
     * @throws NullPointerException if the supplied response payload is {@code null}
     */
    @Override
    public void setPayload(GrantModel payload) {
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");

        this.payload = payload;
    }

    /**
     *
     * Sets the payload of the response using a builder-style API
     *
     * @param payload The ResponsePayload
     * @see #setPayload(GrantModel)
     * @return this
     * @throws NullPointerException if the supplied response payload is {@code null}
     */
    public UpdateGrantResponse withPayload(GrantModel payload) {
        // Repeats the null check of setPayload instead of calling it, so the two paths must be
        // kept in step if the rule changes.
        CodegenUtils.requireNonNull(payload, "'payload' must not be null!");

        this.payload = payload;

        // Returning this lets calls chain, e.g. new
        // UpdateGrantResponse().withPayload(p).withOutcome(s).withHeaders(h).
        return this;
    }

    /**
     * @return the outcome
     */
    @Override
    public ClientResponseStatus getOutcome() {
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
    public UpdateGrantResponse withOutcome(ClientResponseStatus outcome) {
        CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");

        this.outcome = outcome;

        return this;
    }

    /**
     * @return the headers
     */
    @Override
    public Map<String, List<String>> getHeaders() {
        // Returns the stored map itself, not a copy, or null before headers are set.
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

        // The caller's map is kept by reference, so later changes the caller makes to it show
        // through getHeaders.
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
    public UpdateGrantResponse withHeaders(Map<String, List<String>> headers) {
        CodegenUtils.requireNonNull(headers, "'headers' must not be null!");

        this.headers = headers;

        return this;
    }

}
