package com.ellelor.login.dao;

public class Data_TB_UserInfo {
}
