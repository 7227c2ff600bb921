/*
 * Converts between Date values, epoch timestamps and formatted date strings, all in the device's
 * default time zone. The t2s and t2S formatters take a long and, except for t2SMM and t2Sdd, treat
 * any value below 2000000000 as seconds and scale it to milliseconds first. The parsers return
 * milliseconds, except SYMD2t, which returns seconds. A parse failure is printed and turned into
 * 0, an empty string or the unchanged input; it is not thrown. DateFormt, DateFormt_, S2HMS and
 * getDateStr chain a parse or a timestamp through the formatters. Each method builds its own
 * SimpleDateFormat, because instances of that class keep mutable state.
 */
package com.cydara.jykgpt.base.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Silences the lint warning for SimpleDateFormat built without an explicit Locale; most methods
 * here do that, so they use the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Milliseconds since the epoch, the same unit the parsers below return, apart from SYMD2t.
     */
    public static long getCurrentStamps() {
        Date nowTime = new Date();
        return nowTime.getTime();
    }


    public static String getCurrentTime() {
        // Locale.CHINA fixes the locale for these current-time helpers, unlike the timestamp
        // formatters further down.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date curDate = new Date();
        return sdf.format(curDate);
    }

    public static String getCurrentHM() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",
                Locale.CHINA);
        Date curDate = new Date();
        return sdf.format(curDate);
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        Date curDate = new Date();
        return sdf.format(curDate);
    }

    /**
     * Uses literal 年, 月 and 日 separators; getTomorrow and getTheDayAfterTomorrow share this
     * pattern.
     */
    public static String getToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.CHINA);
        Date curDate = new Date();
        return sdf.format(curDate);
    }

    public static String getTomorrow() {
        Date dt = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(dt);
        // Calendar.add carries over into month and year: adding one day to the last day of a month
        // gives the first day of the next.
        c.add(Calendar.DATE, 1);
        dt = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.CHINA);
        return sdf.format(dt);
    }

    public static String getTheDayAfterTomorrow() {
        Date dt = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(dt);
        c.add(Calendar.DATE, 2);
        dt = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.CHINA);
        return sdf.format(dt);
    }

    public static String getWeekAgo() {
        Date dt = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(dt);
        // Seven days back, formatted with dashes as yyyy-MM-dd rather than the 年月日 form of the
        // forward-looking helpers.
        c.add(Calendar.DATE, -7);
        dt = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        return sdf.format(dt);
    }


    /**
     * Returns currentTime minus lastTime in whole seconds, negative if lastTime is later; both
     * strings must match yyyy-MM-dd HH:mm:ss, or the result stays 0.
     */
    public static long getTimeDifference(String currentTime, String lastTime) {
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long mh = 0;
        try {
            Date cDate = sDate.parse(currentTime);
            long cl = cDate.getTime();
            Date lDate = sDate.parse(lastTime);
            long ll = lDate.getTime();
            // Example: 10:00:30 against 10:00:00 on the same day gives 30000 ms, which divides
            // down to 30.
            mh = (cl - ll) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mh;
    }

    /**
     * 日期转换成时间戳
     *
     * @param time
     * @return
     */

    @SuppressWarnings("deprecation")
    public static long string2Timestamps(String time) {
        // Stays 0 when time does not match yyyy-MM-dd HH:mm:ss; otherwise it holds milliseconds
        // since the epoch.
        long timestamp = 0;
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date cDate = sDate.parse(time);
            timestamp = cDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 时间戳转换成日期
     *
     * @param timestamps
     * @return
     * @throws Exception
     */
    public static String timestamps2String(long timestamps) throws Exception {
        // Values under 2000000000 are taken as seconds: 1500000000 becomes 1500000000000 ms, while
        // a millisecond value such as 1500000000000 passes unchanged. The same check repeats in
        // the formatters below.
        if (timestamps < 2000000000) {
            timestamps = timestamps * 1000;
        }
        String dateString = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2sYMDHM(long timestamps) throws Exception {
        if (timestamps < 2000000000) {
            timestamps = timestamps * 1000;
        }
        String dateString = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }
    
    /**
     * 时间戳转换成日期
     */
     public static String t2sMDHM(long timestamps) throws Exception{
     if (timestamps<2000000000){
     timestamps = timestamps*1000;
     }
     String dateString =null;
     SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
     dateString = simpleDateFormat.format(new Date(timestamps));
     return dateString;
     }

    /**
     *  MM月dd日 HH:mm
     */

    public static String t2sARTICLE(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    /**
     * yyyy年MM月dd日 HH:mm
     */
    public static String t2sNYRSF(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2sNYR(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2sNYRW(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        // EEEE writes the full weekday name in the default locale, so its language follows the
        // device settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2sYRW(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 EEEE");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2SH(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        // HH is the 24-hour hour, 00 to 23.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2SYYYY(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        // 日历年份（"YYYY" 为周年份，年末会跳到下一年）
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2SMD(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }


    /**
     * There is no seconds scaling here, unlike the neighbouring formatters: the argument is used
     * directly as milliseconds.
     */
    public static String t2SMM(long timestamps)throws Exception{
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }


    /**
     * Like t2SMM, formats the argument directly as milliseconds; dd is the day of the month.
     */
    public static String t2Sdd(long timestamps)throws Exception{
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2SM(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        // Lowercase mm is the minutes of the hour, not the month, which MM gives in t2SMM.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2SHM(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }
    
    public static String t2SHMS(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    public static String t2SYMD(long timestamps)throws Exception{
        if (timestamps<2000000000){
            timestamps = timestamps*1000;
        }
        String dateString =null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateString = simpleDateFormat.format(new Date(timestamps));
        return dateString;
    }

    /**
     * Returns seconds, not milliseconds: getTime() of the parsed local midnight is divided by
     * 1000. When that value is under 2000000000, the t2s formatters scale it back to milliseconds.
     */
    public static long SYMD2t(String time) {
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd");
        long timestamp = 0;
        try {
            Date cDate = sDate.parse(time);
            timestamp = cDate.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return timestamp;
        }
        return timestamp;
    }

    /**
     * Returns milliseconds, unlike SYMD2t; returns 0 for a string that does not match yyyy-MM-dd
     * HH:mm.
     */
    public static long SYMDHM2t(String time){
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timestamp = 0;
        try {
            Date cDate = sDate.parse(time);
            timestamp = cDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return timestamp;
        }
        return timestamp;
    }


    /**
     * 格式化日期
     * @param time
     * @return
     */
    public static String DateFormt(String time){
        // Turns yyyy-MM-dd into yyyy年MM月dd日 plus the weekday via t2sNYRW. The parsed milliseconds
        // lie far above 2000000000, so no scaling happens. On any failure, the input is returned
        // unchanged.
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date cDate = sDate.parse(time);
            Long stamp = cDate.getTime();
            time = t2sNYRW(stamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Works in the reverse direction, from yyyy年MM月dd日 to yyyy-MM-dd through t2SYMD; returns an
     * empty string, not the input, when parsing fails.
     */
    public static String DateFormt_(String time){
        String string = "";
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date cDate = sDate.parse(time);
            long stramp = cDate.getTime();
            string = t2SYMD(stramp);

        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Keeps only the HH:mm:ss part of a yyyy-MM-dd HH:mm:ss string; input that does not parse
     * comes back as given.
     */
    public static String S2HMS(String time){
       SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       try {
           Date cDate = sDate.parse(time);
           Long stamp = cDate.getTime();
           time = t2SHMS(stamp);
       } catch(ParseException e){
           e.printStackTrace();
       } catch (Exception e){
           e.printStackTrace();
       }
       return time;
   }


    /**
     * Formats a timestamp as today, yesterday or a month-day label followed by the time, by
     * comparing the text fields of the stamp and the current date.
     */
    public static String getDateStr(long timestamps) throws Exception{
        // timestamps2String yields yyyy-MM-dd HH:mm:ss, so the fixed substring offsets below pick
        // the month at 5-7, the day at 8-10 and the time at 10-16.
        String timeStr = DateUtils.timestamps2String(timestamps);
        String month = timeStr.substring(5, 7);
        String day = timeStr.substring(8, 10);
        // Characters 10 to 16 include the space before HH:mm, so the label and the time come out
        // separated, for example 今天 14:30.
        String time = timeStr.substring(10, 16);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String str = sdf.format(date);
        String nowMonth = str.substring(5, 7);
        String nowDay = str.substring(8, 10);
        String mdStr = "";
        // Relative labels need both the same year and the same month; any other timestamp gets a
        // plain month-day label.
        if (nowMonth.equals(month) && str.substring(0, 4).equals(timeStr.substring(0, 4))) {
            // Day difference within the month: a current day of 12 and a stamp day of 11 give 1,
            // labelled 昨天; a negative result, from a later stamp, falls to the default.
            int temp = Integer.parseInt(nowDay) - Integer.parseInt(day);
            switch (temp){
                case 0:
                    mdStr = "今天";
                    break;
                case 1:
                    mdStr = "昨天";
                    break;
                default:
                    // parseInt drops leading zeros, so month 03 and day 05 produce 3月5日.
                    mdStr = Integer.parseInt(month) + "月" + Integer.parseInt(day) + "日";
                    break;
            }
        } else {
            mdStr = Integer.parseInt(month) + "月"
                    + Integer.parseInt(day) + "日";
        }
        return mdStr + time;
    }
}
