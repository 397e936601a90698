package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import json.JsonName;

/**
 * Holds the notification text taken from the "#cdata-section" key.
 */
@Parcel
public class CDataSection {
    @JsonName(value = "#cdata-section")
    public String value;
}
