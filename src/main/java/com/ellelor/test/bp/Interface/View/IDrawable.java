/*
 * Lets each layer of an animation be drawn by whoever owns the canvas.
 */
package com.ellelor.test.bp.Interface.View;

import android.graphics.Canvas;

/**
 * One layer of a measuring animation, drawn onto the canvas it is given.
 */
public interface IDrawable {

    void draw(Canvas canvas);
}
