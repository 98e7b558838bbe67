/*
 * Carries an int ID and a string id, bound to its owning CommCloudUserV5.
 */
package com.ellelor.cloud.tools;

public class CommCloudUserV5$userUpload_Return
{
    public int ID;
    /**
     * Has no accessor, so only code in this package can read or change it.
     */
    String iHealthID;
    final CommCloudUserV5 outer;
    
    CommCloudUserV5$userUpload_Return(final CommCloudUserV5 outer) {
        this.outer = outer;
        this.ID = 0;
        this.iHealthID = new String();
    }
}
