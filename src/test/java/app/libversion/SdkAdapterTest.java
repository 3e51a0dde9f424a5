/*
 * Exercises SdkAdapter's many constructors, each of which wraps a different SDK object, and its
 * logAtLevel routing, all under Robolectric. Callback interfaces are faked with recorder proxies
 * that append every call to one shared list. A test can therefore assert exactly which calls the
 * adapter forwarded, with which arguments and in what order. The first test reuses that list
 * across several stages, so it is cleared before each stage whose calls are checked.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;
import analytics.ComponentBase;

import android.content.ClipDescription;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import fontdata.FontEntry;
import gesture.GestureCallbacks;
import menu.MenuCallback;
import menu.MenuModel;
import analytics.NetworkClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {

    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Returns a dynamic proxy for any interface. Every invocation is logged, then answered
        // with Boolean.TRUE for boolean methods and null for all others.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // An entry is the method name followed by the argument list's toString, or the bare
            // name when the method takes no arguments. For example, onMenuModeChange(model) is
            // recorded as "onMenuModeChange[" + model + "]", the exact form asserted further down.
            calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
    }

    @Test
    public void callbacksReachWhatTheAdapterHolds() {
        Uri content = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.org/1");
        ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
        InputContentInfo info = new InputContentInfo(content, description, link);
        // requestPermission is called before the getters, and each getter must hand back the same
        // Uri, description and info that were passed in.
        SdkAdapter contentAdapter = new SdkAdapter(info);
        contentAdapter.requestPermission();
        assertEquals(content, contentAdapter.getContentUri());
        assertEquals(link, contentAdapter.getLinkUri());
        assertSame(description, contentAdapter.getDescription());
        assertSame(info, contentAdapter.getInfo());

        List<String> calls = new ArrayList<>();
        // This constructor puts a GestureDetector in target. An ACTION_DOWN at (5, 5) fed to it
        // must reach the recorded callbacks, with onDown as the first call.
        SdkAdapter gestures = new SdkAdapter(RuntimeEnvironment.getApplication(), recorder(GestureCallbacks.class, calls));
        ((GestureDetector) gestures.target).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(calls.get(0).startsWith("onDown"));

        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // c is set to a nonzero value first, so the later check that it is 0 shows that the
        // constructor writes it. This constructor also leaves target null, and e and f must hold
        // exactly 0.1 and 0.6, since the delta is 0.
        behavior.c = 2;
        assertNull(new SdkAdapter(behavior).target);
        assertEquals(0.1f, behavior.e, 0f);
        assertEquals(0.6f, behavior.f, 0f);
        assertEquals(0, behavior.c);

        ActionMenuView menuView = new ActionMenuView();
        MenuModel model = new MenuModel() { };
        // Runs while v is still unset. calls is cleared only afterwards, so nothing from this call
        // or from the gesture stage is counted.
        new SdkAdapter(menuView, 0).onMenuModeChange(model);
        calls.clear();
        menuView.v = recorder(MenuCallback.class, calls);
        new SdkAdapter(menuView, 0).onMenuModeChange(model);
        // Once v holds a recorder, exactly one forwarded onMenuModeChange carrying the same model
        // is expected.
        assertEquals(Collections.singletonList("onMenuModeChange[" + model + "]"), calls);
        assertFalse(new SdkAdapter(menuView, 0).onMenuItemSelected(model, null));
        menuView.A = new SdkAdapter(new Toolbar(), 0);
        // onMenuItemSelected must return false both before A is set and after A holds an adapter
        // wrapping a Toolbar.
        assertFalse(new SdkAdapter(menuView, 0).onMenuItemSelected(model, null));

        SdkAdapter fonts = new SdkAdapter(null, 0);
        // The null-and-0 constructor reads the weight and italic flag straight from the FontEntry
        // passed in.
        assertEquals(700, fonts.getWeight(new FontEntry(700, true)));
        assertTrue(fonts.isItalic(new FontEntry(700, true)));

        calls.clear();
        new SdkAdapter(recorder(NetworkClient.class, calls), 0).onNetworkResult("upload", 204, null, null, null);
        // All five arguments are forwarded to handleNetworkResult unchanged, including the three
        // nulls.
        assertEquals(Collections.singletonList("handleNetworkResult[upload, 204, null, null, null]"), calls);
    }

    @Test
    public void logAtLevelPicksChannelByLevelAndFlagsAndFormByArgumentCount() {
        // The logger's base tag is "A", and every expected tag in the table below is derived from
        // it.
        SdkAdapter adapter = new SdkAdapter(new ComponentBase(new AnalyticsHost(new AnalyticsLogger("A"))), 0);
        List<Object> one = Collections.singletonList("x");
        List<Object> two = Arrays.asList("x", 2);
        List<Object> three = Arrays.asList("x", 2, 3.5);
        // Levels 1 to 5 map to VERBOSE, ERROR, INFO, DEBUG and WARN, and any other level (here 9)
        // maps to INFO. ".service" is appended only when both flags are true, ".secondary" only
        // when both are false, and mixed flags keep "A". One to three arguments are joined after
        // ": ", while none or four leave the bare message.
        Object[][] cases = {
                // level, args, forService, primary, priority, tag, message
                {1, Collections.emptyList(), false, true, Log.VERBOSE, "A", "m"},
                {2, one, true, true, Log.ERROR, "A.service", "m: x"},
                {2, two, false, false, Log.ERROR, "A.secondary", "m: x, 2"},
                {2, three, false, true, Log.ERROR, "A", "m: x, 2, 3.5"},
                {3, one, true, false, Log.INFO, "A", "m: x"},
                {4, two, false, true, Log.DEBUG, "A", "m: x, 2"},
                {5, three, true, true, Log.WARN, "A.service", "m: x, 2, 3.5"},
                {5, one, false, false, Log.WARN, "A.secondary", "m: x"},
                {5, Arrays.asList(1, 2, 3, 4), false, true, Log.WARN, "A", "m"},
                {9, two, false, true, Log.INFO, "A", "m: x, 2"},
        };
        for (Object[] c : cases) {
            // Clearing the shadow log before each case makes get(0) the entry that this case
            // wrote.
            ShadowLog.clear();
            adapter.logAtLevel((int) c[0], "m", (List) c[1], (boolean) c[2], (boolean) c[3]);
            ShadowLog.LogItem item = ShadowLog.getLogs().get(0);
            // The whole row is the failure message, so a failing assertion shows which case broke.
            assertEquals(Arrays.toString(c), Arrays.asList(c[4], c[5], c[6]), Arrays.asList(item.type, item.tag, item.msg));
        }
    }
}
