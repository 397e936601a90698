package fi.galrevel.pf.model.safetynotice;

import org.parceler.Parcel;

import y7.c_2;

/**
 * Both dates are kept as raw strings. SafetyNotice parses them lazily and treats null as "".
 */
@Parcel
public class Validity {

    @c_2("@from")
    public String from;

    @c_2("@to")
    public String to;
}
