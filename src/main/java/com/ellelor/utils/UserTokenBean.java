package com.ellelor.utils;

public class UserTokenBean {
}
