/*
 * Builds Excel sheets with the JXL library in two ways. The first fills a byte stream in one pass
 * from any object list, reading each named field through ShareGetValueByRef.getValueByRef. The
 * second works on a file in two stages: initExcel recreates the file with a header row and resets
 * the shared row counter to 2, and then any write*DatasToExcel method reopens that file, appends
 * one row per health record from that counter on, and rewrites it. All methods share static state:
 * the cell formats built by format(), the next-row counter row, and the sequence counter index.
 * Checked JXL and IO errors are printed, not thrown.
 */
package com.ellelor.share.utils;

import android.content.Context;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.biff.RowsExceededException;
import jxl.write.Label;
import jxl.write.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.Workbook;
import jxl.WorkbookSettings;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.setting.SomeMethods;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 生成excel文件
 */
public class ShareJXLUtil {
    /**
     * Encoding set on each WorkbookSettings built in this class.
     */
    public static final String UTF8_ENCODING = "UTF-8";

    /**
     * Writes a whole sheet into out in one pass. Row 0 is the merged title name, row 1 holds the
     * headers from title, and each element of dataList fills one row from row 2 on: column 0 gets
     * a running number from 1, and columns 1 onward get the fields values in order. For example,
     * two items with fields {"a","b"} give row 2 as "1", a, b and row 3 as "2", a, b. Both the
     * workbook and out are closed before returning.
     */
    public static <T> void dataToExcel(ByteArrayOutputStream out,
                                       List<T> dataList, String fields[], String name, String title[], int[] widths) {
        WritableWorkbook wbook = null;
        try {
            // format() must run first because every Label below uses the static formats it
            // creates.
            format();
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding(UTF8_ENCODING);
            wbook = Workbook.createWorkbook(out);

            WritableSheet wsheet = wbook.createSheet("Sheet 1", 0);
            // The title cell spans as many columns as there are headers, so title must have at
            // least one entry for the merge range to start at column 0.
            wsheet.mergeCells(0, 0, (title.length - 1), 0);
            Label excelTitle = new Label(0, 0, name, arial14format);
            wsheet.addCell(excelTitle);
            // Widths are applied by position and are independent of title's length; columns beyond
            // widths.length keep the default width.
            for (int i = 0; i < widths.length; i++) {
                wsheet.setColumnView(i, widths[i]);
            }

            for (int i = 0; i < title.length; i++) {
                Label cTile = new Label(i, 1, title[i], arial10format);
                wsheet.addCell(cTile);
            }
            // j starts at 1 and is incremented before each item, so the first data row is 2, just
            // below the header row.
            int j = 1;
            // Resetting the shared counter here restarts numbering at 1 for every export, whatever
            // an earlier call left behind.
            index = 0;
            for (T data : dataList) {
                j++;
                index++;
                Label cell = new Label(0, j, index + "", arial12format);
                wsheet.addCell(cell);
                // k starts at 1 because column 0 already holds the running number.
                int k = 1;
                for (int i = 0; i < fields.length; i++) {
                    String field = fields[i];
                    Object value = ShareGetValueByRef.getValueByRef(data, field);
                    // A null field value is written as an empty cell text instead of failing on
                    // toString().
                    if (null == value) {
                        value = "";
                    }
                    cell = new Label(k++, j, value.toString(), arial12format);
                    wsheet.addCell(cell);
                }

            }
            // All cells are written to the stream in a single write() once the loop has finished;
            // the cells exist only in memory until then.
            wbook.write();
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != wbook) {
                    wbook.close();
                }
            } catch (WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Closing a ByteArrayOutputStream has no effect on its buffer, so the caller can still
            // read the bytes with toByteArray after this returns.
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bold 14-point black font behind arial14format; null until format() runs.
     */
    public static WritableFont arial14font = null;

    /**
     * Centred, thin-bordered, grey-background title format, used for the merged title cell in
     * dataToExcel.
     */
    public static WritableCellFormat arial14format = null;

    public static WritableFont arial10font = null;

    /**
     * Bold 10-point, centred, bordered, grey header format used for the header row in both
     * dataToExcel and initExcel.
     */
    public static WritableCellFormat arial10format = null;

    /**
     * Despite its name, this is a plain 10-point Arial font, not bold.
     */
    public static WritableFont arial12font = null;

    /**
     * Data-cell format, centred both ways with a thin border, used for every record cell; the
     * append methods use it without building it themselves.
     */
    public static WritableCellFormat arial12format = null;

    /**
     * Shared running sequence number for dataToExcel items. It is incremented before use and reset
     * to 0 by initExcel and at the start of each dataToExcel call, so each export numbers its items
     * from 1.
     */
    public static int index = 1;

    /**
     * Rebuilds all three fonts and formats as new objects on each call and stores them in the
     * static fields. It runs every time a sheet is started, so the formats never carry state from
     * one workbook into the next.
     */
    public static void format() {
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14,
                    WritableFont.BOLD);
            arial14font.setColour(Colour.BLACK);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format.setBackground(Colour.GREY_25_PERCENT);
            arial10font = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);

