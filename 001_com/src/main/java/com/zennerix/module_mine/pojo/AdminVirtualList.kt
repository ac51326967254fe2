/*
 * A list type of AdminVirtual entries that adds no members of its own.
 */
package com.zennerix.module_mine.pojo

class AdminVirtualList : ArrayList<AdminVirtual>()
