package com.telrono.advlib.__remote__.core.proto.response;

/** The ad server's form experiment for the reward page: the style of its dashboard (1001/1002, 3001/3002). */
public class ChituOrJingYuFormExp {
    public int style;
}
