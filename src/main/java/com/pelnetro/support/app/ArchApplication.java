package com.pelnetro.support.app;

import android.app.Application;

/**
 * 应用的 Application 基类
 */
public class ArchApplication extends Application {
}
