/*
 * Builds the observable list of expandable groups that the document screen shows, from a Realm
 * document looked up by id through the realm field inherited from BaseViewModel. setDocument
 * stores the id, title and target type and rebuilds the content, and only the SPC target type
 * produces groups. The final order is: the manufacturer logo first, an optional shortage group, an
 * optional safety information group, one group per subsection sorted by order across all sections,
 * and the manufacturer details last. Group ids are "EH" plus a running counter, and sub-item ids
 * add "-SB" and an index; IdentifiableItem compares items by these ids.
 */
package app.items;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.bookmark.BookmarkStore;
import org.threeten.bp.format.DateTimeFormatter;
import documents.DocumentActions;
import formatting.DocumentFormatter;
import app.errors.ErrorCategory;
import app.headers.Tracker;
import app.res.StringIds;

import fi.galrevel.pf.model.TargetType;
import fi.galrevel.pf.model.helpers.DateUtil;
import fi.galrevel.pf.model.realm.Bookmark;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Image;
import fi.galrevel.pf.model.realm.Item;
import fi.galrevel.pf.model.realm.Manufacturer;
import fi.galrevel.pf.model.realm.Section;
import fi.galrevel.pf.model.realm.Subsection;
import fi.galrevel.pf.model.safetynotice.SafetyNotice;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotification;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.ui.base.BaseViewModel;
import fi.galrevel.pf.ui.safetynotices.RiskManagementViewModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DocumentViewModel extends BaseViewModel
{
    private final SafetyNoticeStore safetyNoticeStore;
    private final SupportMaterialStore supportMaterialStore;
    private final ShortageNotificationStore shortageNotificationStore;
    private final DateTimeFormatter dateFormatter;

    private final Tracker tracker;
    private final BookmarkStore bookmarkStore;
    private final DocumentActions documentActions;

    /**
     * documentId, title and targetType are set only by setDocument, so toggleBookmark and
     * isBookmarked called before it use documentId 0.
     */
    private int documentId;
    private String title;
    private TargetType targetType;
    private final Context context;
    /**
     * The same instance is cleared and refilled on each rebuild and returned by getSections, so
     * observers of the list see every change.
     */
    private final ObservableList sections = new ObservableArrayList<>();

    DocumentViewModel(BookmarkStore store, DocumentActions documentActions, Tracker tracker, SafetyNoticeStore safetyNoticeStore, SupportMaterialStore supportMaterialStore, ShortageNotificationStore shortageNotificationStore, Context context)
    {
        super();

        this.bookmarkStore = store;
        this.documentActions = documentActions;
        this.tracker = tracker;
        this.safetyNoticeStore = safetyNoticeStore;
        this.supportMaterialStore = supportMaterialStore;
        this.shortageNotificationStore = shortageNotificationStore;
        this.context = context;
        // Created once per view model and used to format safety notice valid-from dates.
        this.dateFormatter = DocumentFormatter.createDateFormatter(context);
    }

    /**
     * Toggles the document-level bookmark, keyed by documentId with NO_SUBSECTION_ID, and returns
     * the store's result.
     */
    public boolean toggleBookmark()
    {
        return bookmarkStore.toggleBookmark(new Bookmark(documentId, Bookmark.NO_SUBSECTION_ID));
    }

    public List getSections()
    {
        return sections;
    }

    public boolean isBookmarked()
    {
        // Uses the same (documentId, NO_SUBSECTION_ID) key as toggleBookmark.
        return !bookmarkStore.queryBookmarks(documentId, Bookmark.NO_SUBSECTION_ID).isEmpty();
    }

    public void setDocument(int documentId, String title, TargetType targetType)
    {
        this.documentId = documentId;
        this.title = title;
        this.targetType = targetType;

        // targetType must be assigned before this call because buildContent switches on the field;
        // a null targetType makes the enum switch throw NullPointerException.
        buildContent(documentId);
    }

    public String getTitle()
    {
        return title;
    }

    private void buildContent(int documentId)
    {
        // Target types other than SPC leave the sections list exactly as it was, not cleared.
        switch(targetType)
        {
            case SPC:
                buildSections(documentId);
                return;
        }
    }

    private void buildSections(int documentId)
    {
        Document doc = DocumentsManager.getDocument(realm, documentId);
        // When the document or its section list is missing, this returns before clear(), so
        // earlier content stays visible.
        if(doc == null || doc.realmGet$sections() == null)
            return;

        List<SafetyNotice> safetyNotices;
        List<ProductTargetAudience> supportMaterials;
        List<ShortageNotification> shortageNotifications;
        Section section;
        Subsection subsection;
        ArrayList<Subsection> subsections;

        // Pre-incremented before each use, so the first group is "EH1". With shortages and safety
        // data present they get EH1 and EH2 and subsections start at EH3; without shortages the
        // safety group takes EH1.
        int groupIndex = 0;
        sections.clear();

        safetyNotices = DocumentsManager.getSafetyNotices(safetyNoticeStore, doc);
        supportMaterials = DocumentsManager.getSupportMaterials(supportMaterialStore, doc);

        //shortage notification
        shortageNotifications = DocumentsManager.getShortageNotification(shortageNotificationStore, doc);
        if(!shortageNotifications.isEmpty())
        {
            sections.add(createShortageGroup(++groupIndex, doc.realmGet$documentId(), shortageNotifications, tracker, context));
        }

        //add safety notices and support materials
        if(!safetyNotices.isEmpty() || !supportMaterials.isEmpty())
        {
            sections.add(createSafetyNoticeGroup(++groupIndex, doc.realmGet$documentId(), safetyNotices, supportMaterials, tracker, context, dateFormatter));
        }

        //iterate over sections and collect subsections into one list
        subsections = new ArrayList<>();
        // Flattens subsections from every section into one list, skipping sections whose
        // subsection list is null.
        for(int i = 0; i < doc.realmGet$sections().size(); i++)
        {
            section = (Section) doc.realmGet$sections().get(i);
            if(section.realmGet$subsections() == null)
                continue;

            subsections.addAll(section.realmGet$subsections());
        }

        //sort subsections
        Collections.sort(subsections, (s1, s2) -> Integer.compare(s1.realmGet$order(), s2.realmGet$order()));

        //loop through subsections
        for(int i = 0, size = subsections.size(); i < size; i++)
        {
            // The list was sorted by order ascending; Collections.sort is stable, so subsections
            // with equal order keep the order of their sections.
            subsection = subsections.get(i);
            sections.add(createSubsectionGroup(++groupIndex, doc, subsection, bookmarkStore, tracker, documentActions, realm, context));
        }

        // add manufacturer logo and contact info
        Manufacturer manufacturer = DocumentsManager.getManufacturer(realm, doc.realmGet$manufacturerId());
        // The logo is inserted at index 0, so it comes before the shortage group although it is
        // added after it; the details are appended and end up last.
        addManufacturerLogo(doc, manufacturer, sections);
        addManufacturerDetails(doc, manufacturer, sections);
    }

    /**
     * Uses the fixed id "EH-2" and numbers sub-items from 1 only for the parts present. If the
     * address is null and contact info is set, contact info gets "EH-2-SB1". The header is added
     * even when it has no sub-items.
     */
    private void addManufacturerDetails(Document document, Manufacturer manufacturer, ObservableList sections)
    {
        if(manufacturer == null)
            return;

        int index = 0;
        String title = DocumentsManager.getHeading(realm, Bookmark.SUBSECTION_ID_MANUFACTURER_DETAILS, context);
        ExpandableHeaderItem header = ExpandableHeaderItem.newNormalHeader("EH-2", document.realmGet$documentId(), Bookmark.SUBSECTION_ID_MANUFACTURER_DETAILS, title, bookmarkStore, tracker);
        if(manufacturer.realmGet$address() != null)
        {
            String address = DocumentFormatter.formatAddress(manufacturer);
            header.addSubItem(createTextItem(address,header.getIdentifier() + "-SB" + ++index));
        }

        if(manufacturer.realmGet$contactInfo() != null)
        {
            String contactInfo = DocumentFormatter.formatContactInfo(manufacturer);
            header.addSubItem(createTextItem(contactInfo,header.getIdentifier() + "-SB" + ++index));
        }

        if(!manufacturer.realmGet$extra().isEmpty())
        {
            String extra = manufacturer.realmGet$extra();
            header.addSubItem(createTextItem(extra,header.getIdentifier() + "-SB" + ++index));
        }

        sections.add(header);
    }
    /**
     * Adds nothing unless the manufacturer, its image and the image uri are all non-null. The logo
     * is centered, not clickable, and uses the id "MANUFACTURER_LOGO".
     */
    private void addManufacturerLogo(Document document, Manufacturer manufacturer, ObservableList sections)
    {
        if(manufacturer == null || manufacturer.realmGet$image() == null || manufacturer.realmGet$image().realmGet$uri() == null)
            return;

        String storageBaseUrl = DocumentsManager.getStorageBaseUrl(realm);
        sections.add(0, createImageItem(SubImageItem.ImageType.MANUFACTURER_LOGO, manufacturer.realmGet$image(), storageBaseUrl, document.realmGet$title(), "MANUFACTURER_LOGO", true, documentActions, context, false));
    }

    /**
     * The subsection heading value is used both as the bookmark subsection id and as the key for
     * the heading text. Sub-item ids use a zero-based index, so the first item of group 3 is
     * "EH3-SB0".
     */
    private static ExpandableHeaderItem createSubsectionGroup(int groupIndex, Document document, Subsection subsection, BookmarkStore bookmarks, Tracker tracker, DocumentActions documentActions, Realm realm, Context context)
    {
        String id = "EH" + groupIndex;
        String title = DocumentsManager.getHeading(realm, subsection.realmGet$heading(), context);
        ExpandableHeaderItem item = ExpandableHeaderItem.newNormalHeader(id, document.realmGet$documentId(), subsection.realmGet$heading(), title, bookmarks, tracker);
        RealmResults<Item> items = DocumentsManager.sort(subsection.realmGet$items());

        //loop through items in subsection
        for(int itemIndex = 0; itemIndex < items.size(); itemIndex++)
        {
            Item contentItem = items.get(itemIndex);
            String subId = item.getIdentifier() + "-SB" + itemIndex;
            SubItem subItem = createItem(document, contentItem, subId, documentActions, tracker, subsection, realm, context);
            // Each sub-item keeps a link back to its header group.
            subItem.setHeader(item);
            item.addSubItem(subItem);
        }

        return item;
    }

    /**
     * Sub-item ids start at 1 through pre-increment: two notifications in group 1 give "EH1-SB1"
     * and "EH1-SB2".
     */
    public static ExpandableHeaderItem createShortageGroup(int groupIndex, int documentId, List<ShortageNotification> notifications, Tracker tracker, Context context)
    {
        int itemIndex = 0;
        String id = "EH" + groupIndex;
        String title = context.getString(StringIds.shortageNotificationsTitle);
        ExpandableHeaderItem item = ExpandableHeaderItem.newShortageNotificationHeader(id, documentId, Bookmark.SUBSECTION_ID_SHORTAGE_NOTIFICATION, title, tracker);
        String subidentifier = item.getIdentifier() + "-SB";

        //loop through shortage notifications
        for(int i = 0; i < notifications.size(); i++)
        {
            ShortageNotification shortageNotification = notifications.get(i);
            item.addSubItem(new ShortageWebItem(subidentifier + ++itemIndex, shortageNotification, context));
        }

        return item;
    }

    /**
     * Indexes are post-incremented from 0 and shared by both parts. With two notices and support
     * materials, the ids are SB0 for the notices subheader, SB1 and SB2 for the notices, SB3 for
     * the support subheader, and 4 is passed on as the next free index.
     */
    public static ExpandableHeaderItem createSafetyNoticeGroup(int groupIndex, int documentId, List<SafetyNotice> notices, List<ProductTargetAudience> supportMaterials, Tracker tracker, Context context, DateTimeFormatter dateFormatter)
    {
        int itemIndex = 0;
        String id = "EH" + groupIndex;
        String title = context.getString(StringIds.safetyInformationTitle);
        ExpandableHeaderItem item = ExpandableHeaderItem.newSafetyInformationHeader(id, documentId, Bookmark.SUBSECTION_ID_SAFETY_INFORMATION, title, tracker);
        String subidentifier = item.getIdentifier() + "-SB";

        //loop through safetyNotices
        if(!notices.isEmpty())
        {
            item.addSubItem(new SubHeaderItem(subidentifier + itemIndex++, context.getString(StringIds.safetyNoticesTitle), true));
            for(int i = 0; i < notices.size(); i++)
            {
                SafetyNotice notice = notices.get(i);
                // The valid-from date is formatted with the formatter built from the context in
                // the constructor.
                String date = DateUtil.formatDate(notice.getValidFrom(), dateFormatter);
                item.addSubItem(new SubNoticeItem(subidentifier + itemIndex++, notice.Title, date, notice.Description, notice));
            }
        }

        //add supportMaterials
        if(!supportMaterials.isEmpty())
        {
            item.addSubItem(new SubHeaderItem(subidentifier + itemIndex++, context.getString(StringIds.supportMaterialsTitle), true));
            RiskManagementViewModel.addSupportMaterials(item, supportMaterials, itemIndex, context, tracker);
        }

        return item;
    }

    private static SubImageItem createImageItem(SubImageItem.ImageType type, Image image, String storageBaseUrl, String title, final String id, boolean centered, DocumentActions documentActions, Context context, Boolean clickable) {
        return new SubImageItem(type, id, image, storageBaseUrl, title, centered, documentActions, context, clickable);
    }

    private static SubTextItem createTextItem(final String paragraph, final String id) {
        return new SubTextItem(id, paragraph);
    }

    private static SubListItem createListItem(final RealmList listItems, final String id, Context context) {
        return new SubListItem(id, listItems, context);
    }

    private static SubButtonItem createTableItem(final String html, final String title, final String id, DocumentActions documentActions, Context context) {
        return new SubButtonItem(id, html, title, documentActions, context);
    }

    /**
     * Picks the first kind that matches, in this order: paragraph, non-empty list, table, then
     * image with a uri. A paragraph therefore wins even when the item also has other content.
     */
    private static SubItem createItem(Document document, Item item, final String subItemId, DocumentActions documentActions, Tracker tracker, Subsection subsection, Realm realm, Context context) {
        SubItem subItem = null;
        if (item.realmGet$paragraph() != null) {
            subItem = createTextItem(item.realmGet$paragraph(), subItemId);
        } else if (item.realmGet$listItems() != null && !item.realmGet$listItems().isEmpty()) {
            subItem = createListItem(item.realmGet$listItems(), subItemId, context);
        } else if (item.realmGet$table() != null) {
            subItem = createTableItem(item.realmGet$table(), document.realmGet$title(), subItemId, documentActions, context);
        } else if (item.realmGet$image() != null && item.realmGet$image().realmGet$uri() != null)
        {
            // The storage base URL is looked up again for each content image.
            String storageBaseUrl = DocumentsManager.getStorageBaseUrl(realm);
            subItem = createImageItem(SubImageItem.ImageType.CONTENT_IMAGE, item.realmGet$image(), storageBaseUrl, document.realmGet$title(), subItemId, false, documentActions, context, true);
        }
        // If no kind matches, a content error is logged and an empty text item is returned under
        // the same id, so the group still gets a sub-item in that slot.
        if (subItem == null)
        {
            // "Empty list" means listItems is non-null but empty, since a non-empty list would
            // have matched above. Example message: "Empty list document(12) section(5)
            // subItem(EH3-SB0)". Locale.US keeps the digit format the same on every device.
            String message = String.format(Locale.US,"%1$s document(%2$d) section(%3$d) subItem(%4$s)",
                    item.realmGet$listItems() == null ? "Empty sub item" : "Empty list", document.realmGet$documentId(), subsection.realmGet$heading(), subItemId);
            tracker.logError(ErrorCategory.CONTENT_ERROR.toString(), message);

            return createTextItem("", subItemId);
        }

        return subItem;
    }
}
