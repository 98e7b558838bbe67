/*
 * Writes a View as one centered image on an A4 PDF in the iHealth3 folder of external storage.
 * creatPDF creates the folder with makeDir, stores the file name in the static mFileName_PDF, gets
 * a bitmap from viewToBitmap, encodes it as JPEG for iText and scales it by screen width.
 * viewToBitmap's measure sizes and creatPDF's scale factors both key off
 * AppsDeviceParameters.screenWidth, so the two tables need to change together.
 */
package com.ellelor.share.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.ellelor.main.AppsDeviceParameters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public class SharePdf {

	/**
	 * Holds only the name of the last PDF, e.g. report.pdf for filename report, not its directory.
	 */
	public static String mFileName_PDF;

	public static File creatPDF(View view, String filename) {
		File file_parent = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/iHealth3");
		makeDir(file_parent);
		mFileName_PDF = filename + ".pdf";
		File file = new File(file_parent, mFileName_PDF);

		try {
			Document document = new Document(PageSize.A4);
			PdfWriter.getInstance(document, new FileOutputStream(file));
			document.open();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			Bitmap bitmap = viewToBitmap(view);
			// iText's Image.getInstance takes encoded image bytes, so the bitmap is first
			// JPEG-encoded at full quality into memory.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

			Image image = Image.getInstance(baos.toByteArray());
			// 1 is iText's center alignment.
			image.setAlignment(1);

			/** PDF文件放缩比例 */
			if (AppsDeviceParameters.screenWidth == 480) {
				// The scale pairs with the measure width in viewToBitmap so the image fits A4's
				// 595-point width: 1300 px at 40% is 520 points, 800 px at 60% is 480.
				image.scalePercent(60.0f);
			} else if (AppsDeviceParameters.screenWidth == 720) {
				image.scalePercent(50.0f);
			} else if (AppsDeviceParameters.screenWidth == 768) {
				image.scalePercent(50.0f);
			} else if (AppsDeviceParameters.screenWidth == 1080) {
				image.scalePercent(40.0f);
			} else if (AppsDeviceParameters.screenWidth == 1440) {
				image.scalePercent(30.0f);
			} else {
				image.scalePercent(50.0f);
			}

			// Releases the drawing cache built in viewToBitmap.
			view.destroyDrawingCache();
			document.add(image);
			bitmap.recycle();
			document.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Errors above are printed and swallowed, so the returned File may be missing or
		// incomplete.
		return file;
	}

	public static boolean isHaveSdcard() {
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static void makeDir(File dir) {
		// Recurses up to the first existing ancestor, then creates each directory on the way back
		// down: for a/b/c with only a present, b is made before c.
		if (!dir.getParentFile().exists()) {
			makeDir(dir.getParentFile());
		}
		dir.mkdir();
	}

	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {// 判断sd卡是否存在
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		}
		return sdDir.toString();

	}

	/** 将一个View转换成Bitmap */
	private static Bitmap viewToBitmap(View view) {
		view.setDrawingCacheEnabled(false); // 是否启用DrawingCache
		view.setDrawingCacheBackgroundColor(0); // 创建DrawingCache的背景色
		view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Picks exact measure sizes by screen width; unlisted widths use the 720 values, 1000 by
		// 1450.
		if (AppsDeviceParameters.screenWidth == 480) {
			view.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(1800, MeasureSpec.EXACTLY));
		} else if (AppsDeviceParameters.screenWidth == 720) {
			view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(1450, MeasureSpec.EXACTLY));
		} else if (AppsDeviceParameters.screenWidth == 768) {
			view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(1500, MeasureSpec.EXACTLY));
		} else if (AppsDeviceParameters.screenWidth == 1080) {
			view.measure(MeasureSpec.makeMeasureSpec(1300, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(1900, MeasureSpec.EXACTLY));// fhd
		} else if (AppsDeviceParameters.screenWidth == 1440) {
			view.measure(MeasureSpec.makeMeasureSpec(1700, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(3300, MeasureSpec.EXACTLY));// qhd
		} else {
			view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(1450, MeasureSpec.EXACTLY));
		}

		// Lays the view out at its measured size so getWidth and getHeight, used for the bitmap
		// below, match the chosen measure.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache(true);

		Log.i("PDF", "view.getWidth()----->" + view.getWidth());
		Log.i("PDF", "view.getHeight()----->" + view.getHeight());

		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);

		return bitmap;
	}

}
