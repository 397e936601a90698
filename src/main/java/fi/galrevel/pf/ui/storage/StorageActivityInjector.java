/*
 * Static setters the injector uses to place the tracker and the TextListViewModel into a
 * StorageActivity by direct field assignment.
 */
package fi.galrevel.pf.ui.storage;

import app.content.TextListViewModel;
import app.headers.Tracker;

import dagger.MembersInjector;

/**
 * Setters for StorageActivity's package-private fields, which stay null until injection runs.
 */
public abstract class StorageActivityInjector implements MembersInjector {
    public static void setTracker(StorageActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void setViewModel(StorageActivity instance, TextListViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
