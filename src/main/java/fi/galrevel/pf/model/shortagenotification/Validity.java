package fi.galrevel.pf.model.shortagenotification;

import org.parceler.Parcel;

import serialization.XmlAttribute;

@Parcel
public class Validity {
  @XmlAttribute(value = "@from")
  public String from;

  @XmlAttribute(value = "@to")
  public String to;
}
