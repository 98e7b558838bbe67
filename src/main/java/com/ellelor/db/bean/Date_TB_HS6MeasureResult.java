package com.ellelor.db.bean;

public class Date_TB_HS6MeasureResult {
}
