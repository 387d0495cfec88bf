package com.atlassian.android.confluence.core.feature.tree.pagetree.state
