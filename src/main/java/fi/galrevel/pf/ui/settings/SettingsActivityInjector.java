/*
 * Static setters that assign SettingsActivity's package-private analytics and viewModel fields,
 * one field per call.
 */
package fi.galrevel.pf.ui.settings;

import app.headers.Tracker;

import actions.ActionHandler;

public abstract class SettingsActivityInjector implements dagger.MembersInjector {
    public static void setAnalytics(SettingsActivity instance, Tracker analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModel(SettingsActivity instance, ActionHandler viewmodel) {
        instance.viewModel = viewmodel;
    }
}
