/*
 * Unchecked exception that carries an AuthAccount. The super constructor gets no message, so the
 * message is kept in its own field and getMessage is overridden to return it.
 */
package com.atlassian.mobilekit.module.authentication.error;

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;

public class AccountAlreadyExistsError extends RuntimeException {
    private final String message;
    private final AuthAccount account;

    public AccountAlreadyExistsError(final String message, final AuthAccount account) {
        this.message = message;
        this.account = account;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
