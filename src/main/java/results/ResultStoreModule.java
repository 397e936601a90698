/*
 * Package-private providers: each call builds a new instance, so nothing is shared or cached; the
 * public factories expose them.
 */
package results;

/**
 * Provides the search screen's suggestion store and document source.
 */
public class ResultStoreModule {
    ResultStore provideResultStore(ResultStoreDependencies dependencies) {
        return new ResultStore(dependencies);
    }

    SearchDataSource provideSearchDataSource(NoticeRemoteSource notices) {
        return new SearchDataSource(notices);
    }
}
