/*
 * Wraps the available-package list. The field is package-private and is reached through
 * ShortageNotification.getAvailablePackages.
 */
package fi.galrevel.pf.model.shortagenotification;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AvailablePackages {
    List<AvailablePackage> AvailablePackage;
}
