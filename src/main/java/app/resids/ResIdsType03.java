/*
 * Holds int resource ids as public static fields that other code reads through the class name. The
 * class is abstract and has no instance members, so nothing creates an instance of it. Every value
 * has 0x7f as its top byte and 0x03 as its second byte, and only the low 16 bits differ, rising in
 * field order within each name group.
 */
package app.resids;

/**
 * Resource ids of type 0x03.
 */
public abstract class ResIdsType03 {

	/**
	 * The upper-case group continues straight after the lower-case group: idLowerZ holds entry
	 * 0x0398 and idUpperA holds 0x0399, so the two groups together run in ascending order without
	 * overlap.
	 */
	public static int idUpperA = 0x7f030399;
	public static int idUpperB = 0x7f03039a;
	public static int idUpperC = 0x7f03039f;
	public static int idUpperD = 0x7f0303a0;
	public static int idUpperE = 0x7f0303a2;
	public static int idUpperF = 0x7f0303a6;
	public static int idUpperG = 0x7f0303b6;
	public static int idUpperH = 0x7f0303c4;
	public static int idUpperI = 0x7f0303c7;
	public static int idUpperJ = 0x7f03042a;
	public static int idUpperK = 0x7f030435;
	public static int idUpperL = 0x7f030458;
	public static int idUpperM = 0x7f030472;
	public static int idUpperN = 0x7f030473;
	public static int idUpperO = 0x7f030475;
	public static int idUpperP = 0x7f030476;
	public static int idUpperQ = 0x7f030477;
	public static int idUpperR = 0x7f030478;
	public static int idUpperS = 0x7f0304da;
	public static int idUpperT = 0x7f0304fc;
	public static int idUpperU = 0x7f03057e;
	/**
	 * These fields are not final, so they are not compile-time constants: they cannot serve as
	 * switch case labels, and any assignment elsewhere changes the value that every later reader
	 * sees.
	 */
	public static int idLowerA = 0x7f030039;
	public static int idLowerB = 0x7f030082;
	public static int idLowerC = 0x7f0300d8;
	public static int idLowerD = 0x7f0300fe;
	public static int idLowerE = 0x7f03011a;
	public static int idLowerF = 0x7f03012a;
	public static int idLowerG = 0x7f030131;
	public static int idLowerH = 0x7f030133;
	public static int idLowerI = 0x7f030175;
	public static int idLowerJ = 0x7f0301c6;
	public static int idLowerK = 0x7f0301c7;
	public static int idLowerL = 0x7f0301c8;
	public static int idLowerM = 0x7f03029f;
	public static int idLowerN = 0x7f0302a0;
	public static int idLowerO = 0x7f030340;
	public static int idLowerP = 0x7f030341;
	public static int idLowerQ = 0x7f03034f;
	public static int idLowerR = 0x7f030357;
	public static int idLowerS = 0x7f03035a;
	public static int idLowerT = 0x7f030364;
	public static int idLowerU = 0x7f03036b;
	public static int idLowerV = 0x7f030382;
	public static int idLowerW = 0x7f030390;
	public static int idLowerX = 0x7f030394;
	public static int idLowerY = 0x7f030396;
	public static int idLowerZ = 0x7f030398;

}
