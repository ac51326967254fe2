package com.telrono.advlib.__remote__.ui.incite.video;

/** The wording of the reward countdown: what it promises, and what it says while the reward is on its way; its icon, lit and grey. */
public class InciteVideoDesConfig {
    private String countdown_award_des;
    private String countdown_wait_des;
    private String countdown_icon_light_url;
    private String countdown_icon_gray_url;

    public String getCountdown_award_des() {
        return countdown_award_des;
    }

    public String getCountdown_wait_des() {
        return countdown_wait_des;
    }

    public String getCountdown_icon_light_url() {
        return countdown_icon_light_url;
    }

    public String getCountdown_icon_gray_url() {
        return countdown_icon_gray_url;
    }
}
