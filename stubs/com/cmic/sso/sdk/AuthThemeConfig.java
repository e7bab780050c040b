// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk) AuthThemeConfig: the look of
// the auth page, built by auth.login.AuthManager. The stand-in page (no screen) uses only the
// login-button listener.
package com.cmic.sso.sdk;

import android.view.View;

import com.cmic.sso.sdk.auth.LoginClickListener;

public class AuthThemeConfig {

    private final Builder builder;

    private AuthThemeConfig(Builder builder) {
        // Keeps the Builder itself rather than copying its fields, so a listener set on the
        // Builder after build() is the one getLogBtnClickListener returns.
        this.builder = builder;
    }

    /**
     * This is the only getter here: the Builder's other settings are stored but never read back,
     * while the SDK's own auth page is drawn from them.
     */
    public LoginClickListener getLogBtnClickListener() {
        return builder.loginClickListener;
    }

    public static class Builder {
        View contentView;
        int statusBarColor;
        boolean statusBarLightText;
        int numberSize;
        int numberColor;
        int numberOffsetX;
        int numFieldOffsetY;
        int numFieldOffsetYBottom;
        int navTextColor;
        int navColor;
        String logBtnText;
        int logBtnTextColor;
        int logBtnTextSize;
        String logBtnImgPath;
        int logBtnOffsetY;
        int logBtnOffsetYBottom;
        int logBtnWidth;
        int logBtnHeight;
        int logBtnMarginLeft;
        int logBtnMarginRight;
        LoginClickListener loginClickListener;
        String checkedImgPath;
        String uncheckedImgPath;
        int checkBoxWidth;
        int checkBoxHeight;
        boolean privacyState;
        String checkTipText;
        String privacyText;
        String clauseName1;
        String clauseUrl1;
        String clauseName2;
        String clauseUrl2;
        int privacyTextSize;
        int clauseBaseColor;
        int clauseColor;
        boolean privacyGravityCenter;
        int privacyMarginLeft;
        int privacyMarginRight;
        int privacyOffsetY;
        int privacyOffsetYBottom;

        public Builder setAuthContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            statusBarColor = color;
            statusBarLightText = lightText;
            return this;
        }

        public Builder setNumberSize(int size) {
            numberSize = size;
            return this;
        }

        public Builder setNumberColor(int color) {
            numberColor = color;
            return this;
        }

        public Builder setNumberOffsetX(int offset) {
            numberOffsetX = offset;
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            numFieldOffsetY = offset;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            numFieldOffsetYBottom = offset;
            return this;
        }

        public Builder setNavTextColor(int color) {
            navTextColor = color;
            return this;
        }

        public Builder setNavColor(int color) {
            navColor = color;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size) {
            logBtnText = text;
            logBtnTextColor = color;
            logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            logBtnImgPath = path;
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            logBtnOffsetY = offset;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            logBtnOffsetYBottom = offset;
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            logBtnWidth = width;
            logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnMargin(int left, int right) {
            logBtnMarginLeft = left;
            logBtnMarginRight = right;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            loginClickListener = listener;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            checkedImgPath = path;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            uncheckedImgPath = path;
            return this;
        }

        public Builder setCheckBoxImgPath(String checked, String unchecked, int width, int height) {
            checkedImgPath = checked;
            uncheckedImgPath = unchecked;
            checkBoxWidth = width;
            checkBoxHeight = height;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public Builder setCheckTipText(String text) {
            checkTipText = text;
            return this;
        }

        public Builder setPrivacyAlignment(String text, String name1, String url1, String name2, String url2) {
            privacyText = text;
            clauseName1 = name1;
            clauseUrl1 = url1;
            clauseName2 = name2;
            clauseUrl2 = url2;
            return this;
        }

        public Builder setPrivacyText(int size, int baseColor, int color, boolean gravityCenter) {
            privacyTextSize = size;
            clauseBaseColor = baseColor;
            clauseColor = color;
            privacyGravityCenter = gravityCenter;
            return this;
        }

        public Builder setPrivacyMargin(int left, int right) {
            privacyMarginLeft = left;
            privacyMarginRight = right;
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            privacyOffsetY = offset;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            privacyOffsetYBottom = offset;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
