package com.zennerix.module_mine.pojo;

/** Reply body of a MineApiServer call; its fields come with the screens that read them. */
public class MyGoldBean {
}
