/*
 * Single-method contract for an object that can draw itself without parameters.
 */
package com.ellelor.test.bp.Interface.View;

public interface IJustDraw
{
    void draw();
}
