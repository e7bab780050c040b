/*
 * Drives the AuthnHelper SDK for phone-number login through a lazily created singleton. preLogin
 * fetches phone info, loginAuth builds a custom authorization page from a UIConfigBuild and starts
 * login, and getAccessCode requests a token. Each of these turns the SDK's JSON resultCode into
 * ModelCallback calls tagged with 2. preLogin and loginAuth store the helper in the authnHelper
 * field, which quitAuth later uses to close the authorization activity, so quitAuth does nothing
 * until one of them has run.
 */
package auth.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.LoginClickListener;
import com.cmic.sso.sdk.auth.LoginPageInListener;
import com.cmic.sso.sdk.auth.TokenListener;
import com.rich.oauth.R;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.BindViewUtil;
import com.rich.oauth.util.ConvertUtil;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.RichLogUtil;

import org.json.JSONObject;

/**
 *  AuthManager 是一个单例类，提供了预授权、登录授权、获取取号码凭证等功能。
 *  它支持权限请求、显示UI、处理授权结果等。
 */
public class AuthManager {

    /**
     * Set by preLogin and loginAuth and read by quitAuth; it stays null until one of those has
     * run.
     */
    public AuthnHelper authnHelper;
    public static final String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile AuthManager instance = null;

    // 预授权接口
    public void preLogin(final Context context, final ModelCallback callback, InitResult.AppCredentials appCredentials) {
        // Without a callback no result could be delivered, so the SDK is not called at all.
        if (callback == null) return;
        authnHelper = AuthnHelper.getInstance(context.getApplicationContext());
        authnHelper.getPhoneInfo(appCredentials.appId, appCredentials.appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int code, JSONObject json) {
                if (json == null) {
                    callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"), 2);
                    return;
                }
                // A missing resultCode reads as 0 and falls into the default branch, which
                // forwards resultDesc, or an empty string if that is absent.
                int resultCode = json.optInt("resultCode");
                switch (resultCode) {
                    // 103000 is the only success code here; the raw SDK JSON goes to the callback
                    // unchanged.
                    case 103000:
                        callback.onPreLoginSuccessResult(json.toString(), 2);
                        break;
                    case 200005:
                        // Besides reporting failure, this asks for READ_PHONE_STATE again with
                        // request code 1010 on API 23 and above; the cast requires context to be
                        // an Activity.
                        if (Build.VERSION.SDK_INT >= 23)
                            ActivityCompat.requestPermissions((Activity) context, requiredPermissions, 1010);
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）"), 2);
                        break;
                    case 200022:
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "无网络"), 2);
                        break;
                    default:
                        String resultDesc = json.optString("resultDesc");
                        callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        }, 8000);
    }

    // 拉起登陆授权页面接口
    public void loginAuth(final Context context, final ModelCallback callback, InitResult.AppCredentials appCredentials, UIConfigBuild uiConfig) {
        // A null uiConfig falls back to a UIConfigBuild built with defaults, so every getter used
        // below has a value to return.
        if (callback == null) return;
        if (uiConfig == null) {
            uiConfig = new UIConfigBuild.Builder().build();
        }
        authnHelper = AuthnHelper.getInstance(context.getApplicationContext());
        // The page-in listener only logs whether the authorization page opened (code 200087) or
        // not; it reports nothing to the callback.
        authnHelper.setPageInListener(new LoginPageInListener() {
            @Override
            public void onLoginPageInComplete(String code, JSONObject json) {
                if (code.equals("200087")) {
                    RichLogUtil.d("initSDK", "page in---------------");
                } else {
                    RichLogUtil.d("initSDK", "移动未进入授权页面");
                }
            }
        });
        RelativeLayout mRelativeLayout = new RelativeLayout(context);
        mRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Inflated with the throwaway RelativeLayout as parent but not attached to it, so the root
        // gets layout params without being added; it reaches the screen through setAuthContentView
        // below.
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.oauth_root_view, mRelativeLayout, false);
        Resources resources = context.getResources();
        // setLogBtnImgPath below takes a string, so the button background resource id is turned
        // into its entry name here; an invalid id throws Resources.NotFoundException.
        String loginBtnBgStr = resources.getResourceEntryName(uiConfig.getLoginBtnBg());
        rootView.setBackground(resources.getDrawable(uiConfig.getRootBg()));
        ImageView img = rootView.findViewById(R.id.cmcc_ouath_image_logo);
        img.setImageDrawable(resources.getDrawable(uiConfig.getLogo()));
        RelativeLayout navContainer = rootView.findViewById(R.id.cmcc_ouath_navi_container);
        navContainer.setBackgroundColor(uiConfig.getNavBgColor());
        ImageView backview = rootView.findViewById(R.id.cmcc_ouath_navi_return);
        backview.setImageDrawable(resources.getDrawable(uiConfig.getNavBackImg()));
        // The back arrow closes the SDK's authorization activity without calling the callback.
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quitAuth();
            }
        });
        TextView title = rootView.findViewById(R.id.cmcc_ouath_navi_title);
        title.setText(uiConfig.getNavText());
        title.setTextColor(uiConfig.getTitleTextColor());
        TextView ouathState = rootView.findViewById(R.id.cmcc_ouath_state_text);
        // Picks the provider line from operatorType "1", "2" or "3"; any other value leaves the
        // text from the layout.
        switch (AuthnHelper.getInstance(context).getNetworkType(context).optString("operatorType")) {
            case "1":
                ouathState.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                ouathState.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                ouathState.setText("手机认证服务由中国电信提供");
                break;
        }
        ouathState.setTextColor(uiConfig.getOuathStateTextColor());
        TextView otherWay = rootView.findViewById(R.id.cmcc_ouath_other_way);
        otherWay.setText(uiConfig.getSwitchText());
        otherWay.setTextColor(uiConfig.getSwitchTextColor());
        if (uiConfig.isSwitchIsHide()) otherWay.setVisibility(View.GONE);
        // Reports the choice of another login way before closing the page, so the callback is
        // notified even though quitAuth ends the activity.
        otherWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onOtherLoginWayResult(2);
                quitAuth();
            }
        });

        // Assembles the SDK theme around rootView. The left and right login button margins both
        // come from getLoginButtonMargin, which centres the button on the screen's shorter side.
        // The privacy line adds the extra protocol segment only when getProtocolName is non-empty:
        // name X gives 登录即同意$$《运营商条款》$$ 、《X》并使用本机号码校验, while an empty name drops the middle part.
        // The second argument wraps the name in 《》 and is passed together with getProtocolUrl.
        AuthThemeConfig config = new AuthThemeConfig.Builder()
                .setAuthContentView(rootView)
                .setStatusBar(uiConfig.getStatusBarBgColor(), uiConfig.getStatusBarTextColor())
                .setNumberSize(uiConfig.getNumberSize()) //设置手机号码字体大小
                .setNumberColor(uiConfig.getNumberColor()) //设置手机号码字体颜色
                .setNumberOffsetX(uiConfig.getNumberOffsetX()) //设置手机号码认证框偏移X
                .setNumFieldOffsetY_B(uiConfig.getNumFieldOffsetY_B()) //以底部为参照物Y偏移
                .setNumFieldOffsetY(uiConfig.getNumFieldOffsetY()) //以标题栏下边缘为参照物Y偏移
                .setNavTextColor(uiConfig.getNavTextColor()) //导航栏文字颜色
                .setNavColor(uiConfig.getNavColorBgColor()) //导航栏背景颜色
                .setLogBtnText(uiConfig.getLoginBtnText()) //登录按钮文字
                .setLogBtnTextColor(uiConfig.getLoginBtnTextColor()) //登录按钮文字颜色
                .setLogBtnImgPath(loginBtnBgStr) //登录按钮背景
                .setLogBtnText(uiConfig.getLoginBtnText(), uiConfig.getLoginBtnTextColor(), 15)
                .setLogBtnOffsetY_B(uiConfig.getLogBtnOffsetY_B()) //以底部为参照物Y偏移
                .setLogBtnOffsetY(uiConfig.getLogBtnOffsetY()) //以标题栏下边缘为参照物Y偏移
                .setLogBtn(uiConfig.getLoginButtonWidth(), uiConfig.getLoginButtonHight()) //设置登录按钮的宽高
                .setLogBtnMargin(getLoginButtonMargin(context, uiConfig), getLoginButtonMargin(context, uiConfig))
                .setLogBtnClickListener(new LoginClickListener() {
                    // Both hooks are empty, so nothing in this class reacts to the button press
                    // itself; results come through the TokenListener passed to loginAuth below.
                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {

                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {

                    }
                })
                .setCheckedImgPath("umcsdk_check_image")//选中按钮
                .setUncheckedImgPath("umcsdk_uncheck_image")//未选中按钮
                .setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", 13, 13)
                .setPrivacyState(uiConfig.isProtocolSeleted())// 设置隐私条款的状态（选中或者未选中）
                .setCheckTipText("请勾选同意服务条款")
                .setPrivacyAlignment(TextBuilders.builderOf("登录即同意$$《运营商条款》$$")
                        .append(!TextUtils.isEmpty(uiConfig.getProtocolName()) ? TextBuilders.builderOf(" 、《").append(uiConfig.getProtocolName()).append("》").toString() : "")
                        .append("并使用本机号码校验").toString(),
                        TextBuilders.builderOf("《").append(uiConfig.getProtocolName()).append("》").toString(), uiConfig.getProtocolUrl(), null, null)
                .setPrivacyText(uiConfig.getPrivacyTextSize(), uiConfig.getClauseBaseColor(), uiConfig.getClauseColor(), uiConfig.isGravityCenter())
                .setPrivacyMargin(uiConfig.getPrivacyMarginLeft(), uiConfig.getPrivacyMarginRight())
                .setPrivacyOffsetY(uiConfig.getPrivacyOffsetY())
                .setPrivacyOffsetY_B(uiConfig.getPrivacyOffsetY_B())
                .build();

        authnHelper.setAuthThemeConfig(config);
        authnHelper.loginAuth(appCredentials.appId, appCredentials.appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int code, JSONObject json) {
                RichLogUtil.e(json.toString());
                // 103000 goes to onSuccessResult with the raw JSON, 200020 to
                // onBackPressedListener with no data, and every other code to onFailureResult
                // built from resultCode and resultDesc.
                int resultCode = json.optInt("resultCode");
                if (103000 == resultCode) {
                    callback.onSuccessResult(json.toString(), 2);
                } else if (200020 == resultCode) {
                    callback.onBackPressedListener();
                } else {
                    String resultDesc = json.optString("resultDesc");
                    callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        });
    }

    // 获取取号码凭证
    public void getAccessCode(Context context, final ModelCallback callback, InitResult.AppCredentials appCredentials) {
        // Unlike preLogin and loginAuth, this makes a fresh getInstance call and leaves the
        // authnHelper field untouched, so it does not enable quitAuth.
        AuthnHelper.getInstance(context.getApplicationContext()).mobileAuth(appCredentials.appId, appCredentials.appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int code, JSONObject json) {
                int resultCode = json.optInt("resultCode");
                // The token is read before the code check but is passed on only when resultCode is
                // 103000; failures get a JSON built from resultCode and resultDesc instead.
                String accessCode = json.optString("token");
                if (103000 == resultCode) {
                    callback.onGetAccessCodeSuccessResult(accessCode, 2);
                } else {
                    String resultDesc = json.optString("resultDesc");
                    callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
                }
            }
        });
    }

    // 获取单例对象
    public static AuthManager getInstance() {
        // Double-checked locking: the unsynchronized check keeps later calls free of the lock, and
        // the second check inside the lock stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * Converts both screen sides from px to dp, then halves the shorter one minus
     * getLoginButtonWidth using integer division. Example: 360x640 dp and width 300 give
     * (360-300)/2 = 30, and in landscape at 640x360 the height of 360 is used, again giving 30. A
     * button wider than the shorter side yields a negative margin.
     */
    public final int getLoginButtonMargin(Context context, UIConfigBuild uiConfig) {
        int screenWidth = ConvertUtil.px2dp(context, BindViewUtil.getScreenWidth(context));
        int screenHeight = ConvertUtil.px2dp(context, BindViewUtil.getScreenHeight(context));
        int loginButtonMargin;
        if (screenWidth > screenHeight) {
            loginButtonMargin = (screenHeight - uiConfig.getLoginButtonWidth()) / 2;
        } else {
            loginButtonMargin = (screenWidth - uiConfig.getLoginButtonWidth()) / 2;
        }
        return loginButtonMargin;
    }

    // 当前方法的作用是关闭当前的授权页面Activity。
    public void quitAuth() {
        // Guarded because the field stays null until preLogin or loginAuth has run.
        if (authnHelper != null) {
            authnHelper.quitAuthActivity();
        }
    }

}
