/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zennerix.module_mine.pojo;

public class MycollectBean{
}
