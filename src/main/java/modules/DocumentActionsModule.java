/*
 * Delegates to the given DecoderFactory; the ActivityModule argument is not read, so the factory
 * alone decides which DocumentActions is returned.
 */
package modules;

import decoder.DecoderFactory;

import documents.DocumentActions;

/**
 * Provides the activity's navigator, made by the DecoderFactory built for this injection.
 */
public final class DocumentActionsModule {

  private DocumentActionsModule() {
  }

  public static DocumentActions documentActions(ActivityModule module, DecoderFactory factory) {
    return factory.create();
  }
}
