/*
 * Relays initialize and destroy calls to every BridgeListener it holds, through one process-wide
 * instance. Listeners are kept in a synchronized list and added at most once. Each initialize or
 * destroy loops over the list while holding the list's lock. destroy calls each listener's destroy
 * and removes it, so the list is empty afterward until new listeners register.
 */
package com.garnera.ddt.navigation;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 总线转发器
 */
public class BridgeDispatcher implements BridgeListener {
    /**
     * The wrapper makes single calls thread-safe, but the check-then-add and the loops still lock
     * on it explicitly, because neither is atomic by itself.
     */
    private List<BridgeListener> listeners;

    private static BridgeDispatcher instance;

    private BridgeDispatcher() {
        listeners = Collections.synchronizedList(new ArrayList<BridgeListener>());
    }

    /**
     * Creates the instance lazily; method-level synchronization stops two threads from each
     * creating one.
     */
    public static synchronized BridgeDispatcher getInstance() {
        if (instance == null) {
            instance = new BridgeDispatcher();
        }

        return instance;
    }

    public void register(BridgeListener listener) {
        if (listeners != null) {
            synchronized (listeners) {
                // contains uses equals, so registering the same listener twice does not make it
                // receive every call twice.
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    @Override
    public void initialize(Context context) {
        synchronized (listeners) {
            for (BridgeListener listener : listeners) {
                listener.initialize(context);
            }
        }
    }

    @Override
    public void destroy() {
        if (listeners != null) {
            synchronized (listeners) {
                Iterator<BridgeListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    BridgeListener bridge = iterator.next();
                    bridge.destroy();
                    // Removing through the iterator shrinks the list during the loop without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }
}
