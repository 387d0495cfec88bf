/*
 * Immutable view model that holds one piece of title text for display.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view.model;

public class Title implements ViewModel {
    public final String text;

    public Title(String text) {
        this.text = text;
    }
}
