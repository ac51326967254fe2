package com.meltara.speech.voicereadsdk.ui.activity;

/** The landing page of one reward of a multiple-reward ad; it reports no show of its own. */
public class SpeechVoiceMultipleRewardSingleActivity extends SpeechVoiceMultipleRewardLandingActivity {
}
