/*
 * Holds the two flags that a pausable worker loop polls, and wakes that loop when it is waiting on
 * this object.
 */
package com.ellelor.test.bp.Interface.Thread;

/**
 * A loop that can be paused and resumed: run reads running and stop, and waits on this object
 * while paused.
 */
public abstract class IPauseable implements Runnable {

    /**
     * Both flags are volatile, so the loop thread sees changes made from other threads.
     */
    protected volatile boolean running = true;
    protected volatile boolean stop = false;

    public void pause(boolean run) {
        running = run;
        if (run) {
            // notifyAll needs this object's lock; pause(false) only clears running and wakes
            // nobody.
            synchronized (this) {
                notifyAll();
            }
        }
    }

    /** Ends the loop for good. */
    public void stop() {
        stop = true;
        running = false;
        synchronized (this) {
            notifyAll();
        }
    }
}
