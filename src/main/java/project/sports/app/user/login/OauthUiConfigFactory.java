/*
 * Builds the look of the one-key login authorization page in one static call. It reads three app
 * colours, feeds fixed texts, images, sizes and offsets into UIConfigBuild.Builder, and returns a
 * new built config. LoginManager calls it each time one-key login starts.
 */
package project.sports.app.user.login;

import android.graphics.Color;

import com.pelnetro.isports.R;
import com.rich.oauth.core.UIConfigBuild;

import app.config2.ServerUrls;
import app.util.ScreenUtils;

/**
 * 登录UI 自定义配置工厂
 */

public class OauthUiConfigFactory {
    public static UIConfigBuild buildOauthUiConfig() {
        // Colours are read on every call. mainColor drives the status bar, navigation background
        // and link accents; subColor the number and secondary text; baseColor the plain agreement
        // text.
        final int mainColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);
        final int subColor =  ScreenUtils.getAppResources().getColor(R.color.black_color);
        final int baseColor = ScreenUtils.getAppResources().getColor(R.color.gray_color);

        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        builder.setOauthLogo(R.mipmap.app_holder_ic); // 授权页logo
        builder.setRootBg(R.drawable.layer_oauth_tog_bg); // 窗口化弹窗背景图片
        builder.setNavBgColor(Color.TRANSPARENT);
        // An empty navigation text and a transparent title colour leave the top bar without
        // visible text.
        builder.setNavText(""); // 导航栏文字
        builder.setNavBack(R.mipmap.app_holder_ic); // 导航栏返回键图片
        builder.setTitleTextColor(Color.TRANSPARENT); // 标题文字颜色
        builder.setLoginBtnBg(R.drawable.btn_app_blue_bg_selector_2); // 登录按钮
        builder.setLoginBtnText("本机号码一键登录"); // 登录按钮文字
        // Button size and the offsets below are bare numbers, in whatever unit UIConfigBuild
        // expects.
        builder.setLoginBtnWidth(300);
        builder.setLoginBtnHight(50);
        builder.setLoginBtnTextColor(Color.WHITE); // 登录按钮文字颜色
        builder.setSwitchText("其他手机号码登录"); // 其他登录按钮
        builder.setSwitchTextColor(subColor); // 其他登录按钮文字颜色
        // The switch text and colour set above stay in the config, but nothing is shown while this
        // is true.
        builder.setSwitchIsHide(true); // 隐藏其他登录按钮
        builder.setProtocolSelected(false); // 默认是否选中协议
        // The agreement link points at ServerUrls.userAgreementUrl, read each time the config is
        // built.
        builder.setProtocol("用户协议", ServerUrls.userAgreementUrl); // 协议文字
        builder.setPrivacyColor(mainColor, baseColor); // 协议文字颜色
        builder.setStatusBar(mainColor, false); // 状态栏颜色
        builder.setNavColorBgColor(mainColor); // 导航栏背景色
        builder.setNumberColor(subColor); // 本机号码字体颜色
        builder.setOuathStateTextColor(subColor);
        builder.setNumberSize(40); // 本机号码字体大小
        builder.setNumberOffsetX(0); // X轴偏移
        builder.setNumFieldOffsetY(280); // 号码栏Y轴偏移
        builder.setNumFieldOffsetY_B(0); // 号码栏Y轴偏移[相对底部]
        builder.setNavTextColor(Color.WHITE); // 导航栏字体颜色
        builder.setLogBtnOffsetY_B(200); // 登录按钮偏移量(相对底部)
        builder.setLogBtnOffsetY(380); // 登录按钮偏移量(相对顶部)
        builder.setPrivacyOffsetY(0); // 协议栏偏移量(相对顶部)
        builder.setPrivacyOffsetY_B(210); // 协议栏偏移量(相对底部)
        builder.setPrivacyMarginLeft(40); // 协议栏左边距
        builder.setPrivacyMarginRight(40); // 协议栏右边距
        builder.setPrivacyTextSize(10); // 协议文字字体大小
        builder.setClauseBaseColor(baseColor); // 协议文字基色
        builder.setClauseColor(mainColor); // 协议文字颜色
        builder.setIsGravityCenter(false); // 协议栏是否居中显示

        return builder.build();
    }
}
