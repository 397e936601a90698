package app.resids;

/**
 * Resource ids of type 0x09.
 */
public abstract class ResIdsType09 {

	/**
	 * Type byte 0x09, with just two entries: 0x0002 and 0x0036 (54).
	 */
	public static int idLowerA = 0x7f090002;
	public static int idLowerB = 0x7f090036;

}
