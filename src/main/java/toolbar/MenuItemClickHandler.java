package toolbar;

/** The listener a menu view tells about item clicks. */
public interface MenuItemClickHandler {
}
