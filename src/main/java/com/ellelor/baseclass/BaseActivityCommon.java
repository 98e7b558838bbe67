package com.ellelor.baseclass;

import android.app.Activity;

/** Common base of the result, trends and settings screens. */
public class BaseActivityCommon extends Activity {
}
