/*
 * Formats numbers as text with the default locale's NumberFormat. NumberUtility adds percent,
 * currency, random-range and min/max helpers.
 */
package top.zenriza.library.utils;

import java.text.NumberFormat;
import java.util.Random;

public class NumberUtils {
    
    public static String format(String number, int maxDigit) {
        // Unparseable text throws NumberFormatException and null throws NullPointerException, and
        // neither is caught here.
        return format(Double.parseDouble(number), maxDigit);
    }
    
    public static String format(long number, int maxDigit) {
        return format((double) number, maxDigit);
    }
    
    public static String format(double number, int maxDigit) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // Only a maximum fraction digit count is set. In an English locale, (3.14159, 2) gives
        // "3.14", (2.5, 2) gives "2.5" and 1234 gives "1,234" with grouping.
        numberFormat.setMaximumFractionDigits(maxDigit);
        return numberFormat.format(number);
    }
    
    /**
     * 数字相关工具类
     */
    public static class NumberUtility {
        
        //返回小数的百分比
        public static String percentage(double decimal) {
            // The input is a fraction, so 0.25 becomes "25%" in an English locale.
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            return numberFormat.format(decimal);
        }
        
        //返回数字的货币格式
        public static String currency(double number) {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            return numberFormat.format(number);
        }
        
        //取小数点后N位
        public static String nDecimal(double number, int n) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(n);
            return numberFormat.format(number);
        }
        
        //产生A到B的随机数
        public static double randAB(int a, int b) {
            // nextInt(b - a + 1) yields 0 to b - a, so a = 3, b = 5 gives 3.0, 4.0 or 5.0. When b
            // is below a, the bound is not positive and nextInt throws IllegalArgumentException.
            return new Random().nextInt(b - a + 1) * 1.0 + a;
        }
        
        //取较大值
        public static double max(double a, double b) {
            return (a > b) ? a : b;
        }
        
        //取较小值
        public static double min(double a, double b) {
            return (a > b) ? b : a;
        }
    }
}
