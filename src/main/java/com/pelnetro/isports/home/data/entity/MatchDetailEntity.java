package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

/**
 * 描述： 直播详情实体
 */

public class MatchDetailEntity extends BaseDataEntity<MatchDetailItem> {
}
