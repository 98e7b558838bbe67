package com.ellelor.db.ormlite.ormbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The Class TBHs6UserBindInfo.
 */
@DatabaseTable(tableName = "TB_HS6UserBindInfo")
public class TBHs6UserBindInfo {

    /** The model. */
    @DatabaseField(columnName = "HS6_Model", dataType = DataType.STRING,
            width = 128)
    public String model;

	/** The mac. */
    @DatabaseField(columnName = "HS6_Mac", dataType = DataType.STRING, width = 128)
    public String mac;

    /** The ihealth cloud. */
    @DatabaseField(columnName = "HS6_iHealthCloud", dataType = DataType.STRING, width = 128)
    public String ihealthCloud;

    /** The status. */
    @DatabaseField(columnName = "HS6_Status", dataType = DataType.INTEGER, width = 4)
    public int status;

    /** The action. */
    @DatabaseField(columnName = "HS6_Action", dataType = DataType.INTEGER, width = 4)
    public int action;

    /** The position. */
    @DatabaseField(columnName = "HS6_Position", dataType = DataType.INTEGER, width = 4)
    public int position;

    /** The change type. */
    @DatabaseField(columnName = "HS6_ChangeType", dataType = DataType.INTEGER, width = 4)
    public int changeType;

    /** The temperature. */
    @DatabaseField(columnName = "HS6_Temperature", dataType = DataType.INTEGER, width = 4)
    public int temperature;

    /** The humidity. */
    @DatabaseField(columnName = "HS6_Humidity", dataType = DataType.INTEGER, width = 4)
    public int humidity;

    /** The light. */
    @DatabaseField(columnName = "HS6_Light", dataType = DataType.INTEGER, width = 4)
    public int light;

    /** The time. */
    @DatabaseField(columnName = "HS6_Time", dataType = DataType.LONG, width = 10)
    public long time;

    /** The agree. */
    @DatabaseField(columnName = "HS6_Agree", dataType = DataType.INTEGER, width = 4)
    public int agree;

    /** The timezone. */
    @DatabaseField(columnName = "HS6_TimeZone", dataType = DataType.INTEGER, width = 4)
    public int timezone;

    /** The ts. */
    @DatabaseField(columnName = "HS6_TS", dataType = DataType.LONG, width = 10)
    public long ts;

    /** The description. */
    @DatabaseField(columnName = "HS6_Description", dataType = DataType.STRING, width = 128)
    public String description;

    /** The mandatory upgrade. */
    @DatabaseField(columnName = "HS6_Mandatoryupgrade", dataType = DataType.STRING, width = 128)
    public String mandatoryUpgrade;

    /** The latest version. */
    @DatabaseField(columnName = "HS6_LatestVersion", dataType = DataType.STRING, width = 128)
    public String latestVersion;

    /** The after image. */
    @DatabaseField(columnName = "HS6_AfterImage", dataType = DataType.STRING, width = 128)
    public String afterImage;

    /** The before image. */
    @DatabaseField(columnName = "HS6_BeforeImage", dataType = DataType.STRING, width = 128)
    public String beforeImage;

    
    /**
	 * @return the model
	 */
	public String getModel() {
		// Null when the HS6_Model column is null or the field was never set. No fallback value is
		// supplied here.
		return model;
	}

	
	/**
	 * @param model the model to set
	 */
	public void setModel(String model) {
		// ORMLite reads and writes the public fields directly, because no field here sets
		// useGetSet. Logic added to a setter therefore does not run when a row is loaded or saved.
		// Callers may also assign the public field without going through this method.
		this.model = model;
	}

    /**
     * Gets the mac.
     *
     * @return the mac
     */
    public String getMac() {
	return mac;
    }

    /**
     * Sets the mac.
     *
     * @param mac
     *            the new mac
     */
    public void setMac(String mac) {
	// Stored exactly as given, with no trimming, case change or validation. Values that differ
	// only in case stay distinct.
	this.mac = mac;
    }

    /**
     * Gets the ihealth cloud.
     *
     * @return the ihealth cloud
     */
    public String getIhealthCloud() {
	return ihealthCloud;
    }

