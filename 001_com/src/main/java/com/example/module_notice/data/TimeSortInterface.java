package com.example.module_notice.data;

/**
 * 功能：多个item根据时间排序
 */
public interface TimeSortInterface {
    /**
     * 获取时间
     *
     * @return 返回的是毫秒值
     */
    long getSortTime();
}
