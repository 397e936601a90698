package bookmarks;
// TEMP STUB (lead's trial join; replaced by the bookmarks helper's class)
public class BookmarksPresenter extends fi.galrevel.pf.ui.base.BaseViewModel {
    public final androidx.databinding.ObservableList<Object> items = new androidx.databinding.ObservableArrayList<>();
    public final me.tatarka.bindingcollectionadapter2.OnItemBind<Object> itemFactory = null;
    public final androidx.databinding.ObservableBoolean visible = new androidx.databinding.ObservableBoolean();
    public BookmarksPresenter(documents.DocumentActions a, app.bookmark.BookmarkStore s, android.content.Context c) {}
    public void refresh() {}
    public void setRealm(io.realm.Realm r) {}
    public void destroy() {}
}
