/*
 * Pairs a product name with a drawable resource ID for one adapter row; they stay null and 0 until
 * set.
 */
package com.ellelor.myvitals.customers.EU;

public class ZendeskApiPictureData {
	String productName;
    int drawableId;

	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }


}
