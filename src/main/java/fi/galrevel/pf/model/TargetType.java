/*
 * fromString matches the lowercase names without regard to case and falls back to SPC for null or
 * unmatched text. toString returns the lowercase name, e.g. PIL prints "pil".
 */
package fi.galrevel.pf.model;

public enum TargetType {
    SPC("spc"), NOSPC("nospc"), MANUFACTURER("manufacturer"), PIL("pil");

    private final String name;

    TargetType(String name) {
        this.name = name;
    }

    public static TargetType fromString(String text) {
        for (TargetType val : values()) {
            if (val.name.equalsIgnoreCase(text)) {
                return val;
            }
        }

        return SPC;
    }

    public boolean equalsName(String name) {
        return name != null && this.name.equals(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
