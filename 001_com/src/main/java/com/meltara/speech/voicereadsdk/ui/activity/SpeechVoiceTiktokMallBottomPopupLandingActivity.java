package com.meltara.speech.voicereadsdk.ui.activity;

/** The mall ad's landing page as a bottom popup; a plain page here, as the full one. */
public class SpeechVoiceTiktokMallBottomPopupLandingActivity extends SpeechVoiceTiktokMallLandingActivity {
}
