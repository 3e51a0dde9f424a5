/*
 * Adapts one object to many callback interfaces by holding it in the untyped target field and
 * casting it inside each method. The constructor used decides what target holds: an
 * InputContentInfo, a GestureDetector, a holder, a CountDownLatch, a HashSet, any given object, or
 * nothing. Each interface method casts target to the one type it needs, so calling it on an
 * instance built for a different target throws ClassCastException. The largest methods build a
 * day's event report for an activity target when a date is picked, and route log messages to the
 * logger channels of a host.
 */
package app.libversion;

import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;
import analytics.ComponentBase;
import analytics.LogChannel;
import analytics.NetworkCallback;
import analytics.NetworkClient;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import astro.AstroTime;

import com.google.android.material.behavior.SwipeDismissBehavior;

import components.ComponentHolder;

import datepicker.DateListener;

import fontdata.FontEntry;

import gesture.GestureCallbacks;
import gesture.GestureHandler;

import inputcontent.ContentInfoAccess;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import menu.MenuCallback;
import menu.MenuModel;

import net.welmevik.aamilps.qmrAq;

import tasks.TaskHandle;

import toolbar.MenuItemClickHandler;

import tracking.TrackingCallback;
import tracking.TrackingLogger;

import typeface.FontStyleReader;

public final class SdkAdapter implements MenuCallback,MenuItemClickHandler,FontStyleReader,DateListener,ContentInfoAccess,NetworkCallback,TrackingLogger,TrackingCallback,GestureHandler  {

    public static volatile SdkAdapter sdkAdapter = null;

    public Object target;


    /**
     * The cast runs here, so an argument that is not an InputContentInfo fails at construction
     * rather than at the first getter call.
     */
    public SdkAdapter(Object obj) {
        this.target= (InputContentInfo)obj;
    }

    /**
     * Passing a null Handler makes the detector use the calling thread's looper.
     */
    public SdkAdapter(Context context, GestureCallbacks callbacks) {
        this.target = new GestureDetector(context, callbacks, null);
    }

    /**
     * Both constants already lie in [0, 1], so the clamping keeps 0.1 and 0.6 as they are; target
     * stays null, so no interface method works on an instance built this way.
     */
    public SdkAdapter(SwipeDismissBehavior behavior) {
        behavior.e = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.f = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.c = 0;
    }

    public SdkAdapter(ComponentHolder holder) {
        this.target = holder;
    }

    /**
     * target becomes a latch of count 1, so a single countDown releases any thread waiting on it.
     */
    public SdkAdapter(TaskHandle task) {
        this.target = new CountDownLatch(1);
    }

    public SdkAdapter(Object obj, int kind) {
        this.target = obj;
    }

    public SdkAdapter(LibraryVersionSource source) {
        this.target = new HashSet<>();
    }


    /**
     * The five InputContentInfo methods work only when target is an InputContentInfo.
     */
    @Override
    public final Uri getLinkUri() {
        return ((InputContentInfo) this.target).getLinkUri();
    }

    @Override
    public final Uri getContentUri() {
        return ((InputContentInfo) this.target).getContentUri();
    }

    @Override
    public final void requestPermission() {
        ((InputContentInfo) this.target).requestPermission();
    }

    @Override
    public final ClipDescription getDescription() {
        return ((InputContentInfo) this.target).getDescription();
    }

    @Override
    public final Object getInfo() {
        return (InputContentInfo) this.target;
    }

