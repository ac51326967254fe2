/*
 * Holds one reply's text as a mutable string.
 */
package com.zennerix.module_community.commentedit

class ReplyContent(content: String) {
    var content: String = content
}
