/*
 * Builds two NoticeViewModel rows at construction, checking the one that matches the saved flag,
 * and exposes them in items for the binding adapter. Each row's tap callback calls choose. choose
 * saves the flag through ConnectionPolicy and then sets both rows' enabled fields, so exactly one
 * row stays checked.
 */
package presenter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.res.LayoutIds;
import app.res.StringIds;

import fi.galrevel.pf.ui.base.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import network.ConnectionPolicy;

import viewmodel.NoticeViewModel;

/**
 * The download options: any network, or unmetered networks only. The check marks the one
 * ConnectionPolicy holds; a tap saves another.
 */
public class DownloadOptionsPresenter extends BaseViewModel {

    public final ObservableList items = new ObservableArrayList();
    /**
     * Every option binds to the same row layout.
     */
    public final OnItemBind itemFactory = (itemBinding, position, item) -> itemBinding.set(1, LayoutIds.view_download_options);

    private final Context context;
    private final NoticeViewModel anyNetwork;
    private final NoticeViewModel unmeteredOnly;

    public DownloadOptionsPresenter(Context context) {
        this.context = context;

        // The flag is read once here; after this, the rows' state changes only through choose.
        boolean isUnmeteredOnly = ConnectionPolicy.isUnmeteredOnly(context);

        anyNetwork = new NoticeViewModel(
                context.getString(StringIds.downloadAnyNetwork),
                context.getString(StringIds.downloadAnyNetworkDescription),
                !isUnmeteredOnly,
                () -> choose(false));
        unmeteredOnly = new NoticeViewModel(
                context.getString(StringIds.downloadUnmeteredOnly),
                context.getString(StringIds.downloadUnmeteredOnlyDescription),
                isUnmeteredOnly,
                () -> choose(true));

        items.add(anyNetwork);
        items.add(unmeteredOnly);
    }

    private void choose(boolean isUnmeteredOnly) {
        // The flag is saved before the rows change, so the stored choice and the shown check agree
        // once the tap is handled.
        ConnectionPolicy.setUnmeteredOnly(context, isUnmeteredOnly);

        // Both rows are set, not just the tapped one, so the earlier choice is unchecked; for
        // example, tapping unmetered only sets any network to false and unmetered only to true.
        anyNetwork.enabled.set(!isUnmeteredOnly);
        unmeteredOnly.enabled.set(isUnmeteredOnly);
    }
}
