/*
 * Twenty-three mutable resource ids whose second byte is 0x0b, listed only under lower-case names
 * and ascending in field order from entry 0x0037 to 0x007d.
 */
package app.resids;

/**
 * Resource ids of type 0x0b.
 */
public abstract class ResIdsType0B {

	/**
	 * A through H are consecutive entries: idLowerD = 0x7f0b0037 + 3 = 0x7f0b003a.
	 */
	public static int idLowerA = 0x7f0b0037;
	public static int idLowerB = 0x7f0b0038;
	public static int idLowerC = 0x7f0b0039;
	public static int idLowerD = 0x7f0b003a;
	public static int idLowerE = 0x7f0b003b;
	public static int idLowerF = 0x7f0b003c;
	public static int idLowerG = 0x7f0b003d;
	public static int idLowerH = 0x7f0b003e;
	public static int idLowerI = 0x7f0b005e;
	public static int idLowerJ = 0x7f0b005f;
	public static int idLowerK = 0x7f0b0060;
	public static int idLowerL = 0x7f0b0062;
	public static int idLowerM = 0x7f0b0063;
	public static int idLowerN = 0x7f0b0064;
	public static int idLowerO = 0x7f0b006d;
	public static int idLowerP = 0x7f0b006e;
	public static int idLowerQ = 0x7f0b006f;
	public static int idLowerR = 0x7f0b0071;
	public static int idLowerS = 0x7f0b0073;
	public static int idLowerT = 0x7f0b0076;
	public static int idLowerU = 0x7f0b0077;
	public static int idLowerV = 0x7f0b007c;
	public static int idLowerW = 0x7f0b007d;

}
