package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

/**
 * 用户实体
 */
public class UserEntity extends BaseDataEntity<User> {
}
