/*
 * Declares the app-wide dependency graph's accessors. Callers obtain the Android context, the
 * notice, bookmark and result stores, the JSON and Realm API clients, the search source and the
 * tracker through these getters, and pass the application object to injectApp.
 */
package app.di;

import android.content.Context;

import app.headers.Tracker;
import app.api.RealmApi;
import app.api.ShortageJsonApi;
import app.api.StaticJsonApi;
import app.bookmark.BookmarkStore;

import fi.galrevel.pf.App;
import fi.galrevel.pf.model.SkipDate;
import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

import results.ResultStore;
import results.SearchDataSource;

public interface AppComponent {

  Context getContext();

  BookmarkStore getRepository();

  ShortageJsonApi getSharedService();

  SupportMaterialStore getSupportMaterialStore();

  ShortageNotificationStore getShortageNotificationStore();

  SkipDate getSkipDate();

  Tracker getAnalytics();

  void injectApp(App instance);

  ResultStore getDataSource();

  RealmApi getApiService();

  StaticJsonApi getHelper();

  SearchDataSource getRemoteSource();

  SafetyNoticeStore getSafetyNoticeStore();
}
