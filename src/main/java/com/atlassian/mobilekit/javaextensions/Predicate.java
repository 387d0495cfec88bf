/*
 * A one-method boolean test on a value of type T, usable as a lambda.
 */
package com.atlassian.mobilekit.javaextensions;

public interface Predicate<T> {
    boolean apply(T value);
}
