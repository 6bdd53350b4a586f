/*
 * Holds two series of public static int values that are not final, so any code can read or
 * overwrite them.
 */
package jp.ne.valrevex.util.andr_applet;

public abstract class StringIds {
    /**
     * From resourceA to resourceT the values rise by one per field.
     */
    static public int resourceA = 2131623967;
    static public int resourceB = 2131623968;
    static public int resourceC = 2131623969;
    static public int resourceD = 2131623970;
    static public int resourceE = 2131623971;
    static public int resourceF = 2131623972;
    static public int resourceG = 2131623973;
    static public int resourceH = 2131623974;
    static public int resourceI = 2131623975;
    static public int resourceJ = 2131623976;
    static public int resourceK = 2131623977;
    static public int resourceL = 2131623978;
    static public int resourceM = 2131623979;
    static public int resourceN = 2131623980;
    static public int resourceO = 2131623981;
    static public int resourceP = 2131623982;
    static public int resourceQ = 2131623983;
    static public int resourceR = 2131623984;
    static public int resourceS = 2131623985;
    static public int resourceT = 2131623986;
    /**
     * From resourceU on, the values are spaced irregularly.
     */
    static public int resourceU = 2131624752;
    static public int resourceV = 2131624753;
    static public int resourceW = 2131624779;
    static public int resourceX = 2131624804;
    static public int resourceY = 2131625228;
    static public int resourceZ = 2131625229;
    
    /**
     * The plain lower-case fields form a run just below resourceA, with gaps after L and after Q.
     * The fields ending in 0 hold separate, higher values, and only A through N have one.
     */
    static public int resourceLowerA = 2131623938;
    static public int resourceLowerA0 = 2131625232;
    static public int resourceLowerB = 2131623939;
    static public int resourceLowerB0 = 2131625235;
    static public int resourceLowerC = 2131623940;
    static public int resourceLowerC0 = 2131625237;
    static public int resourceLowerD = 2131623941;
    static public int resourceLowerD0 = 2131625238;
    static public int resourceLowerE = 2131623942;
    static public int resourceLowerE0 = 2131625322;
    static public int resourceLowerF = 2131623943;
    static public int resourceLowerF0 = 2131625323;
    static public int resourceLowerG = 2131623944;
    static public int resourceLowerG0 = 2131625390;
    static public int resourceLowerH = 2131623945;
    static public int resourceLowerH0 = 2131625427;
    static public int resourceLowerI = 2131623946;
    static public int resourceLowerI0 = 2131625444;
    static public int resourceLowerJ = 2131623947;
    static public int resourceLowerJ0 = 2131625495;
    static public int resourceLowerK = 2131623948;
    static public int resourceLowerK0 = 2131625553;
    static public int resourceLowerL = 2131623949;
    static public int resourceLowerL0 = 2131625555;
    static public int resourceLowerM = 2131623951;
    static public int resourceLowerM0 = 2131627758;
    static public int resourceLowerN = 2131623952;
    static public int resourceLowerN0 = 2131627775;
    static public int resourceLowerO = 2131623953;
    static public int resourceLowerP = 2131623954;
    static public int resourceLowerQ = 2131623955;
    static public int resourceLowerR = 2131623958;
    static public int resourceLowerS = 2131623959;
    static public int resourceLowerT = 2131623960;
    static public int resourceLowerU = 2131623961;
    static public int resourceLowerV = 2131623962;
    static public int resourceLowerW = 2131623963;
    static public int resourceLowerX = 2131623964;
    static public int resourceLowerY = 2131623965;
    static public int resourceLowerZ = 2131623966;
}
