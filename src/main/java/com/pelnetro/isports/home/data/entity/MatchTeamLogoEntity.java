package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

import java.util.List;

/**
 * The payload is a bare list of strings, with no wrapper object per entry.
 */
public class MatchTeamLogoEntity extends BaseDataEntity<List<String>> {
}
