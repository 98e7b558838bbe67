/*
 * Builds and shows Android alert and progress dialogs for the app. Static helpers return
 * AlertDialog.Builder or Dialog objects made from resource ids or strings. The int-id overloads
 * resolve their text and pass it on to the String overloads, and the showTips overloads all end in
 * dialogBuilder. Instance methods need the Context constructor, which stores the context and
 * creates the one ProgressDialog that isShowing, dismiss and ProgressBarLoading share, so repeated
 * progress updates reuse the same window. Button clicks either just close the dialog or are
 * reported to a caller's Handler as messages.
 */
package com.ellelor.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;

@SuppressWarnings("deprecation")
public class DialogUtil {

	/**
	 * Shared progress dialog, created once by the Context constructor and reused by
	 * ProgressBarLoading; it stays null when the no-argument constructor is used.
	 */
	private ProgressDialog pDialog;
	/**
	 * Context the instance dialogShow methods use for resources and for the builder.
	 */
	private Context context;

	public DialogUtil(Context context) {
		this.context = context;
		pDialog = new ProgressDialog(context);
	}

	public DialogUtil() {

	}

	public boolean isShowing() {
		return pDialog.isShowing();
	}

	public void dismiss() {
		pDialog.dismiss();
	}

	/**
	 * Ids of zero or below count as absent and leave the string null, which the String overload
	 * then skips; e.g. title 0 with a valid msg gives a builder with a message and no title.
	 */
	public static AlertDialog.Builder dialogBuilder(Context context, int title, int msg) {
		String strTitle = null;
		String strMsg = null;
		if (title > 0) {
			strTitle = context.getResources().getString(title);
		}
		if (msg > 0) {
			strMsg = context.getResources().getString(msg);
		}
		return dialogBuilder(context, strTitle, strMsg);
	}

	/**
	 * A null view or a title id of zero or below leaves that part unset; nothing is shown here.
	 */
	public static AlertDialog.Builder dialogBuilder(Context context, int title, View v) {
		AlertDialog.Builder adb = new Builder(context);
		if (v != null) {
			adb.setView(v);
		}
		if (title > 0) {
			adb.setTitle(title);
		}
		return adb;
	}

	public static AlertDialog.Builder dialogBuilder(Context context, String title, String msg) {
		AlertDialog.Builder adb = new Builder(context);

		if (msg != null) {
			adb.setMessage(msg);
		}
		if (title != null) {
			adb.setTitle(title);
		}
		return adb;
	}

	/**
	 * Works like the plain String overload except that msg goes through Html.fromHtml, so markup
	 * such as <b> renders as styled text.
	 */
	public static AlertDialog.Builder dialogBuilder(Context context, String title, String msg, int foFromHtml) {
		AlertDialog.Builder adb = new Builder(context);

		if (msg != null) {
			adb.setMessage(Html.fromHtml(msg));
		}
		if (title != null) {
			adb.setTitle(title);
		}
		return adb;
	}

