/*
 * Builds an expandable header row for a FlexibleAdapter list, with static factories that each pick
 * a header kind. Binding styles the shared view holder for that kind (colours, icons, bookmark
 * toggle, notice texts) and subscribes the item to the holder's expand/collapse stream. When the
 * header expands, the item reports one view event to the Tracker, chosen by its kind. The nested
 * holder publishes true or false on each expand or collapse, then runs the arrow rotation, the
 * tint and the optional background fade. Sub-items are attached with addSubItem, which also links
 * each one back to this header.
 */
package app.items;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.ExpandableViewHolder;
import app.bookmark.BookmarkStore;
import app.headers.Tracker;
import app.interpolator.ArrowInterpolator;
import logging.Logger;
import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;

import fi.galrevel.pf.model.realm.Bookmark;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ExpandableHeaderItem extends IdentifiableItem implements IExpandable, IHeader {
    /**
     * Selects the colours, icons and tracking call used in bindHeader and dispatchHeaderAction; of
     * these kinds, only SafetyNoticeHeader changes the layout resource.
     */
    private enum HeaderType {
        Normal, SafetyNoticeHeader, SafetyInformationHeader, SupportMaterialHeader, ShortageNotificationHeader
    }

    private String title;
    private final Tracker tracker;
    private String noticeTitle;
    private String noticeLink;
    private String noticeText;
    /**
     * Expansion state read through isExpanded; bindHeader uses it to restore the divider and arrow
     * without animation on each full bind.
     */
    private boolean expanded = false;
    /**
     * Only the normal-header factory passes a store; every other kind gets null, so only code
     * reached for Normal headers may use it.
     */
    private final BookmarkStore bookmarks;
    private final int documentId;
    private final int sectionId;
    /**
     * Stays null until the first addSubItem, so getSubItems returns null for a header without
     * children.
     */
    private List subItems;
    private HeaderType headerType = HeaderType.Normal;

    /**
     * Private so that items come only from the factories; each item starts collapsed and can't be
     * selected, dragged or swiped.
     */
    private ExpandableHeaderItem(String identifier, int documentId, int sectionId, String title, BookmarkStore bookmarks, Tracker tracker) {
        super(identifier);
        this.documentId = documentId;
        this.sectionId = sectionId;
        this.bookmarks = bookmarks;
        this.title = title;
        this.tracker = tracker;
        setSelectable(false);
        setDraggable(false);
        setExpanded(false);
        setSwipeable(false);
    }

    /**
     * Gets no bookmark store; binds with the info icon on its own background and, when expanded,
     * tracks a subsection view just like a normal header.
     */
    public static ExpandableHeaderItem newSafetyInformationHeader(String id, int documentId, int sectionId, String title,
                                                                  Tracker tracker) {
        ExpandableHeaderItem header = new ExpandableHeaderItem(id, documentId, sectionId, title, null, tracker);
        header.headerType = HeaderType.SafetyInformationHeader;
        return header;
    }

    public static ExpandableHeaderItem newNormalHeader(String id, int documentId, int sectionId, String title,
                                                       BookmarkStore bookmarks, Tracker tracker) {
        return new ExpandableHeaderItem(id, documentId, sectionId, title, bookmarks, tracker);
    }

    /**
     * Notice title and text are shown in the safety notice layout; the link is only passed to the
     * tracker when the header expands.
     */
    public static ExpandableHeaderItem newSafetyNoticeHeader(String id, int documentId, int sectionId, String title,
                                                             String noticeTitle, String noticeText, String noticeLink,
                                                             Tracker tracker) {
        ExpandableHeaderItem header = new ExpandableHeaderItem(id, documentId, sectionId, title, null, tracker);
        header.headerType = HeaderType.SafetyNoticeHeader;
        header.noticeTitle = noticeTitle;
        header.noticeLink = noticeLink;
        header.noticeText = noticeText;
        return header;
    }

    public static ExpandableHeaderItem newShortageNotificationHeader(String id, int documentId, int sectionId, String title, Tracker tracker) {
        ExpandableHeaderItem header = new ExpandableHeaderItem(id, documentId, sectionId, title, null, tracker);
        header.headerType = HeaderType.ShortageNotificationHeader;
        return header;
    }

    /**
     * When expanded, this kind reports the header title, not the extra text, to the tracker as a
     * risk management view.
     */
    public static ExpandableHeaderItem newSupportMaterialHeader(String id, int documentId, int sectionId, String title,
                                                                  String toimitusohjeet, Tracker tracker) {
        ExpandableHeaderItem header = new ExpandableHeaderItem(id, documentId, sectionId, title, null, tracker);
        header.headerType = HeaderType.SupportMaterialHeader;
        header.noticeTitle = toimitusohjeet;
        return header;
    }

    /**
     * Flips the icon's activated state first and then updates the store to match, so the new view
     * state decides between add and remove. A bookmark is keyed by document and section; the
     * position only goes to the log.
     */
    private void onBookmarkToggled(int position, View view) {
        Logger.info("Bookmark toggled %d/%d", documentId, position);
        view.setActivated(!view.isActivated());
        final Bookmark bookmark = new Bookmark(documentId, sectionId);
        if (view.isActivated()) {
            bookmarks.addBookmark(bookmark);
        } else {
            bookmarks.removeBookmark(bookmark);
        }
    }

    /**
     * Called with each value from the holder's stream; false (a collapse) is ignored, so tracking
     * happens only on expansion.
     */
    private void onExpandChanged(Boolean expanded) {
        if (expanded) {
            dispatchHeaderAction();
        }
    }

    private void dispatchHeaderAction() {
        // Each kind maps to one tracker call; safety information headers share the normal
        // subsection event.
        switch (headerType) {
            case SafetyInformationHeader:
            case Normal:
                tracker.viewSubsection(documentId, sectionId);
                break;
            case SafetyNoticeHeader:
                tracker.viewSafetyNotice(documentId, noticeLink);
                break;
            case SupportMaterialHeader:
                tracker.viewRiskManagement(documentId, title);
                break;
            case ShortageNotificationHeader:
                tracker.viewShortageNotification(documentId, title);
                break;
        }
    }

    public void bindHeader(FlexibleAdapter adapter, ExpandableHeaderViewHolder holder, int position, final List payloads) {
        // Any payload marks a partial update, which only logs and leaves every view as it is.
        if (payloads.size() > 0) {
            Log.i(getClass().getSimpleName(), "ExpandableHeaderItem Payload " + payloads);
            return;
        }

        holder.titleView.setText(getTitle());
        // Divider and arrow are set directly from the stored state, since a reused holder may
        // still show another header's state.
        holder.divider.setVisibility(isExpanded() ? View.VISIBLE : View.INVISIBLE);
        holder.setArrowRotation(isExpanded());
        // Clicks on the content view go to the holder itself.
        holder.getContentView().setOnClickListener(holder);
        Context context = holder.getContentView().getContext();
        // Only shortage headers colour the divider, so a recycled holder gets the layout's colour
        // back first.
        holder.divider.setBackgroundColor(ContextCompat.getColor(context, ColorIds.header_divider));

        if (headerType == HeaderType.Normal) {
            // Bookmark state comes from a store query on every bind, so the icon follows the
            // store, not a recycled view.
            boolean bookmarked = !bookmarks.queryBookmarks(documentId, sectionId).isEmpty();
            holder.container.setBackgroundColor(ContextCompat.getColor(context, ColorIds.header_background));
            holder.infoIcon.setVisibility(View.GONE);
            holder.warningIcon.setVisibility(View.GONE);
            holder.bookmarkView.setVisibility(View.VISIBLE);
            holder.bookmarkView.setOnClickListener(null);
            holder.bookmarkView.setActivated(bookmarked);
            // The lambda captures this bind's position, which is used only in the log line.
            holder.bookmarkView.setOnClickListener((view) -> this.onBookmarkToggled(position, view));
            holder.animateBackground = true;
        } else if (headerType == HeaderType.SafetyNoticeHeader) {
            // Only the notice texts are set; container colour and icon visibility are left as the
            // layout has them.
            holder.noticeTitleView.setText(noticeTitle);
            holder.noticeTextView.setText(noticeText);
            holder.animateBackground = true;
        } else if (headerType == HeaderType.SafetyInformationHeader) {
            // Safety information and shortage headers keep a fixed coloured background, so the
            // expand/collapse fade is turned off for them.
            holder.container.setBackgroundColor(ContextCompat.getColor(context, ColorIds.safety_information_background));
            holder.bookmarkView.setVisibility(View.GONE);
            holder.infoIcon.setVisibility(View.VISIBLE);
            holder.warningIcon.setVisibility(View.GONE);
            holder.animateBackground = false;
        } else if (headerType == HeaderType.SupportMaterialHeader) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, ColorIds.header_background));
            holder.bookmarkView.setVisibility(View.GONE);
            holder.infoIcon.setVisibility(View.GONE);
            holder.warningIcon.setVisibility(View.GONE);
            holder.animateBackground = true;
        } else if (headerType == HeaderType.ShortageNotificationHeader) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, ColorIds.shortage_notification_background));
            holder.divider.setBackgroundColor(ContextCompat.getColor(context, ColorIds.shortage_notification_divider));
            holder.bookmarkView.setVisibility(View.GONE);
            holder.infoIcon.setVisibility(View.GONE);
            holder.warningIcon.setVisibility(View.VISIBLE);
            holder.animateBackground = false;
        }

        // The holder's subject only delivers values emitted after subscribing, so only expand or
        // collapse clicks that happen after this bind reach onExpandChanged. The previous bind's
        // subscription ends first, so a recycled holder reports to this item alone.
        if (holder.expandSubscription != null) {
            holder.expandSubscription.dispose();
        }
        // Errors from the stream go to the logger.
        holder.expandSubscription = holder.getClickObservable().subscribe(this::onExpandChanged, Logger::error);
    }

    @Override
    public ExpandableHeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ExpandableHeaderViewHolder(view, adapter);
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getLayoutRes() {
        // Safety notice headers have a layout of their own
        return (headerType == HeaderType.SafetyNoticeHeader) ?
                LayoutIds.item_safety_notice_header :
                    LayoutIds.item_expandable_header;
    }

    @Override
    public List getSubItems() {
        return subItems;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast is unchecked; the adapter must pair this item with the holder made by
        // createViewHolder.
        bindHeader(adapter, (ExpandableHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Only stores the flag; the views change through the holder's expand/collapse or on the
        // next bind.
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * The lists here nest one level deep.
     */
    @Override
    public int getExpansionLevel() {
        return 0;
    }

    @Override
    public String toString() {
        // Includes the sub-item list, so each sub-item's own toString appears in the output.
        return "ExpandableHeaderItem[" + super.toString() + "-" + this.title + "//SubItems" + this.subItems + "]";
    }

    /**
     * Sets the back link before adding. Adding the same sub-item twice puts it in the list twice.
     */
    public void addSubItem(SubItem subItem) {
        if (this.subItems == null) {
            this.subItems = new ArrayList();
        }

        subItem.setHeader(this);
        this.subItems.add(subItem);
    }


    /**
     * Shared by all header kinds. Any view the bind does not touch keeps what the last bound item
     * set, which is why bindHeader resets colours, icons and the subscription.
     */
    public static class ExpandableHeaderViewHolder extends ExpandableViewHolder {
        public final ViewGroup container;
        public final TextView titleView;
        public final TextView noticeTitleView;
        public final TextView noticeTextView;
        public final ImageView arrowView;
        public final ImageView bookmarkView;
        public final ImageView infoIcon;
        public final ImageView warningIcon;
        public final View divider;
        /**
         * Delivers values only to current subscribers and replays none to later ones.
         */
        private final PublishSubject<Boolean> clickSubject = PublishSubject.create();
        private final Interpolator interpolator;
        /**
         * Set by each bind; decides whether expand and collapse also fade the container colour.
         */
        public boolean animateBackground;
        /** The subscription of the item last bound to this holder. */
        Disposable expandSubscription;
        /**
         * Set true in the constructor and not changed here, so clicks and long clicks may expand
         * and collapse.
         */
        private boolean allowCollapse;

        public ExpandableHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            this.animateBackground = true;
            this.allowCollapse = true;
            this.container = view.findViewById(ViewIds.header_container);
            this.titleView = view.findViewById(ViewIds.header_title);
            this.noticeTitleView = view.findViewById(ViewIds.header_notice_title);
            this.noticeTextView = view.findViewById(ViewIds.header_notice_text);
            this.arrowView = view.findViewById(ViewIds.header_arrow);
            this.bookmarkView = view.findViewById(ViewIds.header_bookmark);
            this.infoIcon = view.findViewById(ViewIds.header_info_icon);
            this.warningIcon = view.findViewById(ViewIds.header_warning_icon);
            this.divider = view.findViewById(ViewIds.header_divider);
            this.interpolator = new ArrowInterpolator();
        }

        /**
         * Scales only the alpha channel and keeps RGB: 0xFF336699 at 0.5 gets alpha round(255 *
         * 0.5) = 128, giving 0x80336699.
         */
        private static int blendColor(int color, float alpha) {
            return android.graphics.Color.argb(
                    Math.round(android.graphics.Color.alpha(color) * alpha),
                    android.graphics.Color.red(color),
                    android.graphics.Color.green(color),
                    android.graphics.Color.blue(color));
        }

        private Animation createRotateDownAnimation() {
            // Pivoted relative to itself, the arrow turns around its centre. Fill-after
            // keeps it at 90 degrees once the animation ends.
            Animation anim = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setInterpolator(this.interpolator);
            anim.setDuration(400L);
            anim.setFillAfter(true);
            return anim;
        }

        /**
         * Sets the colour through the view's setBackgroundColor by name. ArgbEvaluator blends each
         * channel separately, so the colour fades instead of jumping as plain int interpolation
         * would.
         */
        private static Animator createBackgroundAnimator(View view, int colorFrom, int colorTo) {
            ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(),
                    colorFrom, colorTo);
            animator.setDuration(400);
            return animator;
        }

        private Context getContext() {
            return getContentView().getContext();
        }

        /**
         * Mirror of the down rotation, from 90 back to 0 degrees, also held at its end.
         */
        private Animation createRotateUpAnimation() {
            Animation anim = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setInterpolator(this.interpolator);
            anim.setDuration(400L);
            anim.setFillAfter(true);
            return anim;
        }

        /**
         * Each frame applies the colour at the animated alpha over the icon with SRC_ATOP; when
         * the value is exactly 0 the filter is removed, and the icon shows its own colours.
         */
        private static ValueAnimator createTintAnimator(ImageView target, int color, float tintAlphaFrom, float tintAlphaTo) {
            ValueAnimator tintAnimator = ValueAnimator.ofFloat(tintAlphaFrom, tintAlphaTo);
            tintAnimator.addUpdateListener(animator -> {
                float tintAlpha = (float) animator.getAnimatedValue();
                int tintWithAlpha = blendColor(color, tintAlpha);
                target.setColorFilter(tintWithAlpha, PorterDuff.Mode.SRC_ATOP);

                if (tintAlpha == 0) {
                    target.setColorFilter(null);
                }
            });
            tintAnimator.setDuration(400);
            return tintAnimator;
        }

        private void expandArrow() {
            // Clears any rotation a bind set with setRotation, because the animation's rotation
            // adds to the view's own; from 90 the arrow would otherwise turn to 180.
            arrowView.setRotation(0);
            arrowView.startAnimation(createRotateDownAnimation());
            // Tint rises from no tint to full tint while the arrow turns down.
            createTintAnimator(arrowView, ContextCompat.getColor(getContext(), ColorIds.arrow_tint), 0, 1)
                    .start();
        }

        private void collapseArrow() {
            // Same reset, so the up rotation starts from 90 with the tint fading from full to
            // none.
            arrowView.setRotation(0);
            arrowView.startAnimation(createRotateUpAnimation());
            createTintAnimator(arrowView, ContextCompat.getColor(getContext(), ColorIds.arrow_tint), 1, 0)
                    .start();
        }

        private void fadeBackgroundIn() {
            // Always starts from the plain header colour and ends at the expanded header colour.
            createBackgroundAnimator(container, ContextCompat.getColor(getContext(), ColorIds.header_background),
                    ContextCompat.getColor(getContext(), ColorIds.header_expanded_background))
                    .start();
        }

        private void fadeBackgroundOut() {
            // Reverse of the fade in, from the expanded colour back to the plain header colour.
            createBackgroundAnimator(container, ContextCompat.getColor(getContext(), ColorIds.header_expanded_background),
                    ContextCompat.getColor(getContext(), ColorIds.header_background))
                    .start();
        }

        @Override
        protected void collapseItem(int position) {
            // Publishes before the parent's collapse, so the bound item hears of it before the
            // views change.
            clickSubject.onNext(false);
            super.collapseItem(position);
            collapseArrow();

            divider.setVisibility(View.INVISIBLE);

            if (animateBackground) {
                fadeBackgroundOut();
            }
        }

        @Override
        protected void expandItem(int position) {
            // The true value reaches the bound item's onExpandChanged, which makes the tracker
            // call for this header kind.
            clickSubject.onNext(true);
            super.expandItem(position);
            expandArrow();

            divider.setVisibility(View.VISIBLE);

            if (animateBackground) {
                fadeBackgroundIn();
            }
        }

        @Override
        protected boolean isCollapsibleOnClick() {
            return this.allowCollapse;
        }

        @Override
        protected boolean isCollapsibleOnLongClick() {
            return this.allowCollapse;
        }

        @Override
        protected boolean isExpandableOnClick() {
            return this.allowCollapse;
        }

        public Observable<Boolean> getClickObservable() {
            // Returned as a plain Observable, so callers can subscribe but not emit.
            return clickSubject;
        }

        protected void setArrowRotation(boolean expanded) {
            // Used while binding to set the arrow without animation: 90 degrees when expanded, 0
            // when collapsed.
            this.arrowView.setRotation(expanded ? 90.0f : 0.0f);
        }
    }
}
