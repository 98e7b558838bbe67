package com.ellelor.login.dao;

import com.ellelor.db.ormlite.ormbean.TBUserToken;

/**
 * A row of TB_USERTOKEN, as mapped by TBUserToken.
 */
public class Data_TB_UserToken extends TBUserToken {
}
