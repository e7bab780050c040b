package app.config2;

/**
 * 请求码
 */
public interface RequestCodes {
    /**
     * 登录页面
     */
    int requestLogin = 0x1001;

    /**
     * 注册页面
     */
    int requestRegister = 0x1002;

    /**
     * 分享页面
     */
    int requestShare = 0x1003;

    /**
     * 支付页面
     */
    int requestPay = 0x1004;

    /**
     * 账号绑定
     */
    int requestBind = 0x1005;

    /**
     * 拍照
     */
    int requestPhoto = 0x2001;

    /**
     * 扫描
     */
    int requestScan = 0x2002;

    /**
     * 通知
     */
    int requestNotify = 0x2003;
}
