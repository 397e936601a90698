/*
 * Twenty-five mutable resource ids whose top byte is 0x7f and second byte is 0x11, under
 * lower-case names and ascending in field order from entry 0x0033 to 0x010b.
 */
package app.resids;

/**
 * Resource ids of type 0x11.
 */
public abstract class ResIdsType11 {

	public static int idLowerA = 0x7f110033;
	public static int idLowerB = 0x7f11003d;
	public static int idLowerC = 0x7f11003e;
	public static int idLowerD = 0x7f11003f;
	public static int idLowerE = 0x7f110040;
	public static int idLowerF = 0x7f110064;
	public static int idLowerG = 0x7f110065;
	/**
	 * H through K take the consecutive entries 0x00a5 to 0x00a8.
	 */
	public static int idLowerH = 0x7f1100a5;
	public static int idLowerI = 0x7f1100a6;
	public static int idLowerJ = 0x7f1100a7;
	public static int idLowerK = 0x7f1100a8;
	public static int idLowerL = 0x7f1100b5;
	public static int idLowerM = 0x7f1100b6;
	public static int idLowerN = 0x7f1100bb;
	public static int idLowerO = 0x7f1100bc;
	public static int idLowerP = 0x7f1100c4;
	public static int idLowerQ = 0x7f1100cb;
	/**
	 * R through W form a second consecutive run, from 0x00cc to 0x00d1, before the jump to 0x00e6
	 * at idLowerX.
	 */
	public static int idLowerR = 0x7f1100cc;
	public static int idLowerS = 0x7f1100cd;
	public static int idLowerT = 0x7f1100ce;
	public static int idLowerU = 0x7f1100cf;
	public static int idLowerV = 0x7f1100d0;
	public static int idLowerW = 0x7f1100d1;
	public static int idLowerX = 0x7f1100e6;
	public static int idLowerY = 0x7f11010b;

}
