package com.atlassian.media.codegen;

/**
 * A media API response that carries a body of type T.
 */
public interface ResponseWithPayload<T> extends CodegenResponse {

    T getPayload();

    void setPayload(T payload);
}
