/*
 * Table of 146 public static resource ids, one field per name, used through the class name. Fields
 * come in letter groups: capital A through Z and lowercase (Small) a through z. Each group has a
 * base field and a 0 variant, and most also have a 1 variant. None of the fields is final, so they
 * are not compile-time constants. Readers load the current value at run time, and any code may
 * reassign one, after which every later reader sees the new id.
 */
package app.stage;

/**
 * Being abstract, it cannot be created with new; it has no abstract methods and no instance state,
 * so all access goes through the static fields.
 */
public abstract class ResourceIds {
	/**
	 * Capital groups A through P each hold three fields, listed in the same order: the plain name,
	 * a 0 variant and a 1 variant.
	 */
	public static int resourceIdA = 2131558526;
	public static int resourceIdA0 = 2131558678;
	public static int resourceIdA1 = 2131558843;
	public static int resourceIdB = 2131558527;
	public static int resourceIdB0 = 2131558679;
	public static int resourceIdB1 = 2131558844;
	public static int resourceIdC = 2131558552;
	public static int resourceIdC0 = 2131558680;
	public static int resourceIdC1 = 2131558845;
	public static int resourceIdD = 2131558553;
	public static int resourceIdD0 = 2131558681;
	public static int resourceIdD1 = 2131558846;
	public static int resourceIdE = 2131558556;
	public static int resourceIdE0 = 2131558685;
	public static int resourceIdE1 = 2131558848;
	public static int resourceIdF = 2131558558;
	public static int resourceIdF0 = 2131558686;
	public static int resourceIdF1 = 2131558849;
	public static int resourceIdG = 2131558567;
	public static int resourceIdG0 = 2131558687;
	public static int resourceIdG1 = 2131558850;
	public static int resourceIdH = 2131558568;
	public static int resourceIdH0 = 2131558688;
	public static int resourceIdH1 = 2131558851;
	public static int resourceIdI = 2131558570;
	public static int resourceIdI0 = 2131558689;
	public static int resourceIdI1 = 2131558859;
	public static int resourceIdJ = 2131558571;
	public static int resourceIdJ0 = 2131558690;
	public static int resourceIdJ1 = 2131558864;
	public static int resourceIdK = 2131558572;
	public static int resourceIdK0 = 2131558691;
	public static int resourceIdK1 = 2131558865;
	public static int resourceIdL = 2131558575;
	public static int resourceIdL0 = 2131558694;
	public static int resourceIdL1 = 2131558867;
	public static int resourceIdM = 2131558576;
	public static int resourceIdM0 = 2131558696;
	public static int resourceIdM1 = 2131558884;
	public static int resourceIdN = 2131558581;
	public static int resourceIdN0 = 2131558697;
	public static int resourceIdN1 = 2131558885;
	public static int resourceIdO = 2131558582;
	public static int resourceIdO0 = 2131558698;
	public static int resourceIdO1 = 2131558888;
	public static int resourceIdP = 2131558583;
	public static int resourceIdP0 = 2131558699;
	public static int resourceIdP1 = 2131558889;
	public static int resourceIdQ = 2131558584;
	public static int resourceIdQ0 = 2131558700;
	/**
	 * From Q through Z the capital groups stop at the 0 variant, so no resourceIdQ1 through
	 * resourceIdZ1 fields exist; a caller wanting a 1 variant for these letters has no field to
	 * use.
	 */
	public static int resourceIdR = 2131558585;
	public static int resourceIdR0 = 2131558701;
	public static int resourceIdS = 2131558586;
	public static int resourceIdS0 = 2131558702;
	public static int resourceIdT = 2131558587;
	public static int resourceIdT0 = 2131558729;
	public static int resourceIdU = 2131558588;
	public static int resourceIdU0 = 2131558730;
	public static int resourceIdV = 2131558589;
	public static int resourceIdV0 = 2131558731;
	public static int resourceIdW = 2131558590;
	public static int resourceIdW0 = 2131558732;
	public static int resourceIdX = 2131558591;
	public static int resourceIdX0 = 2131558735;
	public static int resourceIdY = 2131558592;
	public static int resourceIdY0 = 2131558736;
	public static int resourceIdZ = 2131558593;
	public static int resourceIdZ0 = 2131558737;
	/**
	 * The Small groups cover lowercase a through z, and unlike the capital ones every letter has
	 * all three fields (base, 0 and 1), giving 78 fields against 68 capital ones.
	 */
	public static int resourceIdSmallA = 2131558400;
	public static int resourceIdSmallA0 = 2131558594;
	public static int resourceIdSmallA1 = 2131558767;
	public static int resourceIdSmallB = 2131558401;
	public static int resourceIdSmallB0 = 2131558595;
	public static int resourceIdSmallB1 = 2131558769;
	public static int resourceIdSmallC = 2131558402;
	public static int resourceIdSmallC0 = 2131558596;
	public static int resourceIdSmallC1 = 2131558772;
	public static int resourceIdSmallD = 2131558403;
	public static int resourceIdSmallD0 = 2131558599;
	public static int resourceIdSmallD1 = 2131558775;
	public static int resourceIdSmallE = 2131558404;
	public static int resourceIdSmallE0 = 2131558601;
	public static int resourceIdSmallE1 = 2131558776;
	public static int resourceIdSmallF = 2131558405;
	public static int resourceIdSmallF0 = 2131558629;
	public static int resourceIdSmallF1 = 2131558777;
	public static int resourceIdSmallG = 2131558406;
	public static int resourceIdSmallG0 = 2131558631;
	public static int resourceIdSmallG1 = 2131558779;
	public static int resourceIdSmallH = 2131558407;
	public static int resourceIdSmallH0 = 2131558632;
	public static int resourceIdSmallH1 = 2131558780;
	public static int resourceIdSmallI = 2131558408;
	public static int resourceIdSmallI0 = 2131558633;
	public static int resourceIdSmallI1 = 2131558781;
	public static int resourceIdSmallJ = 2131558410;
	public static int resourceIdSmallJ0 = 2131558636;
	public static int resourceIdSmallJ1 = 2131558785;
	public static int resourceIdSmallK = 2131558411;
	public static int resourceIdSmallK0 = 2131558638;
	public static int resourceIdSmallK1 = 2131558788;
	public static int resourceIdSmallL = 2131558412;
	public static int resourceIdSmallL0 = 2131558639;
	public static int resourceIdSmallL1 = 2131558789;
	public static int resourceIdSmallM = 2131558413;
	public static int resourceIdSmallM0 = 2131558643;
	public static int resourceIdSmallM1 = 2131558793;
	public static int resourceIdSmallN = 2131558414;
	public static int resourceIdSmallN0 = 2131558645;
	public static int resourceIdSmallN1 = 2131558794;
	public static int resourceIdSmallO = 2131558415;
	public static int resourceIdSmallO0 = 2131558650;
	public static int resourceIdSmallO1 = 2131558797;
	public static int resourceIdSmallP = 2131558416;
	public static int resourceIdSmallP0 = 2131558651;
	public static int resourceIdSmallP1 = 2131558798;
	public static int resourceIdSmallQ = 2131558417;
	public static int resourceIdSmallQ0 = 2131558652;
	public static int resourceIdSmallQ1 = 2131558803;
	public static int resourceIdSmallR = 2131558465;
	public static int resourceIdSmallR0 = 2131558653;
	public static int resourceIdSmallR1 = 2131558804;
	public static int resourceIdSmallS = 2131558467;
	public static int resourceIdSmallS0 = 2131558654;
	public static int resourceIdSmallS1 = 2131558806;
	public static int resourceIdSmallT = 2131558508;
	public static int resourceIdSmallT0 = 2131558655;
	public static int resourceIdSmallT1 = 2131558810;
	public static int resourceIdSmallU = 2131558509;
	public static int resourceIdSmallU0 = 2131558671;
	public static int resourceIdSmallU1 = 2131558811;
	public static int resourceIdSmallV = 2131558510;
	public static int resourceIdSmallV0 = 2131558672;
	public static int resourceIdSmallV1 = 2131558836;
	public static int resourceIdSmallW = 2131558512;
	public static int resourceIdSmallW0 = 2131558673;
	public static int resourceIdSmallW1 = 2131558837;
	public static int resourceIdSmallX = 2131558513;
	public static int resourceIdSmallX0 = 2131558674;
	public static int resourceIdSmallX1 = 2131558838;
	public static int resourceIdSmallY = 2131558520;
	public static int resourceIdSmallY0 = 2131558676;
	public static int resourceIdSmallY1 = 2131558839;
	public static int resourceIdSmallZ = 2131558525;
	public static int resourceIdSmallZ0 = 2131558677;
	public static int resourceIdSmallZ1 = 2131558840;
}
