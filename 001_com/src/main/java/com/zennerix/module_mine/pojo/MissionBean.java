package com.zennerix.module_mine.pojo;

import java.util.List;

/** The task hall: newbie tasks and daily tasks. */
public class MissionBean {
    private List<TaskItem> newbieTaskList;
    private List<TaskItem> dailyTaskList;

    public List<TaskItem> getNewbieTaskList() {
        return newbieTaskList;
    }

    public List<TaskItem> getDailyTaskList() {
        return dailyTaskList;
    }

    public static class TaskItem {
        private String headImg;
        private String name;
        private String prompt;
        private String remark;
        private int totalNum;
        private int completedNum;
        private String infoCompleteText;
        private String action;
        private boolean completed;
        private int type;
        private String address;

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getRemark() {
            return remark;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getCompletedNum() {
            return completedNum;
        }

        public String getInfoCompleteText() {
            return infoCompleteText;
        }

        public String getAction() {
            return action;
        }

        public boolean isCompleted() {
            return completed;
        }

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }
    }
}
