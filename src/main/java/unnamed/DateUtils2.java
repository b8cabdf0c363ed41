package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间工具类：
 * <ul>
 * <li>按 DateStyle 逐个尝试解析，自动识别时间样式</li>
 * <li>解析、格式化、样式转换与日期加减</li>
 * <li>格式化对象按线程缓存</li>
 * </ul>
 */

public class DateUtils2 {


    private final static ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();

    private final static Object lock = new Object();


    private static final String defaultTag = StringDecoder.decode(new byte[]{},
            new byte[]{});



    /**
     * 增加基于年的时间:
     *
     * <pre>
     * Date date = DateUtils2.addYears(new Date(), -12);
     * </pre>
     *
     * @param date  时间对象 @return 在时间上增加或者减去年份 @return 在时间上增加或者减去年份
     * @param years
     * @return
     */
    public static Date addYears(Date date, int years) {
        return addField(date, Calendar.YEAR, years);
    }

    /**
     * 增加基于年的时间:
     *
     * <pre>
     * String strDate = DateUtils2.addYears(&quot;2015 年 12 月 12 日&quot;, -12);
     * </pre>
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @param years
     * @return 在时间上增加或者减去年份
     */
    public static String addYears(String strDate, int years) {
        return addFieldToString(strDate, Calendar.YEAR, years);
    }

    /**
     * 增加基于月份的时间
     *
     * <pre>
     * Date date = DateUtils2.addMonths(new Date(), -5);
     * </pre>
     *
     * @param date   时间对象 @return 在时间上增加或者减去月份
     * @param months
     * @return
     */
    public static Date addMonths(Date date, int months) {
        return addField(date, Calendar.MONTH, months);
    }

    /**
     * 增加基于月份的时间
     *
     * <pre>
     * String strDate = DateUtils2.addMonths(&quot;2015-12-12&quot;, 7);
     * </pre>
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @param months
     * @return 在时间上增加或者减去月份
     */
    public static String addMonths(String strDate, int months) {
        return addFieldToString(strDate, Calendar.MONTH, months);
    }

