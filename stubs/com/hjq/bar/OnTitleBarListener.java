// Stand-in for the click listener of the TitleBar library (com.github.getActivity:TitleBar), which
// is not served here. Only the three clicks the screens handle.
package com.hjq.bar;

import android.view.View;

/**
 * 标题栏点击监听
 */
public interface OnTitleBarListener {

    /** 左项（返回）被点击 */
    default void onLeftClick(View view) {
    }

    /** 标题被点击 */
    default void onTitleClick(View view) {
    }

    /** 右项被点击 */
    default void onRightClick(View view) {
    }
}
