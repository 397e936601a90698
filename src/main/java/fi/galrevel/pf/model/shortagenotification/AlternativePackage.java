package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import json.JsonName;

/**
 * Parcelled as id then type, in that order, by its wrapper.
 */
@Parcel
public class AlternativePackage {
    @JsonName(value = "@id")
    public String id;

    @JsonName(value = "@type")
    public String type;
}