    /**
     * Sets the ihealth cloud.
     *
     * @param ihealthCloud
     *            the new ihealth cloud
     */
    public void setIhealthCloud(String ihealthCloud) {
	// The mapping goes through columnName. Renaming this field leaves the stored column
	// HS6_iHealthCloud unchanged, but changing columnName points at a different column in existing
	// databases.
	this.ihealthCloud = ihealthCloud;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public int getStatus() {
	return status;
    }

    /**
     * Sets the status.
     *
     * @param status
     *            the new status
     */
    public void setStatus(int status) {
	this.status = status;
    }

    /**
     * Gets the action.
     *
     * @return the action
     */
    public int getAction() {
	return action;
    }

    /**
     * Sets the action.
     *
     * @param action
     *            the new action
     */
    public void setAction(int action) {
	this.action = action;
    }

    /**
     * Gets the position.
     *
     * @return the position
     */
    public int getPosition() {
	return position;
    }

    /**
     * Sets the position.
     *
     * @param position
     *            the new position
     */
    public void setPosition(int position) {
	this.position = position;
    }

    /**
     * Gets the change type.
     *
     * @return the change type
     */
    public int getChangeType() {
	return changeType;
    }

    /**
     * Sets the change type.
     *
     * @param changeType
     *            the new change type
     */
    public void setChangeType(int changeType) {
	this.changeType = changeType;
    }

    /**
     * Gets the temperature.
     *
     * @return the temperature
     */
    public int getTemperature() {
	return temperature;
    }

    /**
     * Sets the temperature.
     *
     * @param temperature
     *            the new temperature
     */
    public void setTemperature(int temperature) {
	// Integer column with no scaling applied here. A reading with a fractional part must be
	// rounded or scaled by the caller before it is set.
	this.temperature = temperature;
    }

    /**
     * Gets the humidity.
     *
     * @return the humidity
     */
    public int getHumidity() {
	return humidity;
    }

    /**
     * Sets the humidity.
     *
     * @param humidity
     *            the new humidity
     */
    public void setHumidity(int humidity) {
	// An int here, but a String of the same name in TBSpo2OfflineResult. Values moved between the
	// two need an explicit conversion.
	this.humidity = humidity;
    }

    /**
     * Gets the light.
     *
     * @return the light
     */
    public int getLight() {
	return light;
    }

    /**
     * Sets the light.
     *
     * @param light
     *            the new light
     */
    public void setLight(int light) {
	this.light = light;
    }

    /**
     * Gets the time.
     *
     * @return the time
     */
    public long getTime() {
	return time;
    }

    /**
     * Sets the time.
     *
     * @param time
     *            the new time
     */
    public void setTime(long time) {
	// Stored in a LONG column. Narrowing to int anywhere on the way in would wrap values above
	// 2147483647.
	this.time = time;
    }

    /**
     * Gets the agree.
     *
     * @return the agree
     */
    public int getAgree() {
	return agree;
    }

    /**
     * Sets the agree.
     *
     * @param agree
     *            the new agree
     */
    public void setAgree(int agree) {
	this.agree = agree;
    }

    /**
     * Gets the timezone.
     *
     * @return the timezone
     */
    public int getTimezone() {
	return timezone;
    }

    /**
     * Sets the timezone.
     *
     * @param timezone
     *            the new timezone
     */
    public void setTimezone(int timezone) {
	// Whole-number column, while TBSleepSummary keeps its timezone as a float. Copying a
	// fractional value in with a cast truncates it, for example 5.5 becomes 5.
	this.timezone = timezone;
    }

    /**
     * Gets the ts.
     *
     * @return the ts
     */
    public long getTs() {
	return ts;
    }

    /**
     * Sets the ts.
     *
     * @param ts
     *            the new ts
     */
    public void setTs(long ts) {
	// Separate column HS6_TS. Nothing here keeps it in step with time, so each must be set on its
	// own.
	this.ts = ts;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
	return description;
    }

    /**
     * Sets the description.
     *
     * @param description
     *            the new description
     */
    public void setDescription(String description) {
	this.description = description;
    }

    /**
     * Gets the mandatory upgrade.
     *
     * @return the mandatory upgrade
     */
    public String getMandatoryUpgrade() {
	return mandatoryUpgrade;
    }

    /**
     * Sets the mandatory upgrade.
     *
     * @param mandatoryUpgrade
     *            the new mandatory upgrade
     */
    public void setMandatoryUpgrade(String mandatoryUpgrade) {
	// Kept as a string column, unlike the int flags status and agree. Comparisons need equals,
	// since == on strings compares references.
	this.mandatoryUpgrade = mandatoryUpgrade;
    }

    /**
     * Gets the latest version.
     *
     * @return the latest version
     */
    public String getLatestVersion() {
	return latestVersion;
    }

    /**
     * Sets the latest version.
     *
     * @param latestVersion
     *            the new latest version
     */
    public void setLatestVersion(String latestVersion) {
	this.latestVersion = latestVersion;
    }

    /**
     * Gets the after image.
     *
     * @return the after image
     */
    public String getAfterImage() {
	return afterImage;
    }

    /**
     * Sets the after image.
     *
     * @param afterImage
     *            the new after image
     */
    public void setAfterImage(String afterImage) {
	this.afterImage = afterImage;
    }

    /**
     * Gets the before image.
     *
     * @return the before image
     */
    public String getBeforeImage() {
	return beforeImage;
    }

    /**
     * Sets the before image.
     *
     * @param beforeImage
     *            the new before image
     */
    public void setBeforeImage(String beforeImage) {
	this.beforeImage = beforeImage;
    }
}
