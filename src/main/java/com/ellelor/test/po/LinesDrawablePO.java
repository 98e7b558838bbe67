package com.ellelor.test.po;

import com.ellelor.test.bp.baseView.LinesDrawable;

/**
 * The oximeter's pulse wave line, drawn like the blood pressure pulse line.
 */
public class LinesDrawablePO extends LinesDrawable {
}
