// Stand-in for Reductor's Actions (com.yheriatovych:reductor), which no registry serves: gives the generated
// <ActionCreator>_AutoImpl of an @ActionCreator interface.
package com.yheriatovych.reductor;

public final class Actions {
    private Actions() {
    }

    public static <T> T from(Class<T> actionCreator) {
        try {
            Class<?> impl = Class.forName(actionCreator.getName() + "_AutoImpl", true, actionCreator.getClassLoader());
            return actionCreator.cast(impl.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No _AutoImpl for " + actionCreator.getName(), e);
        }
    }
}
