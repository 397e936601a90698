/*
 * Static setters that assign the TablePresenter and tracker into a TableActivity; the class
 * implements no interface and holds no state.
 */
package fi.galrevel.pf.ui.table;

import app.headers.Tracker;

import table.TablePresenter;

/**
 * Static setters that fill TableActivity's package-private fields, so those fields cannot be made
 * private.
 */
public abstract class TableActivityInjector {
  public static void setPresenter(TableActivity instance, TablePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setTracker(TableActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
