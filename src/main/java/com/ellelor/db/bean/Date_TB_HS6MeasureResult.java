package com.ellelor.db.bean;

/**
 * A scale bound to the user as the cloud returns it: the same row of TB_HS6UserBindInfo as
 * Data_TB_HS6UserBindInfo.
 */
public class Date_TB_HS6MeasureResult extends Data_TB_HS6UserBindInfo {
}
