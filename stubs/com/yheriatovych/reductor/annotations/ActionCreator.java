// Stand-in for Reductor's @ActionCreator (com.yheriatovych:reductor), which no registry serves.
package com.yheriatovych.reductor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ActionCreator {
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Action {
        String value();
    }
}
