/*
 * Turns the stored safety notices into expandable list sections for the notices screen. The
 * constructor starts a load and subscribes to the store's notice stream. Each list is mapped to
 * header items on a computation thread and delivered to initSections on the main thread.
 * initSections refills one shared observable list, the same one getSections gives to the adapter.
 * It then emits that list on dataUpdated and a fresh long title on titleChanged. The long title
 * pairs the screen title with the store's last-updated date.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import org.threeten.bp.format.DateTimeFormatter;

import org.threeten.bp.LocalDate;

import fi.galrevel.pf.model.helpers.DateUtil;
import fi.galrevel.pf.model.safetynotice.Attachment;
import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.ui.base.BaseViewModel;

import formatting.DocumentFormatter;
import formatting.LinkSpanHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.items.ExpandableHeaderItem;
import app.items.SubItem;
import app.items.SubLinkItem;
import app.items.SubTextItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.list.FlexibleItem;

import logging.Logger;

import app.res.StringIds;

import app.headers.Tracker;

public class SafetyNoticesViewModel extends BaseViewModel
{
    private final PublishSubject<CharSequence> titleSubject = PublishSubject.create();
    /**
     * Kept as one instance for the view model's whole life: it is cleared and refilled, never
     * replaced.
     */
    private final ObservableList sections = new ObservableArrayList();
    private final PublishSubject<List<FlexibleItem>> dataUpdatedSubject = PublishSubject.create();
    public Observable<List<FlexibleItem>> dataUpdated = dataUpdatedSubject;
    public Observable<CharSequence> titleChanged = titleSubject;

    private final SafetyInformationLoader loader;
    private final Tracker tracker;
    private final Context context;
    private final DateTimeFormatter formatter;

    public SafetyNoticesViewModel(SafetyInformationLoader loader, Tracker tracker, Context context)
    {
        this.loader = loader;
        this.tracker = tracker;
        this.context = context;
        formatter = DocumentFormatter.createDateFormatter(context);

        // Subscribing starts the loader; its emitted values are ignored and errors are only
        // logged.
        add(loader.loadIfNecessary().subscribe((item) -> {
        }, Logger::error));

        add(loader.safetyNoticeStore.getSafetyNotices()
                .observeOn(Schedulers.computation())
                .map((input) -> createSections(input))
                .onErrorReturn(e -> Collections.emptyList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initSections, Logger::error));
    }

    /**
     * Builds a single link item holding every attachment as a PDF link in one text. Each link is
     * labelled with the attachment's description and points at its URL.
     */
    private static SubItem createPdfLinkItem(String id, List<Attachment> attachments, Tracker tracker)
    {
        SpannableStringBuilder linkBuilder = new SpannableStringBuilder();
        for (Attachment attachment : attachments)
        {
            LinkSpanHelper.appendLink(linkBuilder, attachment.Description, attachment.URL, DocumentFormatter.LinkType.Pdf, true, tracker);
        }
        return new SubLinkItem(id, linkBuilder);
    }

    private List<ExpandableHeaderItem> createSections(List<SafetyNotice> safetyNotices)
    {
        int i = 0;
        List<ExpandableHeaderItem> result = new ArrayList<>();
        for (SafetyNotice safetyNotice : safetyNotices)
        {
            // The pre-increment numbers sections from 1, so three notices get the first arguments
            // "EH1", "EH2" and "EH3".
            result.add(newExpandableItem(++i, safetyNotice));
        }

        return result;
    }

    private void initSections(List<ExpandableHeaderItem> sections)
    {
        this.sections.clear();
        this.sections.addAll(sections);

        // The same list instance is emitted every time, so a subscriber still holding an earlier
        // emission sees the new contents.
        dataUpdatedSubject.onNext(this.sections);
        titleSubject.onNext(getLongTitle());
    }

    private ExpandableHeaderItem newExpandableItem(int i, SafetyNotice notice)
    {
        ExpandableHeaderItem header = ExpandableHeaderItem.newSafetyNoticeHeader(
                "EH" + i,
                notice.id,
                0,
                notice.Title,
                notice.Description,
                DateUtil.formatDate(notice.getValidFrom(), formatter),
                notice.ProductText,
                tracker);

        // Only the cover text step increments the counter. The cover item gets the prefix plus 0,
        // and the link item gets the prefix plus 1 after a cover item, or the prefix plus 0
        // otherwise.
        String subItemIdPrefix = header.getIdentifier() + "-SB";
        int subItemNum = 0;

        // Cover text is added only when it is non-empty, and it is shown bold.
        if (!TextUtils.isEmpty(notice.getCoverText()))
        {
            SubTextItem coverTextItem = new SubTextItem(subItemIdPrefix + subItemNum++, notice.getCoverText());
            coverTextItem.setBold(true);
            header.addSubItem(coverTextItem);
        }

        // Only null skips the link item; an empty list still adds one with empty text.
        if (notice.getAttachments() != null)
        {
            header.addSubItem(createPdfLinkItem(subItemIdPrefix + subItemNum, notice.getAttachments(), this.tracker));
        }
        return header;
    }

    /**
     * Returns the live shared list, not a copy, so the adapter built from it starts with the
     * sections present at that moment.
     */
    List<FlexibleItem> getSections()
    {
        return sections;
    }

    public String getTitle()
    {
        return context.getString(StringIds.safetyNoticesTitle);
    }

    public CharSequence getLongTitle()
    {
        String title = getTitle();
        LocalDate updatedDate = loader.safetyNoticeStore.lastUpdatedDate.get();
        String lastUpdated;
        // LocalDate.MIN is handled like null, as a marker for an unknown date.
        if (updatedDate != null && !updatedDate.isEqual(LocalDate.MIN)) {
            lastUpdated = context.getString(StringIds.lastUpdatedFormat, updatedDate.format(formatter));
        } else {
            lastUpdated = context.getString(StringIds.lastUpdatedUnknown);
        }
        SpannableString result = new SpannableString(title + "\n" + lastUpdated);
        // Example: a title of length 14 and a last-updated text of length 10 give 25 chars, so
        // start = 15. The smaller size then applies only to the second line.
        int start = result.length() - lastUpdated.length();
        result.setSpan(new RelativeSizeSpan(0.75f), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
