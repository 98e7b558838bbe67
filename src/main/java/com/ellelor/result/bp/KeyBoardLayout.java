/*
 * Compares each new height with the previous one in onSizeChanged and reports SHOW when the layout
 * gets shorter and HIDE when it gets taller. This works only when the window resizes for the
 * keyboard, and any height change counts, whatever its cause.
 */
package com.ellelor.result.bp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that tells its listener when the soft keyboard shows or hides, seen as the layout
 * getting shorter or taller again.
 */
public class KeyBoardLayout extends RelativeLayout {
	public static final int KEYBOARD_STATE_SHOW = -3;
	public static final int KEYBOARD_STATE_HIDE = -2;

	public interface onKybdsChangeListener {
		void onKeyBoardStateChange(int state);
	}

	private onKybdsChangeListener listener;

	public KeyBoardLayout(Context context) {
		super(context);
	}

	public KeyBoardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyBoardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnkbdStateListener(onKybdsChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// oldh is 0 on the first layout, which is no keyboard change; equal heights mean that only
		// the width changed.
		if (listener == null || oldh == 0 || h == oldh) {
			return;
		}
		listener.onKeyBoardStateChange(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
	}
}
