/*
 * Screens register through the lazily created singleton. The group methods then finish every
 * registered screen whose class name starts with "com.ellelor." plus one of the given package
 * names, and drop it from the list; exit finishes all of them. Screens that never registered are
 * never touched.
 */
package com.ellelor.main;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open screens that registered themselves and finishes groups of them. */
public class ExitApplication {
	public static ExitApplication instance;
	private final List<Activity> activityList = new ArrayList<Activity>();

	public static ExitApplication getInstance() {
		if (instance == null)
			instance = new ExitApplication();
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/** Finishes the registered screens whose class lies in one of the packages. */
	private void finishIn(String... packages) {
		// Iterates over a copy because the loop removes from activityList, and removing from the
		// list being iterated would throw ConcurrentModificationException.
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			String name = activity.getClass().getName();
			for (String p : packages) {
				// The trailing dot keeps "login" from also matching "login_bind", so each package
				// has to be named on its own, as exit_login does.
				if (name.startsWith("com.ellelor." + p + ".")) {
					activity.finish();
					activityList.remove(activity);
					break;
				}
			}
		}
	}

	/** Closes every registered screen. */
	public void exit() {
		for (Activity activity : activityList)
			activity.finish();
		activityList.clear();
	}

	/** After a sign-out from the menu: every screen goes before the login screen opens. */
	public void exit_menu() {
		exit();
	}

	/** After sign-in or registration: the login and registration screens go. */
	public void exit_login() {
		finishIn("login", "login_bind", "login_async");
	}

	/** A device guide hands over to the measurement: the guide screens go. */
	public void guide_Start() {
		finishIn("device");
	}

	/** Back from a scale result: the measuring and result screens go. */
	public void HS_Result_Back() {
		finishIn("test", "result");
	}

	/** Back from an oximeter result: the measuring and result screens go. */
	public void PO_Result_Back() {
		finishIn("test", "result");
	}
}
