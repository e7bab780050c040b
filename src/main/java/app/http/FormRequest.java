/*
 * HttpManager gets T from getResponseType and parses the body with parseResponse on the network
 * thread. It then calls onSuccess or onFailure on the main thread. T must be bound to a concrete
 * type somewhere in the subclass chain, or parsing falls back to Object.
 */
package app.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求回调：返回内容按子类声明的类型 T 用 Gson 解析，onSuccess / onFailure 在主线程回调。
 */
public abstract class FormRequest<T> {
    private static final Gson gson = new Gson();

    /**
     * 请求失败（网络错误、HTTP 错误码或无法解析的返回）
     */
    public abstract void onFailure(@NonNull RequestCall call, @NonNull IOException e);

    /**
     * 请求成功
     */
    public abstract void onSuccess(@NonNull RequestCall call, @NonNull T entity);

    /**
     * 解析返回内容，运行在网络线程
     */
    @SuppressWarnings("unchecked")
    public T parseResponse(String response, Type type) {
        // String bypasses Gson, so FormRequest<String> receives the raw body.
        if (type == String.class) {
            return (T) response;
        }
        return gson.fromJson(response, type);
    }

    /**
     * 子类声明的 T，沿继承链解析（如 BaseCallback&lt;UserEntity&gt; 的匿名子类）
     */
    public Type getResponseType() {
        // While walking up, each type variable is mapped to its argument, and variables already
        // resolved lower down are substituted. E.g. take an anonymous subclass of
        // BaseCallback<UserEntity>, where BaseCallback<E> extends FormRequest<E>: E maps to
        // UserEntity first, then FormRequest's T maps to that same UserEntity.
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        Class<?> clazz = getClass();
        while (clazz != null && clazz != FormRequest.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    if (argument instanceof TypeVariable && resolved.containsKey(argument)) {
                        argument = resolved.get(argument);
                    }
                    resolved.put(variables[i], argument);
                }
                clazz = raw;
            } else {
                clazz = clazz.getSuperclass();
            }
        }
        Type type = resolved.get(FormRequest.class.getTypeParameters()[0]);
        // A raw subclass, an unresolved variable or a wildcard falls back to Object, which Gson
        // parses into maps and lists.
        if (type == null || type instanceof TypeVariable || type instanceof java.lang.reflect.WildcardType) {
            return Object.class;
        }
        return type;
    }
}
