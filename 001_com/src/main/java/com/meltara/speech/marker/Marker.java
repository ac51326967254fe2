/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.meltara.speech.marker;

public interface Marker {

}
