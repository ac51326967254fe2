// Stand-in for the JiGuang JVerification (one-tap phone login) SDK auth-page look. The page never
// opens here (verification is unavailable), so the builder keeps none of the settings.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

public class JVerifyUIConfig {
    public static class Builder {
        public Builder setAuthBGImgPath(String v) { return this; }
        public Builder setStatusBarDarkMode(boolean v) { return this; }
        public Builder setStatusBarTransparent(boolean v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setNavTransparent(boolean v) { return this; }
        public Builder setNavReturnImgPath(String v) { return this; }
        public Builder setLogoWidth(int v) { return this; }
        public Builder setLogoHeight(int v) { return this; }
        public Builder setLogoOffsetY(int v) { return this; }
        public Builder setLogoImgPath(String v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setNumberTextBold(boolean v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setSloganHidden(boolean v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setLogBtnTextSize(int v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnImgPath(String v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setCheckedImgPath(String v) { return this; }
        public Builder setUncheckedImgPath(String v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean v) { return this; }
        public Builder setPrivacyCheckboxSize(int v) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean v) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> v) { return this; }
        public Builder setPrivacyTopOffsetY(int v) { return this; }
        public Builder setPrivacyOffsetX(int v) { return this; }
        public Builder setPrivacyOffsetY(int v) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyText(String before, String after) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean v) { return this; }
        public Builder setPrivacyNavColor(int v) { return this; }
        public Builder setPrivacyNavTitleTextColor(int v) { return this; }
        public Builder setPrivacyNavTitleTextSize(int v) { return this; }
        public Builder setPrivacyNavReturnBtn(View v) { return this; }
        public Builder setPrivacyNavTitleTextBold(boolean v) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean v) { return this; }
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }
        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(); }
    }
}
