package com.ellelor.db.bean;

public class Data_TB_HS6_THL {
}
