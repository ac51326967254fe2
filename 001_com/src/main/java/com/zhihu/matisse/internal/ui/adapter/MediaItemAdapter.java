/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.zhihu.matisse.internal.ui.adapter;

public class MediaItemAdapter {
}
