/*
 * Generic response entity that adds a typed data payload to the fields it inherits from
 * BaseEntity.
 */
package com.pelnetro.isports.app.data.entity;

/**
 * 带 data 的返回实体：{errno, errmsg, data}
 */
public class BaseDataEntity<T> extends BaseEntity {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
