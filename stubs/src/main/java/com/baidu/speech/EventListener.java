/*
 * Stand-in for Baidu's speech recognition SDK (com.baidu.speech), which is not served: see EventManagerFactory.
 */
package com.baidu.speech;

/** Hears the recogniser's events ("asr.partial", "asr.finish"), with their JSON parameters. */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
