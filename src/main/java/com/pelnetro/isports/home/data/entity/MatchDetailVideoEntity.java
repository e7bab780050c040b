package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

import java.util.List;

/**
 * 描述： 视频录制实体
 */

public class MatchDetailVideoEntity extends BaseDataEntity<List<MatchVideoItem>> {
}
