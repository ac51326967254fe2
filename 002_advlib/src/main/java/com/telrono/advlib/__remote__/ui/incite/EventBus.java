/*
 * Sends EventMessage objects to registered java.util.Observer instances through one shared
 * Observable; post notifies them synchronously on the caller's thread and passes each of them the
 * message as the argument.
 */
package com.telrono.advlib.__remote__.ui.incite;

import java.util.Observable;
import java.util.Observer;

public class EventBus {
    private EventNotifier notifier;
    private static EventBus instance;

    private EventBus() {
        notifier = new EventNotifier();
    }

    public static EventBus getInstance() {
        if (null == instance) {
            instance = new EventBus();
        }
        return instance;
    }

    public void addObserver(Observer observer) {
        notifier.addObserver(observer);
    }

    public void post(EventMessage msg) {
        if (null == msg) {
            throw (new NullPointerException("event msg can not null"));
        }
        // Observable.notifyObservers does nothing unless the changed flag is set, and setChanged
        // is protected, which is why EventNotifier makes it public.
        notifier.setChanged();
        notifier.notifyObservers(msg);
    }

    public void removeObserver(Observer observer) {
        notifier.deleteObserver(observer);
    }


    static class EventNotifier extends Observable {
        @Override
        public synchronized void setChanged() {
            super.setChanged();
        }
    }
}
