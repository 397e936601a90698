/*
 * Holds one bookmarks row's texts and layout, and hands taps on the row and on its remove button
 * to the two actions the presenter built.
 */
package app.bookmarks;

/**
 * One row of the bookmarks list: what the bookmark points at, a tap opens it, and the row's remove
 * button takes the bookmark out of the store.
 */
public class BookmarkItem {

    /** The row's layout: manufacturer rows have their own. */
    final int layout;
    /**
     * The subtitle is null for a whole-document bookmark, which has no section heading.
     */
    public final String title;
    public final String subtitle;
    /**
     * Both actions are run without a null check, so each must be non-null.
     */
    private final Runnable openAction;
    private final Runnable removeAction;

    public BookmarkItem(int layout, String title, String subtitle, Runnable openAction,
                        Runnable removeAction) {
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.openAction = openAction;
        this.removeAction = removeAction;
    }

    public void onClicked() {
        openAction.run();
    }

    public void onRemoveClicked() {
        removeAction.run();
    }
}
