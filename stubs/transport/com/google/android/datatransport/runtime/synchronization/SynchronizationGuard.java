package com.google.android.datatransport.runtime.synchronization;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in of Google's transport runtime (stubs/transport): runs critical sections one at a time
 * under a lock; one that can't get the lock within a second throws SynchronizationException.
 */
public class SynchronizationGuard {
    public interface CriticalSection<T> {
        T execute();
    }

    public final ReentrantLock lock = new ReentrantLock();

    public <T> T runCriticalSection(CriticalSection<T> section) {
        try {
            if (!lock.tryLock(1, TimeUnit.SECONDS)) throw new SynchronizationException("Guard is busy");
        } catch (InterruptedException e) {
            throw new SynchronizationException("Interrupted");
        }
        try {
            return section.execute();
        } finally {
            lock.unlock();
        }
    }
}
