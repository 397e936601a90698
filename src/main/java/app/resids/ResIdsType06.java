/*
 * Keeps int resource ids whose top byte is 0x7f and second byte is 0x06, with only the low 16 bits
 * varying, as mutable public static fields on an abstract class. Each group rises in field order:
 * lower-case names from 0x0061, upper-case names from 0x031e, and four suffixed names from 0x03e3.
 * Because the second byte differs from every other class here, a same-named field such as idLowerA
 * never collides with its namesake elsewhere.
 */
package app.resids;

/**
 * Resource ids of type 0x06.
 */
public abstract class ResIdsType06 {

	/**
	 * Upper-case entries begin one past idLowerZ (0x031d → 0x031e), and A through H are
	 * consecutive: idUpperH is 0x031e + 7 = 0x0325.
	 */
	public static int idUpperA = 0x7f06031e;
	public static int idUpperB = 0x7f06031f;
	public static int idUpperC = 0x7f060320;
	public static int idUpperD = 0x7f060321;
	public static int idUpperE = 0x7f060322;
	public static int idUpperF = 0x7f060323;
	public static int idUpperG = 0x7f060324;
	public static int idUpperH = 0x7f060325;
	public static int idUpperI = 0x7f06032a;
	public static int idUpperJ = 0x7f06032b;
	public static int idUpperK = 0x7f06035a;
	public static int idUpperL = 0x7f06035b;
	public static int idUpperM = 0x7f06035d;
	public static int idUpperN = 0x7f060361;
	public static int idUpperO = 0x7f060362;
	public static int idUpperP = 0x7f060363;
	public static int idUpperQ = 0x7f06036f;
	public static int idUpperR = 0x7f060370;
	public static int idUpperS = 0x7f060371;
	public static int idUpperT = 0x7f060372;
	public static int idUpperU = 0x7f060373;
	public static int idUpperV = 0x7f060388;
	public static int idUpperW = 0x7f06038a;
	public static int idUpperX = 0x7f0603a7;
	public static int idUpperY = 0x7f0603c9;
	public static int idUpperZ = 0x7f0603d6;
	public static int idLowerA = 0x7f060061;
	/**
	 * The suffixed fields sit between the lower-case ones in declaration order, but their entries
	 * 0x03e3 to 0x03e6 lie above the whole upper-case group, so declaration order does not match
	 * numeric order across the whole class.
	 */
	public static int idLowerA0 = 0x7f0603e3;
	public static int idLowerB = 0x7f060070;
	public static int idLowerB0 = 0x7f0603e4;
	public static int idLowerC = 0x7f06007a;
	public static int idLowerC0 = 0x7f0603e5;
	public static int idLowerD = 0x7f060080;
	public static int idLowerD0 = 0x7f0603e6;
	public static int idLowerE = 0x7f060089;
	public static int idLowerF = 0x7f06008a;
	public static int idLowerG = 0x7f060090;
	public static int idLowerH = 0x7f0600b1;
	public static int idLowerI = 0x7f0600b2;
	public static int idLowerJ = 0x7f0600b5;
	public static int idLowerK = 0x7f0600b6;
	public static int idLowerL = 0x7f0600b7;
	public static int idLowerM = 0x7f0600f3;
	public static int idLowerN = 0x7f0600f5;
	public static int idLowerO = 0x7f0600f7;
	public static int idLowerP = 0x7f0600f8;
	public static int idLowerQ = 0x7f0601c6;
	public static int idLowerR = 0x7f06027c;
	public static int idLowerS = 0x7f060281;
	public static int idLowerT = 0x7f06030c;
	public static int idLowerU = 0x7f06030d;
	public static int idLowerV = 0x7f06030e;
	public static int idLowerW = 0x7f060314;
	public static int idLowerX = 0x7f060317;
	public static int idLowerY = 0x7f06031c;
	public static int idLowerZ = 0x7f06031d;

}
