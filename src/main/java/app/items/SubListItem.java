/*
 * Shows an ordered or bulleted list, one inflated row view per entry. The constructor sorts the
 * given Realm list through DocumentsManager. Every bind clears the container and rebuilds all
 * rows, numbering an ordered entry by its position after sorting and giving the others the bullet
 * string. Entry text is parsed as HTML.
 */
package app.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import app.adapter.holder.FlexibleItemHolder;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fi.galrevel.pf.model.realm.ListItem;
import fi.galrevel.pf.realm.DocumentsManager;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.List;

public class SubListItem extends SubItem {
    private final Context context;
    private final RealmResults items;

    public SubListItem(String id, RealmList items, Context context) {
        super(id);
        this.items = DocumentsManager.sort(items);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.item_sub_list;
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    @Override
    public void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FlexibleItemHolder) holder, position, payloads);
    }

    @Override
    public String toString() {
        return "SubListItem[" + super.toString() + "]";
    }

    public void bindViewHolder(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        // With no items, the container is left as it was.
        if (items != null) {
            ListViewHolder listHolder = (ListViewHolder) holder;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Clearing first stops rows from an earlier bind, or from another item on a reused
            // holder, from adding up.
            listHolder.container.removeAllViews();

            // A new row view is inflated for every entry on every bind, since the container was
            // emptied above.
            for (int i = 0; i < items.size(); ++i) {
                ListItem item = (ListItem) items.get(i);
                View listItemView = inflater.inflate(LayoutIds.item_sub_list_row, null);

                TextView numberView = listItemView.findViewById(ViewIds.list_row_number);
                TextView textView = listItemView.findViewById(ViewIds.list_row_text);

                CharSequence text;
                String number;

                if (item.realmGet$ordered()) {
                    // The number is position plus one, so the third entry gets "3.". Ordering is
                    // decided per entry, so bulleted entries still count toward the numbers of
                    // ordered ones.
                    number = Integer.toString(i + 1) + ".";
                } else {
                    number = context.getString(StringIds.list_bullet);
                }

                numberView.setText(number);
                // In the legacy HTML mode block elements are separated by blank lines.
                text = HtmlCompat.fromHtml(item.realmGet$text(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                textView.setText(text);
                listHolder.container.addView(listItemView);
            }
        }
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ListViewHolder(view, adapter);
    }

    public boolean filter(String constraint) {
        // Never matches, so a filter hides this row.
        return false;
    }

    final static class ListViewHolder extends FlexibleItemHolder {
        /**
         * Holds one inflated row per list entry, refilled on each bind.
         */
        public final LinearLayout container;

        public ListViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            container = view.findViewById(ViewIds.sub_list_container);
        }

        @Override
        public void scrollAnimators(List payloads, int index, boolean wasInserted) {
            AnimatorHelper.alphaAnimator(payloads, itemView, 0f);
        }
    }
}
