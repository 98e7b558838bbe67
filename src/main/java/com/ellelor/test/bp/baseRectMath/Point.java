/*
 * Holds one unchangeable pair of canvas coordinates that the drawables use to place themselves.
 */
package com.ellelor.test.bp.baseRectMath;

/**
 * A position on the animation's canvas.
 */
public class Point {

    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
