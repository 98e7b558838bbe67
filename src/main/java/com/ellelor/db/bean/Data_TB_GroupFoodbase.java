package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBGroupFoodBase;

/**
 * A row of TB_GROUPFOODBASE, as mapped by TBGroupFoodBase.
 */
public class Data_TB_GroupFoodbase extends TBGroupFoodBase {
}
