/*
 * Annotation with no members; without @Retention it defaults to class-file retention.
 */
package com.atlassian.mobilekit.module.authentication.di;

public @interface Main {
}
