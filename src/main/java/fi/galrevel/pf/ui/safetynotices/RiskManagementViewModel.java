/*
 * Builds the risk-management list from the support-material store and the chosen target audiences.
 * Support materials and the audience selection are held in two observable fields whose changes are
 * combined. Each change rebuilds, off the main thread, one expandable header for every product
 * that still has audiences after filtering, filled with audience headers, separators and linked
 * material entries. The result replaces the contents of the shared sections list on the main
 * thread, and that list and a new long title are then pushed to subscribers. Selector clicks are
 * also published from here, and the chosen audiences come back through onAudiencesSelected.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import app.items.ExpandableHeaderItem;
import app.items.SubHeaderItem;
import app.items.SubInfoItem;
import app.items.SubSeparatorItem;
import app.list.FlexibleItem;
import logging.Logger;
import app.res.DrawableIds;
import app.res.StringIds;
import app.headers.Tracker;
import formatting.DocumentFormatter;
import formatting.LinkSpanHelper;
import binding.ObservableBindings;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.model.supportmaterial.Language;
import fi.galrevel.pf.model.supportmaterial.Product;
import fi.galrevel.pf.model.supportmaterial.ProductTargetAudience;
import fi.galrevel.pf.model.supportmaterial.SupportMaterial;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialFileType;
import fi.galrevel.pf.ui.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java9.util.Comparators;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class RiskManagementViewModel extends BaseViewModel implements TargetAudienceSelectorDialogFragment.SelectorListener {

    private final SafetyInformationLoader loader;

    private final Tracker tracker;

    private final Context context;

    private final DateTimeFormatter formatter;

    /**
     * Emits the long title after each rebuild, so the toolbar picks up the last-updated date the
     * store holds at that moment.
     */
    private final PublishSubject<CharSequence> titleSubject = PublishSubject.create();

    /**
     * Starts as an empty list and is replaced by each store emission; it is one of the two inputs
     * to the rebuild pipeline.
     */
    private ObservableField<List<Product>> supportMaterials = new ObservableField<>(Collections.EMPTY_LIST);

    /**
     * The same instance is handed to the adapter through getSections and emitted by dataUpdated;
     * initSections clears and refills it in place instead of replacing it.
     */
    private final ObservableList sections = new ObservableArrayList();

    private final PublishSubject<List<FlexibleItem>> dataUpdatedSubject = PublishSubject.create();
    /**
     * A PublishSubject, so a subscriber sees only the rebuilds that finish after it subscribes.
     */
    public Observable<List<FlexibleItem>> dataUpdated = dataUpdatedSubject;

    public Observable<CharSequence> titleChanged = titleSubject;

    private final PublishSubject<Object> targetSelectorButtonClickedSubject = PublishSubject.create();
    public Observable<Object> targetSelectorButtonClicked = targetSelectorButtonClickedSubject;

    // Filters
    public final ObservableField<List<String>> selectedAudiences = new ObservableField<>(new ArrayList<>());

    public RiskManagementViewModel(SafetyInformationLoader loader,
                                   Tracker tracker,
                                   Context context) {
        this.loader = loader;
        this.tracker = tracker;
        this.context = context;

        formatter = DocumentFormatter.createDateFormatter(context);

        // Only starts the loader when it needs to; the result is discarded and errors are only
        // logged.
        this.add(loader.loadIfNecessary().subscribe(result -> {
        }, Logger::logError));

        this.add(loader.supportMaterialStore.getSupportMaterials()
                .onErrorReturn(throwable -> Collections.emptyList())
                .subscribe(supportMaterials -> {
                            this.supportMaterials.set(supportMaterials);
                        }, Logger::logError)
        );

        // Sets the default filter before the pipeline below is built. The selection value is only
        // a trigger there, because createSections reads selectedAudiences itself. Sections are
        // built on the computation scheduler and applied on the main thread, and a build error
        // yields no sections for that change alone; later changes build them again.
        initSelectedAudiences();

        // On data changes create the sections and add to adapter

        add(Observable.combineLatest(
                ObservableBindings.toObservable(supportMaterials),
                ObservableBindings.toObservable(selectedAudiences),
                (materials, audiences) -> materials
        )
                .observeOn(Schedulers.computation())
                .concatMap(list -> Observable.fromCallable(() -> createSections(list))
                        .onErrorReturn(throwable -> Collections.emptyList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initSections, Logger::logError)
        );
    }

    /**
     * Appends the sub-items for one product header. Audiences come in the order
     * sortAudiencesAlphabetically gives, each one introduced by a header, with a separator between
     * audiences and between materials but none before the first. subIndex is a local copy that
     * rises by one for each added sub-item. Example starting at 0, with audience A holding two
     * materials and audience B holding one: header -SB0, info -SB1, separator -SB2, info -SB3,
     * separator -SB4, header -SB5, info -SB6.
     */
    public static void addSupportMaterials(ExpandableHeaderItem item, List<ProductTargetAudience> audiences, int subIndex, Context context, Tracker tracker) {

        String idPrefix = item.getIdentifier() + "-SB";

        // 0..n target audiences
        boolean firstAudience = true;
        for (ProductTargetAudience audience : sortAudiencesAlphabetically(audiences, context)) {

            if (firstAudience) {
                firstAudience = false;
            } else {
                item.addSubItem(new SubSeparatorItem(idPrefix + subIndex, false));
                subIndex++;
            }

            // Audience header
            SubHeaderItem headerItem = new SubHeaderItem(idPrefix + subIndex,
                    SupportMaterialTargetAudienceLocalizer.localize(context, audience.getTargetAudience()), false);
            headerItem.setMarkup(true);
            item.addSubItem(headerItem);
            subIndex++;

            // Default link caption
            String defaultCaption = context.getString(StringIds.defaultLinkCaption);

            // Support materials
            boolean firstSupportMaterial = true;
            for (SupportMaterial supportMaterial : audience.getSupportMaterials()) {
                if (firstSupportMaterial) {
                    firstSupportMaterial = false;
                } else {
                    item.addSubItem(new SubSeparatorItem(idPrefix + subIndex, false));
                    subIndex++;
                }

                // Link type
                DocumentFormatter.LinkType linkType = convertFileTypeToLinkType(supportMaterial.getType());
                int linkIcon = convertLinkTypeToIcon(linkType);
                CharSequence productTitleLink = createSupportMaterialTitle(
                        supportMaterial.getTitle(),
                        supportMaterial.getTitleLink(defaultCaption),
                        linkType,
                        tracker
                );
                // Language links here have no trailing line break.
                CharSequence languageLinks = createLanguageLinks(supportMaterial.getLanguages(), linkType, false, tracker);
                item.addSubItem(new SubInfoItem(
                        idPrefix + subIndex,
                        productTitleLink,
                        linkIcon,
                        supportMaterial.getDescription(),
                        languageLinks
                ));
                subIndex++;

            }
        }
    }

    /**
     * True only when both lists are non-null, have the same size and the first contains every
     * element of the second; order is ignored. Duplicate counts are not compared: [A, B] against
     * [A, A] gives true, while [A, A] against [A, B] gives false.
     */
    private static boolean compareAudiences(List<String> list1, List<String> list2) {
        return list1 != null &&
                list2 != null &&
                list1.size() == list2.size() &&
                list1.containsAll(list2);
    }

    private static DocumentFormatter.LinkType convertFileTypeToLinkType(SupportMaterialFileType fileType) {
        switch (fileType) {
            case Pdf:
                return DocumentFormatter.LinkType.Pdf;
            case Video:
                return DocumentFormatter.LinkType.Video;
            default:
                return DocumentFormatter.LinkType.Unknown;
        }
    }

    private static int convertLinkTypeToIcon(DocumentFormatter.LinkType linkType) {
        switch (linkType) {
            case Pdf:
                return DrawableIds.pdfIcon;
            case Video:
                return DrawableIds.videoIcon;
            default:
                // 0 is Android's null resource id, so unknown types carry no real drawable.
                return 0;
        }
    }

    /**
     * Appends one link per language in list order. The flag given to appendLink is true for every
     * language except the last, so for three languages it is true, true, false. A null list gives
     * an empty result with no line break even when insertLinebreak is set, and an empty list with
     * insertLinebreak set gives just a newline.
     */
    public static CharSequence createLanguageLinks(List<Language> languages, DocumentFormatter.LinkType linkType, boolean insertLinebreak, Tracker tracker) {

        SpannableStringBuilder linkText = new SpannableStringBuilder();
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                Language language = languages.get(i);
                boolean lastItem = i == languages.size() - 1;
                LinkSpanHelper.appendLink(linkText, language.getDisplayName(), language.getURL(), linkType, !lastItem, tracker);
            }
            if (insertLinebreak) {
                linkText.append("\n");
            }
        }
        return linkText;
    }

    /**
     * Runs on the computation scheduler and reads the current selection itself. A product left
     * with no audiences after filtering is skipped without using up a number, so headers are
     * numbered without gaps: if only the second and third of three products match, they become EH1
     * and EH2.
     */
    private List<ExpandableHeaderItem> createSections(List<Product> supportMaterials) {
        Logger.debug("Create products for %s items", supportMaterials.size());
        List<ExpandableHeaderItem> itemList = new ArrayList<>();
        int index = 0;
        List<String> selectedAudienceList = selectedAudiences.get();

        for (Product product : supportMaterials) {

            // Filter based on selected audiences
            List<ProductTargetAudience> filteredAudiences = (List<ProductTargetAudience>) StreamSupport.stream(product.getTargetAudiences())
                    .filter(new AudienceListFilter(selectedAudienceList))
                    .collect(Collectors.toList());

            if (filteredAudiences.isEmpty()) {
                continue;
            }

            index++;
            itemList.add(newRiskMaterialItem(index, product, filteredAudiences));
        }
        return itemList;
    }

    /**
     * Returns a link span only when the link is non-null and non-empty; otherwise it returns the
     * plain title string.
     */
    public static CharSequence createSupportMaterialTitle(String title, String supportMaterialLink, DocumentFormatter.LinkType linkType, Tracker tracker) {

        if (!TextUtils.isEmpty(supportMaterialLink)) {
            SpannableStringBuilder linkText = new SpannableStringBuilder();
            LinkSpanHelper.appendLink(linkText, title, supportMaterialLink, linkType, false, tracker);
            return linkText;
        } else {
            return title;
        }
    }

    public static String localizeAudience(Context context, ProductTargetAudience audience) {
        return SupportMaterialTargetAudienceLocalizer.localize(context, audience.getTargetAudience());
    }

    public static boolean containsAudience(List audiences, ProductTargetAudience audience) {
        return audiences.contains(audience.getTargetAudience());
    }

    /**
     * Runs on the main thread. The list is refilled before anything is emitted, so subscribers see
     * the new contents, and the same list object is emitted each time.
     */
    private void initSections(List<ExpandableHeaderItem> items) {
        sections.clear();
        sections.addAll(items);
        dataUpdatedSubject.onNext(sections);
        titleSubject.onNext(getLongTitle());
    }

    private void initSelectedAudiences() {

        // Arrays.asList gives a fixed-size list, so elements cannot be added to or removed from
        // this default.
        List<String> audiences = Arrays.asList("PATIENT", "DOCTOR", "PHARMACY", "PROFESSIONAL", "NURSE", "NURSING_STAFF", "GENERAL");

        selectedAudiences.set(audiences);
    }

    private ExpandableHeaderItem newRiskMaterialItem(int index, Product product, List<ProductTargetAudience> filteredAudiences) {
        // Header ids follow the 1-based product index from createSections, and the header's
        // sub-items are numbered from 0.
        ExpandableHeaderItem item = ExpandableHeaderItem.newSupportMaterialHeader(
                "EH" + index,
                0
                ,
                0,
                product.getProductText(),
                "",
                tracker
        );

        addSupportMaterials(item, filteredAudiences, 0, context, tracker);
        return item;
    }

    private static List<ProductTargetAudience> sortAudiencesAlphabetically(List<ProductTargetAudience> audiences, Context context) {
        // Sorts by the key that ContextAudienceMapper derives with the context and collects into a
        // new list, leaving the input list unchanged.
        return (List<ProductTargetAudience>) StreamSupport.stream(audiences)
                .sorted(Comparators.comparing(new ContextAudienceMapper(context)))
                .collect(Collectors.toList());
    }

    /**
     * Joins the title and a last-updated line and shrinks only that second line to three quarters
     * size; a null date or LocalDate.MIN counts as unknown. Example: the title Risk and the line
     * Updated X make 14 characters, and the span covers positions 5 to 14.
     */
    public CharSequence getLongTitle() {
        String title = getTitle();
        String updated;
        LocalDate lastUpdated = loader.safetyNoticeStore.lastUpdatedDate.get();
        if (lastUpdated != null && !lastUpdated.isEqual(LocalDate.MIN)) {
            updated = context.getString(StringIds.lastUpdatedFormat, lastUpdated.format(formatter));
        } else {
            updated = context.getString(StringIds.lastUpdatedUnknown);
        }
        SpannableString text = new SpannableString(title + "\n" + updated);
        text.setSpan(new RelativeSizeSpan(0.75f), text.length() - updated.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Returns the live sections list, not a copy, so the adapter built from it shares the list
     * that initSections refills.
     */
    List<FlexibleItem> getSections() {
        return sections;
    }

    public String getTitle() {
        return context.getString(StringIds.riskManagementTitle);
    }

    @Override
    public void onAudiencesSelected(List<String> newSelectedAudiences) {
        // Sets the field only when compareAudiences finds a difference, so an equal selection in
        // another order or in another list object does not replace it.
        if (!compareAudiences(newSelectedAudiences, selectedAudiences.get())) {
            selectedAudiences.set(newSelectedAudiences);
        }
    }

    public void onTargetSelectorClick() {
        // Emits a placeholder object; the activity uses only the event itself and opens the
        // selector.
        targetSelectorButtonClickedSubject.onNext(new Object());
    }
}
