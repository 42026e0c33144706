/*
 * Formats a count of seconds as HH:MM:SS, and converts milliseconds to whole minutes rounded up.
 */
package com.dorronix.manmachine.util;

public class TimeUitls {
    /**
     * 一个小时的秒数
     **/
    private static int ONE_HOUR = 60 * 60;

    public static String getTimeString(long secondsCount) {
        long hours = secondsCount / ONE_HOUR;
        long miniteCount = secondsCount % ONE_HOUR;
        long minutes = miniteCount / 60;
        long seconds = miniteCount % 60;
        // Example: 3725 gives "01:02:05". Hours are not wrapped at 24, and any part that is zero
        // or negative prints as "00".
        String time = (hours <= 0 ? "00" : (hours < 10 ? "0" + hours : hours))
                + ":" + (minutes <= 0 ? "00" : (minutes < 10 ? "0" + minutes : minutes))
                + ":" + (seconds <= 0 ? "00" : (seconds < 10 ? "0" + seconds : seconds));
        return time;
    }


    /**
     * 毫秒转换为 分钟
     *
     * @param millis 毫秒
     * @return 分钟，不足一分钟的部分向上取整
     */
    public static long milliseconds2Minute(long millis) {
        // Leftover milliseconds are dropped before rounding: 61000 ms is 61 s and gives 2 minutes,
        // while 60999 ms is 60 s and gives exactly 1.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long mseconds = seconds % 60;
        return mseconds > 0 ? minutes + 1 : minutes;
    }


}
