/*
 * Wraps Log.println with a fixed level and tag, and appends up to three arguments after the
 * message by string concatenation, so a null argument prints as null.
 */
package analytics;

import android.util.Log;

/** Writes messages at one log level under one tag; arguments follow the message as "msg: a, b, c". */
public class LogChannel {

    public final int level;
    public final String tag;

    public LogChannel(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    public void message(String message) {
        Log.println(level, tag, message);
    }

    public void messageWithArg(String message, Object arg) {
        Log.println(level, tag, message + ": " + arg);
    }

    /**
     * Takes the message last but still prints it first, as message: arg1, arg2.
     */
    public void messageWithTwoArgs(Object arg1, Object arg2, String message) {
        Log.println(level, tag, message + ": " + arg1 + ", " + arg2);
    }

    public void messageWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(level, tag, message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
