/*
 * Declares a single callback that takes one int, selectBq.
 */
package com.ellelor.myvitals;

public interface MyVitalsToTrendsInterface {
    public void onMyVitalsToTrends(int selectBq);
}
