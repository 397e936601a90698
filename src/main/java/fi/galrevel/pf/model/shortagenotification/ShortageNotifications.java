/*
 * Holds a list of shortage notifications in one public field named ShortageNotification.
 */
package fi.galrevel.pf.model.shortagenotification;

import java.util.List;

class ShortageNotifications {
  public List<ShortageNotification> ShortageNotification;
}
