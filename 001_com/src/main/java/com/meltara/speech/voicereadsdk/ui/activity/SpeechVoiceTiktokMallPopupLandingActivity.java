package com.meltara.speech.voicereadsdk.ui.activity;

/** The mall ad's landing page as a popup; a plain page here, as the full one. */
public class SpeechVoiceTiktokMallPopupLandingActivity extends SpeechVoiceTiktokMallLandingActivity {
}
