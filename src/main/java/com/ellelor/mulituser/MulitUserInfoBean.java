package com.ellelor.mulituser;

public class MulitUserInfoBean {
}
