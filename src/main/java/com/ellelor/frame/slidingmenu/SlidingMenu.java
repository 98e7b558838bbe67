/*
 * Lays out a menu view under a content view in one FrameLayout and opens or closes the menu by
 * translating the content sideways, either animated or at once. toggle and touch both go through
 * showMenu and showContent, which set mMenuShowing at once, call the open or close listener, and
 * then slide. The opened or closed listener runs only when the slide ends. A drag never moves the
 * content while the finger moves; only the release decides the outcome.
 */
package com.ellelor.frame.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A menu behind the screen's content: opening it slides the content aside until only the behind
 * offset of it is left showing. Mode 0 keeps the menu on the left, 1 on the right. Touch mode
 * above: 0 a drag from the content's edge, 1 a drag anywhere on the content, 2 no drag opens or
 * closes it; a tap on the content while the menu shows always closes it.
 */
public class SlidingMenu extends FrameLayout {

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnCloseListener {
		void onClose();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private static final int ANIMATION_DURATION = 250;

	private View mMenu;
	private View mContent;
	private int mMode;
	private int mTouchModeAbove = 1;
	private int mBehindOffset;
	private Drawable mShadow;
	private boolean mMenuShowing;
	private OnOpenListener mOpenListener;
	private OnOpenedListener mOpenedListener;
	private OnCloseListener mCloseListener;
	private OnClosedListener mClosedListener;

	private final int mTouchSlop;
	private final int mEdgeWidth;
	private float mDownX;
	private float mDownY;
	private boolean mDragging;

	public SlidingMenu(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 48 dp in pixels: at density 2 this is 96 pixels, the strip from which touch mode 0 can
		// start a drag.
		mEdgeWidth = (int) (48 * getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	/** The view that the menu slides out from under. */
	public void setContent(View content) {
		if (mContent != null) {
			removeView(mContent);
		}
		mContent = content;
		addView(content);
	}

	public void setMenu(View menu) {
		if (mMenu != null) {
			removeView(mMenu);
		}
		mMenu = menu;
		// Index 0 puts the menu under the content, since FrameLayout draws its children in order
		// with later ones on top.
		addView(menu, 0);
		// A new menu is hidden unless the menu already shows, matching what slideFinished leaves
		// after a close.
		mMenu.setVisibility(mMenuShowing ? VISIBLE : INVISIBLE);
		requestLayout();
	}

	public void setMode(int mode) {
		mMode = mode;
		requestLayout();
	}

	public void setTouchModeAbove(int touchModeAbove) {
		mTouchModeAbove = touchModeAbove;
	}

	/** How much of the content stays visible while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		mBehindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	/** Drawn along the content's edge next to the menu. */
	public void setShadowDrawable(int resId) {
		mShadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setOnOpenListener(OnOpenListener listener) {
		mOpenListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		mOpenedListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		mCloseListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		mClosedListener = listener;
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	public void toggle() {
		toggle(true);
	}

	public void toggle(boolean animate) {
		if (mMenuShowing) {
			showContent(animate);
		} else {
			showMenu(animate);
		}
	}

	private void showMenu(boolean animate) {
		mMenuShowing = true;
		if (mMenu != null) {
			mMenu.setVisibility(VISIBLE);
		}
		if (mOpenListener != null) {
			mOpenListener.onOpen();
		}
		slideContent(menuWidth(), animate);
	}

	private void showContent(boolean animate) {
		mMenuShowing = false;
		if (mCloseListener != null) {
			mCloseListener.onClose();
		}
		slideContent(0, animate);
	}

	private int menuWidth() {
		// The view's width less the behind offset, never below 0: a 1080-pixel view with a
		// 200-pixel offset opens by 880 pixels.
		return Math.max(getWidth() - mBehindOffset, 0);
	}

	private int direction() {
		return mMode == 1 ? -1 : 1;
	}

	private void slideContent(int distance, boolean animate) {
		if (mContent == null) {
			return;
		}
		// Captured now because mMenuShowing can flip again before an animated slide ends, and the
		// end must report the state this slide was for.
		final boolean opening = mMenuShowing;
		float target = direction() * distance;
		// A slide still running is dropped without its end: this one decides where the content ends.
		mContent.animate().setListener(null).cancel();
		if (animate) {
			mContent.animate().translationX(target).setDuration(ANIMATION_DURATION)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// ViewPropertyAnimator keeps its listener for later animations on the
							// same view, so it is cleared before reporting.
							mContent.animate().setListener(null);
							slideFinished(opening);
						}
					});
		} else {
			mContent.setTranslationX(target);
			slideFinished(opening);
		}
	}

	private void slideFinished(boolean opened) {
		invalidate();
		if (opened) {
			if (mOpenedListener != null) {
				mOpenedListener.onOpened();
			}
		} else {
			if (mMenu != null) {
				// The menu is hidden only once the content covers it again; showMenu makes it
				// visible before sliding out.
				mMenu.setVisibility(INVISIBLE);
			}
			if (mClosedListener != null) {
				mClosedListener.onClosed();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mMenu != null) {
			// In right mode the menu starts after the offset so it fills the part that the content
			// uncovers; with width 1080 and offset 200 it spans 200 to 1080.
			int menuLeft = mMode == 1 ? mBehindOffset : 0;
			mMenu.layout(menuLeft, 0, menuLeft + menuWidth(), bottom - top);
		}
		if (mContent != null && mMenuShowing) {
			mContent.setTranslationX(direction() * menuWidth());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mMenu != null) {
			mMenu.measure(MeasureSpec.makeMeasureSpec(Math.max(getMeasuredWidth() - mBehindOffset, 0), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mShadow != null && mContent != null && mContent.getTranslationX() != 0) {
			int shadowWidth = mShadow.getIntrinsicWidth() > 0 ? mShadow.getIntrinsicWidth() : mTouchSlop;
			// edge is the content's inner edge as drawn, its shifted left side in left mode and
			// its shifted right side in right mode; the shadow is placed just outside it, over the
			// menu.
			int edge = (int) (mMode == 1 ? mContent.getRight() + mContent.getTranslationX()
					: mContent.getLeft() + mContent.getTranslationX());
			int shadowLeft = mMode == 1 ? edge : edge - shadowWidth;
			mShadow.setBounds(shadowLeft, 0, shadowLeft + shadowWidth, getHeight());
			mShadow.draw(canvas);
		}
	}

	private boolean onContent(float x) {
		float contentLeft = mContent.getLeft() + mContent.getTranslationX();
		return x >= contentLeft && x <= contentLeft + mContent.getWidth();
	}

	private boolean canStartDrag(float x) {
		if (mMenuShowing) {
			return onContent(x);
		}
		if (mTouchModeAbove == 1) {
			return true;
		}
		if (mTouchModeAbove == 0) {
			return mMode == 1 ? x >= getWidth() - mEdgeWidth : x <= mEdgeWidth;
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mContent == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			// While the menu shows, the visible strip of content takes the touch to close it.
			return mMenuShowing && onContent(mDownX);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			// A drag is taken only from an allowed start point, past the touch slop, more sideways
			// than vertical, and, while closed, toward the opening side. For example, in left mode
			// with touch mode 1 and a slop of 16, a down at x 10 and a move to x 40 give dx 30,
			// which is taken if the vertical travel stays under 30.
			if (canStartDrag(mDownX) && (mMenuShowing || dx * direction() > 0)
					&& Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mDragging = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Claims the gesture only where a drag could start; mDownX was already stored by
			// onInterceptTouchEvent, which sees every down first.
			return canStartDrag(ev.getX());
		case MotionEvent.ACTION_MOVE:
			// mDragging is set only past the slop, so a short touch counts as a tap, and a tap
			// only closes an open menu.
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
			}
			return true;
		case MotionEvent.ACTION_UP:
			float dx = (ev.getX() - mDownX) * direction();
			if (!mDragging) {
				if (mMenuShowing) {
					showContent(true);
				}
			} else if (dx > 0 && !mMenuShowing) {
				showMenu(true);
			} else if (dx < 0 && mMenuShowing) {
				showContent(true);
			}
			mDragging = false;
			return true;
		default:
			return true;
		}
	}
}
