/*
 * Static setters that each write one package-private field of SearchActivity. They work only
 * because both classes share this package, and onCreate's injection relies on them before
 * viewModel or the other fields are used.
 */
package fi.galrevel.pf.ui.search;

import fi.galrevel.pf.model.SkipDate;

import app.search.SearchViewModel;

import app.headers.Tracker;

import documents.DocumentActions;

import dagger.MembersInjector;

public abstract class SearchActivityInjector implements MembersInjector {
    public static void setAnalytics(SearchActivity instance, Tracker analytics) {
        instance.analytics = analytics;
    }

    public static void setDocumentActions(SearchActivity instance, DocumentActions documentActions) {
        instance.documentActions = documentActions;
    }

    public static void setSkipDate(SearchActivity instance, SkipDate skipDate) {
        instance.skipDate = skipDate;
    }

    public static void setViewModel(SearchActivity instance, SearchViewModel viewmodel) {
        instance.viewModel = viewmodel;
    }
}
