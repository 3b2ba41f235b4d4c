package com.belsatec.user;

/**
 * 全局配置
 */
public class AppConfigs {
    /**
     * 登录令牌, 每个请求都带在请求头里
     */
    public static String HEADER = "";
}
