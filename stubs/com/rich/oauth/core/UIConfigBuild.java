// Stand-in for the carrier one-key login SDK (com.rich.oauth) UIConfigBuild: the auth page's look,
// set by project.sports.app.user.login.OauthUiConfigFactory and read by auth.login.AuthManager.
package com.rich.oauth.core;

public class UIConfigBuild {
    private int logo;
    private int rootBg;
    private int navBgColor;
    private String navText;
    private int navBackImg;
    private int titleTextColor;
    private int loginBtnBg;
    private String loginBtnText;
    private int loginButtonWidth;
    private int loginButtonHight;
    private int loginBtnTextColor;
    private String switchText;
    private int switchTextColor;
    private boolean switchIsHide;
    private boolean protocolSeleted;
    private int navColorBgColor;
    private int numberColor;
    private int ouathStateTextColor;
    private int numberSize;
    private int numberOffsetX;
    private int numFieldOffsetY;
    private int numFieldOffsetY_B;
    private int navTextColor;
    private int logBtnOffsetY_B;
    private int logBtnOffsetY;
    private int privacyOffsetY;
    private int privacyOffsetY_B;
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacyTextSize;
    private int clauseBaseColor;
    private int clauseColor;
    private boolean gravityCenter;
    private String protocolName;
    private String protocolUrl;
    private int privacyColor;
    private int privacyBaseColor;
    private int statusBarBgColor;
    private boolean statusBarTextColor;

    /**
     * Private, so a config comes only from Builder, which creates its single instance when the
     * Builder is made.
     */
    private UIConfigBuild() {
    }

    public int getLogo() {
        return logo;
    }

    public int getRootBg() {
        return rootBg;
    }

    public int getNavBgColor() {
        return navBgColor;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavBackImg() {
        return navBackImg;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getLoginBtnBg() {
        return loginBtnBg;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginButtonWidth() {
        return loginButtonWidth;
    }

    public int getLoginButtonHight() {
        return loginButtonHight;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public String getSwitchText() {
        return switchText;
    }

    public int getSwitchTextColor() {
        return switchTextColor;
    }

    public boolean isSwitchIsHide() {
        return switchIsHide;
    }

    public boolean isProtocolSeleted() {
        return protocolSeleted;
    }

    public int getNavColorBgColor() {
        return navColorBgColor;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getOuathStateTextColor() {
        return ouathStateTextColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumFieldOffsetY_B() {
        return numFieldOffsetY_B;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public boolean isGravityCenter() {
        return gravityCenter;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public int getStatusBarBgColor() {
        return statusBarBgColor;
    }

    /**
     * Despite the name, this returns the lightText flag given to setStatusBar, not a colour.
     */
    public boolean getStatusBarTextColor() {
        return statusBarTextColor;
    }

    public static class Builder {

        /**
         * Every setter writes straight into this one object, so build() hands out the same
         * instance each time, and a setter called after build() still changes a config already
         * built.
         */
        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setOauthLogo(int value) {
            config.logo = value;
            return this;
        }

        public Builder setRootBg(int value) {
            config.rootBg = value;
            return this;
        }

        public Builder setNavBgColor(int value) {
            config.navBgColor = value;
            return this;
        }

        public Builder setNavText(String value) {
            config.navText = value;
            return this;
        }

        public Builder setNavBack(int value) {
            config.navBackImg = value;
            return this;
        }

        public Builder setTitleTextColor(int value) {
            config.titleTextColor = value;
            return this;
        }

        public Builder setLoginBtnBg(int value) {
            config.loginBtnBg = value;
            return this;
        }

        public Builder setLoginBtnText(String value) {
            config.loginBtnText = value;
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            config.loginButtonWidth = value;
            return this;
        }

        public Builder setLoginBtnHight(int value) {
            config.loginButtonHight = value;
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            config.loginBtnTextColor = value;
            return this;
        }

        public Builder setSwitchText(String value) {
            config.switchText = value;
            return this;
        }

        public Builder setSwitchTextColor(int value) {
            config.switchTextColor = value;
            return this;
        }

        public Builder setSwitchIsHide(boolean value) {
            config.switchIsHide = value;
            return this;
        }

        public Builder setProtocolSelected(boolean value) {
            config.protocolSeleted = value;
            return this;
        }

        public Builder setNavColorBgColor(int value) {
            config.navColorBgColor = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            config.numberColor = value;
            return this;
        }

        public Builder setOuathStateTextColor(int value) {
            config.ouathStateTextColor = value;
            return this;
        }

        public Builder setNumberSize(int value) {
            config.numberSize = value;
            return this;
        }

        public Builder setNumberOffsetX(int value) {
            config.numberOffsetX = value;
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.numFieldOffsetY = value;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int value) {
            config.numFieldOffsetY_B = value;
            return this;
        }

        public Builder setNavTextColor(int value) {
            config.navTextColor = value;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int value) {
            config.logBtnOffsetY_B = value;
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.logBtnOffsetY = value;
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            config.privacyOffsetY = value;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            config.privacyOffsetY_B = value;
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            config.privacyMarginLeft = value;
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            config.privacyMarginRight = value;
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            config.privacyTextSize = value;
            return this;
        }

        public Builder setClauseBaseColor(int value) {
            config.clauseBaseColor = value;
            return this;
        }

        public Builder setClauseColor(int value) {
            config.clauseColor = value;
            return this;
        }

        public Builder setIsGravityCenter(boolean value) {
            config.gravityCenter = value;
            return this;
        }

        public Builder setProtocol(String name, String url) {
            config.protocolName = name;
            config.protocolUrl = url;
            return this;
        }

        /**
         * No getter reads privacyColor or privacyBaseColor back in this stub, so these two colours
         * are kept but never reach the page; the clause colours are read through getClauseColor
         * and getClauseBaseColor instead.
         */
        public Builder setPrivacyColor(int color, int baseColor) {
            config.privacyColor = color;
            config.privacyBaseColor = baseColor;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            config.statusBarBgColor = color;
            config.statusBarTextColor = lightText;
            return this;
        }

        public UIConfigBuild build() {
            return config;
        }
    }
}
