package com.telmeno.core.base.services;

import unnamed.LoginInfo;

/**
 * 用户服务接口
 */
public interface IUserService {
    LoginInfo getWxUserInfo();

    boolean hasBindAliInfo();

    void saveAliInfoToAccount(String aliUserId);
}