            arial10format.setBackground(Colour.GREY_25_PERCENT);

            arial12font = new WritableFont(WritableFont.ARIAL, 10);
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setAlignment(jxl.write.Alignment.CENTRE);
            arial12format.setVerticalAlignment(VerticalAlignment.CENTRE);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Whole hours of total sleep. The remainder in minutes is taken off first, and the result is
     * then divided by 60. For example, 135 gives minutes 15 and (135 - 15) / 60 = 2, so 135 is
     * shown as "2hr 15min".
     */
    public static int getSleepHours(Data_TB_AM3S model) {
        int minutes = getSleepMininute(model);
        return (model.getTotalSleep() - minutes) / 60;
    }

    /**
     * Minutes left over after whole hours; the sleep total is treated as minutes.
     */
    public static int getSleepMininute(Data_TB_AM3S model) {
        return model.getTotalSleep() % 60;
    }

    /**
     * Same split as getSleepHours, applied to countWorkOutTime(). For example, 75 gives (75 - 15)
     * / 60 = 1 hour.
     */
    public static int getWorkOutHours(Data_TB_AM3S model) {
        int minutes = getWorkOutMininute(model);
        return (model.countWorkOutTime() - minutes) / 60;
    }

    public static int getWorkOutMininute(Data_TB_AM3S model) {
        return model.countWorkOutTime() % 60;
    }

