package com.atlassian.mobilekit.module.directory.gql;

@SuppressWarnings("UnusedDeclaration")
public class Response<T> {

    /**
     * The base class of all GraphQL JSON responses from the server. It holds the
     * top level data value of the response.
     */

    private T data;

    /**
     * The main entry point for the data we expect to get from the GraphQL server.
     */
    public T getData() {
        // Null unless data was populated; this class has no setter or constructor for it.
        return data;
    }
}
