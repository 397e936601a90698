/*
 * Shows the detail screen for one DocumentResult. createIntent parcels the result into the
 * launching intent, and onCreate unwraps it and hands it, with the base activity's realm, to the
 * injected DocumentDetailViewModel. onCreate then binds that view model to the layout and fills
 * the attachments list from its sections. The options menu has a bookmark button whose icon
 * follows the view model's bookmark state. The view model is destroyed with the activity, and each
 * resume records a screen view.
 */
package fi.galrevel.pf.ui.nospc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.navigation.Screen;
import app.bookmark.BookmarkStore;
import app.databinding.NoticeDetailBinding;
import ui.document.DocumentDetailViewModel;
import app.items.SectionAdapter;
import org.parceler.Parcels;
import app.res.DrawableIds;
import res.MenuIds;
import res.ViewIds;
import app.headers.Tracker;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.ui.base.DrawerActivity;

public class NospcActivity extends DrawerActivity {

    private NoticeDetailBinding binding;
    private SectionAdapter adapter;

    DocumentDetailViewModel viewModel;
    BookmarkStore repository;
    Tracker analytics;

    /**
     * The extra key must match the one onCreate reads, and the result travels as a Parceler
     * wrapper, so DocumentResult has to be a type Parceler can wrap.
     */
    public static Intent createIntent(Activity context, DocumentResult documentResult) {
        Intent intent = new Intent(context, NospcActivity.class);
        intent.putExtra("documentResult", Parcels.wrap(documentResult));
        return intent;
    }

    /**
     * Builds the attachments adapter over the view model's section list with sticky headers on,
     * scroll animations off and both drag modes off; expanding one header leaves the others open.
     * onCreate calls it after setDocument, so the sections are read only once the document is
     * known.
     */
    private void initializeRecyclerView(DocumentDetailViewModel viewModel, RecyclerView recyclerView) {
        adapter = new SectionAdapter(viewModel.getSections(), this);
        adapter.showAllHeaders();
        adapter.setStickyHeaders(true)
                .setAutoCollapseOnExpand(false)
                .setAnimationOnForwardScrolling(false)
                .setAnimationOnReverseScrolling(false);

        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setLongPressDragEnabled(false);
        adapter.setHandleDragEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because viewModel, repository and analytics are all null until
        // it runs.
        activityComponent().injectNospc(this);

        // The view model receives the realm before setDocument runs.
        viewModel.setRealm(realm);
        // The app bar scrolls away with the content, stops at its collapsed height and snaps to
        // fully shown or collapsed.
        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = NoticeDetailBinding.inflate(getLayoutInflater(), getContentFrame(), true);
        // The items list measures to its full content and leaves scrolling to the surrounding
        // layout instead of scrolling on its own.
        binding.itemsView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsView.getLayoutManager().setAutoMeasureEnabled(true);
        binding.itemsView.setNestedScrollingEnabled(false);

        // Reads the same key that createIntent writes.
        DocumentResult documentResult = Parcels.unwrap(getIntent().getParcelableExtra("documentResult"));
        viewModel.setDocument(documentResult);
        binding.setViewModel(viewModel);

        initializeRecyclerView(viewModel, binding.attachmentsView);

        setTitle(viewModel.getTitle());
        setLongTitle(viewModel.getTitle());
        showBackButton(true);
    }

    /**
     * The bookmark icon is chosen from isBookmarked at the time the menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.nospc, menu);

        // Bookmark
        boolean bookmarked = viewModel.isBookmarked();
        MenuItem bookmarkItem = menu.findItem(ViewIds.bookmarkButton);
        bookmarkItem.setIcon(bookmarked ? DrawableIds.bookmarkOn : DrawableIds.bookmarkOff);

        return true;
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == ViewIds.bookmarkButton) {
            // toggleBookmark returns the new state, and the icon is set on the clicked item
            // directly, so the menu does not need to be rebuilt.
            boolean bookmarked = viewModel.toggleBookmark();
            item.setIcon(bookmarked ? DrawableIds.bookmarkOn : DrawableIds.bookmarkOff);
            return true;
        }

        // Any other item, including the back button enabled in onCreate, goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records another view.
        analytics.trackScreen(Screen.NOSPC, this);
    }
}
