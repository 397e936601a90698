/*
 * Nine mutable resource ids whose second byte is 0x07, ascending in field order from entry 0x00a6
 * to 0x011a, with gaps between some neighbours.
 */
package app.resids;

/**
 * Resource ids of type 0x07.
 */
public abstract class ResIdsType07 {

	public static int idLowerA = 0x7f0700a6;
	public static int idLowerB = 0x7f0700ec;
	public static int idLowerC = 0x7f0700ee;
	public static int idLowerD = 0x7f0700f6;
	public static int idLowerE = 0x7f0700f7;
	public static int idLowerF = 0x7f0700f8;
	public static int idLowerG = 0x7f070101;
	public static int idLowerH = 0x7f070104;
	public static int idLowerI = 0x7f07011a;

}
