package com.pelnetro.support.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用的 Activity 基类
 */
public class AppActivity extends AppCompatActivity {
}
