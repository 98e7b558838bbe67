/*
 * Serves two lists: getLocalesAgent fills localeId and localeCode, while getdynamic_content fills
 * localeId, placeHolder and dynamicContent. Every string starts empty and the ID at 0, so
 * getTagName can call equals on placeHolder for any record built here.
 */
package com.ellelor.myvitals.customers.EU;

public class ZendeskApiDataLocales {
	
	public int localeId; //  unsigned integer 
	public String localeCode;//    string  
	
	public ZendeskApiDataLocales() {
		this.localeId = 0;
		this.localeCode = "";
		this.dynamicContent = "";
		this.placeHolder = "";
	}
	
	// dynamic_content
	public String dynamicContent;
	public String placeHolder;
	
	public String getDynamicContent() {
		return dynamicContent;
	}
	
	public void setDynamicContent(String dynamicContent) {
		this.dynamicContent = dynamicContent;
	}
	
	public String getLocaleCode() {
		return localeCode;
	}

	public void setLocaleCode(String localeCode) {
		this.localeCode = localeCode;
	}

	public int getLocaleId() {
		return localeId;
	}

	public void setLocaleId(int localeId) {
		this.localeId = localeId;
	}

	public String getPlaceHolder() {
		return placeHolder;
	}

	public void setPlaceHolder(String placeHolder) {
		this.placeHolder = placeHolder;
	}

}
