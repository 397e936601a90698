/*
 * Supplies autocomplete rows for the search field. Its filter asks the ResultStore for suggestions
 * matching the current token on the filter's background thread, then replaces the adapter's list
 * on the UI thread. Rows are inflated per suggestion type. The filter also decides what text
 * replaces the token when a row is picked.
 */
package fi.galrevel.pf.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import fi.galrevel.pf.model.Suggestion;
import fi.galrevel.pf.model.TargetType;

import java.util.ArrayList;
import java.util.List;

import res.Layouts;

import results.ResultStore;

class SuggestionAdapter extends ArrayAdapter {
    private final ResultStore suggestionSource;
    private final LayoutInflater inflater;
    private final Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            Suggestion suggestion = (Suggestion) resultValue;
            // A picked manufacturer restores the store's current query rather than the
            // manufacturer name, so the field keeps the typed text while the activity opens the
            // manufacturer.
            if (suggestion.suggestionType() == TargetType.MANUFACTURER) {
                return suggestionSource.getQuery();
            }
            return suggestion.suggestion();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // With a null constraint the count stays 0, so publishResults only clears the list.
            if (constraint != null) {
                List<Suggestion> suggestions = suggestionSource.getSuggestions(constraint.toString());
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing first means stale suggestions never mix with new ones; the final notify
            // redraws the drop-down once.
            clear();
            if (!(results == null || results.count <= 0)) {
                addAll((List) results.values);
            }
            notifyDataSetChanged();
        }
    };

    public SuggestionAdapter(Context context, ResultStore suggestionSource) {
        // The list starts empty and is filled only by the filter; getView inflates its own
        // layouts.
        super(context, Layouts.suggestionItem, new ArrayList<Suggestion>());
        this.suggestionSource = suggestionSource;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemViewType(int position) {
        Suggestion suggestion = (Suggestion) getItem(position);
        // SPC and NOSPC share the plain row, and manufacturer suggestions get their own layout.
        switch (suggestion.suggestionType()) {
            case SPC:
            case NOSPC:
                return 0;
            case MANUFACTURER:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Suggestion suggestion = (Suggestion) getItem(position);
        int viewType = getItemViewType(position);
        // A recycled view is reused as is, which relies on the list recycling rows by the type
        // returned above.
        if (convertView == null) {
            if (viewType == 0) {
                convertView = inflater.inflate(Layouts.suggestionItem, parent, false);
            } else if (viewType == 1) {
                convertView = inflater.inflate(Layouts.manufacturerSuggestionItem, parent, false);
            }
        }
        TextView text = convertView.findViewById(android.R.id.text1);
        text.setText(suggestion.suggestion());
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
