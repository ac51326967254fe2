/*
 * Holds string constants naming video playback events: icon change, pause, progress and resume.
 */
package com.test.ad.demo;

/**
 * 视频播放状态的监听
 *
 */

public class VideoAction {
    public static String VOICE_CHANGE = "voice_change"; //图标改变
    public static String VIDEO_PAUSE = "video_pause";   //视频暂停
    public static String VIDEO_PROGRESS = "video_progress"; //视频的当前进度
    public static String VIDEO_RESUME = "video_resume";  //视频重新开始
}
