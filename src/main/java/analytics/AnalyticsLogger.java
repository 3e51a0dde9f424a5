/*
 * Builds nine fixed LogChannel objects from one base tag, one for each level and variant. Callers
 * pick a channel field and write through it, so the level and tag are never passed with each
 * message.
 */
package analytics;

import android.util.Log;

/**
 * The nine channels of the analytics log. Errors and warnings have a main, a secondary and a
 * service channel, told apart by their tags (tag, tag + ".secondary", tag + ".service").
 */
public class AnalyticsLogger {

    public final LogChannel verboseLog;
    public final LogChannel debugLog;
    public final LogChannel infoLog;
    public final LogChannel errorLog;
    public final LogChannel secondaryErrorLog;
    public final LogChannel serviceErrorLog;
    public final LogChannel warningLog;
    public final LogChannel secondaryWarningLog;
    public final LogChannel serviceWarningLog;

    public AnalyticsLogger(String tag) {
        // Verbose, debug and info get only the base-tag channel; only error and warning also get
        // the .secondary and .service tags.
        verboseLog = new LogChannel(Log.VERBOSE, tag);
        debugLog = new LogChannel(Log.DEBUG, tag);
        infoLog = new LogChannel(Log.INFO, tag);
        errorLog = new LogChannel(Log.ERROR, tag);
        secondaryErrorLog = new LogChannel(Log.ERROR, tag + ".secondary");
        serviceErrorLog = new LogChannel(Log.ERROR, tag + ".service");
        warningLog = new LogChannel(Log.WARN, tag);
        secondaryWarningLog = new LogChannel(Log.WARN, tag + ".secondary");
        serviceWarningLog = new LogChannel(Log.WARN, tag + ".service");
    }
}
