/*
 * Twenty-two mutable resource ids whose second byte is 0x12, under lower-case names and ascending
 * in field order from entry 0x0143 to 0x04dc.
 */
package app.resids;

/**
 * Resource ids of type 0x12.
 */
public abstract class ResIdsType12 {

	/**
	 * Only the low 16 bits carry the entry: 0x7f120143 minus 0x7f120000 leaves 0x0143, which is
	 * 323.
	 */
	public static int idLowerA = 0x7f120143;
	public static int idLowerB = 0x7f120202;
	public static int idLowerC = 0x7f120390;
	public static int idLowerD = 0x7f120392;
	public static int idLowerE = 0x7f120393;
	public static int idLowerF = 0x7f120395;
	public static int idLowerG = 0x7f120396;
	public static int idLowerH = 0x7f120399;
	public static int idLowerI = 0x7f12039a;
	public static int idLowerJ = 0x7f12040c;
	public static int idLowerK = 0x7f120441;
	public static int idLowerL = 0x7f120470;
	public static int idLowerM = 0x7f120478;
	public static int idLowerN = 0x7f120486;
	public static int idLowerO = 0x7f120490;
	public static int idLowerP = 0x7f120491;
	public static int idLowerQ = 0x7f120494;
	public static int idLowerR = 0x7f120498;
	public static int idLowerS = 0x7f120499;
	public static int idLowerT = 0x7f1204b1;
	public static int idLowerU = 0x7f1204d4;
	public static int idLowerV = 0x7f1204dc;

}
