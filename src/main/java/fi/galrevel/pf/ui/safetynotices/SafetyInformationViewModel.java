/*
 * Backs the safety information menu screen. It starts a load of safety information and fills a
 * bindable list with two fixed entries whose clicks open the safety notices screen or the risk
 * management screen. It also builds a two-line title. The list is complete once the constructor
 * returns, and onItemBind gives every entry the same item layout in binding variable slot 1. The
 * long title reads the store's last-updated date at call time, so it shows whatever the loader has
 * stored so far.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.threeten.bp.format.DateTimeFormatter;

import org.threeten.bp.LocalDate;

import fi.galrevel.pf.model.safetynotice.SafetyInformationLoader;
import fi.galrevel.pf.ui.base.BaseViewModel;

import formatting.DocumentFormatter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;

import app.res.LayoutIds;
import app.res.StringIds;

import app.headers.Tracker;

public class SafetyInformationViewModel extends BaseViewModel
{
    /**
     * Carries replacement long titles; a subscriber only sees values sent after it subscribes.
     */
    private final PublishSubject<CharSequence> titleSubject = PublishSubject.create();
    public Observable<CharSequence> titleChanged = titleSubject;
    public final ObservableList items = new ObservableArrayList();
    public final OnItemBind onItemBind = (itemBinding, position, item) -> itemBinding.set(1, LayoutIds.itemSafetyInformation);

    private final SafetyInformationLoader loader;
    private final Tracker tracker;
    private final Context context;
    private final DateTimeFormatter formatter;

    public SafetyInformationViewModel(SafetyInformationLoader loader, Tracker tracker, Context context)
    {
        this.loader = loader;
        this.tracker = tracker;
        this.context = context;
        formatter = DocumentFormatter.createDateFormatter(context);

        // Subscribing starts the loader; its emitted values are ignored and errors are only
        // logged. The subscription is handed to add with the view model's other subscriptions.
        add(loader.loadIfNecessary().subscribe((item) -> {
        }, Logger::error));

        createItems();
    }

    private void createItems()
    {
        SafetyInformationItem safetyNoticeItem = new SafetyInformationItem(
                context.getString(StringIds.safetyNoticesTitle),
                context.getString(StringIds.safetyNoticesDescription),
                v -> openActivity(SafetyNoticesActivity.class)
        );

        SafetyInformationItem riskManagementItem = new SafetyInformationItem(
                context.getString(StringIds.riskManagementTitle),
                context.getString(StringIds.riskManagementDescription),
                v -> openActivity(RiskManagementActivity.class));

        items.add(safetyNoticeItem);
        items.add(riskManagementItem);
    }

    private void openActivity(Class<?> activityClass)
    {
        Intent intent = new Intent(context, activityClass);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public String getTitle()
    {
        return context.getString(StringIds.safetyInformationTitle);
    }

    public CharSequence getLongTitle()
    {
        String title = getTitle();
        LocalDate updatedDate = loader.safetyNoticeStore.lastUpdatedDate.get();
        String lastUpdated;
        // LocalDate.MIN is handled like null, as a marker for an unknown date, and both fall back
        // to the unknown text.
        if (updatedDate != null && !updatedDate.isEqual(LocalDate.MIN))
        {
            lastUpdated = context.getString(StringIds.lastUpdatedFormat, updatedDate.format(formatter));
        } else
        {
            lastUpdated = context.getString(StringIds.lastUpdatedUnknown);
        }
        SpannableString result = new SpannableString(title + "\n" + lastUpdated);
        // Example: a title of length 18 and a last-updated text of length 12 give 18 + 1 + 12 = 31
        // chars, so start = 31 - 12 = 19. The 0.75 size span then covers indices 19 to 31, which
        // is only the second line.
        int start = result.length() - lastUpdated.length();
        result.setSpan(new RelativeSizeSpan(0.75f), start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

}
