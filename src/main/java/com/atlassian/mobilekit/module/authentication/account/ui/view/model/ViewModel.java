/*
 * Marker type for account screen view models; it declares no members.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view.model;

public interface ViewModel {
}
