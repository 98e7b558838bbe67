package com.ellelor.db.bean;

/**
 * A row of TB_WEIGHTOFFLINERESULT_UPLOAD: the same columns and accessors as
 * Data_TB_WeightoffLineResult.
 */
public class Data_TB_WeightoffLineResult_Upload extends Data_TB_WeightoffLineResult {
}
