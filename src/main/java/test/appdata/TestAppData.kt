package test.appdata

/**
 * @description 测试页面展示的应用数据
 */
data class TestAppData(
        /** 名称 */
        var name :  String,
        /** APP 版本名 */
        var version : String,
        /** 渠道 */
        var channel : String,
        /** 服务器地址 */
        var url : String,
        /** 设备 id */
        var deviceId: String,
        /** 用于消息推送得到的 token */
        var pushToken : String
)
