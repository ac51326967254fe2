/*
 * Stand-in for Baidu's speech recognition SDK (com.baidu.speech), which is not served: see EventManagerFactory.
 */
package com.baidu.speech;

/** The recogniser: commands ("asr.start", "asr.stop", "asr.cancel") go in, events come out to the listeners. */
public interface EventManager {
    void registerListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