    /**
     * Starts a file-based export: it resets the shared counters, deletes and recreates the file at
     * path, and writes only the header row (row 1) before closing. This must be called before any
     * write*DatasToExcel call for the same path, because those methods read the file back and
     * append from row.
     */
    public static void initExcel(String path, String[] title, int type) {
        WritableWorkbook wbook = null;
        try {
            // index restarts at 0 and row at 2, so appended records begin directly under the
            // header row 1.
            index = 0;
            row = 2;
            format();
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding(UTF8_ENCODING);
            File file = new File(path);
            // An existing file is removed and recreated empty, so stale rows from an earlier
            // export never survive.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }
            wbook = Workbook.createWorkbook(file);
            WritableSheet wsheet = wbook.createSheet("Sheet 1", 0);
            wsheet.mergeCells(0, 0, (title.length - 1), 0);
            // \u8bbe\u7f6e\u5217\u5bbd\uff08\u7b2c\u51e0\u5217\uff0c\u5217\u5bbd\uff09
            wsheet.setColumnView(0, 17);
            // Ten columns are sized, enough for the widest layout, the ten-column scale rows
            // written by writeHSDatasToExcel.
            wsheet.setColumnView(1, 17);
            wsheet.setColumnView(2, 15);
            wsheet.setColumnView(3, 15);
            wsheet.setColumnView(4, 15);
            wsheet.setColumnView(5, 15);
            wsheet.setColumnView(6, 17);
            wsheet.setColumnView(7, 17);
            wsheet.setColumnView(8, 17);
            wsheet.setColumnView(9, 17);

            for (int i = 0; i < title.length; i++) {
                Label cTile = new Label(i, 1, title[i], arial10format);
                wsheet.addCell(cTile);
            }
            wbook.write();
        } catch (RowsExceededException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != wbook) {
                    wbook.close();
                }
            } catch (WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Next sheet row to be written by the append methods. It is shared by all of them and set to 2
     * only by initExcel, so consecutive append calls on the same file continue below each other.
     * dataToExcel does not use it.
     */
    public static int row = 2;

    /**
     * Appends one row per activity record to the file that initExcel created. The row holds the
     * date, sleep time, workout time, distance, steps and comment. An empty or null list returns
     * before the file is opened and leaves row unchanged.
     */
    public static void writeAMDatasToExcel(ArrayList<Data_TB_AM3S> list,
                                           String path, String[] title, int type,
                                           Context context) {
        if (list == null || list.size() <= 0) {
            return;
        }
        WritableWorkbook wbook = null;
        FileInputStream in = null;
        try {
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding(UTF8_ENCODING);
            in = new FileInputStream(new File(path));
            // The existing file is read into a workbook, and createWorkbook(file, workbook) makes
            // a writable copy aimed at the same path. write() then replaces the file with the old
            // contents plus the new rows. If the file is missing, the stream fails with an
            // IOException and nothing is appended.
            Workbook workbook = Workbook.getWorkbook(in);
            wbook = Workbook.createWorkbook(new File(path), workbook);
            WritableSheet wsheet = wbook.getSheet(0);
            for (int i = 0; i < list.size(); i++) {
                // Only the text before the first space of TS2String's result is kept, so the date
                // column drops whatever follows that space.
                wsheet.addCell(new Label(0, row,
                        PublicMethod.TS2String(list.get(i).getDate())
                                .split(" ")[0], arial12format));
                wsheet.addCell(new Label(1, row, getSleepHours(list.get(i))
                        + "hr " + getSleepMininute(list.get(i)) + "min ",
                        arial12format));
                wsheet.addCell(new Label(2, row, getWorkOutHours(list.get(i))
                        + "hr " + getWorkOutMininute(list.get(i))
                        + "min", arial12format));
                // type 1 writes the distance as km; any other value converts the same km figure
                // with Method.kmToMile. In both cases getDistance's result is first divided by
                // 100000 and then passed to PublicMethod.ChangeFloat with 4.
                if (type == 1) {// km
                    wsheet.addCell(new Label(
                            3,
                            row,
                            PublicMethod.ChangeFloat(SomeMethods
                                    .getDistance(context, list.get(i)
                                            .getSteps(), list.get(i)
                                            .getDate()) / (float) 100000, 4)
                                    + " km", arial12format));
                } else {// miles
                    float mile = Method.kmToMile(SomeMethods.getDistance(
                            context, list.get(i).getSteps(), list.get(i)
                                    .getDate()) / (float) 100000);
                    wsheet.addCell(new Label(3, row, PublicMethod.ChangeFloat(
                            mile, 4) + " mile(s)", arial12format));
                }
                wsheet.addCell(new Label(4, row, list.get(i).getSteps() + "",
                        arial12format));
                wsheet.addCell(new Label(5, row, list.get(i).getComment(),
                        arial12format));
                // Incrementing the shared counter per record is what lets a later append call
                // continue on the next free row.
                row++;
            }
            wbook.write();
        } catch (jxl.read.biff.BiffException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.close();
                }
            } catch (WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one row per blood-pressure record: the time, systolic and diastolic values, the
     * pulse with the localised R.string.my_HR suffix, and the note. It reuses the file, the shared
     * row counter and the formats prepared by initExcel, and an empty or null list writes nothing.
     */
    public static void writeBPDatasToExcel(
            ArrayList<Data_TB_BPMeasureResult> list, String path,
            String[] title, int type, Context context) {
        if (list == null || list.size() <= 0) {
            return;
        }
        WritableWorkbook wbook = null;
        FileInputStream in = null;
        try {
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding(UTF8_ENCODING);
            in = new FileInputStream(new File(path));
            Workbook workbook = Workbook.getWorkbook(in);
            wbook = Workbook.createWorkbook(new File(path), workbook);
            WritableSheet wsheet = wbook.getSheet(0);
            for (int i = 0; i < list.size(); i++) {
                wsheet.addCell(new Label(0, row,
                        PublicMethod.TS2String(list.get(i).getBpMeasureDate()),
                        arial12format));
                // type 0 writes the stored values with an mmHg suffix. Any other type passes them
                // through MethodBP.Mmgh2Kpa and labels them Kpa.
                if (type == 0) {
                    wsheet.addCell(new Label(1, row, list.get(i).getSys()
                            + " mmHg", arial12format));
                    wsheet.addCell(new Label(2, row, list.get(i).getDia()
                            + " mmHg", arial12format));
                } else {
                    wsheet.addCell(new Label(1, row, MethodBP.Mmgh2Kpa(list
                            .get(i).getSys()) + " Kpa", arial12format));
                    wsheet.addCell(new Label(2, row, MethodBP.Mmgh2Kpa(list
                            .get(i).getDia()) + " Kpa", arial12format));
                }
                wsheet.addCell(new Label(3, row, list.get(i).getPulse() + " "
                        + context.getResources().getString(R.string.my_HR),
                        arial12format));
                wsheet.addCell(new Label(4, row, list.get(i).getBpNote(), arial12format));
                row++;
            }
            wbook.write();
        } catch (jxl.read.biff.BiffException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.close();
                }
            } catch (WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * HS
     */
    public static void writeHSDatasToExcel(
            ArrayList<Data_TB_WeightonLineResult> list, String path,
            String title[], int type, Context cont) {
        if (list == null || list.size() <= 0) {
            return;
        }
        WritableWorkbook wbook = null;
        FileInputStream in = null;
        try {
            WorkbookSettings ws = new WorkbookSettings();

            ws.setEncoding(UTF8_ENCODING);

            in = new FileInputStream(new File(path));
            Workbook workbook = Workbook.getWorkbook(in);
            wbook = Workbook.createWorkbook(new File(path), workbook);
            WritableSheet wsheet = wbook.getSheet(0);
            for (int i = 0; i < list.size(); i++) {
                Data_TB_WeightonLineResult model = list.get(i);

                String weight;
                String haoshi_unit;
                // The unit is chosen once per record. type 0 is kg, type 1 converts to lb, and
                // anything else converts to st. haoshi_unit keeps the bare unit text so the bone
                // and muscle columns below get the same suffix as the weight.
                if (type == 0) {
                    weight = Method.getFloat(model.getWeightValue())
                            + cont.getString(R.string.my_kg);
                    haoshi_unit = cont.getString(R.string.my_kg);
                } else if (type == 1) {
                    weight = Method.getWeight_formKgtoLb(model
                            .getWeightValue()) + cont.getString(R.string.my_lb);
                    haoshi_unit = cont.getString(R.string.my_lb);
                } else {
                    weight = Method.getWeight_fromKgtoSt(model
                            .getWeightValue()) + cont.getString(R.string.my_st);
                    haoshi_unit = cont.getString(R.string.my_st);
                }
                // Records from HS3, HS4 and HS4S fill only four columns: time, weight, BMI and
                // note. Every other machine type fills ten columns, from time through note.
                if (model.getMechineType().equals("HS3")
                        || model.getMechineType().equals("HS4")
                        || model.getMechineType().equals("HS4S")) {
                    wsheet.addCell(new Label(0, row, PublicMethod
                            .TS2String(list.get(i).getMeasureTime()),
                            arial12format));
                    wsheet.addCell(new Label(1, row, weight, arial12format));
                    wsheet.addCell(new Label(2, row, Method.getFloat(list.get(i)
                            .getBMI())
                            + "",

                            arial12format));
                    wsheet.addCell(new Label(3, row, list.get(i).getNote(),
                            arial12format));

                } else {

                    wsheet.addCell(new Label(0, row, PublicMethod
                            .TS2String(list.get(i).getMeasureTime()),
                            arial12format));
                    wsheet.addCell(new Label(1, row, weight, arial12format));
                    wsheet.addCell(new Label(2, row, Method.getFloat(list.get(i)
                            .getBMI())
                            + "",

                            arial12format));
                    wsheet.addCell(new Label(3, row, list.get(i).getWaterValue()
                            + "%",

                            arial12format));
                    // Bone value is converted with the same type as the weight through
                    // Method.weightConvert3, then given the matching unit suffix.
                    wsheet
                            .addCell(new Label(
                                    4,
                                    row,
                                    Method.weightConvert3(
                                            list.get(i).getBoneValue() + "",
                                            type) + haoshi_unit, arial12format));
                    wsheet.addCell(new Label(5, row, list.get(i).getFatValue()
                            + "%", arial12format));
                    // The DCI value is cast to int, which drops its fraction; for example, 1850.7
                    // is written as "1850 Kcal".
                    wsheet.addCell(new Label(6, row, (int) (list.get(i).getDCI())
                            + " Kcal",

                            arial12format));
                    wsheet.addCell(new Label(7, row, Method.weightConvert3(
                            list.get(i).getMuscaleValue() + "", type)
                            + haoshi_unit, arial12format));
                    wsheet.addCell(new Label(8, row, Method.getFloat(list.get(i)
                            .getVisceraFatLevel())
                            + "", arial12format));

                    wsheet.addCell(new Label(9, row, list.get(i).getNote(),

                            arial12format));

                }
                // The row advances once per record whichever layout was used.
                row++;
            }
            wbook.write();
        } catch (jxl.read.biff.BiffException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.close();
                }
            } catch (WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one row per pulse-oximeter record: the time, the result with a percent sign, the PR
     * value with the localised R.string.my_HR suffix, the PI value via Method.getFloat, and the
     * note. Like the other append methods, it needs a file from initExcel and continues from the
     * shared row counter. It takes no unit type, so values are written as stored.
     */
    public static void writePODatasToExcel(
            ArrayList<Data_TB_Spo2Result> list, String path, String title[],
            Context cont) {
        if (list == null || list.size() <= 0) {
            return;
        }
        WritableWorkbook wbook = null;
        FileInputStream in = null;
        try {
            WorkbookSettings ws = new WorkbookSettings();

            ws.setEncoding(UTF8_ENCODING);

            in = new FileInputStream(new File(path));
            // Same read-then-copy sequence as the other append methods; write() below overwrites
            // the file at path with the earlier rows plus these.
            Workbook workbook = Workbook.getWorkbook(in);
            wbook = Workbook.createWorkbook(new File(path), workbook);
            WritableSheet wsheet = wbook.getSheet(0);
            for (int i = 0; i < list.size(); i++) {
                wsheet.addCell(new Label(0, row,
                        PublicMethod.TS2String(list.get(i).getMeasureTime()),
                        arial12format));
                wsheet.addCell(new Label(1, row, list.get(i).getResult() + "%",
                        arial12format));
                wsheet.addCell(new Label(2, row, list.get(i).getPR() + " "
                        + cont.getResources().getString(R.string.my_HR),
                        arial12format));
                wsheet.addCell(new Label(3, row, Method
                        .getFloat(list.get(i).getPI())
                        + "", arial12format));
                wsheet.addCell(new Label(4, row, list.get(i).getNote(), arial12format));
                row++;

            }
            wbook.write();
        } catch (jxl.read.biff.BiffException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.close();
                }
            } catch (WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
