/*
 * Mutable data holder for a task name and two integer gold counts, one for this entry and one
 * total. It is not Serializable, and both ints read 0 until set.
 */
package com.zennerix.module_news.pojo;

public class NewShareGoldBean {
    private String taskName;
    private int goldNum;
    private int totalGold;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(int totalGold) {
        this.totalGold = totalGold;
    }
}
