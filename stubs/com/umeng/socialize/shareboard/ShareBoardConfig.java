// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core) ShareBoardConfig: the look of the
// share board; the stand-in board uses the title and the cancel text.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;

    String titleText;
    String cancelButtonText = "取消";
    int backgroundColor;
    int menuItemBackgroundShape = BG_SHAPE_NONE;
    int menuItemTextColor;
    int cancelButtonTextColor;
    boolean indicatorVisible = true;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        menuItemTextColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        cancelButtonTextColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
