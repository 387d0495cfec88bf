// Stand-in for Reductor's Cancelable (com.yheriatovych:reductor), which no registry serves.
package com.yheriatovych.reductor;

public interface Cancelable {
    void cancel();
}
