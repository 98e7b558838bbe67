/*
 * Builds a vertical layout of a TextView and a hidden Button once and wraps it in an AlertDialog.
 * The setters change those views or the dialog's cancel rules, and show and dismiss pass straight
 * through to the dialog.
 */
package com.ellelor.myvitals.customers.EU;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with one button under it, in a dialog. The button runs the caller's listener; it does
 * not close the dialog by itself.
 */
public class MaterialDialog {
	private final AlertDialog dialog;
	private final TextView message;
	private final Button positive;

	public MaterialDialog(Context context) {
		LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		message = new TextView(context);
		positive = new Button(context);
		// The button stays hidden until setPositiveButton runs, so a dialog shown without that
		// call has no button.
		positive.setVisibility(View.GONE);
		view.addView(message);
		view.addView(positive);
		dialog = new AlertDialog.Builder(context).setView(view).create();
	}

	public void setMessage(CharSequence text) {
		message.setText(text);
	}

	/**
	 * A second call replaces the text and the listener; the button stays visible.
	 */
	public void setPositiveButton(String text, View.OnClickListener listener) {
		positive.setText(text);
		positive.setOnClickListener(listener);
		positive.setVisibility(View.VISIBLE);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
	}

	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
