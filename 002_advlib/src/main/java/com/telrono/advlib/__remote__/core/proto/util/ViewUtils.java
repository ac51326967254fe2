/*
 * Searches Android view hierarchies. Two recursive helpers walk down from a ViewGroup to find the
 * first view, or all views, that are instances of a class. collectParentViews walks up from a view
 * toward an ancestor of an exact class within a level limit, and returns the path as a queue
 * ordered from that ancestor down to the starting view.
 */
package com.telrono.advlib.__remote__.core.proto.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class ViewUtils {

    /**
     * Depth-first, in child order: each child is tested before its own subtree, so the first match
     * in pre-order wins. The root itself is never tested.
     */
    @Nullable
    public static View findChildView(ViewGroup rootView, Class clz) {
        if (rootView == null || clz == null) {
            return null;
        }

        View targetView = null;
        for (int i = 0; i < rootView.getChildCount(); ++i) {
            View child = rootView.getChildAt(i);
            if (child == null) {
                continue;
            }

            // A matching ViewGroup is returned as-is; its descendants are not searched.
            if (clz.isInstance(child)) {
                targetView = child;
                break;
            }

            // Recurses only into non-matching groups and stops scanning siblings once the subtree
            // returns a match.
            if (child instanceof ViewGroup) {
                targetView = findChildView((ViewGroup) child, clz);
                if (targetView != null) {
                    break;
                }
            }
        }

        return targetView;
    }

    /**
     * Always returns a list, empty for null arguments. Matches are listed in depth-first order,
     * and the children of a matching view are not searched, so nested matches are not included.
     */
    @NonNull
    public static List<View> findChildViews(ViewGroup rootView, Class clz) {
        List<View> targetViews = new ArrayList<>();
        if (rootView == null || clz == null) {
            return targetViews;
        }

        for (int i = 0; i < rootView.getChildCount(); ++i) {
            View child = rootView.getChildAt(i);
            if (child == null) {
                continue;
            }

            if (clz.isInstance(child)) {
                targetViews.add(child);
            } else if (child instanceof ViewGroup) {
                targetViews.addAll(findChildViews((ViewGroup) child, clz));
            }
        }

        return targetViews;
    }

    /**
     * 从targetView上溯flatten层级，收集flatten所需要的所有parent view，并放入队列中
     * @param targetView 收集flattenView起始的view，如果该view和flattenView不一致，即开始收集
     * @param flattenViewClz flatten的View类型
     * @param flattenLevel flatten的层级，0表示不flatten，直接返回
     * @return 返回targetView一侧包含flattenViewClz的一个队列，从clz最外层，到最内层，即targetView
     *      若targetView一侧根本没有指定的clz类型，则直接返回Null
     */
    @Nullable
    public static Queue<View> collectParentViews(View targetView,
                                                 Class<?> flattenViewClz,
                                                 int flattenLevel) {
        // null means no exact-class ancestor was found within flattenLevel steps; flattenLevel of
        // 0 or less always gives null.
        Queue<View> resultQueue = null;

        if (flattenLevel > 0 && targetView != null) {
            // Exact class equality is used, so subclasses of flattenViewClz do not end the climb.
            if (targetView.getClass() == flattenViewClz) {
                resultQueue = new ArrayDeque<>();
            } else if (targetView.getParent() instanceof View) {
                // Each step up costs one level. With level 2, a parent of the class is reached
                // with 1 left; a grandparent would need level 3.
                resultQueue = collectParentViews((View) targetView.getParent(),
                        flattenViewClz, flattenLevel - 1);
            }

            if (resultQueue != null) {
                // Views are offered while the recursion unwinds, so the matched ancestor comes
                // first and targetView last. For a parent P of the class and child T, the queue is
                // [P, T].
                resultQueue.offer(targetView);
            }
        }

        return resultQueue;
    }
}
