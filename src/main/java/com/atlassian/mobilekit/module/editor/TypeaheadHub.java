package com.atlassian.mobilekit.module.editor;

/**
 * Offers items of type T while the user types in an attached editor.
 *
 * @param <T> the kind of item offered
 * @param <E> the editor it attaches to
 */
public interface TypeaheadHub<T, E extends Editor<?>> {

    void onAttach(E editor);

    /**
     * Returns true when the event matched and this hub handles it.
     */
    boolean checkForMatches(SelectionChangedEvent changedEvent);

    void onDetach();
}
