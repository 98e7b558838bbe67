package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.c.e;
import com.j256.ormlite.h.a_2;

@a_2(a="TB_ShareToMail")
public class UserEmail {
    @e(a="mailAddress")
    private String mailaddress;
    @e(a="iHealthCloud")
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
