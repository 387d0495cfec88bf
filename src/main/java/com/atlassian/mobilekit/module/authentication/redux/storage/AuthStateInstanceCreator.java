/*
 * Gives Gson a concrete AuthState to fill when deserializing that interface type, since an
 * interface cannot be instantiated directly.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AuthStateInstanceCreator implements InstanceCreator<AuthState> {

    @Override
    public AuthState createInstance(Type type){
        // Every call returns a fresh instance backed by an empty map, whatever type is passed.
        return new AuthStateImpl(new HashMap<>());
    }
}