	/**
	 * Shows the alert right away and returns the builder, not the shown dialog; it is
	 * non-cancelable and adds no buttons, so back presses and outside taps leave it open.
	 */
	public static AlertDialog.Builder dialogShow(Context context, String errorString, Drawable res, String text) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(res);
		builder.setTitle(text);
		builder.setMessage(errorString);
		builder.setCancelable(false);
		AlertDialog alert = builder.create();
		alert.show();
		return builder;
	}

	public void dialogShow(String errorString, int count) {
		dialogShow(errorString, count, "123");
	}

	public void dialogShow(final String errorString, int count, final String str) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		Drawable res = context.getResources().getDrawable(android.R.drawable.ic_dialog_info);
		builder.setIcon(res);
		builder.setTitle(context.getResources().getString(R.string.warm_prompt));
		// A zero count shows the text alone; otherwise the count is appended, e.g. "Failed" with 3
		// becomes "Failed  (3)".
		if (count == 0) {
			builder.setMessage(errorString);
		} else {
			builder.setMessage(errorString + "  (" + count + ")");
		}
		builder.setNegativeButton(context.getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int i) {

				dialoginterface.dismiss();

			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns a configured but unshown spinner dialog; the caller has to call show() and later
	 * dismiss it.
	 */
	public static ProgressDialog showDialog(Context context) {
		ProgressDialog pDialog = new ProgressDialog(context);
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.setMessage("Loading...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		return pDialog;

	}

	/**
	 * Returns an unshown, non-cancelable alert whose only content is a spinning ProgressBar view.
	 */
	public AlertDialog ProgressBarDialog(Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
		dialog.setView(progressBar);
		AlertDialog alert = dialog.create();
		alert.setCancelable(false);
		return alert;
	}

	/**
	 * Builds a fresh, unshown horizontal bar with range 0 to 100; unlike ProgressBarLoading it
	 * leaves the shared pDialog untouched.
	 */
	public ProgressDialog LoginDialog(Context context) {
		ProgressDialog pro = new ProgressDialog(context);
		pro.setMax(100);
		pro.setTitle(context.getResources().getString(R.string.lg_progress_wait_title));
		pro.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pro.setIndeterminate(false);
		pro.setCanceledOnTouchOutside(false);
		pro.setCancelable(false);
		return pro;
	}

	/**
	 * Shows the shared horizontal progress dialog if needed and updates its progress.
	 */
	public ProgressDialog ProgressBarLoading(Context context, int progressNumber) {

		// Setup and show run only while the dialog is hidden; later calls skip them and just move
		// the bar, and after dismiss the next call shows the same dialog again.
		if (!pDialog.isShowing()) {
			pDialog.setMax(100);
			pDialog.setTitle(context.getResources().getString(R.string.lg_progress_wait_title));
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}
		// With max set to 100, a progressNumber of 40 fills 40 percent of the bar.
		pDialog.setProgress(progressNumber);

		return pDialog;

	}

	/**
	 * Cancel posts SHEALTH_NOCHANGE and OK posts SHEALTH_CHANGE to the given Handler, so the
	 * choice is handled on that Handler's thread; the dialog is non-cancelable, so one of the two
	 * buttons has to close it.
	 */
	public AlertDialog.Builder ShealthdialogShow(Context context, String errorString, String text, final Handler handler) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(errorString);
		builder.setMessage(text);
		builder.setNegativeButton(context.getResources().getString(R.string.La_cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.obtainMessage(Constants.SHEALTH_NOCHANGE).sendToTarget();
			}
		});
		builder.setPositiveButton(context.getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.obtainMessage(Constants.SHEALTH_CHANGE).sendToTarget();
			}
		});

		builder.setCancelable(false);
		AlertDialog alert = builder.create();
		alert.show();
		return builder;
	}

	/**
	 * Static form of ProgressBarDialog: returns the same kind of spinner alert, unshown.
	 */
	public static AlertDialog showProgressDialog(Context context) {
		Builder builder = new Builder(context);
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
		builder.setView(progressBar);
		AlertDialog alert = builder.create();
		alert.setCancelable(false);
		return alert;
	}

	/**
	 * Resolves both ids with getString and hands the text to the String overloads; each id must
	 * exist or getString throws.
	 */
	public static Dialog showTips(Context context, int title, int msg) {
		return showTips(context, context.getString(title), context.getString(msg));
	}

	public static Dialog showTips(Context context, int title, int msg, int btnName, DialogInterface.OnDismissListener onDismisListener) {
		return showTips(context, context.getString(title), context.getString(msg), context.getString(btnName), onDismisListener);
	}

	public static Dialog showTips(Context context, String title, String msg) {
		return showTips(context, title, msg, null, null);
	}

	/**
	 * Cancelable tip with the given view added below any title and message; show() on the builder
	 * builds and displays the dialog that is returned.
	 */
	public static Dialog showTips(Context context, String title, String msg, View view) {
		AlertDialog.Builder adb = dialogBuilder(context, title, msg);
		adb.setCancelable(true);
		adb.setView(view);
		adb.create();
		return adb.show();
	}

	public static Dialog showTips(Context context, String title, String msg, String btnName, DialogInterface.OnDismissListener onDismisListener) {
		AlertDialog.Builder adb = dialogBuilder(context, title, msg);
		adb.setCancelable(true);
		// The button has no click listener, so a tap only closes the dialog, which then fires
		// onDismisListener.
		adb.setPositiveButton(btnName, null);
		Dialog dialog = adb.show();
		// Outside taps close it too; cancel and button taps both end in dismiss, so the listener
		// set next sees either kind of close.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(onDismisListener);
		return dialog;
	}

}
