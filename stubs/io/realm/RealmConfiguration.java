// Stand-in for io.realm.RealmConfiguration (Realm Java): where a realm's file is and which module (so
// which mediator and classes) it holds.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;
    final RealmProxyMediator mediator;

    RealmConfiguration(Builder b) {
        directory = b.directory;
        name = b.name;
        mediator = mediatorOf(b.module);
    }

    /** As Realm does: the module's generated io.realm.<Module>Mediator, else the default module's. */
    private static RealmProxyMediator mediatorOf(Object module) {
        Class<?> mediator;
        try {
            mediator = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator");
        } catch (ClassNotFoundException | NullPointerException e) {
            try {
                mediator = Class.forName("io.realm.DefaultRealmModuleMediator");
            } catch (ClassNotFoundException missing) {
                throw new IllegalStateException("No mediator for " + module, missing);
            }
        }
        try {
            java.lang.reflect.Constructor<?> constructor = mediator.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + mediator, e);
        }
    }

    public String getRealmFileName() {
        return name;
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public static class Builder {
        /**
         * Null when Realm.init has not run, so the path is then just the name, relative to the
         * working directory; Realm's Builder throws instead.
         */
        private File directory = Realm.filesDir;
        private String name = DEFAULT_REALM_NAME;
        private Object module;

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            // Additional modules are dropped; Realm joins all given modules into one schema.
            this.module = baseModule;
            return this;
        }

        /** The stand-in keeps no schema version in its file, so it never migrates. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        /** The stand-in's file is not encrypted. */
        public Builder encryptionKey(byte[] key) {
            // Any key, even null, is accepted; Realm throws for a key that is not 64 bytes.
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
