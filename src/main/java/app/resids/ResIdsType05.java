/*
 * Six mutable resource ids whose second byte is 0x05, ascending in field order from entry 0x005d
 * in idLowerA to entry 0x03b3 in idLowerF.
 */
package app.resids;

/**
 * Resource ids of type 0x05.
 */
public abstract class ResIdsType05 {

	public static int idLowerA = 0x7f05005d;
	public static int idLowerB = 0x7f05037b;
	public static int idLowerC = 0x7f050394;
	public static int idLowerD = 0x7f0503af;
	public static int idLowerE = 0x7f0503b0;
	public static int idLowerF = 0x7f0503b3;

}
