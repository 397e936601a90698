/*
 * A public static entry point that delegates to the package-private ResultStoreModule provider.
 */
package results;

public final class ResultStoreFactory {
    private ResultStoreFactory() {
    }

    public static ResultStore provideResultStore(ResultStoreModule instance, ResultStoreDependencies dependencies) {
        return instance.provideResultStore(dependencies);
    }
}
