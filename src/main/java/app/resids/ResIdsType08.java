/*
 * Keeps int resource ids with top byte 0x7f and second byte 0x08 as mutable public static fields
 * on an abstract class. The lower-case group runs from entry 0x007b to 0x016c, and the upper-case
 * group resumes above it at 0x016f. Since these fields are not final, code reading them cannot use
 * them as switch case labels.
 */
package app.resids;

/**
 * Resource ids of type 0x08.
 */
public abstract class ResIdsType08 {

	/**
	 * Entries skip values between neighbours: idLowerZ is 0x016c but idUpperA is 0x016f, so the
	 * range holds entries that no field here names.
	 */
	public static int idUpperA = 0x7f08016f;
	public static int idUpperB = 0x7f080176;
	public static int idUpperC = 0x7f080178;
	public static int idUpperD = 0x7f08017c;
	public static int idUpperE = 0x7f0801fb;
	public static int idUpperF = 0x7f08020c;
	public static int idUpperG = 0x7f08020d;
	public static int idUpperH = 0x7f080245;
	public static int idUpperI = 0x7f080246;
	public static int idUpperJ = 0x7f080249;
	/**
	 * J through O are consecutive, from 0x0249 to 0x024e, so each field is one above the field
	 * before it.
	 */
	public static int idUpperK = 0x7f08024a;
	public static int idUpperL = 0x7f08024b;
	public static int idUpperM = 0x7f08024c;
	public static int idUpperN = 0x7f08024d;
	public static int idUpperO = 0x7f08024e;
	public static int idUpperP = 0x7f08026b;
	public static int idUpperQ = 0x7f080274;
	public static int idLowerA = 0x7f08007b;
	public static int idLowerB = 0x7f080086;
	public static int idLowerC = 0x7f080088;
	public static int idLowerD = 0x7f080093;
	public static int idLowerE = 0x7f0800b5;
	public static int idLowerF = 0x7f0800b6;
	public static int idLowerG = 0x7f0800fa;
	public static int idLowerH = 0x7f08011f;
	public static int idLowerI = 0x7f080148;
	public static int idLowerJ = 0x7f080149;
	public static int idLowerK = 0x7f08014a;
	public static int idLowerL = 0x7f08014d;
	public static int idLowerM = 0x7f08014f;
	public static int idLowerN = 0x7f080150;
	public static int idLowerO = 0x7f080152;
	public static int idLowerP = 0x7f080159;
	public static int idLowerQ = 0x7f080161;
	public static int idLowerR = 0x7f080163;
	public static int idLowerS = 0x7f080164;
	public static int idLowerT = 0x7f080165;
	public static int idLowerU = 0x7f080166;
	public static int idLowerV = 0x7f080168;
	public static int idLowerW = 0x7f080169;
	public static int idLowerX = 0x7f08016a;
	public static int idLowerY = 0x7f08016b;
	public static int idLowerZ = 0x7f08016c;

}
