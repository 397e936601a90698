package fi.galrevel.pf.model.safetynotice;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Attachments {
    public List<Attachment> Attachment;
}
