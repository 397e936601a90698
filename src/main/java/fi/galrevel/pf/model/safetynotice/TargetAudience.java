package fi.galrevel.pf.model.safetynotice;

import y7.c_2;

public class TargetAudience {

    /**
     * An int field, so code is 0, not null, when no value is set.
     */
    @c_2("@code")
    public int code;

    @c_2("#text")
    public String text;
}
