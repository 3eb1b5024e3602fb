/*
 * Static helpers that parse user text into numbers, trim, pad and Base64-decode strings, convert
 * byte and 4096-byte sector counts to and from MB and GB, filter EditText input, show a styled
 * toast and check whether a service class is running. The helpers keep no state of their own.
 * showToast reads Constants.NAVIGATION_HEIGHT, which NavigationHeightView writes when it receives
 * window insets, so the toast clears the navigation bar once such a view has been laid out. Some
 * parsers return 0 for malformed text, while others throw.
 */
package com.example.ourom.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Every member is static, so callers use the class directly and never create an instance.
 */
public abstract  class StringUtils {

    /**
     * Null or empty text shows nothing. Otherwise the toast is built and shown inside
     * ThreadUtils.runOnUiThread, so callers may use it from any thread.
     */
    public static void showToast(String string) {

        if (TextUtils.isEmpty(string)) {
            return;
        }



        ThreadUtils.runOnUiThread(() -> {
            Toast toast = new Toast(BaseApplication.getBaseApplication());
            // The custom layout is inflated against the application context with no parent, and
            // its text view receives the message.
            @SuppressLint("InflateParams") View toast_view = LayoutInflater.from(BaseApplication.getBaseApplication()).inflate(R.layout.toast_long_time, null, false);
            ((TextView) toast_view.findViewById(R.id.show_toast_title_TV)).setText(string);
            toast.setDuration(Toast.LENGTH_SHORT);
            // The y offset is the stored navigation bar height, so the toast sits above the bar;
            // until a NavigationHeightView updates that value, Constants' own initial value is
            // used.
            toast.setGravity(Gravity.BOTTOM, 0, Constants.NAVIGATION_HEIGHT);
            toast.setView(toast_view);
            toast.show();
        });

    }

    /**
     * Returns true only when an entry from getRunningServices has a class name exactly equal to
     * className. A null or empty name returns false at once, and Integer.MAX_VALUE places no cap
     * on how many entries are checked.
     */
    public static boolean isRunningService(Context context,String className){

        if (TextUtils.isEmpty(className)) {
            return false;
        }

        boolean isWork = false;
        ActivityManager myAM = (ActivityManager)context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> myList = (ArrayList<ActivityManager.RunningServiceInfo>) myAM.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (className.equals(mName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    /**
     * Every non-digit is stripped before parsing, so "-12.5kg" becomes 125 and the sign is lost.
     * Null, empty or digit-free input returns 0, and so does a digit run too long for a long, such
     * as "99999999999999999999".
     */
    public static long strToLong(String string){
        if (TextUtils.isEmpty(string))
            return 0;
        String newString = string.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(newString))
            return 0;
        long data;
        try {
            data = Long.parseLong(newString);
        } catch (NumberFormatException e) {
            data = 0;
        }
        return data;
    }


    /**
     * Unlike strToLong, nothing is stripped or caught: null or empty input gives 0, but "12a" or "
     * 5" throws NumberFormatException.
     */
    public static int strToInt(String string) {
        if (TextUtils.isEmpty(string))
            return 0;
        return Integer.parseInt(string);
    }

    /**
     * Decodes with Base64.DEFAULT and builds the String with the platform default charset. Null or
     * undecodable input yields "".
     */
    public static String decodeBase64(String str){
        if(str == null) return "";
        try {
            byte[] decodedBytes = Base64.decode(str,Base64.DEFAULT);
            return new String( decodedBytes);
        }
        catch (Exception e){
            return "";
        }


    }

    /**
     * Null or empty input gives 0, but any other text that Float.parseFloat rejects throws
     * NumberFormatException.
     */
    public static float strToFloat(String string) {
        if (TextUtils.isEmpty(string))
            return 0;
        return Float.parseFloat(string);
    }

    /**
     * Same rule as strToFloat, using Double.parseDouble.
     */
    public static double strToDouble(String string) {
        if (TextUtils.isEmpty(string))
            return 0;
        return Double.parseDouble(string);
    }

    /**
     * Divides by 1024 three times, rounding half-up to two decimals at each step, then truncates
     * to int. Example: 1610612736 bytes becomes 1572864.00 KB, then 1536.00 MB, then 1.50 GB,
     * which returns 1.
     */
    public static int byteToGB(long b) {
       BigDecimal bigDecimal = new BigDecimal(b);
       BigDecimal kb = bigDecimal.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
       BigDecimal mb = kb.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
       BigDecimal gb = mb.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);

       return gb.intValue();
    }

    /**
     * Null and empty input both come back as "", so callers never receive null.
     */
    public static String trim(String str){

        if(TextUtils.isEmpty(str))
            return "";

        return str.trim();
    }

    public static void setEditTextInputSpaceAndFeed(EditText editText){

        // The filter drops an insertion that is exactly one space or one newline, and returning
        // null keeps any other input as typed. Pasted text that contains spaces still passes
        // unchanged.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.toString().equals(" ") || source.toString().contentEquals("\n")){
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces every filter already set on the EditText, including a length limit
        // set in XML.
        editText.setFilters(new InputFilter[]{inputFilter});

    }

    public static void setEditTextInputFeed(EditText editText){

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a single inserted newline is dropped; spaces are allowed.
                if(source.toString().contentEquals("\n")){
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{inputFilter});

    }

    /**
     * Pads to at least two characters: null or "" gives "00", "7" gives "07", and "12" or "123"
     * come back unchanged.
     */
    public static String complementZero(String string){
        if(TextUtils.isEmpty(string)){
            return "00";
        }
        if(string.length() >= 2)
            return  string;
        else
            return  "0" + string;



    }

    // 1个扇区4096byte   1024byte = 1kb  1024*1024 byte = 1mb
    public static long sectorsToMB(long count){
        // Each sector counts as 4096 bytes. The total is divided by 1024 twice with two-decimal
        // half-up rounding, then truncated. Example: 300 sectors is 1228800 bytes, which becomes
        // 1200.00 KB, then 1.17 MB, returning 1.
        BigDecimal bigDecimal = new BigDecimal(count);
        BigDecimal total = bigDecimal.multiply(new BigDecimal(4096));
        BigDecimal kb = total.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
        BigDecimal mb = kb.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
        return mb.longValue();
    }

    /**
     * Same steps as sectorsToMB plus a third division, and two decimals are kept. Example: 300000
     * sectors becomes 1200000.00 KB, then 1171.88 MB, then 1.14 GB.
     */
    public static double sectorsToGB(long count){
        BigDecimal bigDecimal = new BigDecimal(count);
        BigDecimal total = bigDecimal.multiply(new BigDecimal(4096));
        BigDecimal kb = total.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
        BigDecimal mb = kb.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
        BigDecimal gb = mb.divide(new BigDecimal(1024),2,BigDecimal.ROUND_HALF_UP);
        return gb.doubleValue();
    }

    public static long gbToSectors(long count){
        BigDecimal bigDecimal = new BigDecimal(count);
        // The product stays whole and is always a multiple of 4096, because 1024³ is. The division
        // below is therefore exact and the rounding mode never applies: 1 GB gives 262144 sectors.
        BigDecimal total = bigDecimal.multiply(new BigDecimal(1024)).multiply(new BigDecimal(1024)).multiply(new BigDecimal(1024));
        return total.divide(new BigDecimal(4096),BigDecimal.ROUND_HALF_UP).longValue();
    }

}
