/*
 * Pairs a SignRecordBean with an item type that is passed on to the MultipleItem superclass.
 */
package com.melnonex.api.pojo.sign

import com.melnonex.api.pojo.MultipleItem

class SignRecordWrapBean(itemType: Int, val signRecordBean: SignRecordBean) : MultipleItem(itemType)
