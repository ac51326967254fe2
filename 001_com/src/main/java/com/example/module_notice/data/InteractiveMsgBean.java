/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.module_notice.data;

public class InteractiveMsgBean {
}
