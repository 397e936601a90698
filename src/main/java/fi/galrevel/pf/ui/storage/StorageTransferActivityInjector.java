/*
 * Static setters the injector calls to assign the tracker and ProgressViewModel into a
 * StorageTransferActivity, writing the fields directly before onCreate binds the view model.
 */
package fi.galrevel.pf.ui.storage;

import app.headers.Tracker;

import dagger.MembersInjector;

import viewmodel.ProgressViewModel;

/**
 * Setters for StorageTransferActivity's package-private fields, which stay null until injection
 * runs.
 */
public abstract class StorageTransferActivityInjector implements MembersInjector {
    public static void setTracker(StorageTransferActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void setViewModel(StorageTransferActivity instance, ProgressViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
