/*
 * Shows the current user's weight, blood-pressure and daily-step goals in editable fields, checks
 * what is typed, and writes changes to local goal tables and matching "_up" copy tables when the
 * user leaves. onCreate wires the views and listeners, seeds zero-target plans on a first visit,
 * then initDataBase fills each field from the user's unexpired plan or shows "--". The back key
 * runs onKeyDown, which checks the weight and hands over to limitBpGoalValue; only when blood
 * pressure also passes do saveAllGoals and finish() run. Each save closes the running plan by
 * setting its end time to now, mirrors that closed row into the "_up" table, and inserts a new
 * plan starting now. The unit codes unit_hs and unit_bp are read once when the object is built,
 * and they decide labels, input limits and conversions throughout.
 */
package com.ellelor.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_AMPlan;
import com.ellelor.db.bean.Data_TB_BPPlan;
import com.ellelor.db.bean.Data_TB_GoalWeight;
import com.ellelor.db.bean.Data_TB_WeightPlan;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Constants;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every goal field uses "--" to mean no goal. The focus listeners swap it for an empty field while
 * editing, and ifNUllZero turns it into "0" before parsing, so a field that stays blank is saved
 * or checked as zero.
 */
public class GoalActivity extends Activity
{
	static String TAG = "GoalActivity";

	private Context mContext;
	private TextView mBP_txt, mHS_txt, mAM_txt;
	private RelativeLayout rl_hs, rl_bpSys, rl_bpDia, rl_amStep;
	private TextView mTVTitle;
	private RelativeLayout rl_amDistance;
	private TextView mHS_value, mBPsys_value, mBPdia_value, mAMstep_value, mAMdistance_value;
	EditText mHS_valueET, mBPsys_valueET, mBPdia_valueET, mAMstep_valueET;
	private EditText mAMdiatance_valueET;
	/**
	 * Blood-pressure unit code, read when the activity object is constructed, before onCreate, so
	 * AppsDeviceParameters.currentUserBean must already be set. A value of 1 selects kPa labels, a
	 * 4-character filter, decimal input and kPa-to-mmHg conversion on save; any other value means
	 * mmHg.
	 */
	private int unit_bp = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();
	/**
	 * Weight unit code, read at construction like unit_bp. Going by the labels set in initUI, 0 is
	 * kg, 1 is lb and any other value is stone; it picks the length filter, the typing-limit
	 * watcher and the check run in onKeyDown.
	 */
	int unit_hs = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();

	private TextView mHS_unit, mBPsys_unit, mBPsys_txt, mBPdia_unit, mBPdia_txt, mAMstep_unit, mAMdiatance_unit;
	private SharedPreferences preferences;
	private DataBaseTools db;

	private ImageView mBack;

	private TextWatcher twDistance;

	private TextWatcher twSteps;

	private String pendingValue;

	private int stepLength;

	/**
	 * Upper bound that the step watcher in initEditText compares the typed count against; a count
	 * of 60001 or more raises the alert and resets the field.
	 */
	int max_amSteps = 60000;
	int min_amSteps = 0;

	long lastStartTime;
	int lastStep;

	private Data_TB_GoalWeight goalweight_data;

