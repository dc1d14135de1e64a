/*
 * Holds one Boolean, requireLoginNav, fixed by the constructor and read through its getter; it may
 * be null.
 */
package com.galravia.houseproperty.potato.user;

/**
 * 用户登录导航相关的配置
 */
public final class UserNavConfig {
    private Boolean requireLoginNav;

    public UserNavConfig(Boolean requireLoginNav) {
        this.requireLoginNav = requireLoginNav;
    }

    public final Boolean getRequireLoginNav() {
        return requireLoginNav;
    }
}
