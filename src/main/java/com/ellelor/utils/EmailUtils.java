package com.ellelor.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailUtils {

    public static Boolean checkThird(String str) {
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile("^\\w+@\\w+$");
        matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
