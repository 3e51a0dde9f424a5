/*
 * Both methods receive the MenuModel the event came from, so one callback can serve several menus.
 */
package menu;

import android.view.MenuItem;

/** A menu's callback: an item picked, and the menu's display mode changed. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menuModel, MenuItem item);

    void onMenuModeChange(MenuModel menuModel);
}
