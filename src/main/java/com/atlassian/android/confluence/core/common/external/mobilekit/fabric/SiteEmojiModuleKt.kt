package com.atlassian.android.confluence.core.common.external.mobilekit.fabric
