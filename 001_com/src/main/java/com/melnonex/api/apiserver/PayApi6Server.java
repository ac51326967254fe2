/*
 * Service interface with no declared endpoints or other members.
 */
package com.melnonex.api.apiserver;

public interface PayApi6Server {

}