    /**
     * Forwards to the MenuCallback held by the ActionMenuView target and does nothing when that
     * callback is null.
     */
    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        MenuCallback callback = ((ActionMenuView) this.target).v;
        if (callback != null) {
            callback.onMenuModeChange(menuModel);
        }
    }

    /**
     * The nested cast throws ClassCastException when that object's target is not a Toolbar;
     * otherwise nothing is done, and false is returned either way.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem item) {
        ActionMenuView menuView = (ActionMenuView) this.target;
        if (menuView.A != null) {
            ((Toolbar) ((SdkAdapter) menuView.A).target).getClass();
        }
        return false;
    }

    /**
     * Always updates the date fields and label. Only when the month equals activeMonth does it
     * rebuild the report from the stored coordinates (0, 0 while none are stored).
     */
    @Override
    public final void onDateSelected(Date date) {
        qmrAq activity = (qmrAq) this.target;
        // Each field comes from formatting the date with its own format and parsing the text back,
        // so those formats must produce plain integers.
        activity.day = Integer.parseInt(activity.dayFormat.format(date));
        activity.month = Integer.parseInt(activity.monthFormat.format(date));
        activity.year = Integer.parseInt(activity.yearFormat.format(date));
        activity.dateLabel.setText(activity.monthLabelFormat.format(date) + "-" + activity.yearFormat.format(date));
        if (activity.month == activity.activeMonth) {
            // Coordinates are stored as strings under lat and lon; a stored value that is not a
            // number makes parseDouble throw NumberFormatException.
            activity.latitude = Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                    .getString("lat", "0"));
            activity.longitude = Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                    .getString("lon", "0"));
            activity.observer.setPrecision(18);
            // setLocation takes the longitude before the latitude.
            activity.observer.setLocation(activity.longitude, activity.latitude, 0.0);
            // The pattern gives at least one integer digit and exactly three decimals, so 31.5
            // becomes 31.500.
            Format format = new DecimalFormat("####0.000");
            activity.report = "Location:  " + format.format(activity.latitude) + "," + format.format(activity.longitude) + "\n\n";
            activity.report = activity.report + String.format("%-15s %-15s %-15s\n", "     \u0648\u0642\u062a   ",
                    "         \u062f\u0631\u062c\u06c1", "       \u062a\u0642\u0648\u06cc\u0645 \u0642\u0645\u0631");
            String event = "";
            // For each of the 24 hours, the report gets the first minute with an event and then
            // the end of that event within the same hour.
            for (int hour = 0; hour <= 23; hour++) {
                // find the first minute of this hour that reports an event
                int minute = 0;
                while (minute <= 59) {
                    if (hour == 0) {
                        // Both branches compute minute / 60.0 + hour, because hour is 0 here; hour
                        // 5 with minute 30 gives 5.5.
                        activity.hourOfDay = minute / 60.0;
                    } else {
                        activity.hourOfDay = minute / 60.0 + hour;
                    }
                    AstroTime time = activity.moment = new AstroTime(activity.year, activity.month, activity.day, activity.hourOfDay);
                    event = activity.eventAt(activity.observer, time);
                    // The result of eventAt is compared against the empty literal, and on a match
                    // the next minute is tried; if all 60 minutes match, the backward scan is
                    // skipped.
                    if (event == "") {
                        minute++;
                        continue;
                    }
                    double value = activity.hourOfDay;
                    int eventHour = (int) value;
                    // Splits the fractional hour back into clock parts: 5.5 gives hour 5 and
                    // round(0.5 * 60) = 30; minutes are not zero-padded, so 5:07 is written as
                    // 5:7.
                    int eventMinute = (int) Math.round((value - eventHour) * 60.0);
                    Log.d("MyActivity", "Hour: " + eventHour + " Mins: " + eventMinute);
                    activity.report = activity.report + "\n " + eventHour + ":" + eventMinute + "  " + event;
                    break;
                }
                if (event != "") {
                    // scan backwards from the end of the hour for the last minute without an event
                    int lastMinute = 59;
                    while (lastMinute >= 0) {
                        if (hour == 0) {
                            activity.hourOfDay = lastMinute / 60.0;
                        } else {
                            activity.hourOfDay = lastMinute / 60.0 + hour;
                        }
                        AstroTime time = activity.moment = new AstroTime(activity.year, activity.month, activity.day, activity.hourOfDay);
                        String next = activity.eventAt(activity.observer, time);
                        // At the first minute without an event, its time is written with the label
                        // seen at lastMinute + 1, or with the forward scan's label if minute 59
                        // already has none.
                        if (next == "") {
                            double value = activity.hourOfDay;
                            int endHour = (int) value;
                            int endMinute = (int) Math.round((value - endHour) * 60.0);
                            Log.d("MyActivity", "Hour: " + endHour + " Mins: " + endMinute);
                            activity.report = activity.report + "\n " + endHour + ":" + endMinute + "  " + event;
                            event = next;
                            break;
                        }
                        lastMinute--;
                        // If every minute down to 0 has an event, the loop ends without writing an
                        // end time.
                        event = next;
                    }
                }
            }
            // The text view is updated only in this branch, so picking a date in another month
            // leaves the earlier report on screen.
            activity.resultText.setText(activity.report);
        }
    }

    /**
     * Updates only the label and leaves the date fields and the report unchanged.
     */
    @Override
    public final void onDateChanged(Date date) {
        qmrAq activity = (qmrAq) this.target;
        activity.dateLabel.setText(activity.monthLabelFormat.format(date) + "-" + activity.yearFormat.format(date));
    }

    /**
     * Both font readers cast their argument, not target, so they work on any instance.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    /**
     * Hands every argument unchanged to the NetworkClient target.
     */
    @Override
    public final void onNetworkResult(String name, int status, Throwable error, byte[] response, Map headers) {
        ((NetworkClient) this.target).handleNetworkResult(name, status, error, response, headers);
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * The level is shifted down by one: level 1 picks verboseLog, 2 the error channels, 4
     * debugLog, 5 the warning channels, and any other level, including 3, picks infoLog. Every
     * branch passes the logger to checkInitialized before reading a channel from it.
     */
    public final void logAtLevel(int level, String message, List args, boolean forService, boolean primary) {
        int index = level - 1;
        Object target = this.target;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        AnalyticsLogger logger = ((AnalyticsHost) ((ComponentBase) target).host).logger;
                        AnalyticsHost.checkInitialized(logger);
                        channel = logger.infoLog;
                    } else {
                        // For the error and warning levels, forService takes precedence and picks
                        // the service channel; otherwise primary false picks the secondary channel
                        // and primary true the main one.
                        AnalyticsHost host = (AnalyticsHost) ((ComponentBase) target).host;
                        if (forService) {
                            AnalyticsLogger logger = host.logger;
                            AnalyticsHost.checkInitialized(logger);
                            channel = logger.serviceWarningLog;
                        } else if (!primary) {
                            AnalyticsLogger logger = host.logger;
                            AnalyticsHost.checkInitialized(logger);
                            channel = logger.secondaryWarningLog;
                        } else {
                            AnalyticsLogger logger = host.logger;
                            AnalyticsHost.checkInitialized(logger);
                            channel = logger.warningLog;
                        }
                    }
                } else {
                    AnalyticsLogger logger = ((AnalyticsHost) ((ComponentBase) target).host).logger;
                    AnalyticsHost.checkInitialized(logger);
                    channel = logger.debugLog;
                }
            } else {
                AnalyticsHost host = (AnalyticsHost) ((ComponentBase) target).host;
                if (forService) {
                    AnalyticsLogger logger = host.logger;
                    AnalyticsHost.checkInitialized(logger);
                    channel = logger.serviceErrorLog;
                } else if (!primary) {
                    AnalyticsLogger logger = host.logger;
                    AnalyticsHost.checkInitialized(logger);
                    channel = logger.secondaryErrorLog;
                } else {
                    AnalyticsLogger logger = host.logger;
                    AnalyticsHost.checkInitialized(logger);
                    channel = logger.errorLog;
                }
            }
        } else {
            AnalyticsLogger logger = ((AnalyticsHost) ((ComponentBase) target).host).logger;
            AnalyticsHost.checkInitialized(logger);
            channel = logger.verboseLog;
        }
        // pick the channel overload by the number of arguments
        int size = args.size();
        // One, two or three arguments go to the matching overload, and the two-argument overload
        // takes the message last; zero or more than three arguments log the message alone and drop
        // the arguments.
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.message(message);
                    return;
                }
                channel.messageWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.messageWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        channel.messageWithArg(message, args.get(0));
    }

}
