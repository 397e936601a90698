/*
 * Holds the bindable texts for a single safety notice dialog and the stream of done clicks.
 * setSafetyNotice fills the title, description, HTML cover text and formatted valid-from date.
 * When there are attachments it also adds a run of PDF links, and it then records a view with the
 * tracker. onDoneClick pushes an event to doneClicked, which the dialog fragment turns into a
 * dismissal.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableField;

import org.threeten.bp.format.DateTimeFormatter;

import fi.galrevel.pf.model.helpers.CollectionUtil;
import fi.galrevel.pf.model.helpers.DateUtil;
import fi.galrevel.pf.model.safetynotice.Attachment;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.ui.base.BaseViewModel;

import formatting.DocumentFormatter;
import formatting.LinkSpanHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import app.headers.Tracker;

public class SafetyNoticeDialogViewModel extends BaseViewModel
{
    public final ObservableField title = new ObservableField();
    public final ObservableField description = new ObservableField();
    public final ObservableField coverText = new ObservableField();
    public final ObservableField date = new ObservableField();
    public final ObservableField links = new ObservableField();
    /**
     * A PublishSubject does not replay, so a click made before anyone subscribes is lost.
     */
    private final PublishSubject<Object> doneClickedSubject = PublishSubject.create();
    public final Observable<Object> doneClicked = doneClickedSubject;
    private final Tracker tracker;
    private final DateTimeFormatter formatter;

    public SafetyNoticeDialogViewModel(Context context, Tracker tracker)
    {
        this.tracker = tracker;
        this.formatter = DocumentFormatter.createDateFormatter(context);
    }

    /**
     * One PDF link is appended per attachment, labelled with its description and pointing at its
     * URL. An empty list gives an empty builder.
     */
    private static SpannableStringBuilder createPdfLinkItem(List<Attachment> attachments, Tracker tracker)
    {
        SpannableStringBuilder linkBuilder = new SpannableStringBuilder();
        for (Attachment attachment : attachments)
        {
            LinkSpanHelper.appendLink(linkBuilder, attachment.Description, attachment.URL, DocumentFormatter.LinkType.Pdf, true, tracker);
        }
        return linkBuilder;
    }

    private Spanned toSpan(String text, boolean formatLinks)
    {
        // Legacy mode parses the HTML into styled text. With formatLinks set, the result is also
        // passed through DocumentFormatter.formatLinks.
        Spanned result = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
        if (formatLinks)
        {
            result = DocumentFormatter.formatLinks((SpannableStringBuilder) result);
        }
        return result;
    }

    public void onDoneClick()
    {
        doneClickedSubject.onNext(new Object());
    }

    public void setSafetyNotice(SafetyNotice safetyNotice)
    {
        this.title.set(safetyNotice.Title);
        this.description.set(safetyNotice.Description);
        this.coverText.set(toSpan(safetyNotice.getCoverText(), true));
        this.date.set(DateUtil.formatDate(safetyNotice.getValidFrom(), this.formatter));
        // Without attachments, links keeps its previous value, which is null on a new view model.
        if (!CollectionUtil.isNullOrEmpty(safetyNotice.getAttachments()))
        {
            this.links.set(createPdfLinkItem(safetyNotice.getAttachments(), this.tracker));
        }
        // A view is tracked on every call, using the notice id and product text.
        tracker.viewSafetyNotice(safetyNotice.id, safetyNotice.ProductText);
    }
}
