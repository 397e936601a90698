/*
 * Wraps a Searchable entry for use as a suggestion and exposes its original text, normalized form,
 * target id and type. equals, hashCode and toString all use only the original text, so two entries
 * with the same text but different targets count as equal.
 */
package fi.galrevel.pf.model;

import fi.galrevel.pf.model.realm.Searchable;

public class Suggestion {
    private final Searchable searchable;

    public Suggestion(Searchable searchable) {
        this.searchable = searchable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Suggestion that = (Suggestion) o;

        return this.searchable.realmGet$original().equals(that.searchable.realmGet$original());
    }

    @Override
    public int hashCode() {
        return this.searchable.realmGet$original().hashCode();
    }

    public String normalized() {
        return this.searchable.realmGet$searchable();
    }

    public String suggestion() {
        return this.searchable.realmGet$original();
    }

    public int suggestionId() {
        return this.searchable.realmGet$targetId();
    }

    public TargetType suggestionType() {
        return this.searchable.targetType();
    }

    @Override
    public String toString() {
        return searchable.realmGet$original();
    }
}
