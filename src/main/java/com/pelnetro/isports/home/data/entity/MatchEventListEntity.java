package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

import java.util.List;

/**
 * 描述： 赛况列表实体
 */

public class MatchEventListEntity extends BaseDataEntity<List<MatchEventItem>> {
}
