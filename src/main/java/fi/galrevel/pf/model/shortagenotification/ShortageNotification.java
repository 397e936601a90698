/*
 * Models one shortage notice: the shortage, available and alternative package lists, a validity
 * window held as strings, a document id and title text. Getters unwrap the nested containers,
 * returning null when a container is absent. The window strings are turned into LocalDate through
 * DateUtil and cached, and isValid and shortageOverTwoWeeks build on those dates.
 */
package fi.galrevel.pf.model.shortagenotification;

import fi.galrevel.pf.model.helpers.DateUtil;

import org.threeten.bp.LocalDate;

import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public final class ShortageNotification {

    public ShortagePackages ShortagePackages;

    @SerializedName(value = "@valid-from")
    public String ShortageValidFrom;

    public AvailablePackages AvailablePackages;

    public AlternativePackages AlternativePackages;

    @SerializedName(value = "@valid-to")
    public String ShortageValidTo;

    @SerializedName(value = "@document-id")
    public int id;

    public CDataSection content;

    /**
     * Parse caches for the validity strings. Null means either not parsed yet or parsed to null,
     * and in both cases the next getter call parses again.
     */
    private LocalDate validFrom;

    private LocalDate validTo;

    public List<AlternativePackage> getAlternativePackages() {
        if (AlternativePackages != null) {
            return AlternativePackages.AlternativePackage;
        } else {
            return null;
        }
    }

    public List<AvailablePackage> getAvailablePackages() {
        if (AvailablePackages != null) {
            return AvailablePackages.AvailablePackage;
        } else {
            return null;
        }
    }

    public List<ShortagePackage> getShortagePackages() {
        if (ShortagePackages != null) {
            return ShortagePackages.ShortagePackage;
        } else {
            return null;
        }
    }

    public String getTitle() {
        return (content != null) ?  content.value : null;
    }

    public String getValidFrom() {
        return (ShortageValidFrom != null) ? ShortageValidFrom : "";
    }

    public LocalDate getValidFromDate() {
        if (validFrom == null) {
            validFrom = DateUtil.getDate(getValidFrom());
        }
        return validFrom;
    }

    public String getValidTo() {
        return (ShortageValidTo != null) ? ShortageValidTo : "";
    }

    public LocalDate getValidToDate() {
        if (validTo == null) {
            validTo = DateUtil.getDate(getValidTo());
        }
        return validTo;
    }

    public boolean isValid(LocalDate date) {
        LocalDate from = getValidFromDate();
        LocalDate to = getValidToDate();
        // Both ends are inclusive, and a null end date leaves the window open. With from on day
        // D-3, a date of D is valid when to is D or later, or absent. It is not valid when to is
        // D-1.
        return from != null && (from.isBefore(date) || from.isEqual(date)) && (to == null || to.isAfter(date) || to.isEqual(date));
    }

    /**
     * A span of exactly 14 days counts as over two weeks, and so does a shortage with no end. One
     * with no start is never valid, so it is not.
     */
    public boolean shortageOverTwoWeeks() {
        LocalDate from = getValidFromDate();
        LocalDate to = getValidToDate();
        // DAYS.between counts whole days from start to end. A start on day D with end D+13 gives
        // 13 and false, and D+14 gives 14 and true. An end before the start gives a negative count
        // and false.
        return from != null && (to == null || ChronoUnit.DAYS.between(from, to) >= 14);
    }
}
