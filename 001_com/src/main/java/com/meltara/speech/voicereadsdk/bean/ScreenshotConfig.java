package com.meltara.speech.voicereadsdk.bean;

import java.io.Serializable;

/** The screenshot a trial with a screenshot asks for: an example picture, what it must show, and the hint before the trial. */
public class ScreenshotConfig implements Serializable {
    private String examplePic, requirement, goExperienceHintText;

    public String getExamplePic() { return examplePic; }

    public String getRequirement() { return requirement; }

    public String getGoExperienceHintText() { return goExperienceHintText; }
}