    /**
     * 增加基于日的时间
     *
     * <pre>
     * Date date = DateUtils2.addDays(new Date(), 30);
     * </pre>
     *
     * @param date 时间对象 @return 在时间上增加或者减去天数
     * @param days
     * @return
     */
    public static Date addDays(Date date, int days) {
        return addField(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 增加基于日的时间
     *
     * <pre>
     * String strDate = DateUtils2.addDays(&quot;2015 年 12 月 12 日&quot;, -12);
     * </pre>
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @param days
     * @return 在时间上增加或者减去天数
     */
    public static String addDays(String strDate, int days) {
        return addFieldToString(strDate, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 增加基于小时的时间
     *
     * <pre>
     * Date date = DateUtils2.addHours(new Date(), 3);
     * </pre>
     *
     * @param date  时间对象 @return 在时间上增加或者减去时数
     * @param hours
     * @return
     */
    public static Date addHours(Date date, int hours) {
        return addField(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * 增加基于小时的时间
     *
     * <pre>
     * String strDate = DateUtils2.addHours(&quot;2015 年 12 月 12 日&quot;, -12);
     * </pre>
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @param hours
     * @return 在时间上增加或者减去时数
     */
    public static String addHours(String strDate, int hours) {
        return addFieldToString(strDate, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * 增加基于分钟的时间
     *
     * <pre>
     * Date date = DateUtils2.addMinutes(new Date(), 1);
     * </pre>
     *
     * @param date    时间对象 @return 在时间上增加或者减去分钟数
     * @param minutes
     * @return
     */
    public static Date addMinutes(Date date, int minutes) {
        return addField(date, Calendar.MINUTE, minutes);
    }

    /**
     * 增加基于分钟的时间
     *
     * <pre>
     * String strDate = DateUtils2.addMinutes(&quot;2015 年 12 月 12 日 11:39&quot;, 3);
     * </pre>
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @param minutes
     * @return 在时间上增加或者减去分钟数
     */
    public static String addMinutes(String strDate, int minutes) {
        return addFieldToString(strDate, Calendar.MINUTE, minutes);
    }

    /**
     * 增加基于秒钟的时间
     *
     * <pre>
     * Date date = DateUtils2.addSeconds(new Date(), 1);
     * </pre>
     *
     * @param date    时间对象 @return 在时间上增加或者减去秒钟数
     * @param seconds
     * @return
     */
    public static Date addSeconds(Date date, int seconds) {
        return addField(date, Calendar.SECOND, seconds);
    }

    /**
     * 增加基于秒钟的时间
     *
     * <pre>
     * String strDate = DateUtils2.addSeconds(&quot;2015 年 12 月 12 日 11:39:55&quot;, 5);
     * </pre>
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @param seconds
     * @return 在时间上增加或者减去秒钟数
     */
    public static String addSeconds(String strDate, int seconds) {
        return addFieldToString(strDate, Calendar.SECOND, seconds);
    }

    private static Date addField(Date date, int calendarField, int amount) {
        if (date == null)
            return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, amount);
        return c.getTime();
    }

    private static String addFieldToString(String strDate, int calendarField,
                                           int amount) {
        DateStyle dateStyle = detectStyle(strDate);
        if (dateStyle == null)
            return null;//样式无法识别时返回 null
        Date date = parseWithStyle(strDate, dateStyle);
        Date newdate = addField(date, calendarField, amount);
        return formatWithStyle(newdate, dateStyle);
    }

    /**
     * 获取两个时间差（相差多少天）
     *
     * @param one 时间参数 1：
     * @param two 时间参数 2：
     * @return 相差多少天
     */
    public static int daysBetween(Date one, Date two) {
        int daycount = 0;
        Date smallDate = parseWithStyle(formatDate(one), DateStyle.YYYY_MM_DD);
        Date bigDate = parseWithStyle(formatDate(two), DateStyle.YYYY_MM_DD);

        if (smallDate != null && bigDate != null) {
            daycount = (int) ((Math.abs(smallDate.getTime() - bigDate.getTime())) / (86400000L));
            return daycount;
        }
        return -1;
    }

    /**
     * 获取两个时间差（相差多少天）@param strOne 时间参数 1 <br/>
     *
     * @param strTwo 时间参数 2 <br/>
     * @return 相差多少天
     */
    public static int daysBetween(String strOne, String strTwo) {
        Date one = parseAuto(strOne);
        Date two = parseAuto(strTwo);
        return daysBetween(one, two);
    }

    /**
     * 两时间戳相差的天数
     *
     * @param now    时间戳
     * @param millis 初始时间
     * @return 相差天数
     */
    public static int diffDays(long now, long millis) {
        return (int) ((now - millis) / 86400000L);
    }

    /**
     * 获取日期的指定字段
     *
     * @param date
     * @return
     */
    private static int getCalendarField(Date date, int field) {
        int year = 0;
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            year = c.get(field);
        }
        return year;
    }

    /**
     * 获取年份
     *
     * @return
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    public static int getYear(String strDate) {
        return getYear(parseAuto(strDate));
    }

    /**
     * 获取月份（1-12）
     *
     * @return 月份
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;

    }

    public static int getMonth(String strDate) {
        return getMonth(parseAuto(strDate));
    }

    /**
     * 获取小时
     *
     * @param date
     * @return
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取小时
     *
     * @param strDate
     * @return
     */
    public static int getHour(String strDate) {
        return getHour(parseAuto(strDate));
    }

    /**
     * 获取时间的分钟
     *
     * @param date
     * @return
     */
    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 获取时间的分钟
     *
     * @param strDate
     * @return
     */
    public static int getMinute(String strDate) {
        return getMinute(parseAuto(strDate));
    }

    /**
     * 获取时间的秒钟数
     *
     * @param date
     * @return
     */
    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * 获取时间的秒钟数
     *
     * @param strDate
     * @return
     */
    public static int getSecond(String strDate) {
        return getSecond(parseAuto(strDate));
    }

    /**
     * 获取月中的第几天
     *
     * @return
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取月中的第几天
     *
     * @param strDate
     * @return
     */
    public static int getDayOfMonth(String strDate) {
        return getDayOfMonth(parseAuto(strDate));
    }

    /**
     * 转换：给定时间返回星期特性
     *
     * @param date 时间
     * @return 星期
     */
    public static Week getWeekday(Date date) {
        Week weekDay = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dateValue = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (dateValue) {
            case 0:
                weekDay = Week.SUNDAY;
                break;
            case 1:
                weekDay = Week.MONDAY;
                break;
            case 2:
                weekDay = Week.TUESDAY;
                break;
            case 3:
                weekDay = Week.WEDNESDAY;
                break;
            case 4:
                weekDay = Week.THURSDAY;
                break;
            case 5:
                weekDay = Week.FRIDAY;
                break;
            case 6:
                weekDay = Week.SATURDAY;
                break;

            default:
                break;
        }
        return weekDay;
    }

    /**
     * 转换:给定时间返回星期特性
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @return 星期
     */
    public static Week getWeekday(String strDate) {
        DateStyle dateStyle = detectStyle(strDate);
        if (dateStyle != null) {
            return getWeekday(parseWithStyle(strDate, dateStyle));
        }
        return null;
    }

    /**
     * 根据总毫秒数，返回天、时、分、秒
     *
     * @param millisTotal
     * @return
     */
    public static long[] splitMillis(long millisTotal) {
        long[] confirmTime = new long[4];
        confirmTime[0] = millisTotal / (86400000L);  //天
        confirmTime[1] = (millisTotal % (86400000L)) / (86400000L / 24);//小时
        confirmTime[2] = ((millisTotal % (86400000L)) % (86400000L / 24)) / (60 * 1000);//分钟
        confirmTime[3] = (((millisTotal % (86400000L)) % (86400000L / 24)) % (60 * 1000)) / 1000; //秒
        return confirmTime;
    }

    /**
     * 毫秒数换算为天数
     *
     * @param millisTotal 毫秒数
     * @return
     */
    public static long millisToDays(long millisTotal) {
        long days = millisTotal / (86400000L);  //天
        return days;
    }

    /**
     * 返回格式化的字符串的时间：例如：2015-12-12
     *
     * <pre>
     * DateUtils2.formatDate(new Date())
     * </pre>
     *
     * @param date 时间对象
     * @return yyyy-MM-dd 格式
     */
    public static String formatDate(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }


    /**
     * @param date
     * @return HH:mm:ss 格式的字符串
     */
    public static String formatTime(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * 将strDate从oldFormat格式转换为newFormat格式
     *
     * <pre>
     * String tempDate = DateUtils2.convertFormat(&quot;2016-01-06&quot;, &quot;yyyy-MM-dd&quot;,
     * 					&quot;yyyy-MM-dd HH:mm&quot;);
     * </pre>
     *
     * @param strDate
     * @param oldFormat
     * @param newFormat
     * @return
     */
    public static String convertFormat(String strDate, String oldFormat,
                                       String newFormat) {
        Date tempDate = parseDate(strDate, oldFormat);
        return formatWithPattern(tempDate, newFormat);
    }

    /**
     * use小写 yyyy-MM-dd 的时间 <br/>
     * Normalize dates formatted in different styles to YYYY-MM-DD
     *
     * @param strDate
     * @return
     */
    public static String normalizeDate(String strDate) {
        return convertToStyle(strDate, DateStyle.YYYY_MM_DD);
    }

    /**
     * use小写 HH:mm:ss 的时间 <br/>
     * Normalize times formatted in different styles to hh:mm:ss
     *
     * @param time
     * @return
     */
    public static String normalizeTime(String time) {
        return convertToStyle(time, DateStyle.HH_MM_SS);
    }

    /**
     * 将datestr从自动识别的格式转换为符合pattern指定的格式类型
     *
     * <pre>
     * String tempDate = DateUtils2.convertToPattern(&quot;2016-01-06&quot;,
     * 			&quot;yyyy-MM-dd HH:mm&quot;);
     * </pre>
     *
     * @param datestr
     * @param pattern
     * @return
     */
    public static String convertToPattern(String datestr, String pattern) {
        DateStyle dateStyle = detectStyle(datestr);
        return convertWithStyle(datestr, dateStyle, pattern);
    }

    /**
     * 将datestr从安装dateStyle指定的格式转换为符合pattern指定的格式类型
     *
     * <pre>
     * String tempDate = DateUtils2.convertWithStyle(&quot;2016-01-06&quot;, DateStyle.YYYY_MM_DD,
     * 			&quot;yyyy-MM-dd HH:mm&quot;);
     * </pre>
     *
     * @param datestr
     * @param dateStyle
     * @param pattern
     * @return
     */
    public static String convertWithStyle(String datestr, DateStyle dateStyle,
                                          String pattern) {
        if (dateStyle == null)
            return null;//返回为空
        return convertFormat(datestr, dateStyle.getValue(), pattern);
    }

    /**
     * 时间格式类型转换，与 convertToStyle 相同
     *
     * @param datestr
     * @param dateStyle
     * @return
     */
    public static String formatToStyle(String datestr, DateStyle dateStyle) {
        return convertToStyle(datestr, dateStyle);
    }

    /**
     * 时间格式类型转换
     *
     * <pre>
     * String strDate = DateUtils2.convertToStyle(&quot;2016-01-06&quot;, DateStyle.YYYY_MM_DD);
     * </pre>
     *
     * @param datestr
     * @param dateStyle
     * @return
     */
    public static String convertToStyle(String datestr, DateStyle dateStyle) {
        return convertBetweenStyles(datestr, detectStyle(datestr), dateStyle);
    }

    /**
     * 将datestr从安装fromDateStyle指定的格式转换为符合toDateStyle指定的格式类型
     *
     * <pre>
     * String strDate = DateUtils2.convertBetweenStyles(&quot;2016年01月06日&quot;, DateStyle.YYYY_MM_DD_CN, YYYY_MM_DD);
     * </pre>
     *
     * @param datestr
     * @param fromDateStyle
     * @param toDateStyle
     * @return
     */
    public static String convertBetweenStyles(String datestr, DateStyle fromDateStyle,
                                              DateStyle toDateStyle) {
        if (fromDateStyle == null || toDateStyle == null)
            return null;//返回为空
        return convertFormat(datestr, fromDateStyle.getValue(),
                toDateStyle.getValue());
    }

    /**
     * 将strDate按照oldFormat解析，返回的字符串时间类型格式为newStyle指定
     *
     * <pre>
     * String strDate = DateUtils2.reformatDate(&quot;21 Jul 2015&quot;, &quot;dd MMM yyyy&quot;, DateStyle.YYYY_MM_DD);
     * </pre>
     *
     * @param strDate  <p>
     *                 请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                 </p>
     * @param newStyle @return 格式化后的日期字符串
     */
    public static String reformatDate(String strDate, String oldFormat, DateStyle newStyle) {
        if (newStyle == null)
            return null;//返回为空
        return convertFormat(strDate, oldFormat, newStyle.getValue());
    }

    /**
     * 返回格式为指定pattern的字符串的时间
     *
     * @param date    Date类型时间对象
     * @param pattern 日期格式
     * @return
     */
    public static String formatWithPattern(Date date, String pattern) {
        if (date == null)
            return null;//返回为空
        try {
            SimpleDateFormat df = getFormat(pattern);
            return df.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * 返回格式为指定pattern的字符串的时间
     *
     * @param date      Date类型时间对象
     * @param dateStyle 日期格式枚举定义
     * @return
     */
    public static String formatWithStyle(Date date, DateStyle dateStyle) {
        if (dateStyle == null)
            return null;//返回为空

        return formatWithPattern(date, dateStyle.getValue());
    }

    /**
     * parse the date
     *
     * @param strDate 字符串时间
     * @param pattern 格式
     * @return 返回时间类型date
     */
    public static Date parseDate(String strDate, String pattern) {
        try {
            if (strDate != null) {
                SimpleDateFormat df = getFormat(pattern);
                return df.parse(strDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 接字符串时间和字符串时间格式转换
     * <p>
     * 请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     * </p>
     */
    public static Date parseWithStyle(String strDate, DateStyle dateStyle) {
        if (dateStyle == null)
            return null;//返回为空
        return parseDate(strDate, dateStyle.getValue());
    }

    /**
     * @param rawDate 参数为任意格式的时间格式
     * @return
     */
    public static Date parseAuto(String rawDate) {
        return parseWithStyle(rawDate, detectStyle(rawDate));
    }

    /**
     * 逐个尝试 DateStyle 完整解析字符串，确定时间样式
     *
     * @param strDate <p>
     *                请注意： 需要注意样式（格式不合法、或者jdk无法识别的格式）
     *                </p>
     * @return 时间格式，无法识别时为 null
     */
    public static DateStyle detectStyle(String strDate) {
        Map map = new HashMap<Long, DateStyle>();
        List listDiffMills = new ArrayList<Long>();
        for (DateStyle dateStyle : DateStyle.values()) {

            if (dateStyle.isShowOnly()) {
                continue;
            }
            if (strDate != null) {
                Date date = null;
                try {
                    ParsePosition position = new ParsePosition(0);

                    date = getFormat(dateStyle.getValue()).parse(strDate, position);

                    if (position.getIndex() != strDate.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (date != null) {
                    //add
                    listDiffMills.add(date.getTime());
                    map.put(date.getTime(), dateStyle);
                }

            }
        }

        //选出最终的时间
        Date maxdate = pickClosestDate(listDiffMills);
        if (maxdate != null)
            return (DateStyle) map.get(maxdate.getTime());
        return null;
    }

    /**
     * 从候选时间戳中找出差值最小的一对，返回其中绝对值较大的那个
     *
     * @param listDiffMills 各样式解析出的毫秒值
     * @return 转换成时间对象
     */
    private static Date pickClosestDate(List<Long> listDiffMills) {
        Map map = new HashMap<Long, long[]>();
        List listDiff = new ArrayList<Long>();
        long currentDate = 0l;
        if (listDiffMills != null && listDiffMills.size() > 0) {
            if (listDiffMills.size() <= 1) {
                currentDate = listDiffMills.get(0);
            } else {
                //计算每两个值之间的差值
                for (int i = 0; i < listDiffMills.size(); i++) {
                    int j = i + 1;
                    for (; j < listDiffMills.size(); j++) {
                        //这样写：目的是为了遍历所有的值都判断一遍
                        long diff = Math.abs(listDiffMills.get(i) - listDiffMills.get(j));
                        listDiff.add(diff);
                        //key 为差值，value 为原始的两个时间
                        long[] arr = new long[]{listDiffMills.get(i), listDiffMills.get(j)};
                        map.put(diff, arr);
                    }

                }
                long diffStart = -1;
                if (!listDiff.isEmpty()) {
                    //这是：集合不为空
                    diffStart = (long) listDiff.get(0);
                    for (int k = 1; k < listDiff.size(); k++) {
                        if (diffStart > (long) listDiff.get(k)) {
                            diffStart = (long) listDiff.get(k);
                        }
                    }

                }

                //有差值
                if (diffStart != -1) {
                    long[] arr = (long[]) map.get(diffStart);
                    long temp1 = arr[0];
                    long temp2 = arr[1];
                    if (listDiff.size() > 0) {
                        // 差值最小的一对中取绝对值较大的
                        currentDate = Math.abs(temp1) > Math.abs(temp2) ? temp1 : temp2;
                    } else {
                        currentDate = 0;
                    }
                }

            }
        }
        return currentDate == 0 ? null : new Date(currentDate);
    }


    //获取当前线程缓存的格式化对象，并应用给定样式
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        SimpleDateFormat df = null;
        df = formatCache.get();
        if (df == null) {
            synchronized (lock) {
                df = new SimpleDateFormat(pattern);
                df.setLenient(false);
                formatCache.set(df);
            }
        }
        df.applyPattern(pattern);
        return df;
    }

    public static boolean isDate(String strDate) {
        return (strDate != null && detectStyle(strDate) != null);
    }

    /**
     * 根据毫秒时间戳按固定格式重新解析，丢弃格式之外的精度
     *
     * @param mills
     * @return 出错时返回原值
     */
    public static long truncateMillis(long mills) {
        long result = mills;
        try {
            String pattern = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            SimpleDateFormat formatBuilder = getFormat(pattern);
            result = formatBuilder.parse(formatBuilder.format(new Date(mills))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
