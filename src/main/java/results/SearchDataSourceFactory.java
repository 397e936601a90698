/*
 * Public static access to the package-private provideSearchDataSource, delegating to the given
 * module on each call.
 */
package results;

public final class SearchDataSourceFactory {
    private SearchDataSourceFactory() {
    }

    public static SearchDataSource provideSearchDataSource(ResultStoreModule instance, NoticeRemoteSource notices) {
        return instance.provideSearchDataSource(notices);
    }
}
