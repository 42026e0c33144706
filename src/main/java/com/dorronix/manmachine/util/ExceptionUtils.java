/*
 * Builds one string holding the stack trace of a throwable, followed by the trace of each
 * throwable in its cause chain; a null throwable gives an empty string.
 */
package com.dorronix.manmachine.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    public static String getExceptionCause(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Throwable cause = throwable;
        while (cause != null) {
            // Each printed trace already lists its own "Caused by" sections, so deeper causes also
            // appear again as separate traces.
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = stringWriter.toString();
        printWriter.close();
        return result;
    }
}
