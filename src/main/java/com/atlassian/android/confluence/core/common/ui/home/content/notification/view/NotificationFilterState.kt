/*
 * Joins reading, observing and setting the filter mode into one type.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

interface NotificationFilterState : NotificationFilterStateAccessor, NotificationFilterStateFlowProvider, NotificationFilterStateSetter
