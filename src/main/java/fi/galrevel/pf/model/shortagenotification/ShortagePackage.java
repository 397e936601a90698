package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import serialization.XmlAttribute;

@Parcel
public class ShortagePackage {
  @XmlAttribute(value = "@id")
  public String id;

  @XmlAttribute(value = "@type")
  public String type;
}
