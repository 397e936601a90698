/*
 * Data model of one safety notice, as parsed by Gson and passed between Android components through
 * Parceler. The getters unwrap the nested wrapper objects and return null when a wrapper is
 * missing. isValid decides from the Valid bounds whether the notice applies on a given day.
 */
package fi.galrevel.pf.model.safetynotice;

import fi.galrevel.pf.model.helpers.DateUtil;

import org.threeten.bp.LocalDate;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public final class SafetyNotice
{
    @SerializedName("@id")
    public int id;
    public String Description;
    public String Title;
    public String ProductText;
    public Validity Valid;
    public CDataSection CoverText;
    public Packages Packages;
    public Attachments Attachments;

    /**
     * Cached parse results of Valid.from and Valid.to. A null parse result is not cached, so the
     * parse repeats on every call.
     */
    private LocalDate validFrom;
    private LocalDate validTo;

    public List<Attachment> getAttachments()
    {
        if(this.Attachments != null)
            return this.Attachments.Attachment;
        return null;
    }

    public String getCoverText()
    {
        if(this.CoverText != null)
            return this.CoverText.value;
        return null;
    }

    public List<Package> getPackages()
    {
        if(this.Packages != null)
            return this.Packages.Package;
        return null;
    }

    public String getValidFrom()
    {
        if(this.Valid != null && this.Valid.from != null)
            return this.Valid.from;
        // A missing bound becomes "" rather than null, and this string is what DateUtil.getDate
        // and the store's sort receive.
        return "";
    }

    public LocalDate getValidFromDate()
    {
        if(validFrom == null)
            validFrom = DateUtil.getDate(getValidFrom());
        return validFrom;
    }

    public String getValidTo()
    {
        if(this.Valid != null && this.Valid.to != null)
            return this.Valid.to;
        return "";
    }

    public LocalDate getValidToDate()
    {
        if(validTo == null)
            validTo = DateUtil.getDate(getValidTo());
        return validTo;
    }

    /**
     * A start date is required, and both bounds are inclusive; with no end date the notice stays
     * valid. Starting today with no end counts as valid, while starting tomorrow or ending
     * yesterday does not.
     */
    public boolean isValid(final LocalDate now)
    {
        final var validFrom = getValidFromDate();
        final var validTo = getValidToDate();
        return (
                validFrom != null &&
                        (validFrom.isBefore(now) || validFrom.isEqual(now)) &&
                        (validTo == null || (validTo.isAfter(now) || validTo.isEqual(now)))
        );
    }
}
