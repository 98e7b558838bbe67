/*
 * Maps the TB_ShareToMail table for ORMLite: each row pairs a mail address column with an
 * iHealthCloud column, both plain text that may be null. ORMLite fills the private fields by
 * reflection, and no id field exists.
 */
package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="TB_ShareToMail")
public class UserEmail {
    @DatabaseField(columnName="mailAddress")
    private String mailaddress;
    @DatabaseField(columnName="iHealthCloud")
    private String iHealthCloud;

    public String getMailaddress() {
        return mailaddress;
    }

    public String getiHealthCloud() {
        return iHealthCloud;
    }

    public void setMailaddress(String mailaddress) {
        this.mailaddress = mailaddress;
    }

    public void setiHealthCloud(String iHealthCloud) {
        this.iHealthCloud = iHealthCloud;
    }
}
