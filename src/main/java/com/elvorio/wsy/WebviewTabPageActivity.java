package com.elvorio.wsy;

/**
 * 商城页面
 */
public class WebviewTabPageActivity extends webviewActivity {
}
