package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBGroupofFood;

/**
 * A row of TB_GROUPOFFOOD, as mapped by TBGroupofFood.
 */
public class Data_TB_GroupofFood extends TBGroupofFood {
}
