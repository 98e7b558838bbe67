/*
 * Maps one row of the TB_CUSTOMSPORT table to an object for ORMLite. A row holds a named sport
 * entry with a selection amount, sport time, calorie figures, photo name, timestamps and sync
 * fields. ORMLite infers each column type from the Java type, sets the public fields directly by
 * reflection, and creates instances through the no-argument constructor. The getters and setters
 * serve application code only. No id field is declared, so rows are found by column queries rather
 * than by id.
 */
package com.ellelor.db.ormlite.ormliteBeanDao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_CUSTOMSPORT")
public class CustomSportDao
{
    /**
     * ORMLite needs this no-argument constructor to create objects from query rows. It must stay
     * if any other constructor is added.
     */
    public CustomSportDao()
    {
    }

    public int getAmountSelect()
    {
        return amountSelect;
    }

    public float getAmountSportTime()
    {
        return amountSportTime;
    }

    public int getChangeType()
    {
        return changeType;
    }

    public String getCustomSportID()
    {
        return customSportID;
    }

    public String getIhealthCloud()
    {
        return ihealthCloud;
    }

    public long getInputTimeStamp()
    {
        return inputTimeStamp;
    }

    public String getPhotoName()
    {
        return photoName;
    }

    public String getSportName()
    {
        return sportName;
    }

    public long getSportTime()
    {
        return sportTime;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * Returns the stored float only. Nothing in this class derives it from unitCalore or any other
     * field.
     */
    public float getTotalCalore()
    {
        return totalCalore;
    }

    public float getUnitCalore()
    {
        return unitCalore;
    }

    /**
     * Every setter reuses the field name for its parameter, so each one depends on this. to assign
     * the field rather than the parameter.
     */
    public void setAmountSelect(int amountSelect)
    {
        this.amountSelect = amountSelect;
    }

    public void setAmountSportTime(float amountSportTime)
    {
        this.amountSportTime = amountSportTime;
    }

    public void setChangeType(int changeType)
    {
        this.changeType = changeType;
    }

    public void setCustomSportID(String customSportID)
    {
        this.customSportID = customSportID;
    }

    public void setIhealthCloud(String ihealthCloud)
    {
        this.ihealthCloud = ihealthCloud;
    }

    public void setInputTimeStamp(long inputTimeStamp)
    {
        this.inputTimeStamp = inputTimeStamp;
    }

    public void setPhotoName(String photoName)
    {
        this.photoName = photoName;
    }

    public void setSportName(String sportName)
    {
        this.sportName = sportName;
    }

    public void setSportTime(long sportTime)
    {
        this.sportTime = sportTime;
    }

    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setTotalCalore(float totalCalore)
    {
        this.totalCalore = totalCalore;
    }

    public void setUnitCalore(float unitCalore)
    {
        this.unitCalore = unitCalore;
    }

    @DatabaseField(columnName = "amountSelect")
    public int amountSelect;

    @DatabaseField(columnName = "amountSportTime")
    public float amountSportTime;

    /**
     * The column starts with a capital C, unlike the field. Queries must use ChangeType.
     */
    @DatabaseField(columnName = "ChangeType")
    public int changeType;

    @DatabaseField(columnName = "customSportID")
    public String customSportID;

    @DatabaseField(columnName = "ihealthCloud")
    public String ihealthCloud;

    @DatabaseField(columnName = "inputTimeStamp")
    public long inputTimeStamp;

    /**
     * The column is spelled PhotoName with a capital P, unlike the field photoName.
     */
    @DatabaseField(columnName = "PhotoName")
    public String photoName;

    @DatabaseField(columnName = "sportName")
    public String sportName;

    @DatabaseField(columnName = "sportTime")
    public long sportTime;

    /**
     * Both timestamp columns are plain longs that default to 0 when never set. Nothing here ties
     * their values together.
     */
    @DatabaseField(columnName = "timeStamp")
    public long timeStamp;

    @DatabaseField(columnName = "totalCalore")
    public float totalCalore;

    @DatabaseField(columnName = "unitCalore")
    public float unitCalore;

}
