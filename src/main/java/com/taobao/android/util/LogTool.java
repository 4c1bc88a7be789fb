/*
 * Static logging front end over android.util.Log. Each public log call checks a global on switch
 * and a minimum level, then turns the domain into a tag and flattens the message and trailing
 * arguments into one string. Both settings live in volatile static fields, so a change made on one
 * thread is seen by callers on other threads.
 */
package com.taobao.android.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogTool {

    /**
     * Off by default, so every log method writes nothing and returns 0 until setEnableLog(true) is
     * called.
     */
    private static volatile boolean logEnabled = false;

    private static volatile LogLevel logLevel = LogLevel.V;

    public static int logWarning(String domain, String message, Throwable throwable, Object... subMessage) {
        if (logEnabled && isLoggable(LogLevel.W)) {
            return Log.w(addTag(domain), formatMessage(message, subMessage), throwable);
        } else {
            return 0;
        }
    }

    public static int logDebug(String domain, String message, Object... subMessage) {
        if (logEnabled && isLoggable(LogLevel.D)) {
            return Log.d(addTag(domain), formatMessage(message, subMessage));
        } else {
            return 0;
        }
    }

    private static String joinPair(Object key, Object value) {
        String keyString = key == null ? "" : key.toString();
        String valueString = value == null ? "" : value.toString();

        return keyString + ":" + valueString;
    }

    private static String addTag(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            // Non-empty domains get a fixed prefix and a dot; null or empty domains pass through
            // unchanged.
            return "Sophix." + domain;
        } else {
            return domain;
        }
    }

    private static String formatMessage(String message, Object... subMessage) {
        if (message != null || subMessage != null) {
            StringBuilder builder = new StringBuilder();
            if (message != null) {
                builder.append(" ").append(message);
            }
            if (subMessage != null) {
                int i;
                // Arguments are read two at a time as key:value pairs, and each piece gets a
                // leading space. For example, message "load" with ("id", 7, "done") gives " load
                // id:7 done".
                for (i = 0; i + 1 < subMessage.length; i += 2) {
                    builder.append(" ").
                            append(joinPair(subMessage[i], subMessage[i + 1]));
                }
                // After the loop i equals the length for an even count and length - 1 for an odd
                // one, so only a single leftover argument is appended here; an empty array adds
                // nothing.
                if (i == subMessage.length - 1) {
                    builder.append(" ").append(subMessage[i]);
                }
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    public static void setLogLevel(LogLevel level) {
        // A null level is ignored and leaves the current threshold in place.
        if (level != null) {
            logLevel = level;
            if (logEnabled) {
                logInfo("LogTool", "setLogLevel", "valule", level);
            }
        }
    }

    public static void setEnableLog(boolean logEnable) {
        logEnabled = logEnable;
        if (logEnabled) {

            logInfo("LogTool", "setEnableLog", "valule", logEnable);
        }
    }

    public static int logError(String domain, String message, Throwable throwable, Object... subMessage) {
        if (logEnabled && isLoggable(LogLevel.E)) {
            return Log.e(addTag(domain), formatMessage(message, subMessage), throwable);
        } else {
            return 0;
        }
    }

    public static int logInfo(String domain, String message, Object... subMessage) {
        if (logEnabled && isLoggable(LogLevel.I)) {
            return Log.i(addTag(domain), formatMessage(message, subMessage));
        } else {
            return 0;
        }
    }

    public static boolean isLoggable(LogLevel level) {
        // Compares enum ordinals in declaration order V < D < I < W < E. For example, with the
        // threshold at W, D is rejected and E passes; a null level is never loggable.
        return level != null ? level.ordinal() >= logLevel.ordinal() : false;
    }

    public static int logWarnQuiet(String domain, String message, Object... subMessage) {
        return logWarning(domain, message, null, subMessage);
    }

    public static int logErrorQuiet(String domain, String message, Object... subMessage) {
        return logError(domain, message, null, subMessage);
    }

    public enum LogLevel {
        V("V"), D("D"), I("I"), W("W"), E("E");

        private String label;

        LogLevel(String label) {
            this.label = label;
        }
    }
}
