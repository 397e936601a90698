package fi.galrevel.pf.ui.settings;

import app.headers.Tracker;

import settingsmodel.ActionHandler;

/**
 * Setters for SettingsActivity's package-private fields, which stay null until injection runs.
 */
public abstract class SettingsActivityInjector implements f8.a_2 {
    public static void setAnalytics(SettingsActivity instance, Tracker analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModel(SettingsActivity instance, ActionHandler viewmodel) {
        instance.viewModel = viewmodel;
    }
}
