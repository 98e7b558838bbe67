/*
 * Static helpers for strings: list and array conversion, lenient number parsing that falls back to
 * 0, byte-size formatting, coloured and linked text for views, and emptiness and equality checks.
 * Most helpers lean on isEmpty, which treats null, blank and the literal text "null" in any case
 * alike as empty, so that rule runs through parsing, joining and comparison.
 */
package com.ellelor.utils;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.ellelor.log.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class StringUtils {
	public static final String UTF_8 = "utf-8";

	/**
	 * 将List转换为String
	 * @param list
	 * @param separtor
	 * @return
	 */
	public static String ListToString(List<?> list, String separtor) {
		// Each non-null, non-empty element is followed by the separator, so the result keeps a
		// trailing one: [a, null, b] with "," gives "a,b,"; a null or empty list gives an empty
		// string.
		StringBuffer sb = new StringBuffer();
		if ((list != null) && (list.size() > 0)) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null && !"".equals(list.get(i))) {
					sb.append(list.get(i));
					sb.append(separtor);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * java List<String>转String[]
	 * @param list
	 * @return
	 */
	public static String[] ListToStringArr(List<String> list) {
		return list.toArray(new String[list.size()]);
	}

	/**
	 * 将字符串转化为float类型
	 * 
	 * @param str
	 * @return
	 */
	public static float String2F(String str) {
		try {
			// A blank or "null" string parses as 0, and unparseable text prints a stack trace and
			// returns 0; a null str still throws NullPointerException from trim(), which the catch
			// does not cover.
			if (StringUtils.isEmpty(str.trim())) {
				str = "0";
				return Float.parseFloat(str);
			}
			return Float.parseFloat(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			str = 0.0f + "";
			return Float.parseFloat(str);
		}
	}

	/**
	 * 将String转化为Int<br>
	 * 如果str有特殊字符会走异常
	 * 
	 * @param str
	 * @return
	 */
	public static int String2Int(String str) {
		try {
			if (StringUtils.isEmpty(str.trim())) {
				str = "0";
				return Integer.parseInt(str);
			}
			// Text such as "12.5", or a value beyond int range, lands in the catch and returns 0.
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			str = 0 + "";
			return Integer.parseInt(str);
		}
	}

	/**
	 * 将String转化为long
	 * 
	 * @param str
	 * @return
	 */
	public static long String2L(String str) {
		try {
			if (StringUtils.isEmpty(str.trim())) {
				str = "0";
				return Long.parseLong(str);
			}
			return Long.parseLong(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			str = 0 + "";
			return Long.parseLong(str);
		}
	}

	/**
	 * String[]转List
	 * @param strings
	 * @return
	 */
	public static List<String> StringArrToList(String[] strings) {
		// The returned list is fixed-size and backed by strings, so add or remove throws and set
		// writes through to the array.
		return Arrays.asList(strings);
	}

	/**
	 * 将传入的String，按照传入的splitSign符号截取，然后把值存在list中，并返回
	 * 
	 * @param str
	 * @param list
	 * @param splitSign
	 * @return
	 */
	public static List StringToList(String str, List<String> list, String splitSign) {
		if (!StringUtils.isEmpty(str.trim())) {
			// splitSign is a regular expression, so "." or "|" must be escaped; pieces that
			// isEmpty rejects are dropped, and the caller's list is appended to and returned.
			String[] strs = str.split(splitSign);
			for (int i = 0; i < strs.length; i++) {
				if (!StringUtils.isEmpty(strs[i])) {
					list.add(strs[i]);
				}
			}
		}
		return list;
	}

	/**
	 * 把两个String合成一个
	 * 
	 * @param str
	 * @param str2
	 * @return
	 */
	public static String complexString(String str, String str2) {
		StringBuilder builder = new StringBuilder();
		// Both parts must pass isAvailable, else the result is "0": ("12", "34") gives "1234",
		// while ("12", null) gives "0".
		if (StringUtils.isAvailable(str) && StringUtils.isAvailable(str2)) {
			builder.append(str).append(str2);
		} else {
			LogUtils.i("该条数据离线数据库中的s1为null");
			builder.append("0");
		}
		return builder.toString();
	}


	/**
	 * 格式化单位
	 * 
	 * @param size
	 * @return
	 */
	public static String formatFileSize(long size) {
		return formatFileSize(size, false);
	}

	/**
	 * 格式化单位
	 * 
	 * @param size
	 * @return
	 */
	public static String formatFileSize(long size, boolean isInteger) {
		DecimalFormat df = new DecimalFormat("#.00");
		DecimalFormat dfi = new DecimalFormat("#.0");
		String fileSizeString = "";
		if (size < 1024) {
			fileSizeString = String.valueOf(size + "B");
		} else if (size < 10 * 1024) {
			// Integer division truncates before the float step: 1536 bytes gives 153600 / 1024 =
			// 150, then 1.5, so "1.5KB"; 20000 bytes in the next branch gives 19.5KB.
			fileSizeString = String.valueOf(((float) (size * 100 / 1024)) / 100) + "KB";
		} else if (size < 100 * 1024) {
			fileSizeString = String.valueOf(((float) (size * 10 / 1024)) / 10) + "KB";
		} else if (size < 1024 * 1024) {
			fileSizeString = String.valueOf(size / 1024) + "KB";
		} else if (size < 10 * 1024 * 1024) {
			if (isInteger) {
				// For 1572864 bytes both branches compute 1.5; the pattern "#.00" prints "1.50MB"
				// and the plain branch "1.5MB"; from 100 MB the fraction is dropped.
				fileSizeString = String.valueOf(df.format(((float) (size * 100 / 1024 / 1024)) / 100)) + "MB";
			} else {
				fileSizeString = String.valueOf(((float) (size * 100 / 1024 / 1024)) / 100) + "MB";
			}
		} else if (size < 100 * 1024 * 1024) {
			if (isInteger) {
				fileSizeString = String.valueOf(dfi.format(((float) (size * 10 / 1024 / 1024)) / 10)) + "MB";
			} else {
				fileSizeString = String.valueOf(((float) (size * 10 / 1024 / 1024)) / 10) + "MB";
			}
		} else if (size < 1024 * 1024 * 1024) {
			fileSizeString = String.valueOf(size / 1024 / 1024) + "MB";
		} else {
			fileSizeString = String.valueOf(((float) (size * 100 / 1024 / 1024 / 1024)) / 100) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * 获取EditText的内容
	 * 
	 * @return
	 */
	public static String getEditTextContent(EditText editText) {
		return getStringExceptNull(editText.getText().toString().trim());
	}

	/**
	 * 
	 * 描述: 给字符串某个区间设置文字颜色<br>
	 * 
	 * @param str
	 * @param color
	 * @param start
	 * @param end
	 * @return
	 */
	public static CharSequence getHighLightText(String str, int color, int start, int end) {
		if (TextUtils.isEmpty(str))
			return "";

		// end is an index into str, not a length. A start above end makes setSpan throw.
		if (start < 0)
			start = 0;

		if (end > str.length())
			end = str.length();

		SpannableString text = new SpannableString(str);
		// SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncoloured; "hello"
		// with start -2 and end 10 is clamped to colour all five characters.
		text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/**
	 * 给某个链接设置字符串 <a href="xxx">...</a><br>
	 * 
	 * @param res_string
	 * @return
	 */
	public static Spanned getHtmlStyleString(int res_string) {
		StringBuilder builder = new StringBuilder();
		// The anchor has an empty href and the label keeps a trailing space inside the bold tags;
		// Html.fromHtml turns the markup into styled spans.
		builder.append("<a href=\"\"><u><b>").append(UIUtils.getString(res_string)).append(" </b></u></a>");
		return Html.fromHtml(builder.toString());
	}

	/**
	 * 获取object在list中的位置
	 * 
	 * @param datalist
	 * @param object
	 * @return
	 */
	public static <T> int getNumfromList(List<T> datalist, Object object) {
		int ret = -1;
		// The loop never breaks, so the last match wins: ["a", "b", "a"] with "a" gives 2, no
		// match gives -1, and a null element or object throws on toString().
		for (int i = 0; i < datalist.size(); i++) {
			if (TextUtils.equals(object.toString(), datalist.get(i).toString())) {
				ret = i;
			}
		}
		return ret;
	}

	/**
	 * 转换为“”
	 * 
	 * @param result
	 * @return
	 */
	public static String getStringExceptNull(String result) {
		String ret = result;
		// Non-empty input comes back untrimmed, so " x " stays " x ".
		if (isEmpty(result)) {
			ret = "";
		}
		return ret;
	}

	public static boolean isAvailable(String str) {
		if (!isEmpty(str)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * <p>
	 * 
	 * Function: 是否为空判断<br>
	 * 
	 * </p>
	 * 
	 * <p>
	 * 
	 * param : @param str 判断字符串<br>
	 * </p>
	 * 
	 * <p>
	 * 
	 * return : @return <br>
	 * </p>
	 * 
	 * 
	 */
	public static boolean isEmpty(String str) {
		// Trimming first makes "   " and " NULL " count as empty.
		if (str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim())) {
			return true;
		}
		return false;
	}

	public static boolean isEquals(String... str) {
		String str_tmp = null;
		boolean mark = true;
		// True only when every argument is non-empty and equals the one before it ignoring case:
		// ("a", "A") is true, ("a", "") is false, and no arguments at all gives true.
		for (String element : str) {
			if (isEmpty(element) || (str_tmp != null && !element.equalsIgnoreCase(str_tmp))) {
				mark = false;
				break;
			}
			str_tmp = element;
		}
		return mark;
	}
	
	/**
	 * 删除空字符串
	 * @param arrays
	 * @return
     */
	public static String[] removeNULL(String[] arrays) {
		List<String> list_tmp = new ArrayList<String>();
		for (String str : arrays) {
			// Only null and zero-length entries are dropped; whitespace-only strings stay, unlike
			// isEmpty, and order is kept.
			if (str != null && str.length() != 0) {
				list_tmp.add(str);
			}
		}
		return list_tmp.toArray(new String[0]);
	}
	/**
	 * 去掉是数组中重复项
	 * 
	 * @param arrays
	 * @return
	 */
	public static String[] removeSAME(String[] arrays) {
		List<String> list_tmp = new LinkedList<String>();
		for (int i = 0; i < arrays.length; i++) {
			// The first occurrence wins and order is kept; matching uses equals, so case matters.
			if (!list_tmp.contains(arrays[i])) {
				list_tmp.add(arrays[i]);
			}
		}
		String[] str_rus = list_tmp.toArray(new String[list_tmp
				.size()]);
		// An empty input gives null rather than an empty array, so callers must check for null.
		if (str_rus == null || str_rus.length <= 0) {
			return null;
		}
		return str_rus;
	}
}
