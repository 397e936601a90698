/*
 * Shows one document as a list of expandable sections, with a bookmark toggle. createIntent packs
 * the document id, title, type and an optional subsection id into extras. onCreate reads them back
 * and hands them to the injected view model, then setUpSections builds a sticky-header adapter and
 * expands the requested section plus the manufacturer-details section. expandSection finds a
 * header by its section id, expands it and, if asked, scrolls to it later. The options menu icon
 * follows the view model's bookmark state.
 */
package fi.galrevel.pf.ui.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.bookmark.BookmarkStore;

import app.databinding.ListBinding;

import app.headers.Tracker;

import app.items.DocumentViewModel;
import app.items.ExpandableHeaderItem;
import app.items.SectionAdapter;

import app.res.ColorIds;
import app.res.DrawableIds;
import res.MenuIds;
import res.ViewIds;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.ui.base.DrawerActivity;

import app.list.FlexibleItem;

import app.navigation.Screen;

public class DocumentActivity extends DrawerActivity {

    /**
     * Supplies the sections, title and bookmark state; onCreate configures it through setRealm and
     * setDocument.
     */
    DocumentViewModel presenter;
    BookmarkStore repository;
    Tracker analyticsTracker;

    private ListBinding binding;
    private SectionAdapter adapter;


    /**
     * Does nothing when the id is null or when no ExpandableHeaderItem among the view model's
     * sections has that id; only the first match is expanded.
     */
    private void expandSection(Integer subsection_id, boolean should_scroll) {
        if (subsection_id == null) {
            return;
        }

        FlexibleItem item = null;

        for (FlexibleItem section : (List<FlexibleItem>) presenter.getSections()) {
            if ((section instanceof ExpandableHeaderItem)
                    && (((ExpandableHeaderItem) section).getSectionId() == subsection_id)) {
                item = section;
                break;
            }
        }

        if (item != null) {
            adapter.expand(item, true);

            if (should_scroll) {
                final int position = adapter.getGlobalPositionOf(item);

                // The scroll is posted 500 ms later on the current thread's handler. When this
                // runs from setUpSections, the recycler's layout manager is only set after the
                // expand calls, so scrollToPosition needs the delay to find it; the position is
                // captured now.
                new Handler().postDelayed(() -> scrollToPosition(position), 500);

            }
        }
    }

    /**
     * The type is stored as an upper-cased string so that onCreate can rebuild it with
     * TargetType.valueOf. subsection_id is added only when it is non-null, and onCreate uses
     * hasExtra to restore that null.
     */
    public static Intent createIntent(
        final Activity activity,
        final DocumentResult document,
        final Integer subsection_id) {

        Intent intent = new Intent(activity, DocumentActivity.class);

        intent.putExtra("documentResultId", document.id());
        intent.putExtra("documentResultTitle", document.title());
        intent.putExtra("documentResultType", document.type().toString().toUpperCase());

        if (subsection_id != null) {
            intent.putExtra("subsection_id", subsection_id);
        }


        return intent;
    }

    private void setUpSections(DocumentViewModel presenter, Integer subsection_id) {
        Integer defaultSectionId = Bookmark.SUBSECTION_ID_MANUFACTURER_DETAILS;

        // A new adapter is built over the view model's sections, and expandSection reads this
        // field, so it must be assigned before the expand calls below.
        adapter = new SectionAdapter(presenter.getSections(), this);
        adapter.showAllHeaders();
        adapter.setStickyHeaders(true);
        // Expanding one section leaves the others open, so both sections expanded below stay open
        // together.
        adapter.setAutoCollapseOnExpand(false);
        adapter.setAnimationOnForwardScrolling(false);
        adapter.setAnimationOnReverseScrolling(false);

        // Section -2 is always expanded; it is scrolled to only when it was requested
        if (subsection_id != null && subsection_id == Bookmark.SUBSECTION_ID_MANUFACTURER_DETAILS) {
            this.expandSection(defaultSectionId, true);
        } else {
            // The requested section is scrolled to (this is a no-op when it is null), and the
            // default section is only expanded. For example, a request for subsection 5 expands
            // and scrolls to 5, then just expands manufacturer details.
            this.expandSection(subsection_id, true);
            this.expandSection(defaultSectionId, false);
        }

        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The inflated layout must contain a fast_scroller view, because the color call below
        // dereferences it.
        FastScroller fastScroller = findViewById(ViewIds.fast_scroller);
        adapter.setFastScroller(fastScroller);
        fastScroller.setBubbleAndHandleColor(ContextCompat.getColor(this, ColorIds.fast_scroller));

        adapter.setLongPressDragEnabled(false);
        adapter.setHandleDragEnabled(false);
    }

    private void scrollToPosition(final int position) {
        binding.recyclerView.getLayoutManager().smoothScrollToPosition(binding.recyclerView, null, position);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activityComponent().injectDocument(this);

        presenter.setRealm(realm);

        setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        binding = ListBinding.inflate(getLayoutInflater(), getContentFrame(), true);

        // A missing id falls back to 0.
        int documentId = getIntent().getIntExtra("documentResultId", 0);
        String documentTitle = getIntent().getStringExtra("documentResultTitle");
        // valueOf throws if this extra is absent or is not a constant name; createIntent always
        // supplies it upper-cased.
        TargetType type =
            TargetType.valueOf(getIntent().getStringExtra("documentResultType"));

        Integer subsection_id;

        // getIntExtra cannot return null, so hasExtra is what separates "no subsection" from a
        // stored value.
        if (getIntent().hasExtra("subsection_id")) {
            subsection_id = getIntent().getIntExtra("subsection_id", 0);
        } else {
            subsection_id = null;
        }

        // The document is set before the sections and the title are read from the view model
        // below.
        presenter.setDocument(documentId, documentTitle, type);

        binding.setViewModel(presenter);

        this.setUpSections(presenter, subsection_id);

        setTitle(presenter.getTitle());
        setLongTitle(presenter.getTitle());

        showBackButton(true);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuIds.document, menu);

        // The icon is chosen from isBookmarked each time the menu is created.
        boolean isBookmarked = presenter.isBookmarked();

        MenuItem item = menu.findItem(ViewIds.bookmark);
        item.setIcon(isBookmarked ? DrawableIds.ic_bookmarked : DrawableIds.ic_bookmark);

        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == ViewIds.bookmark) {
            // toggleBookmark returns the new state, which updates just this item's icon without
            // rebuilding the menu.
            boolean isBookmarked = presenter.toggleBookmark();

            item.setIcon(isBookmarked ? DrawableIds.ic_bookmarked : DrawableIds.ic_bookmark);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        analyticsTracker.trackScreen(Screen.DOCUMENT, this);
    }
}