	/**
	 * Logs every TB_GoalBP row of the current user, ordered by start time, with both times
	 * formatted through PublicMethod.TS2String and the two targets. Nothing is read back into the
	 * fields.
	 */
	private void ScanBPDataBase()
	{
		String str = "TB_GoalBP";
		// Single quotes in the user name are doubled so the name stays one quoted literal in the
		// where clause; for example a'b becomes a''b. Every query in this class builds its clause
		// the same way.
		String str_where = "GoalBP_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		String str_order = "GoalBP_StartTime";
		Cursor cur = db.selectData(str, null, str_where + "order by " + str_order, true);

		Log.i(TAG, "cur.getCount()---->" + cur.getCount());

		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToFirst();

			// The loop is bounded by the row count and advances with moveToNext, so each row is
			// logged once, starting from moveToFirst.
			for (int i = 0; i < cur.getCount(); i++)
			{
				Log.i(TAG, "遍历目标数据库start---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalBP_StartTime"))));
				Log.i(TAG, "遍历目标数据库end---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalBP_EndTime"))));
				Log.i(TAG, "遍历目标数据库高压---" + i + "---" + cur.getInt(cur.getColumnIndex("GoalBP_TargetHP")));
				Log.i(TAG, "遍历目标数据库低压---" + i + "---" + cur.getInt(cur.getColumnIndex("GoalBP_TargetLP")));
				Log.i(TAG, "-----------------------------------------------");
				cur.moveToNext();
			}
		}
		// The cursor is closed on both the empty path and the filled path.
		if (cur != null)
		{
			cur.close();
		}
	}

	/**
	 * Runs the same logging walk as ScanBPDataBase over TB_GoalActive, printing start time, end
	 * time and planned steps for each of the user's step plans.
	 */
	private void ScanDataBase()
	{
		String str = "TB_GoalActive";
		String str_where = "GoalActive_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'";
		String str_order = "GoalActive_StartTime";
		Cursor cur = db.selectData(str, null, str_where + "order by " + str_order, true);

		Log.i(TAG, "cur.getCount()---->" + cur.getCount());

		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToFirst();

			for (int i = 0; i < cur.getCount(); i++)
			{
				Log.i(TAG, "遍历目标数据库start---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalActive_StartTime"))));
				Log.i(TAG, "遍历目标数据库end---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalActive_EndTime"))));
				Log.i(TAG, "遍历目标数据库step---" + i + "---"
						+ cur.getInt(cur.getColumnIndex("GoalActive_PlanSteps")));
				Log.i(TAG, "-----------------------------------------------");
				cur.moveToNext();
			}
		}

		if (cur != null)
		{
			cur.close();
		}
	}

	/**
	 * Logs the user's rows in TB_GoalActive_up, the copy table that saveActivePlan and
	 * saveFirstGoals write step plans into, so they can be compared with the rows ScanDataBase
	 * prints.
	 */
	private void ScanDataBaseUp()
	{
		String str = "TB_GoalActive_up";
		String str_where = "GoalActive_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'";
		String str_order = "GoalActive_StartTime";
		Cursor cur = db.selectData(str, null, str_where + "order by " + str_order, true);

		Log.i(TAG, "cur.getCount()---->" + cur.getCount());

		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToFirst();

			for (int i = 0; i < cur.getCount(); i++)
			{
				Log.i(TAG, "遍历目标“待上传”数据库start---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalActive_StartTime"))));
				Log.i(TAG, "遍历目标“待上传”数据库end---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalActive_EndTime"))));
				Log.i(TAG, "遍历目标“待上传”数据库step---" + i + "---"
						+ cur.getInt(cur.getColumnIndex("GoalActive_PlanSteps")));
				Log.i(TAG, "-----------------------------------------------");
				cur.moveToNext();
			}
		}

		if (cur != null)
		{
			cur.close();
		}
	}

	/**
	 * Logs each weight plan of the user from TB_GoalWeight in start-time order, including its
	 * start weight and target weight as floats.
	 */
	private void ScanWeightDataBase()
	{
		String str = "TB_GoalWeight";
		String str_where = "GoalWeight_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'";
		String str_order = "GoalWeight_StartTime";
		Cursor cur = db.selectData(str, null, str_where + "order by " + str_order, true);

		Log.i(TAG, "cur.getCount()---->" + cur.getCount());

		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToFirst();

			for (int i = 0; i < cur.getCount(); i++)
			{
				Log.i(TAG, "遍历目标数据库start---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalWeight_StartTime"))));
				Log.i(TAG, "遍历目标数据库end---" + i + "---"
						+ PublicMethod.TS2String(cur.getLong(cur.getColumnIndex("GoalWeight_EndTime"))));
				Log.i(TAG, "遍历目标数据库开始体重---" + i + "---"
						+ cur.getFloat(cur.getColumnIndex("GoalWeight_StartWeight")));
				Log.i(TAG, "遍历目标数据库体重目标---" + i + "---"
						+ cur.getFloat(cur.getColumnIndex("GoalWeight_TargetWeight")));
				Log.i(TAG, "-----------------------------------------------");
				cur.moveToNext();
			}
		}

		if (cur != null)
		{
			cur.close();
		}
	}

	/**
	 * Returns true when the current user has no TB_GoalActive row at all, whatever its times.
	 * onCreate combines this with the launch counter to decide whether to seed starting goals; its
	 * first call there only feeds a log line.
	 */
	private boolean amDataBaseIsNUll()
	{
		String str = "TB_GoalActive";
		String str_where = "GoalActive_UserID" + " ='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		Cursor cur = db.selectData(str, null, str_where, true);
		if (cur.getCount() == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Validates stone-unit text of the form whole part, colon, then a number with exactly one
	 * decimal digit. Because matches() needs the whole string to fit one alternative, the accepted
	 * range runs from 0:2.2 to 70:12.0. For example "10:5.3" and "70:11.9" pass, while "0:2.1",
	 * "70:12.1" and "10:5" fail. onKeyDown runs this before saving a stone goal.
	 */
	static boolean checkWeightSt(String weight)
	{
		Pattern p = Pattern
				.compile("^([0]\\:([3-9]|1[0-3])\\.([0-9]))|([0]\\:[2]\\.([2-9]))|(([1-9]|([1-6][0-9]))\\:(\\d|1[0-3])\\.([0-9]))|(70\\:(\\d|1[0-1])\\.([0-9]))|(70\\:12\\.0)$");
		Matcher m = p.matcher(weight);
		return m.matches();
	}

	/**
	 * Limit check for stone text while typing; text that does not parse as plain numbers, such as
	 * "12:5.3", is left alone.
	 */
	private static boolean stoneTextOverLimit(String str)
	{
		try
		{
			// Worked examples: for "715" the head "71" is above 70, so the result is true. For
			// "705" the head is 70, which is not above the limit, and the last digit 5 is below
			// 12, so the result is false. A head containing a colon or a point, as in "12:5.3",
			// throws and lands in the catch.
			return (Integer.valueOf(str.substring(0, str.length() - 1)) > 70)
					|| ((Float.parseFloat(str.substring(str.length() - 1))) >= 12);
		}
		catch (NumberFormatException e)
		{
			// Unparseable text is not flagged while typing; the full format check happens in
			// onKeyDown through checkWeightSt.
			return false;
		}
	}

	/**
	 * Fills the three goal inputs from the database. For each goal table it selects the user's
	 * rows whose end time is at or after now (in seconds since the epoch), takes the last row the
	 * cursor returns, and shows that row's target for the current unit. It shows "--" when there
	 * is no such row or the target is 0, so the zero-target rows written by saveFirstGoals appear
	 * empty. onCreate calls this after initEditText, so every setText here passes through the
	 * limit watchers.
	 */
	private void initDataBase()
	{

		/**
		 * 初始化 体重目标
		 */
		long str_hs_ts = System.currentTimeMillis() / 1000;
		// With now = 5000 the clause reads GoalWeight_UserID ='u' AND 5000 <= GoalWeight_EndTime.
		// Plans that an earlier save closed, by setting their end time to that save moment,
		// therefore drop out on later visits.
		String str_hs = "GoalWeight_UserID" + " ='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " AND " + str_hs_ts + " " + "<= " + "GoalWeight_EndTime";

		Cursor cur_goalHS = db.selectData("TB_GoalWeight", null, str_hs, true);
		Log.i(TAG, "str_hs=" + str_hs);
		Log.i(TAG, "cur_goalHS=" + cur_goalHS);
		Log.i(TAG, "cur_goalHS.getCount()=" + cur_goalHS.getCount());

		// This local float shadows the mHS_value TextView field. It stays 0 when no unexpired
		// weight row exists, and the checks below turn that 0 into "--".
		float mHS_value = 0f;
		if ((cur_goalHS != null) && (cur_goalHS.getCount() > 0))
		{
			// The query has no ORDER BY, so moveToLast picks whichever matching row the cursor
			// returns last.
			cur_goalHS.moveToLast();

			mHS_value = cur_goalHS.getFloat(cur_goalHS.getColumnIndex("GoalWeight_TargetWeight"));
			long start = cur_goalHS.getLong(cur_goalHS.getColumnIndex("GoalWeight_StartTime"));
			long end = cur_goalHS.getLong(cur_goalHS.getColumnIndex("GoalWeight_EndTime"));
			Log.e(TAG, "HS当前时间为" + PublicMethod.TS2String(str_hs_ts));
			Log.e(TAG, "HS目标开始时间为" + PublicMethod.TS2String(start));
			Log.e(TAG, "HS目标结束时间为" + PublicMethod.TS2String(end));
			Log.e(TAG, "HS的目标为" + mHS_value);
		}

		// All three unit branches format the value through Method.weightConvert3. The stone branch
		// passes the literal 2, which is the code unit_hs holds in that branch.
		if (unit_hs == 0)
		{
			if (mHS_value == 0.0 || cur_goalHS.getCount() == 0 || cur_goalHS == null)
			{
				mHS_valueET.setText("--");
			}
			else
			{
				mHS_valueET.setText(Method.weightConvert3(mHS_value + "", unit_hs));
			}
		}
		else if (unit_hs == 1)
		{
			if (mHS_value == 0.0 || cur_goalHS.getCount() == 0 || cur_goalHS == null)
			{
				mHS_valueET.setText("--");
			}
			else
			{
				mHS_valueET.setText(Method.weightConvert3(mHS_value + "", unit_hs));
			}
		}
		else
		{
			if (mHS_value == 0.0 || cur_goalHS.getCount() == 0 || cur_goalHS == null)
			{
				mHS_valueET.setText("--");
			}
			else
			{
				mHS_valueET.setText(Method.weightConvert3(mHS_value + "", 2));
			}
		}
		/**
		 * 初始化血压目标
		 */
		int mBPsys_value = 0;
		// These locals shadow the TextView fields of the same names; inside this method the names
		// mean the stored mmHg targets.
		int mBPdia_value = 0;
		// All three queries share one timestamp, so every goal is judged against the same moment.
		long str_bp_ts = str_hs_ts;
		String str_bp = "GoalBP_UserID" + " ='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " AND " + str_bp_ts + " " + "<= " + "GoalBP_EndTime";

		Cursor cur_goalBP = db.selectData("TB_GoalBP", null, str_bp, true);
		Log.i(TAG, "str_bp=" + str_bp);
		Log.i(TAG, "cur_goalBP=" + cur_goalBP);
		Log.i(TAG, "cur_goalBP.getCount()=" + cur_goalBP.getCount());

		if ((cur_goalBP != null) && (cur_goalBP.getCount() > 0))
		{
			cur_goalBP.moveToLast();

			mBPsys_value = cur_goalBP.getInt(cur_goalBP.getColumnIndex("GoalBP_TargetHP"));
			mBPdia_value = cur_goalBP.getInt(cur_goalBP.getColumnIndex("GoalBP_TargetLP"));

			long str_bp_ts_start = cur_goalBP.getLong(cur_goalBP.getColumnIndex("GoalBP_StartTime"));
			long str_bp_ts_end = cur_goalBP.getLong(cur_goalBP.getColumnIndex("GoalBP_EndTime"));
			Log.e(TAG, "BP当前时间为" + PublicMethod.TS2String(str_bp_ts));
			Log.e(TAG, "BP目标开始时间为" + PublicMethod.TS2String(str_bp_ts_start));
			Log.e(TAG, "BP目标结束时间为" + PublicMethod.TS2String(str_bp_ts_end));
			Log.e(TAG, "BP的目标为" + mBPsys_value + "和" + mBPdia_value);
		}

		// Targets are stored in mmHg. In kPa mode they are converted for display with
		// Method.MmghToKpa, and saveAllGoals converts them back with KpaToMmgh before saving.
		if (unit_bp == 1)
		{
			// A 0 in either target blanks both fields, so a half-set pair is never shown.
			if (mBPsys_value == 0 || mBPdia_value == 0 || cur_goalBP.getCount() == 0 || cur_goalBP == null)
			{
				mBPsys_valueET.setText("--");
				mBPdia_valueET.setText("--");
			}
			else
			{
				mBPsys_valueET.setText(String.valueOf(Method.MmghToKpa(mBPsys_value)));
				mBPdia_valueET.setText(String.valueOf(Method.MmghToKpa(mBPdia_value)));
			}
		}
		else
		{
			if (mBPsys_value == 0 || mBPdia_value == 0 || cur_goalBP.getCount() == 0 || cur_goalBP == null)
			{
				mBPsys_valueET.setText("--");
				mBPdia_valueET.setText("--");
			}
			else
			{
				mBPsys_valueET.setText(String.valueOf(mBPsys_value));
				mBPdia_valueET.setText(String.valueOf(mBPdia_value));
			}
		}

		/**
		 * 初始化步数目标
		 */
		int amSteps = 0;
		long str_ts = str_hs_ts;

		String str = "GoalActive_UserID" + " ='" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " AND " + str_ts + " " + "<= " + "GoalActive_EndTime";

		Cursor cur_goalActive = db.selectData("TB_GoalActive", null, str, true);
		Log.i(TAG, "str=" + str);
		Log.i(TAG, "cur_goalActive=" + cur_goalActive);
		Log.i(TAG, "cur_goalActive.getCount()=" + cur_goalActive.getCount());

		if ((cur_goalActive != null) && (cur_goalActive.getCount() > 0))
		{
			cur_goalActive.moveToLast();

			amSteps = cur_goalActive.getInt(cur_goalActive.getColumnIndex("GoalActive_PlanSteps"));

			long str_ts_start = cur_goalActive.getLong(cur_goalActive.getColumnIndex("GoalActive_StartTime"));
			long str_ts_end = cur_goalActive.getLong(cur_goalActive.getColumnIndex("GoalActive_EndTime"));
			Log.e(TAG, "AM当前时间为" + PublicMethod.TS2String(str_ts));
			Log.e(TAG, "AM目标开始时间为" + PublicMethod.TS2String(str_ts_start));
			Log.e(TAG, "AM目标结束时间为" + PublicMethod.TS2String(str_ts_end));
			Log.e(TAG, "AM的目标为" + amSteps);
		}

		// Example: a stored plan of 8000 steps shows as "8000", while a seeded plan of 0 steps
		// shows as "--".
		if (amSteps == 0 || cur_goalActive == null || cur_goalActive.getCount() == 0)
		{
			this.mAMstep_valueET.setText("--");
		}
		else
		{
			// removeZero strips leading zeros and ifNUllZero maps a leftover placeholder to "0";
			// for a plain integer the displayed text is just its digits.
			this.mAMstep_valueET.setText(ifNUllZero(removeZero(String.valueOf(amSteps))));
		}

		// All three cursors are closed here, after every field has been set.
		if (cur_goalHS != null)
		{
			cur_goalHS.close();
		}
		if (null != cur_goalBP)
		{
			cur_goalBP.close();
		}

		if (null != cur_goalActive)
		{
			cur_goalActive.close();
		}

		return;
	}

	/**
	 * Installs focus listeners on the inputs. On entry a field holding "--" or "0" is cleared, and
	 * on exit an empty field gets "--" back. Clearing on entry means typing starts from an empty
	 * field rather than after "--"; text such as "--5" would make Float.parseFloat in the watchers
	 * throw.
	 */
	private void initEditTextClear()
	{

		mHS_valueET.setOnFocusChangeListener(new OnFocusChangeListener()
		{

			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// Every unit branch applies the same rule, so only the focus direction decides
				// what happens.
				if (hasFocus)
				{
					if (unit_hs == 0)
					{
						if (mHS_valueET.getText().toString().equals("--")
								|| mHS_valueET.getText().toString().equals("0"))
						{
							mHS_valueET.setText("");
						}
					}
					if (unit_hs == 1)
					{
						if (mHS_valueET.getText().toString().equals("--")
								|| mHS_valueET.getText().toString().equals("0"))
						{
							mHS_valueET.setText("");
						}
					}
					else
					{
						if (mHS_valueET.getText().toString().equals("--")
								|| mHS_valueET.getText().toString().equals("0"))
						{
							mHS_valueET.setText("");
						}
					}
				}
				else
				{
					if (unit_hs == 0)
					{
						if (mHS_valueET.getText().toString().equals(""))
						{
							mHS_valueET.setText("--");
						}
					}
					if (unit_hs == 1)
					{
						if (mHS_valueET.getText().toString().equals(""))
						{
							mHS_valueET.setText("--");
						}
					}
					else
					{
						if (mHS_valueET.getText().toString().equals(""))
						{
							mHS_valueET.setText("--");
						}
					}
				}
			}
		});

		// The systolic and diastolic listeners follow the weight field's rule; their unit_bp
		// branches differ only in the test, not in the effect.
		mBPsys_valueET.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					if (unit_bp == 1)
					{
						if (mBPsys_valueET.getText().toString().equals("--")
								|| mBPsys_valueET.getText().toString().equals("0"))
						{
							mBPsys_valueET.setText("");
						}
					}
					else
					{
						if (mBPsys_valueET.getText().toString().equals("--")
								|| mBPsys_valueET.getText().toString().equals("0"))
						{
							mBPsys_valueET.setText("");
						}
					}
				}
				else
				{
					if (unit_bp == 1)
					{
						if (mBPsys_valueET.getText().toString().equals(""))
						{
							mBPsys_valueET.setText("--");
						}
					}
					else
					{
						if (mBPsys_valueET.getText().toString().equals(""))
						{
							mBPsys_valueET.setText("--");
						}
					}
				}
			}

		});

		mBPdia_valueET.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{

					if (unit_bp == 1)
					{
						if (mBPdia_valueET.getText().toString().equals("--")
								|| mBPdia_valueET.getText().toString().equals("0"))
						{
							mBPdia_valueET.setText("");
						}
					}
					else
					{
						if (mBPdia_valueET.getText().toString().equals("--")
								|| mBPdia_valueET.getText().toString().equals("0"))
						{
							mBPdia_valueET.setText("");
						}
					}
				}
				else
				{
					if (unit_bp == 1)
					{
						if (mBPdia_valueET.getText().toString().equals(""))
						{

							mBPdia_valueET.setText("--");
						}
					}
					else
					{
						if (mBPdia_valueET.getText().toString().equals(""))
						{
							mBPdia_valueET.setText("--");
						}
					}
				}
			}
		});

		// This listener changes the TextView fields mAMstep_value and mAMdistance_value and their
		// unit labels, not the EditText itself, and does nothing while those views are null.
		// onCreate later sets another focus listener on this same EditText, and since a View holds
		// only one, that later listener is the one that runs.
		mAMstep_valueET.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					if (null != mAMstep_unit && null != mAMstep_value && null != mAMdistance_value)
					{
						if (mAMstep_value.getText().toString().equals("--")
								|| mAMstep_value.getText().toString().equals("0"))
						{
							mAMstep_value.setText("");
							mAMstep_unit.setText("步");
						}
					}
					if (null != mAMdistance_value && null != mAMdiatance_unit)
					{
						if (mAMdistance_value.getText().toString().equals("--")
								|| mAMdistance_value.getText().toString().equals("0"))
						{
							mAMdistance_value.setText("");
							// The distance unit text comes from Method.getUnitDistance(), passed
							// through Method.getUnitDistanceStr.
							mAMdiatance_unit.setText(Method.getUnitDistanceStr(Method.getUnitDistance()));
						}
					}
				}
				else
				{
					if (null != mAMstep_unit && null != mAMstep_value && null != mAMdistance_value)
					{
						if (mAMstep_value.getText().toString().equals(""))
						{
							mAMstep_value.setText("--");
							mAMstep_unit.setText("步/天");
						}
					}
					if (null != mAMdistance_value && null != mAMdiatance_unit)
					{
						if (mAMdistance_value.getText().toString().equals(""))
						{
							mAMdistance_value.setText("--");
							mAMdiatance_unit.setText("");
						}
					}
				}
			}
		});

		// The step field starts with its cursor hidden (set in initUI); a tap shows it and clears "--".
		mAMstep_valueET.setOnClickListener(new AmStepClickListener(this));
	}

	/**
	 * Picks the unit label for the step count: the singular R.string.step when the text is "0",
	 * "--" or "1", and R.string.steps otherwise. For example "1" gets step and "8000" gets steps.
	 * onCreate calls this once at start and again on every focus change of the step field.
	 */
	final void initStepSteps()
	{
		if (!this.mAMstep_valueET.getText().toString().equals("0") && !this.mAMstep_valueET.getText().toString().equals("--")
				&& !this.mAMstep_valueET.getText().toString().equals("1"))
		{
			this.mAMstep_unit.setText(this.getResources().getString(R.string.steps));
		}
		else
		{
			this.mAMstep_unit.setText(this.getResources().getString(R.string.step));
		}
	}

	/**
	 * Looks up every view in the goal_main layout and applies the unit-dependent length filters
	 * and unit labels. It must run before initEditText, initEditTextClear and initDataBase, which
	 * all use the EditText fields it assigns. The filter lengths leave room for the longest value
	 * each unit accepts: 5 characters for kg or lb ("992.0"), 7 for stone ("70:12.0"), 4 for kPa
	 * ("13.3") and 3 for mmHg ("300").
	 */
	private void initUI()
	{
		mTVTitle = (TextView) findViewById(R.id.top_title);
		mHS_txt = (TextView) findViewById(R.id.tv_hs);
		mBP_txt = (TextView) findViewById(R.id.tv_bp);
		mAM_txt = (TextView) findViewById(R.id.tv_am);
		mBack = (ImageView) findViewById(R.id.btnBack);

		// The back arrow saves as the back key does (onKeyDown).
		mBack.setOnClickListener(new SaveClickListener(this));

		mHS_valueET = (EditText) findViewById(R.id.et_hs);
		mBPsys_valueET = (EditText) findViewById(R.id.et_bpsys);
		mBPdia_valueET = (EditText) findViewById(R.id.et_bpdia);
		mAMstep_valueET = (EditText) findViewById(R.id.et_amstep);
		mAMdiatance_valueET = (EditText) findViewById(R.id.et_amdistance);

		mHS_unit = (TextView) findViewById(R.id.hs_unit);
		mBPsys_unit = (TextView) findViewById(R.id.bpsys_unit);
		mBPdia_unit = (TextView) findViewById(R.id.bpdia_unit);
		mAMstep_unit = (TextView) findViewById(R.id.amstep_unit);
		mAMdiatance_unit = (TextView) findViewById(R.id.amdistance_unit);
		
		if (unit_hs == 0)
		{
			mHS_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
			mHS_unit.setText(getResources().getString(R.string.Kg));
		}
		else if (unit_hs == 1)
		{
			mHS_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
			mHS_unit.setText(getResources().getString(R.string.Lb));
		}
		else
		{
			mHS_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
			mHS_unit.setText(getResources().getString(R.string.St));
		}

		if (unit_bp == 1)
		{
			mBPsys_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
			mBPdia_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
			mBPsys_unit.setText(getResources().getString(R.string.kPa));
			mBPdia_unit.setText(getResources().getString(R.string.kPa));
		}
		else
		{
			mBPsys_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
			mBPdia_valueET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
			mBPsys_unit.setText(getResources().getString(R.string.mmHg));
			mBPdia_unit.setText(getResources().getString(R.string.mmHg));
		}

		mBPsys_txt = (TextView) findViewById(R.id.tv_bpsys);
		mBPdia_txt = (TextView) findViewById(R.id.tv_bpdia);

		rl_hs = (RelativeLayout) findViewById(R.id.rl_hs);
		rl_bpSys = (RelativeLayout) findViewById(R.id.rl_bpsys);
		rl_bpDia = (RelativeLayout) findViewById(R.id.rl_bpdia);
		rl_amStep = (RelativeLayout) findViewById(R.id.rl_amstep);
		rl_amDistance = (RelativeLayout) findViewById(R.id.rl_amdistance);

		mAMstep_valueET.setCursorVisible(false);

		// A long translation of R.string.Menu_Goal, 30 characters or more, shrinks the step
		// heading to 18 in scaled pixels, the unit setTextSize(float) uses.
		if (this.getResources().getString(R.string.Menu_Goal).length() >= 30)
		{
			mAM_txt.setTextSize(18);
		}
	}

	/**
	 * Checks the blood-pressure pair and, only if it passes, saves all goals and closes the page.
	 * Systolic must be above diastolic whenever both are nonzero, and any nonzero value must reach
	 * the unit's lower bound. Each failure shows a toast and leaves the page open for correction.
	 */
	final void limitBpGoalValue()
	{
		if (this.unit_bp == 1)
		{
			// Blank fields count as 0 through ifNUllZero, and a zero on either side skips the
			// ordering test, so an empty blood-pressure goal never blocks the save. For example
			// 10.0/12.0 kPa shows settings_notice_number7.
			if ((Float.parseFloat(this.ifNUllZero(mBPsys_valueET.getText().toString())) <= Float
					.parseFloat(this.ifNUllZero(mBPdia_valueET.getText().toString())))
					&& (Float.parseFloat(this.ifNUllZero(mBPsys_valueET.getText().toString())) != 0)
					&& (Float.parseFloat(this.ifNUllZero(mBPdia_valueET.getText().toString())) != 0))
			{
				Toast.makeText(this,
						this.getResources().getString(R.string.settings_notice_number7), Toast.LENGTH_SHORT)
						.show();
			}
			else if (((Float.parseFloat(this.ifNUllZero(mBPsys_valueET.getText().toString())) < 8.0D)
					&& (Float.parseFloat(this.ifNUllZero(mBPsys_valueET.getText().toString())) > 0)) || ((Float
					.parseFloat(this.ifNUllZero(mBPdia_valueET.getText().toString())) < 5.3D) && (Float
					.parseFloat(this.ifNUllZero(mBPdia_valueET.getText().toString())) > 0)))
			{
				// Nonzero values below 8.0 kPa systolic or 5.3 kPa diastolic are rejected; for
				// example 7.5/5.0 shows number_limit.
				Toast.makeText(this, this.getResources().getString(R.string.number_limit), Toast.LENGTH_SHORT)
						.show();
			}
			else
			{
				// The weight check in onKeyDown has already passed by the time this runs, so this
				// is the one place where a kPa-mode save happens.
				saveAllGoals();
				finish();
			}
		}
		else if ((Integer.parseInt(this.ifNUllZero(mBPsys_valueET.getText().toString())) <= Integer.parseInt(this
				.ifNUllZero(mBPdia_valueET.getText().toString())))
				&& (Float.parseFloat(this.ifNUllZero(mBPsys_valueET.getText().toString())) != 0)
				&& (Float.parseFloat(this.ifNUllZero(mBPdia_valueET.getText().toString())) != 0))
		{
			// In mmHg the values are parsed as whole numbers; onCreate gives these fields
			// number-only input when unit_bp is 0. For example 80/120 shows
			// settings_notice_number7.
			Toast.makeText(this,
					this.getResources().getString(R.string.settings_notice_number7), Toast.LENGTH_SHORT)
					.show();
		}
		else if (((Integer.parseInt(this.ifNUllZero(mBPsys_valueET.getText().toString())) < 60) && (Integer
				.parseInt(this.ifNUllZero(mBPsys_valueET.getText().toString())) > 0))
				|| ((Integer.parseInt(this.ifNUllZero(mBPdia_valueET.getText().toString())) < 40) && (Integer
						.parseInt(this.ifNUllZero(mBPdia_valueET.getText().toString())) > 0)))
		{
			// Nonzero values under 60 systolic or 40 diastolic are rejected, e.g. 50/35, while
			// 120/80 goes on to save.
			Toast.makeText(this, this.getResources().getString(R.string.number_limit), Toast.LENGTH_SHORT).show();
		}
		else
		{
			saveAllGoals();
			finish();
		}
	}

	/**
	 * Repairs a dangling decimal point: "5." becomes "5.0", ".5" becomes "0.5", and text
	 * containing "..", such as "5..3", becomes "--". Other text passes unchanged. saveAllGoals
	 * applies this after removeZero, which turns "0.5" into ".5", so this step puts the leading
	 * zero back before the kg conversion.
	 */
	public static String pointAddZero(String str)
	{
		String str2 = str;
		if (str.endsWith(".") && !str.endsWith("..") && !str.endsWith("...") && !str.endsWith("...."))
		{
			str2 = str + "0";
		}
		else if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...") && !str.startsWith("...."))
		{
			str2 = "0" + str;
		}
		else if (str.contains("..") || str.contains("...") || str.contains("....") || str.contains("....."))
		{
			str2 = "--";
		}
		else if (str.equals("."))
		{
			str2 = "--";
		}
		return str2;
	}

	/**
	 * Replaces the user's step plan in three steps. First, every TB_GoalActive row whose end time
	 * is still after now gets its end time set to now. Next, the row that started last, now
	 * closed, is copied into TB_GoalActive_up with change type 1 and the new change time; an
	 * existing copy with the same PhoneDataID is updated instead. Last, a new plan from now to the
	 * Method.afterTwoYears() time is inserted into TB_GoalActive and, if that succeeds, into
	 * TB_GoalActive_up.
	 */
	private void saveActivePlan(int steps)
	{
		// The time is in seconds since the epoch, the same scale initDataBase compares end times
		// against.
		long lastChangeTime_AM = System.currentTimeMillis() / 1000;
		long str_GefAM_EndTime = PublicMethod.String2TS(Method.afterTwoYears());

		String str = "GoalActive_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " order by " + "GoalActive_StartTime" + " ASC";
		Cursor cur = db.selectData("TB_GoalActive", null, str);
		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToLast();
			// Example: with now = 5000, a plan ending at 9000 gets end time 5000, while one that
			// ended at 4000 keeps its end time.
			String str_where = "GoalActive_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
					+ "'" + " AND " + "GoalActive_EndTime" + " > " + lastChangeTime_AM;
			String str_update = "GoalActive_EndTime" + " = " + lastChangeTime_AM;
			Log.i(TAG, "AM更新前一条数据的endtime为当前时间 条件 = " + str_where);

			Boolean newScanDataBaseBol = db.updateData("TB_GoalActive", str_where, str_update);
			if (newScanDataBaseBol)
			{
				Log.i(TAG, "AM更新本地数据库成功！");
			}
			else
			{
				Log.e(TAG, "AM更新本地数据库失败！");
			}

		}
		else
		{
			Log.i(TAG, "AM初始化时“数据库”还没有数据,  cur.getCount() = --");
		}

		// 更新完之后
		String str_up_lastData_AM = "GoalActive_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'" + " order by " + "GoalActive_StartTime" + " ASC";
		// The table is read again after the update so the copied row carries the new end time.
		Cursor cur_up_lastData_AM = db.selectData("TB_GoalActive", null, str_up_lastData_AM);

		Data_TB_AMPlan data_am_local_up = new Data_TB_AMPlan();

		if ((cur_up_lastData_AM != null) && (cur_up_lastData_AM.getCount() > 0))
		{
			// The rows are ordered ascending by start time, so the last row is the plan that
			// started most recently.
			cur_up_lastData_AM.moveToLast();
			Log.e(TAG, "本地库中“第二步”AM目标：" + cur_up_lastData_AM.getFloat(cur_up_lastData_AM.getColumnIndex("GoalActive_PlanSteps")));

			data_am_local_up.setUserID(cur_up_lastData_AM.getString(cur_up_lastData_AM.getColumnIndex("GoalActive_UserID"))); // 用户名
			data_am_local_up.setChangeType(1); // 数据修改的类型
			data_am_local_up.setLastChangeTime(lastChangeTime_AM); // 记录最近一次修改的时间
			String str_ID_local = cur_up_lastData_AM.getString(cur_up_lastData_AM
					.getColumnIndex("GoalActive_PhoneDataID"));
			data_am_local_up.setPhoneDataID(str_ID_local); // 计划ID
			data_am_local_up.setPhoneCreateTime(cur_up_lastData_AM
					.getLong(cur_up_lastData_AM.getColumnIndex("GoalActive_PhoneCreateTime"))); // 创建时间
			data_am_local_up.setLat(cur_up_lastData_AM.getDouble(cur_up_lastData_AM.getColumnIndex("GoalActive_Lat"))); // 纬度
			data_am_local_up.setLon(cur_up_lastData_AM.getDouble(cur_up_lastData_AM.getColumnIndex("GoalActive_Lon"))); // 经度
			data_am_local_up.setTimeZone(cur_up_lastData_AM.getFloat(cur_up_lastData_AM
					.getColumnIndex("GoalActive_TimeZone"))); // 时区
			data_am_local_up.setPlanSteps(cur_up_lastData_AM.getInt(cur_up_lastData_AM
					.getColumnIndex("GoalActive_PlanSteps"))); // 目标步数
			data_am_local_up.setStartTime(cur_up_lastData_AM.getLong(cur_up_lastData_AM
					.getColumnIndex("GoalActive_StartTime"))); // 计划开始时间
			data_am_local_up.setEndTime(cur_up_lastData_AM.getLong(cur_up_lastData_AM
					.getColumnIndex("GoalActive_EndTime"))); // 计划结束时间
			data_am_local_up.setMechineType(cur_up_lastData_AM.getString(cur_up_lastData_AM
					.getColumnIndex("GoalActive_MechineType")));
			data_am_local_up.setMechineDeviceID(cur_up_lastData_AM.getString(cur_up_lastData_AM
					.getColumnIndex("GoalActive_MechineDeviceID")));

			boolean newBoolean = false;
			String where_up_lastData_AM = "GoalActive_UserID = '"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and " + "GoalActive_PhoneDataID"
					+ " == '" + str_ID_local + "'";
			String update_up_lastData_AM = "GoalActive_LastChangeTime" + "=" + lastChangeTime_AM + "," + "GoalActive_EndTime" + "=" + lastChangeTime_AM;
			// PhoneDataID identifies the same plan in both tables. If it is already in
			// TB_GoalActive_up, only its end and change times are refreshed, and no second copy is
			// inserted.
			Cursor cur_up_lastData_AM_local = db.selectData("TB_GoalActive_up", null, where_up_lastData_AM);
			if (cur_up_lastData_AM_local != null)
			{
				if (cur_up_lastData_AM_local.getCount() > 0)
				{
					newBoolean = db.updateData("TB_GoalActive_up", where_up_lastData_AM, update_up_lastData_AM);
				}
				else
				{
					newBoolean = db.addData("TB_GoalActive_up", data_am_local_up);
				}

				cur_up_lastData_AM_local.close();
			}
			else
			{
				newBoolean = db.addData("TB_GoalActive_up", data_am_local_up);
			}
			if (newBoolean)
			{
				Log.i(TAG, "AM“第二步”添加本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "AM“第二步”添加本地待上传数据库失败！！！！");
			}
		}

		// 添加第一条到和插入到本地
		Data_TB_AMPlan data_Active_local_up = new Data_TB_AMPlan();

		data_Active_local_up.setUserID(AppsDeviceParameters.CurrentUser_Name);
		data_Active_local_up.setChangeType(1);
		data_Active_local_up.setLastChangeTime(lastChangeTime_AM);
		// The ID is the device ID string with the seconds value appended; for example device "X"
		// at time 5000 gives "X5000". getDeviceID returns "" when no device row matches, which
		// leaves just the number.
		data_Active_local_up.setPhoneDataID(getDeviceID() + lastChangeTime_AM);
		data_Active_local_up.setPhoneCreateTime(lastChangeTime_AM);
		data_Active_local_up.setLat(AppsDeviceParameters.lat);
		data_Active_local_up.setLon(AppsDeviceParameters.lon);
		data_Active_local_up.setTimeZone(Method.getTimeZone());
		// This tests the field text, not the steps argument, so a blank, "--" or "0" field stores
		// a 10000-step plan.
		if (this.mAMstep_valueET.getText().toString().equals("--") || this.mAMstep_valueET.getText().toString().equals("")
				|| this.mAMstep_valueET.getText().toString().equals("0"))
		{
			data_Active_local_up.setPlanSteps(10000);
		}
		else
		{
			data_Active_local_up.setPlanSteps(steps);
		}
		data_Active_local_up.setStartTime(lastChangeTime_AM);
		data_Active_local_up.setEndTime(str_GefAM_EndTime);
		data_Active_local_up.setMechineType("AM");
		data_Active_local_up.setMechineDeviceID(getDeviceID());

		// The copy-table insert runs only after the main insert succeeds; a failure is only logged
		// and the method goes on to close its cursors.
		Boolean bol_Active_up_local = db.addData("TB_GoalActive", data_Active_local_up);
		if (bol_Active_up_local)
		{
			Log.i(TAG, "AM目标保存本地数据库成功!");
			bol_Active_up_local = db.addData("TB_GoalActive_up", data_Active_local_up);
			if (bol_Active_up_local)
			{
				Log.i(TAG, "AM目标保存本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "AM目标保存本地待上传数据库失败!");
			}
		}
		else
		{
			Log.e(TAG, "AM目标保存本地数据库失败！");
		}

		// Both cursors are closed only after all the writes are done.
		if (null != cur)
		{
			cur.close();
		}
		if (null != cur_up_lastData_AM)
		{
			cur_up_lastData_AM.close();
		}

	}

	/**
	 * Runs the same close, copy and insert sequence as saveActivePlan, for TB_GoalBP and
	 * TB_GoalBP_up, taking both targets in mmHg. The difference is the last step: the new plan is
	 * inserted only when both fields hold something other than "--", "" or "0". Because closing
	 * runs first regardless, clearing either field ends the current goal with no successor, and
	 * later visits show "--".
	 */
	private void saveBpPlan(int int_hp, int int_lp)
	{
		long lastChangeTime_BP = System.currentTimeMillis() / 1000;
		long str_GefBP_EndTime = PublicMethod.String2TS(Method.afterTwoYears());

		// 保存时，更新用户的上一条目标结束时间
		String str = "GoalBP_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " order by " + "GoalBP_StartTime" + " ASC";
		Cursor cur = db.selectData("TB_GoalBP", null, str);
		Log.v(TAG, "BP保存时 str=" + str);
		Log.v(TAG, "BP保存时 cur=" + cur);
		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToLast();
			String str_where = "GoalBP_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
					+ " AND " + "GoalBP_EndTime" + " > " + lastChangeTime_BP;
			String str_update = "GoalBP_EndTime" + " = " + lastChangeTime_BP;

			Boolean newScanDataBaseBol = db.updateData("TB_GoalBP", str_where, str_update);
			if (newScanDataBaseBol)
			{
				Log.i(TAG, "BP更新本地数据库成功！");
			}
			else
			{
				Log.e(TAG, "BP更新本地数据库失败！");
			}
		}
		else
		{
			Log.i(TAG, "BP初始化时“数据库”还没有数据,  cur.getCount() = --");
		}

		// 更新完之后
		String str_up_lastData_BP = "GoalBP_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'" + " order by " + "GoalBP_StartTime" + " ASC";
		Cursor cur_up_lastData_BP = db.selectData("TB_GoalBP", null, str_up_lastData_BP);
		Data_TB_BPPlan data_bp_local_up = new Data_TB_BPPlan();
		if ((cur_up_lastData_BP != null) && (cur_up_lastData_BP.getCount() > 0))
		{
			cur_up_lastData_BP.moveToLast();
			Log.e(TAG,
					"本地库中“第二步”血压目标（高压）："
							+ cur_up_lastData_BP.getFloat(cur_up_lastData_BP.getColumnIndex("GoalBP_TargetHP")));
			Log.e(TAG,
					"本地库中“第二步”血压目标（低压）："
							+ cur_up_lastData_BP.getFloat(cur_up_lastData_BP.getColumnIndex("GoalBP_TargetLP")));

			data_bp_local_up.setUserID(cur_up_lastData_BP.getString(cur_up_lastData_BP.getColumnIndex("GoalBP_UserID"))); // 用户名
			data_bp_local_up.setChangeType(1); // 数据修改的类型
			data_bp_local_up.setLastChangeTime(lastChangeTime_BP); // 记录最近一次修改的时间
			String str_ID_local = cur_up_lastData_BP
					.getString(cur_up_lastData_BP.getColumnIndex("GoalBP_PhoneDataID"));
			data_bp_local_up.setPhoneDataID(str_ID_local); // 计划ID
			data_bp_local_up.setPhoneCreateTime(cur_up_lastData_BP
					.getLong(cur_up_lastData_BP.getColumnIndex("GoalBP_PhoneCreateTime"))); // 创建时间
			data_bp_local_up.setLat(cur_up_lastData_BP.getDouble(cur_up_lastData_BP.getColumnIndex("GoalBP_Lat"))); // 纬度
			data_bp_local_up.setLon(cur_up_lastData_BP.getDouble(cur_up_lastData_BP.getColumnIndex("GoalBP_Lon"))); // 经度
			data_bp_local_up.setTimeZone(cur_up_lastData_BP.getFloat(cur_up_lastData_BP
					.getColumnIndex("GoalBP_TimeZone"))); // 时区
			data_bp_local_up.setTargetHP(cur_up_lastData_BP.getInt(cur_up_lastData_BP
					.getColumnIndex("GoalBP_TargetHP"))); // 目标高压
			data_bp_local_up.setTargetLP(cur_up_lastData_BP.getInt(cur_up_lastData_BP
					.getColumnIndex("GoalBP_TargetLP"))); // 目标低压
			data_bp_local_up.setStartTime(cur_up_lastData_BP.getLong(cur_up_lastData_BP
					.getColumnIndex("GoalBP_StartTime"))); // 计划开始时间
			data_bp_local_up.setEndTime(cur_up_lastData_BP.getLong(cur_up_lastData_BP
					.getColumnIndex("GoalBP_EndTime"))); // 计划结束时间
			data_bp_local_up.setMechineType(cur_up_lastData_BP.getString(cur_up_lastData_BP
					.getColumnIndex("GoalBP_MechineType")));
			data_bp_local_up.setMechineDeviceID(cur_up_lastData_BP.getString(cur_up_lastData_BP
					.getColumnIndex("GoalBP_MechineDeviceID")));

			boolean newBoolean_BP = false;
			String where_up_lastData_BP = "GoalBP_UserID = '"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and " + "GoalBP_PhoneDataID"
					+ " == '" + str_ID_local + "'";
			String update_up_lastData_BP = "GoalBP_LastChangeTime" + "=" + lastChangeTime_BP + "," + "GoalBP_EndTime"
					+ "=" + lastChangeTime_BP;
			Cursor cur_BPup_lastData_local = db.selectData("TB_GoalBP_up", null, where_up_lastData_BP);
			if (cur_BPup_lastData_local != null)
			{
				if (cur_BPup_lastData_local.getCount() > 0)
				{
					newBoolean_BP = db.updateData("TB_GoalBP_up", where_up_lastData_BP, update_up_lastData_BP);
				}
				else
				{
					newBoolean_BP = db.addData("TB_GoalBP_up", data_bp_local_up);
				}

				cur_BPup_lastData_local.close();
			}
			else
			{
				newBoolean_BP = db.addData("TB_GoalBP_up", data_bp_local_up);
			}
			if (newBoolean_BP)
			{
				Log.i(TAG, "BP“第二步”添加本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "BP“第二步”添加本地待上传数据库失败！！！！");
			}
		}

		// 添加第一条到和插入到本地
		Data_TB_BPPlan data_bp_local = new Data_TB_BPPlan();
		data_bp_local.setUserID(AppsDeviceParameters.CurrentUser_Name);
		data_bp_local.setChangeType(1);
		data_bp_local.setLastChangeTime(lastChangeTime_BP);
		// This uses the same ID scheme as the step plan. Each table keeps its own IDs, and the
		// PhoneDataID lookup is done per table.
		data_bp_local.setPhoneDataID(getDeviceID() + lastChangeTime_BP);
		data_bp_local.setPhoneCreateTime(lastChangeTime_BP);
		data_bp_local.setLat(AppsDeviceParameters.lat);
		data_bp_local.setLon(AppsDeviceParameters.lon);
		data_bp_local.setTimeZone(Method.getTimeZone());
		data_bp_local.setTargetHP(int_hp);
		data_bp_local.setTargetLP(int_lp);
		data_bp_local.setStartTime(lastChangeTime_BP);
		data_bp_local.setEndTime(str_GefBP_EndTime);
		data_bp_local.setMechineType("BP");
		data_bp_local.setMechineDeviceID(getDeviceID());

		// When either field is blank or zero nothing new is written, and the plan closed above
		// stays closed.
		if (this.mBPsys_valueET.getText().toString().equals("--") || this.mBPsys_valueET.getText().toString().equals("")
				|| this.mBPsys_valueET.getText().toString().equals("0")
				|| this.mBPdia_valueET.getText().toString().equals("--")
				|| this.mBPdia_valueET.getText().toString().equals("")
				|| this.mBPdia_valueET.getText().toString().equals("0"))
		{

		}
		else
		{
			Boolean newbolBP = db.addData("TB_GoalBP", data_bp_local);
			if (newbolBP)
			{
				Log.i(TAG, "BP目标页面添加本地库数据库成功!");
				newbolBP = db.addData("TB_GoalBP_up", data_bp_local);
				if (newbolBP)
				{
					Log.i(TAG, "BP添加本地待上传数据库成功!");
				}
				else
				{
					Log.e(TAG, "BP添加本地待上传数据库失败！");
				}
			}
			else
			{
				Log.e(TAG, "BP目标页面添加本地库数据库失败！");
			}
		}

		if (null != cur)
		{
			cur.close();
		}
		if (null != cur_up_lastData_BP)
		{
			cur_up_lastData_BP.close();
		}
	}

	/**
	 * Seeds one starting plan per goal, each with a zero target, into TB_GoalWeight, TB_GoalBP and
	 * TB_GoalActive and their "_up" tables. All of them start now and end at the
	 * Method.afterTwoYears() time. initDataBase shows the zero targets as "--", and later saves
	 * have a row to close and copy.
	 */
	private void saveFirstGoals()
	{
		long lastChangeTime = System.currentTimeMillis() / 1000;

		long str_GefFir_EndTime = PublicMethod.String2TS(Method.afterTwoYears());

		// weight
		Data_TB_WeightPlan data_weight = new Data_TB_WeightPlan();

		data_weight.setOwnerId(AppsDeviceParameters.CurrentUser_Name);
		data_weight.setChangeType(1);
		data_weight.setLastChangeTime(lastChangeTime);
		// All three seed rows share one PhoneDataID, the device ID plus this second, each in its
		// own table.
		data_weight.setPhoneDataID(getDeviceID() + lastChangeTime);
		data_weight.setPhoneCreateTime(lastChangeTime);
		data_weight.setLat(AppsDeviceParameters.lat);
		data_weight.setLon(AppsDeviceParameters.lon);
		data_weight.setTimeZone(Method.getTimeZone());
		data_weight.setStartTime(lastChangeTime);
		data_weight.setEndTime(str_GefFir_EndTime);
		// The start weight is the user's current weight as held by currentUserBean at seeding
		// time.
		data_weight.setStartWeight(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getWeight());
		data_weight.setTargetWeight(0);
		data_weight.setPlanName("HS");

		// A failed main insert skips only this goal's copy-table insert; it is logged, and the BP
		// and step seeds are still attempted.
		Boolean newbol = db.addData("TB_GoalWeight", data_weight);
		if (newbol)
		{
			Log.i(TAG, "Weight“第一次”保存本地库数据库成功!");

			newbol = db.addData("TB_GoalWeight_up", data_weight);
			if (newbol)
			{
				Log.i(TAG, "Weight“第一次”添加本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "Weight“第一次”添加本地待上传数据库失败！！！！");
			}
		}
		else
		{
			Log.e(TAG, "Weight“第一次”目标页面保存本地库数据库失败！！！！");
		}

		// BP
		Data_TB_BPPlan data_bp = new Data_TB_BPPlan();
		data_bp.setUserID(AppsDeviceParameters.CurrentUser_Name);
		data_bp.setChangeType(1);
		data_bp.setLastChangeTime(lastChangeTime);
		data_bp.setPhoneDataID(getDeviceID() + lastChangeTime);
		data_bp.setPhoneCreateTime(lastChangeTime);
		data_bp.setLat(AppsDeviceParameters.lat);
		data_bp.setLon(AppsDeviceParameters.lon);
		data_bp.setTimeZone(Method.getTimeZone());
		data_bp.setTargetHP(0);
		data_bp.setTargetLP(0);
		data_bp.setStartTime(lastChangeTime);
		data_bp.setEndTime(str_GefFir_EndTime);
		data_bp.setMechineType("BP");
		data_bp.setMechineDeviceID(getDeviceID());

		Boolean bolBP = db.addData("TB_GoalBP", data_bp);
		if (bolBP)
		{
			Log.i(TAG, "BP“第一次”目标页面添加本地库数据库成功!");
			bolBP = db.addData("TB_GoalBP_up", data_bp);
			if (bolBP)
			{
				Log.i(TAG, "BP“第一次”添加本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "BP“第一次”添加本地待上传数据库失败！");
			}
		}
		else
		{
			Log.e(TAG, "BP“第一次”目标页面添加本地库数据库失败！");
		}

		// Active / AM
		Data_TB_AMPlan data_am = new Data_TB_AMPlan();
		data_am.setUserID(AppsDeviceParameters.CurrentUser_Name);
		data_am.setChangeType(1);
		data_am.setLastChangeTime(lastChangeTime);
		data_am.setPhoneDataID(getDeviceID() + lastChangeTime);
		data_am.setPhoneCreateTime(lastChangeTime);
		data_am.setLat(AppsDeviceParameters.lat);
		data_am.setLon(AppsDeviceParameters.lon);
		data_am.setTimeZone(Method.getTimeZone());
		data_am.setPlanSteps(0);
		data_am.setStartTime(lastChangeTime);
		data_am.setEndTime(str_GefFir_EndTime);
		data_am.setMechineType("AM");
		data_am.setMechineDeviceID(getDeviceID());

		newbol = db.addData("TB_GoalActive", data_am);

		if (newbol)
		{
			Log.i(TAG, "AM“第一次”目标保存本地数据库成功!");
			newbol = db.addData("TB_GoalActive_up", data_am);
			if (newbol)
			{
				Log.i(TAG, "AM“第一次”目标保存本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "AM“第一次”目标保存本地待上传数据库失败!");
			}
		}
		else
		{
			Log.e(TAG, "AM“第一次”目标保存本地数据库失败！");
		}
	}

	/**
	 * Runs the same close, copy and insert sequence for TB_GoalWeight and TB_GoalWeight_up, with
	 * kg as the new target and the user's current weight as the start weight. As in saveBpPlan,
	 * the new row is written only when the weight field is not "--", "" or "0", so clearing the
	 * field ends the weight goal. Every plan written here is named "HS".
	 */
	private void saveWeightPlan(float kg)
	{
		long lastChangeTime_HS = System.currentTimeMillis() / 1000;

		long str_GefHS_EndTime = PublicMethod.String2TS(Method.afterTwoYears());

		// 保存时，更新用户的上一条目标结束时间
		String str = "GoalWeight_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"
				+ " order by " + "GoalWeight_StartTime" + " ASC";
		Cursor cur = db.selectData("TB_GoalWeight", null, str);
		Log.v(TAG, "HS保存时 str=" + str);
		Log.v(TAG, "HS保存时 cur=" + cur);
		if ((cur != null) && (cur.getCount() > 0))
		{
			cur.moveToLast();
			String str_where = "GoalWeight_UserID" + " = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
					+ "'" + " AND " + "GoalWeight_EndTime" + " > " + lastChangeTime_HS;
			String str_update = "GoalWeight_EndTime" + " = " + lastChangeTime_HS;
			Boolean newScanDataBaseBol = db.updateData("TB_GoalWeight", str_where, str_update);
			if (newScanDataBaseBol)
			{
				Log.i(TAG, "Weight更新本地数据库成功！");
			}
			else
			{
				Log.e(TAG, "Weight更新本地数据库失败！");
			}

		}
		else
		{
			Log.i(TAG, "Weight初始化时“数据库”还没有数据,  cur.getCount() = --");
		}

		// 更新完之后
		String str_up_lastData = "GoalWeight_UserID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
				+ "'" + " order by " + "GoalWeight_StartTime" + " ASC";
		// The table is read again after the update, so the copy made below carries the end time
		// just set.
		Cursor cur_up_lastData = db.selectData("TB_GoalWeight", null, str_up_lastData);
		Log.i(TAG, "cur_up.getCount()---->" + cur_up_lastData.getCount());

		Data_TB_WeightPlan data_up_local = new Data_TB_WeightPlan();

		if ((cur_up_lastData != null) && (cur_up_lastData.getCount() > 0))
		{
			cur_up_lastData.moveToLast();
			Log.e(TAG, "本地库中“第二步”体重目标："
					+ cur_up_lastData.getFloat(cur_up_lastData.getColumnIndex("GoalWeight_TargetWeight")));

			data_up_local.setOwnerId(cur_up_lastData.getString(cur_up_lastData.getColumnIndex("GoalWeight_UserID"))); // 用户名
			data_up_local.setChangeType(1); // 数据修改的类型
			data_up_local.setLastChangeTime(lastChangeTime_HS); // 记录最近一次修改的时间
			String str_ID_local = cur_up_lastData.getString(cur_up_lastData
					.getColumnIndex("GoalWeight_PhoneDataID"));
			data_up_local.setPhoneDataID(str_ID_local); // 计划ID
			data_up_local.setPhoneCreateTime(cur_up_lastData.getLong(cur_up_lastData
					.getColumnIndex("GoalWeight_PhoneCreateTime"))); // 创建时间
			data_up_local.setLat(cur_up_lastData.getDouble(cur_up_lastData.getColumnIndex("GoalWeight_Lat"))); // 纬度
			data_up_local.setLon(cur_up_lastData.getDouble(cur_up_lastData.getColumnIndex("GoalWeight_Lon"))); // 经度
			data_up_local.setTimeZone(cur_up_lastData.getFloat(cur_up_lastData
					.getColumnIndex("GoalWeight_TimeZone"))); // 时区
			data_up_local.setStartTime(cur_up_lastData.getLong(cur_up_lastData
					.getColumnIndex("GoalWeight_StartTime"))); // 计划开始时间
			data_up_local.setEndTime(cur_up_lastData.getLong(cur_up_lastData
					.getColumnIndex("GoalWeight_EndTime"))); // 计划结束时间
			data_up_local.setStartWeight(cur_up_lastData.getFloat(cur_up_lastData
					.getColumnIndex("GoalWeight_StartWeight")));
			data_up_local.setTargetWeight(cur_up_lastData.getFloat(cur_up_lastData
					.getColumnIndex("GoalWeight_TargetWeight")));
			data_up_local.setPlanName(cur_up_lastData.getString(cur_up_lastData
					.getColumnIndex("GoalWeight_PlanName")));
			boolean newBoolean_up_local = false;
			String where_up_lastData = "GoalWeight_UserID = '"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " and " + "GoalWeight_PhoneDataID"
					+ " == '" + str_ID_local + "'";
			// One update sets both LastChangeTime and EndTime of the existing copy to the save
			// second, matching the close just done on TB_GoalWeight.
			String update_up_lastData = "GoalWeight_LastChangeTime" + "=" + lastChangeTime_HS + "," + "GoalWeight_EndTime" + "=" + lastChangeTime_HS;
			Cursor cur_up_local = db.selectData("TB_GoalWeight_up", null, where_up_lastData);
			if (cur_up_local != null)
			{
				if (cur_up_local.getCount() > 0)
				{
					newBoolean_up_local = db.updateData("TB_GoalWeight_up", where_up_lastData, update_up_lastData);
				}
				else
				{
					newBoolean_up_local = db.addData("TB_GoalWeight_up", data_up_local);
				}
				cur_up_local.close();
			}
			else
			{
				newBoolean_up_local = db.addData("TB_GoalWeight_up", data_up_local);
			}
			if (newBoolean_up_local)
			{
				Log.i(TAG, "Weight“第二步”添加本地待上传数据库成功!");
			}
			else
			{
				Log.e(TAG, "Weight“第二步”添加本地待上传数据库失败！！！！");
			}
		}

		// 添加第一条到和插入到本地
		Data_TB_WeightPlan data_local_up = new Data_TB_WeightPlan();
		data_local_up.setOwnerId(AppsDeviceParameters.CurrentUser_Name);
		data_local_up.setChangeType(1);
		data_local_up.setLastChangeTime(lastChangeTime_HS);
		data_local_up.setPhoneDataID(getDeviceID() + lastChangeTime_HS);
		data_local_up.setPhoneCreateTime(lastChangeTime_HS);
		data_local_up.setLat(AppsDeviceParameters.lat);
		data_local_up.setLon(AppsDeviceParameters.lon);
		data_local_up.setTimeZone(Method.getTimeZone());
		data_local_up.setStartTime(lastChangeTime_HS);
		data_local_up.setEndTime(str_GefHS_EndTime);
		data_local_up.setStartWeight(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getWeight());
		data_local_up.setTargetWeight(kg);
		data_local_up.setPlanName("HS");

		// The kg argument is used only in this branch; when the field is blank, "--" or "0" it is
		// ignored.
		if (this.mHS_valueET.getText().toString().equals("--") || this.mHS_valueET.getText().toString().equals("")
				|| this.mHS_valueET.getText().toString().equals("0"))
		{

		}
		else
		{
			Boolean bolhs = db.addData("TB_GoalWeight", data_local_up);
			if (bolhs)
			{
				Log.i(TAG, "Weight目标页面保存本地库数据库成功!");

				bolhs = db.addData("TB_GoalWeight_up", data_local_up);
				if (bolhs)
				{
					Log.i(TAG, "Weight添加本地待上传数据库成功!");
				}
				else
				{
					Log.e(TAG, "Weight添加本地待上传数据库失败！！！！");
				}
			}
			else
			{
				Log.e(TAG, "Weight目标页面保存本地库数据库失败！！！！");
			}

		}

		if (null != cur)
		{
			cur.close();
		}
		if (null != cur_up_lastData)
		{
			cur_up_lastData.close();
		}

	}

	/**
	 * Left-pads the text with zeros to intLength characters; for example ("7", 3) gives "007".
	 * Text that is already that long or longer comes back unchanged, because the loop runs zero
	 * times.
	 */
	public String addZeroFront(String str, int intLength)
	{
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < intLength - str.length(); i++)
		{
			sb.append("0");
		}
		sb.append(str);
		return sb.toString();
	}

	/**
	 * Prefixes "0" to text that starts with a point, e.g. ".5" becomes "0.5". Unlike pointAddZero
	 * it leaves a trailing point as it is.
	 */
	public String addZeroPoint(String str)
	{
		String str2 = str;
		if (str.startsWith("."))
		{
			str2 = "0" + str;
		}

		return str2;
	}

	/**
	 * Returns the DeviceId of the first TB_Device row whose user column equals the current user
	 * name, or "" when there is none. Each new plan's PhoneDataID and device ID come from here, so
	 * every save runs this query again.
	 */
	public String getDeviceID()
	{
		String deviceID = "";

		String str_user = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
		String str = "Device_iHealthCloud" + "='" + str_user + "'";
		Cursor cur_device = db.selectData("TB_Device", null, str);
		if (cur_device != null)
		{
			if (cur_device.getCount() > 0)
			{
				cur_device.moveToFirst();
				deviceID = cur_device.getString(cur_device.getColumnIndex("DeviceId"));
			}
			cur_device.close();
		}
		return deviceID;
	}

	/**
	 * Returns the Height column of the first TB_UserInfo row for the current user as text, or ""
	 * when the user has no row.
	 */
	public String getUserHeight()
	{
		String userHeight = "";
		String str_user = "UserName == '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'";
		Cursor cur_bp = db.selectData("TB_UserInfo", null, str_user);
		if (cur_bp != null)
		{
			if (cur_bp.getCount() > 0)
			{
				cur_bp.moveToFirst();
				userHeight = cur_bp.getString(cur_bp.getColumnIndex("Height"));
			}
			cur_bp.close();
		}
		return userHeight;
	}

	public String ifNUllZero(String str)
	{

		// Maps the placeholder and the partial inputs "--", "", "." and ".." to "0" so they can be
		// parsed; any other text, e.g. "120", passes through.
		return ((str.equals("--")) || (str.equals("")) || (str.equals("."))) || (str.equals("..")) ? "0" : str;
	}

	public String ifZeroNull(String str)
	{

		// Works the other way round for display: "0" and "" become "--", and other text stays.
		return ((str.equals("0")) || (str.equals(""))) ? "--" : str;
	}

	/**
	 * Adds one afterTextChanged watcher per input that enforces an upper limit while typing,
	 * chosen by unit: 450 for kg, 992 for lb, stoneTextOverLimit for stone, 40 for kPa, 300 for
	 * mmHg and max_amSteps for steps. Over the limit, the watcher shows a top alert and replaces
	 * the text with a value read from the base preferences. Lower bounds are not checked here;
	 * onKeyDown and limitBpGoalValue check them on leaving. It also makes the IME search action on
	 * the step field toggle the keyboard.
	 */
	public void initEditText()
	{
		if (unit_hs == 0)
		{
			mHS_valueET.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();

					// "--" is the no-goal text initDataBase and the focus listeners put in; it is
					// not a number to check.
					if (str.toString().length() >= 1 && !str.equals("--"))
					{
						// Text starting with a single point, such as "." while typing, is left
						// unchecked, because Float.parseFloat(".") would throw.
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (Float.parseFloat(str) > 450)
						{
							// For example, typing "451" exceeds 450 kg and triggers the alert.
							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number3));
							// The replacement text comes from the base preferences under
							// Constants.KEY_KGunit, with Constants.KEY_WEIGHTAutotextunit as the
							// default when the key is absent.
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_KGunit,
									Constants.KEY_WEIGHTAutotextunit);

							// The watcher detaches around setText; otherwise the replacement would
							// fire afterTextChanged again from inside this call.
							mHS_valueET.removeTextChangedListener(this);
							mHS_valueET.setText(str);
							mHS_valueET.setSelection(str.length());
							mHS_valueET.addTextChangedListener(this);
						}
					}
				}
			});
		}
		else if (unit_hs == 1)
		{
			mHS_valueET.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();

					if (str.toString().length() >= 1 && !str.equals("--"))
					{
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (Float.parseFloat(str) > 992)
						{
							// The lb limit is 992, so "993" resets the field to the value stored
							// under Constants.KEY_LBunit.
							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number4));
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_LBunit,
									Constants.KEY_WEIGHTAutotextunit);

							mHS_valueET.removeTextChangedListener(this);
							mHS_valueET.setText(str);
							mHS_valueET.setSelection(str.length());
							mHS_valueET.addTextChangedListener(this);
						}
					}
				}
			});
		}
		else
		{
			mHS_valueET.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();
					// Stone text needs at least 2 characters here. When the text parses, all but
					// the last character are read as a whole number and compared with 70; the last
					// character alone is compared with 12.
					if (str.toString().length() > 1 && !str.equals("--"))
					{
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (stoneTextOverLimit(str))
						{
							mHS_valueET.removeTextChangedListener(this);

							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number5));
							// Stone text resets to the stored Constants.STKey value, or to "0"
							// when none is saved.
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.STKey, "0");
							mHS_valueET.setText(str);
							mHS_valueET.setSelection(str.length());
							mHS_valueET.addTextChangedListener(this);
						}
					}
				}
			});
		}

		if (unit_bp == 1)
		{
			mBPsys_valueET.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();

					if (str.toString().length() >= 1 && !str.equals("--"))
					{
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (Float.parseFloat(str) > 40)
						{
							// The kPa limit is 40 for both fields; for example "40.5" triggers the
							// alert and a reset to the Constants.KEY_KPA value.
							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number1));
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_KPA,
									Constants.KEY_BPAutotextUnit);
							mBPsys_valueET.removeTextChangedListener(this);
							mBPsys_valueET.setText(str);
							mBPsys_valueET.setSelection(str.length());
							mBPsys_valueET.addTextChangedListener(this);
						}
					}
				}
			});
			mBPdia_valueET.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();

					if (str.toString().length() >= 1 && !str.equals("--"))
					{
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (Float.parseFloat(str) > 40)
						{
							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number1));
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_KPA,
									Constants.KEY_BPAutotextUnit);
							mBPdia_valueET.removeTextChangedListener(this);
							mBPdia_valueET.setText(str);
							mBPdia_valueET.setSelection(str.length());
							mBPdia_valueET.addTextChangedListener(this);
						}
					}
				}
			});
		}
		else
		{
			mBPsys_valueET.addTextChangedListener(new TextWatcher()
			{

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();

					if (str.toString().length() >= 1 && !str.equals("--"))
					{
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (Integer.valueOf(str) > 300)
						{
							// mmHg fields are parsed with Integer.valueOf; "301" is the first
							// value rejected.
							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number1));
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_MMHG,
									Constants.KEY_BPAutotextUnit);
							mBPsys_valueET.removeTextChangedListener(this);
							mBPsys_valueET.setText(str);
							mBPsys_valueET.setSelection(str.length());
							mBPsys_valueET.addTextChangedListener(this);
						}
					}
				}
			});
			mBPdia_valueET.addTextChangedListener(new TextWatcher()
			{

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String str = s.toString();

					if (str.toString().length() >= 1 && !str.equals("--"))
					{
						if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
								&& !str.startsWith("....") && !str.startsWith("....."))
						{

						}
						else if (Integer.valueOf(str) > 300)
						{
							Method.showTopAlertWindow(getApplicationContext(),
									getString(R.string.settings_notice_number1));
							str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_MMHG,
									Constants.KEY_BPAutotextUnit);
							mBPdia_valueET.removeTextChangedListener(this);
							mBPdia_valueET.setText(str);
							mBPdia_valueET.setSelection(str.length());
							mBPdia_valueET.addTextChangedListener(this);
						}
					}
				}
			});
		}

		mAMstep_valueET.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				String str = s.toString();

				if (str.toString().length() >= 1 && !str.equals("--"))
				{
					if (str.startsWith(".") && !str.startsWith("..") && !str.startsWith("...")
							&& !str.startsWith("....") && !str.startsWith("....."))
					{

					}
					else if (Float.parseFloat(str) > max_amSteps)
					{
						// The step text is compared as a float, so "60001" triggers a reset to the
						// Constants.KEY_STEPUnit value and "60000" does not.
						Method.showTopAlertWindow(getApplicationContext(),
								getString(R.string.settings_notice_number6));
						str = PublicMethod.getBasePrefs(getApplicationContext()).getString(Constants.KEY_STEPUnit,
								Constants.KEY_AutoText);
						mAMstep_valueET.removeTextChangedListener(this);
						mAMstep_valueET.setText(str);
						mAMstep_valueET.setSelection(str.length());
						mAMstep_valueET.addTextChangedListener(this);
					}
				}
			}
		});

		// The IME search action toggles the soft keyboard through softeyboard. Returning false
		// lets the framework run its default handling as well.
		mAMstep_valueET.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				if (actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					GoalActivity.this.softeyboard();
				}
				return false;
			}
		});
	}

	/**
	 * Builds the page in a fixed order: layout, views (initUI), watchers and focus listeners,
	 * seeding, then field values. The SharedPreferences file "count" holds a counter that goes up
	 * by one on every creation. Starting goals are seeded only when the counter is still 0 and the
	 * user has no step plan.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView; the platform throws if
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.goal_main);
		mContext = this;
		db = new DataBaseTools(mContext);
		initUI();
		initEditText();
		initEditTextClear();

		Log.e(TAG, "AM目标数据库是否为空？==" + amDataBaseIsNUll());

		preferences = getSharedPreferences("count", MODE_PRIVATE);
		// The counter is not tied to a user name, so after any first visit a later new user is not
		// seeded here.
		int count = preferences.getInt("count", 0);

		if (count == 0 && amDataBaseIsNUll())
		{
			saveFirstGoals();
			Log.e(TAG, "向空表中第一次添加数据执行了！！！");
		}
		Editor editor = preferences.edit();

		// commit writes synchronously, so the raised counter is stored before the fields are
		// loaded.
		editor.putInt("count", ++count);
		editor.commit();

		/* 初始化目标页面 */
		initDataBase();
		// Decimal-number input is given only to kg and lb here; a stone field, whose text contains
		// a colon, keeps whatever input type it already has.
		if (unit_hs == 0 || unit_hs == 1)
		{
			mHS_valueET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		if (unit_bp == 0)
		{
			mBPsys_valueET.setInputType(InputType.TYPE_CLASS_NUMBER);
			mBPdia_valueET.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		else
		{
			mBPsys_valueET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			mBPdia_valueET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

		// This listener replaces the one initEditTextClear set on the step field. When the field
		// gains focus, focus is handed to the systolic label, which is made focusable for that, so
		// the step field does not keep focus; on any focus change the step unit label is
		// refreshed.
		mAMstep_valueET.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					GoalActivity.this.mBPsys_txt.setFocusable(true);
					GoalActivity.this.mBPsys_txt.setFocusableInTouchMode(true);
					GoalActivity.this.mBPsys_txt.requestFocus();
				}
				GoalActivity.this.initStepSteps();
			}
		});

		initStepSteps();

	}

	/**
	 * Treats back as save-and-close: the keyboard is hidden, the weight is checked for the current
	 * unit, and control passes to limitBpGoalValue, which saves and finishes only if blood
	 * pressure also passes. The method returns true for every key, back included, so the system's
	 * default back action never runs and the page closes only through finish().
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			View view = getWindow().peekDecorView();
			if (view != null)
			{
				// The keyboard is hidden on every back press, whether or not the checks below
				// pass.
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			if (unit_hs == 2)
			{

				// Stone text must satisfy checkWeightSt unless it is "--", "0" or "", which mean
				// no goal; for example "10:5" shows settings_notice_number8.
				if (((!checkWeightSt(mHS_valueET.getText().toString())) && !(mHS_valueET.getText().toString()
						.equals("--")) && !(mHS_valueET.getText().toString().equals("0")) && !(mHS_valueET.getText()
						.toString().equals(""))))
				{
					Toast.makeText(this, this.getResources().getString(R.string.settings_notice_number8),
							Toast.LENGTH_SHORT).show();
				}
				else
				{
					limitBpGoalValue();
				}
			}
			else if (unit_hs == 0)
			{
				// kg goals strictly between 0 and 1 are rejected, e.g. "0.5"; 0 or a blank field
				// passes as no goal.
				if (Float.parseFloat(ifNUllZero(mHS_valueET.getText().toString())) < 1
						&& Float.parseFloat(ifNUllZero(mHS_valueET.getText().toString())) > 0)
				{
					Toast.makeText(this, this.getResources().getString(R.string.settings_notice_number8),
							Toast.LENGTH_SHORT).show();
				}
				else
				{

					limitBpGoalValue();

				}
			}
			else
			{
				// For the remaining unit code, labelled lb in initUI, values strictly between 0
				// and 2.2 are rejected, e.g. "2".
				if (Float.parseFloat(ifNUllZero(mHS_valueET.getText().toString())) < 2.2
						&& Float.parseFloat(ifNUllZero(mHS_valueET.getText().toString())) > 0)
				{

					Toast.makeText(this, this.getResources().getString(R.string.settings_notice_number8),
							Toast.LENGTH_SHORT).show();
				}
				else
				{

					limitBpGoalValue();
				}

			}
		}
		return true;
	}

	/**
	 * Returns "" for text containing two points in a row, e.g. "5..3", and the text unchanged
	 * otherwise.
	 */
	public String removePoint(String str)
	{
		String str2;
		if (str.contains("..") || str.contains("..."))
		{
			str2 = ("");
		}
		else
		{
			str2 = str;
		}
		return str2;
	}

	/**
	 * Examples: "007" gives "7", "000" gives "0" through the empty-result case, and "0.5" gives
	 * ".5". That last case is why saveAllGoals follows this with pointAddZero for weight.
	 */
	public String removeZero(String str)
	{
		String newStr = str.replaceFirst("^0*", ""); // 去除字符串首字符前导0
		String str2;
		if (newStr.equals("") || newStr == null)
		{
			str2 = "0";
		}
		else
		{
			str2 = newStr;
		}
		return str2;
	}

	/**
	 * Converts the three inputs and saves weight, then blood pressure, then steps. A
	 * NumberFormatException at any step skips that step and every later one, and is only printed;
	 * limitBpGoalValue calls finish() afterwards either way.
	 */
	public void saveAllGoals()
	{
		float kg;
		try
		{
			if (unit_hs == 2)
			{

				// Stone text goes to Method.getWeightfromSTorLBtoKG_DataBase as typed, followed by
				// a space and the unit label from mHS_unit.
				kg = Float.parseFloat((Method.getWeightfromSTorLBtoKG_DataBase(mHS_valueET.getText().toString() + " "
						+ mHS_unit.getText().toString())));

			}
			else
			{
				// Trace of the cleaning chain: "--" passes removeZero unchanged, ifNUllZero turns
				// it into "0", and pointAddZero leaves "0". "0.5" becomes ".5", passes ifNUllZero,
				// then becomes "0.5" again.
				kg = Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(pointAddZero(ifNUllZero(removeZero(mHS_valueET
						.getText().toString()))) + " " + mHS_unit.getText().toString()));
			}
			saveWeightPlan(kg);

			if (unit_bp == 1)
			{
				// kPa inputs are converted back with Method.KpaToMmgh, so both branches hand
				// saveBpPlan mmHg values; the result goes through String.valueOf and
				// Integer.valueOf.
				saveBpPlan(Integer.valueOf(String.valueOf(Method.KpaToMmgh(Float.parseFloat(ifNUllZero(removeZero(mBPsys_valueET.getText().toString())))))),
						Integer.valueOf(String.valueOf(Method.KpaToMmgh(Float.parseFloat(ifNUllZero(removeZero(mBPdia_valueET.getText().toString())))))));
			}
			else
			{
				saveBpPlan(Integer.valueOf(ifNUllZero(removeZero(mBPsys_valueET.getText().toString()))),
						Integer.valueOf(ifNUllZero(removeZero(mBPdia_valueET.getText().toString()))));
			}

			// A blank step field reaches saveActivePlan as 0, and saveActivePlan then stores its
			// 10000 default because it checks the field text.
			saveActivePlan(Integer.valueOf(ifNUllZero(removeZero(mAMstep_valueET.getText().toString()))));

		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, with
	 * HIDE_NOT_ALWAYS passed as the hide flag.
	 */
	public void softeyboard()
	{
		InputMethodManager methodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
