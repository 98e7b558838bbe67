package com.ellelor.share.utils;

import android.content.Context;

import b.b.a_2;
import b.b.b_2;
import b.b.c;
import b.b.e;
import b.d.a.ci;
import b.d.h;
import b.d.l;
import b.d.o;
import b.d.p;
import b.d.u;
import b.d.v;
import b.d.w;
import b.x;
import b.y;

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
    public static final String UTF8_ENCODING = "UTF-8";

    public static <T> void dataToExcel(ByteArrayOutputStream path,
                                       List<T> dataList, String fields[], String name, String title[], int[] widths) {
        v wbook = null;
        try {
            format();
            y ws = new y();
            ws.a(UTF8_ENCODING);
            wbook = x.a(path);

            u wsheet = wbook.a("Sheet 1", 0);
            wsheet.a(0, 0, (title.length - 1), 0);
            h excelTitle = new h(0, 0, name, arial14format);
            wsheet.a(excelTitle);
            for (int i = 0; i < widths.length; i++) {
                wsheet.b(i, widths[i]);
            }

            for (int i = 0; i < title.length; i++) {
                h cTile = new h(i, 1, title[i], arial10format);
                wsheet.a(cTile);
            }
            // j is bumped before use, so items get 2, 3, ...; the header titles use 1 and the
            // heading uses 0.
            int j = 1;
            for (T data : dataList) {
                j++;
                index++;
                h cell = new h(0, j, index + "", arial12format);
                wsheet.a(cell);
                // Field i goes to position i + 1, because position 0 holds the sequence number.
                int k = 1;
                for (int i = 0; i < fields.length; i++) {
                    String field = fields[i];
                    Object value = ShareGetValueByRef.getValueByRef(data, field);
                    // A null field becomes empty text instead of failing on toString().
                    if (null == value) {
                        value = "";
                    }
                    cell = new h(k++, j, value.toString(), arial12format);
                    wsheet.a(cell);
                }

            }
            wbook.c();
        } catch (ci e) {
            e.printStackTrace();
        } catch (w e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != wbook) {
                    wbook.b();
                }
            } catch (w e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Closing a ByteArrayOutputStream has no effect, so the caller can still read the
                // bytes afterwards.
                if (null != path) {
                    path.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static p arial14font = null;

    public static o arial14format = null;

    public static p arial10font = null;

    public static o arial10format = null;

    public static p arial12font = null;

    public static o arial12format = null;

    /**
     * Shared running sequence number for dataToExcel items. It is incremented before use and reset
     * only by initExcel (to 0), so dataToExcel numbering carries on from its current value; with
     * the starting value 1, the first item gets 2.
     */
    public static int index = 1;

    /**
     * Rebuilds all six shared fonts and formats on every call. An exception is only printed, which
     * can leave the later formats null for every method that uses them.
     */
    public static void format() {
        try {
            arial14font = new p(p.c, 14,
                    p.i);
            arial14font.a(e.b);
            arial14format = new o(arial14font);
            arial14format.b(a_2.c);
            arial14format.a(b_2.b, c.b);
            arial14format.a(e.c);
            arial10font = new p(p.c, 10,
                    p.i);
            arial10format = new o(arial10font);
            arial10format.b(a_2.c);
            arial10format.a(b_2.b, c.b);

            arial10format.a(e.c);

            // Despite its name, this font is given size 10, not 12.
            arial12font = new p(p.c, 10);
            arial12format = new o(arial12font);
            arial12format.b(b.d.a_2.c);
            arial12format.b(l.b);
            arial12format.a(b_2.b, c.b);
        } catch (w e) {
            e.printStackTrace();
        }

    }

    /**
     * Whole hours of the total. Subtracting the remainder first gives the same result as integer
     * division for non-negative totals, e.g. 135 minutes → (135 - 15) / 60 = 2.
     */
    public static int getSleepHours(Data_TB_AM3S model) {
        int minutes = getSleepMininute(model);
        return (model.getTotalSleep() - minutes) / 60;
    }

    /**
     * Minutes left after whole hours, e.g. 135 → 15. A negative total gives a negative remainder,
     * since Java's % keeps the sign of the dividend.
     */
    public static int getSleepMininute(Data_TB_AM3S model) {
        return model.getTotalSleep() % 60;
    }

    /**
     * Same split as getSleepHours, applied to countWorkOutTime().
     */
    public static int getWorkOutHours(Data_TB_AM3S model) {
        int minutes = getWorkOutMininute(model);
        return (model.countWorkOutTime() - minutes) / 60;
    }

    public static int getWorkOutMininute(Data_TB_AM3S model) {
        return model.countWorkOutTime() % 60;
    }

    /**
     * Starts a new export. It resets the shared index and row counters, recreates the file at path
     * so no earlier content remains, and writes only the header titles. The write*DatasToExcel
     * methods depend on this having run.
     */
    public static void initExcel(String path, String[] title, int type) {
        v wbook = null;
        try {
            index = 0;
            row = 2;
            format();
            y ws = new y();
            ws.a(UTF8_ENCODING);
            File file = new File(path);
            // An existing file is deleted first so the new workbook starts empty. The results of
            // delete and createNewFile are not checked.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }
            wbook = x.a(file);
            u wsheet = wbook.a("Sheet 1", 0);
            wsheet.a(0, 0, (title.length - 1), 0);
            // \u8bbe\u7f6e\u5217\u5bbd\uff08\u7b2c\u51e0\u5217\uff0c\u5217\u5bbd\uff09
            wsheet.b(0, 17);
            wsheet.b(1, 17);
            wsheet.b(2, 15);
            wsheet.b(3, 15);
            wsheet.b(4, 15);
            wsheet.b(5, 15);
            wsheet.b(6, 17);
            wsheet.b(7, 17);
            wsheet.b(8, 17);
            wsheet.b(9, 17);

            for (int i = 0; i < title.length; i++) {
                h cTile = new h(i, 1, title[i], arial10format);
                wsheet.a(cTile);
            }
            wbook.c();
        } catch (ci e) {
            e.printStackTrace();
        } catch (w e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != wbook) {
                    wbook.b();
                }
            } catch (w e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared next-entry counter for all write*DatasToExcel methods. Each appended record advances
     * it by one, and only initExcel sets it back to 2, so several write calls after one initExcel
     * append one after another instead of overwriting.
     */
    public static int row = 2;

    /**
     * Appends one entry per AM3S record to the file at path, which initExcel must already have
     * created. A missing file raises an IOException that is swallowed, so nothing is written. All
     * failures are only printed and the method returns normally, so callers cannot tell whether
     * data was written. Uses arial12format without calling format(), so format() must have run
     * earlier.
     */
    public static void writeAMDatasToExcel(ArrayList<Data_TB_AM3S> list,
                                           String path, String[] title, int type,
                                           Context context) {
        // A null or empty list returns before the file is opened, leaving row unchanged.
        if (list == null || list.size() <= 0) {
            return;
        }
        v wbook = null;
        FileInputStream in = null;
        try {
            y ws = new y();
            ws.a(UTF8_ENCODING);
            in = new FileInputStream(new File(path));
            x workbook = x.a(in);
            wbook = x.a(new File(path), workbook);
            u wsheet = wbook.a(0);
            for (int i = 0; i < list.size(); i++) {
                // Only the text before the first space of the formatted timestamp is kept.
                wsheet.a(new h(0, row,
                        PublicMethod.TS2String(list.get(i).getDate())
                                .split(" ")[0], arial12format));
                wsheet.a(new h(1, row, getSleepHours(list.get(i))
                        + "hr " + getSleepMininute(list.get(i)) + "min ",
                        arial12format));
                wsheet.a(new h(2, row, getWorkOutHours(list.get(i))
                        + "hr " + getWorkOutMininute(list.get(i))
                        + "min", arial12format));
                // Any type other than 1 takes the mile branch.
                if (type == 1) {// km
                    // The getDistance value is divided by 100000 before display, e.g. 250000 → 2.5
                    // km.
                    wsheet.a(new h(
                            3,
                            row,
                            PublicMethod.ChangeFloat(SomeMethods
                                    .getDistance(context, list.get(i)
                                            .getSteps(), list.get(i)
                                            .getDate()) / (float) 100000, 4)
                                    + " km", arial12format));
                } else {// miles
                    // The same /100000 scaling is applied before kmToMile.
                    float mile = Method.kmToMile(SomeMethods.getDistance(
                            context, list.get(i).getSteps(), list.get(i)
                                    .getDate()) / (float) 100000);
                    wsheet.a(new h(3, row, PublicMethod.ChangeFloat(
                            mile, 4) + " mile(s)", arial12format));
                }
                wsheet.a(new h(4, row, list.get(i).getSteps() + "",
                        arial12format));
                wsheet.a(new h(5, row, list.get(i).getComment(),
                        arial12format));
                row++;
            }
            wbook.c();
        } catch (b.c.a.c e) {
            e.printStackTrace();
        } catch (w e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.b();
                }
            } catch (w e) {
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
     * Same flow and preconditions as writeAMDatasToExcel. Each record advances the shared row.
     */
    public static void writeBPDatasToExcel(
            ArrayList<Data_TB_BPMeasureResult> list, String path,
            String[] title, int type, Context context) {
        if (list == null || list.size() <= 0) {
            return;
        }
        v wbook = null;
        FileInputStream in = null;
        try {
            y ws = new y();
            ws.a(UTF8_ENCODING);
            in = new FileInputStream(new File(path));
            x workbook = x.a(in);
            wbook = x.a(new File(path), workbook);
            u wsheet = wbook.a(0);
            for (int i = 0; i < list.size(); i++) {
                wsheet.a(new h(0, row,
                        PublicMethod.TS2String(list.get(i).getBpMeasureDate()),
                        arial12format));
                // type 0 shows mmHg. Every other value is converted with Mmgh2Kpa.
                if (type == 0) {
                    wsheet.a(new h(1, row, list.get(i).getSys()
                            + " mmHg", arial12format));
                    wsheet.a(new h(2, row, list.get(i).getDia()
                            + " mmHg", arial12format));
                } else {
                    wsheet.a(new h(1, row, MethodBP.Mmgh2Kpa(list
                            .get(i).getSys()) + " Kpa", arial12format));
                    wsheet.a(new h(2, row, MethodBP.Mmgh2Kpa(list
                            .get(i).getDia()) + " Kpa", arial12format));
                }
                wsheet.a(new h(3, row, list.get(i).getPulse() + " "
                        + context.getResources().getString(R.string.my_HR),
                        arial12format));
                wsheet.a(new h(4, row, list.get(i).getBpNote(), arial12format));
                row++;
            }
            wbook.c();
        } catch (b.c.a.c e) {
            e.printStackTrace();
        } catch (w e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.b();
                }
            } catch (w e) {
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
        // Same flow and preconditions as writeAMDatasToExcel.
        if (list == null || list.size() <= 0) {
            return;
        }
        v wbook = null;
        FileInputStream in = null;
        try {
            y ws = new y();

            ws.a(UTF8_ENCODING);

            in = new FileInputStream(new File(path));
            x workbook = x.a(in);
            wbook = x.a(new File(path), workbook);
            u wsheet = wbook.a(0);
            for (int i = 0; i < list.size(); i++) {
                Data_TB_WeightonLineResult model = list.get(i);

                String weight;
                String haoshi_unit;
                // type 0 gives kg, 1 gives lb, and anything else gives st. haoshi_unit carries the
                // same unit text for the bone and muscle values below.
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
                // getMechineType() must not be null here. HS3, HS4 and HS4S records fill four
                // positions (time, weight, BMI, note). All others fill ten, with the note at
                // position 9.
                if (model.getMechineType().equals("HS3")
                        || model.getMechineType().equals("HS4")
                        || model.getMechineType().equals("HS4S")) {
                    wsheet.a(new h(0, row, PublicMethod
                            .TS2String(list.get(i).getMeasureTime()),
                            arial12format));
                    wsheet.a(new h(1, row, weight, arial12format));
                    wsheet.a(new h(2, row, Method.getFloat(list.get(i)
                            .getBMI())
                            + "",

                            arial12format));
                    wsheet.a(new h(3, row, list.get(i).getNote(),
                            arial12format));

                } else {

                    wsheet.a(new h(0, row, PublicMethod
                            .TS2String(list.get(i).getMeasureTime()),
                            arial12format));
                    wsheet.a(new h(1, row, weight, arial12format));
                    wsheet.a(new h(2, row, Method.getFloat(list.get(i)
                            .getBMI())
                            + "",

                            arial12format));
                    wsheet.a(new h(3, row, list.get(i).getWaterValue()
                            + "%",

                            arial12format));
                    wsheet
                            .a(new h(
                                    4,
                                    row,
                                    Method.weightConvert3(
                                            list.get(i).getBoneValue() + "",
                                            type) + haoshi_unit, arial12format));
                    wsheet.a(new h(5, row, list.get(i).getFatValue()
                            + "%", arial12format));
                    // The cast truncates, e.g. a DCI of 1850.9 is written as "1850 Kcal".
                    wsheet.a(new h(6, row, (int) (list.get(i).getDCI())
                            + " Kcal",

                            arial12format));
                    wsheet.a(new h(7, row, Method.weightConvert3(
                            list.get(i).getMuscaleValue() + "", type)
                            + haoshi_unit, arial12format));
                    wsheet.a(new h(8, row, Method.getFloat(list.get(i)
                            .getVisceraFatLevel())
                            + "", arial12format));

                    wsheet.a(new h(9, row, list.get(i).getNote(),

                            arial12format));

                }
                row++;
            }
            wbook.c();
        } catch (b.c.a.c e) {
            e.printStackTrace();
        } catch (w e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.b();
                }
            } catch (w e) {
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
     * Same flow and preconditions as writeAMDatasToExcel. This method has no unit switch, so every
     * record uses the same layout.
     */
    public static void writePODatasToExcel(
            ArrayList<Data_TB_Spo2Result> list, String path, String title[],
            Context cont) {
        if (list == null || list.size() <= 0) {
            return;
        }
        v wbook = null;
        FileInputStream in = null;
        try {
            y ws = new y();

            ws.a(UTF8_ENCODING);

            in = new FileInputStream(new File(path));
            x workbook = x.a(in);
            wbook = x.a(new File(path), workbook);
            u wsheet = wbook.a(0);
            for (int i = 0; i < list.size(); i++) {
                wsheet.a(new h(0, row,
                        PublicMethod.TS2String(list.get(i).getMeasureTime()),
                        arial12format));
                wsheet.a(new h(1, row, list.get(i).getResult() + "%",
                        arial12format));
                wsheet.a(new h(2, row, list.get(i).getPR() + " "
                        + cont.getResources().getString(R.string.my_HR),
                        arial12format));
                wsheet.a(new h(3, row, Method
                        .getFloat(list.get(i).getPI())
                        + "", arial12format));
                wsheet.a(new h(4, row, list.get(i).getNote(), arial12format));
                row++;

            }
            wbook.c();
        } catch (b.c.a.c e) {
            e.printStackTrace();
        } catch (w e) {
            e.printStackTrace();
        } catch (IOException e) {
            // not reported; resources are closed below
        } finally {
            try {
                if (null != wbook) {
                    wbook.b();
                }
            } catch (w e) {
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
