/*
 * Declares an empty sealed root for page-tree client error types.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.network

sealed class MultiLevelPageTreeClientErrors
