/*
 * Groups the current user's info, token and unit records in one mutable holder. The constructor
 * and field initializer give each record a fresh instance, so the getters return non-null objects
 * until a setter replaces them. The setters store whatever reference they are given, including
 * null.
 */
package com.ellelor.login.dao;

public class CurrentUserBean {

    private Data_TB_UserInfo CurrentUserInfo;
    private Data_TB_UserToken CurrentUserToken;
    private Data_TB_Unit CurrentUserUnit = new Data_TB_Unit();

    public CurrentUserBean() {
        this.CurrentUserInfo = new Data_TB_UserInfo();
        this.CurrentUserToken = new Data_TB_UserToken();
    }

    public Data_TB_UserInfo getCurrentUserInfo() {
        return CurrentUserInfo;
    }

    public Data_TB_UserToken getCurrentUserToken() {
        return CurrentUserToken;
    }

    public Data_TB_Unit getCurrentUserUnit() {
        return CurrentUserUnit;
    }

    public void setCurrentUserInfo(Data_TB_UserInfo currentUserInfo) {
        CurrentUserInfo = currentUserInfo;
    }

    public void setCurrentUserToken(Data_TB_UserToken currentUserToken) {
        CurrentUserToken = currentUserToken;
    }

    public void setCurrentUserUnit(Data_TB_Unit currentUserUnit) {
        CurrentUserUnit = currentUserUnit;
    }

}
