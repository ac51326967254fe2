package com.meltara.speech.voicereadsdk.ui.activity;

/** The landing page of a reserved reward of a multiple-reward ad; it reports no download click. */
public class SpeechVoiceMultipleRewardReservedActivity extends SpeechVoiceMultipleRewardLandingActivity {
}
