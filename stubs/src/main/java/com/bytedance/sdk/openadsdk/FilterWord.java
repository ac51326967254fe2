// Stand-in for the Pangle (ByteDance) ad SDK: one dislike reason.
package com.bytedance.sdk.openadsdk;

public interface FilterWord {
    String getName();
}
