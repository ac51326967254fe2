package com.telrono.advlib.__remote__.ui.incite.video;

/** The wording of the reward countdown: what it promises, and what it says while the reward is on its way. */
public class InciteVideoDesConfig {
    private String countdown_award_des;
    private String countdown_wait_des;

    public String getCountdown_award_des() {
        return countdown_award_des;
    }

    public String getCountdown_wait_des() {
        return countdown_wait_des;
    }
}
