package com.ellelor.db.bean;

import com.ellelor.db.ormlite.ormbean.TBGoalWeight;

/**
 * A weight goal, a row of TB_GoalWeight as mapped by TBGoalWeight.
 */
public class Data_TB_GoalWeight extends TBGoalWeight {
}
