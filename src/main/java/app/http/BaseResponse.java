package app.http;

/**
 * 接口返回实体的标记接口，FormRequest 按回调的类型用 Gson 解析。
 */
public interface BaseResponse {
}
