/*
 * Bundles the three notice stores into one object so they can be handed over together.
 * SearchDataSource reads the package-private fields directly and passes all three to every
 * DocumentsManager query it starts.
 */
package results;

import fi.galrevel.pf.model.safetynotice.SafetyNoticeStore;
import fi.galrevel.pf.model.shortagenotification.ShortageNotificationStore;
import fi.galrevel.pf.model.supportmaterial.SupportMaterialStore;

/**
 * The three downloaded notice stores that mark search results with safety notices, support
 * materials and shortage notifications.
 */
public class NoticeRemoteSource {
    /**
     * Package-private and final: set once in the constructor and then read directly by
     * SearchDataSource in the same package.
     */
    final SafetyNoticeStore safetyNoticeStore;
    final SupportMaterialStore supportMaterialStore;
    final ShortageNotificationStore shortageNotificationStore;

    public NoticeRemoteSource(SafetyNoticeStore safetyNoticeStore,
                              SupportMaterialStore supportMaterialStore,
                              ShortageNotificationStore shortageNotificationStore) {
        this.safetyNoticeStore = safetyNoticeStore;
        this.supportMaterialStore = supportMaterialStore;
        this.shortageNotificationStore = shortageNotificationStore;
    }
}
