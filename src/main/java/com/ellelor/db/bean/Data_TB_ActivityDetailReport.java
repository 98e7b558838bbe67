package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBAMAResultUp;

/**
 * A row of TB_ActivityDetailReport or TB_ActivityDetailReport_up: the same columns and accessors as TBAMAResultUp.
 */
public class Data_TB_ActivityDetailReport extends TBAMAResultUp {
}
