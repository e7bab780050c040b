package com.pelnetro.support.app;

import androidx.fragment.app.Fragment;

/**
 * 应用的 Fragment 基类
 */
public class AppFragment extends Fragment {
}
