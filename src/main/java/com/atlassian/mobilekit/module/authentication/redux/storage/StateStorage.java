/*
 * Generic storage contract for state of type T, where initStateStore prepares the store and
 * retrieve reads state back.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import java.io.IOException;

public interface StateStorage<T> {
    void initStateStore()
            throws IOException;
    T retrieve()
            throws IOException;

}
