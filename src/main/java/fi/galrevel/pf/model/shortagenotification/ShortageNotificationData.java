/*
 * Top-level holder whose ShortageNotifications field the loader unwraps.
 */
package fi.galrevel.pf.model.shortagenotification;

public class ShortageNotificationData {
    public ShortageNotifications ShortageNotifications;
}
