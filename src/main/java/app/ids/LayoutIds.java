/*
 * Holds a flat table of int constants with no behavior: there are no methods, no shared mutable
 * state and no required call order, so other code only reads the values by name. Each field is
 * static final with a literal initializer, which makes it a compile-time constant that javac
 * copies into every class that reads it. Editing a value here therefore has no effect on
 * already-compiled readers until they are rebuilt too.
 */
package app.ids;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one whose instances carry no state because every member is static. It holds
 * 121 constants: 26 upper-case letters each with a plain and a 0 form, 17 lower-case letters from
 * a to q each with plain, 0 and 1 forms, and 9 lower-case letters from r to z with only plain and
 * 0 forms.
 */
public final class LayoutIds {
    /**
     * There are five series: upper plain, upper 0, lower plain, lower 0 and lower 1. Within each
     * series the values rise in letter order, for example idA 2130903770 then idB 2130903771. Gaps
     * also occur, such as idC 2130903772 followed by idD 2130903774, so a value cannot be worked
     * out from its neighbour.
     */
    public static final int idA =  2130903770;
    public static final int idA0 =  2130904008;
    public static final int idB =  2130903771;
    public static final int idB0 =  2130904009;
    public static final int idC =  2130903772;
    public static final int idC0 =  2130904014;
    public static final int idD =  2130903774;
    public static final int idD0 =  2130904015;
    public static final int idE =  2130903775;
    public static final int idE0 =  2130904016;
    public static final int idF =  2130903778;
    public static final int idF0 =  2130904020;
    public static final int idG =  2130903779;
    public static final int idG0 =  2130904023;
    public static final int idH =  2130903781;
    public static final int idH0 =  2130904024;
    public static final int idI =  2130903785;
    public static final int idI0 =  2130904025;
    public static final int idJ =  2130903788;
    public static final int idJ0 =  2130904026;
    public static final int idK =  2130903805;
    public static final int idK0 =  2130904027;
    public static final int idL =  2130903809;
    public static final int idL0 =  2130904028;
    public static final int idM =  2130903811;
    public static final int idM0 =  2130904029;
    public static final int idN =  2130903812;
    public static final int idN0 =  2130904030;
    public static final int idO =  2130903813;
    public static final int idO0 =  2130904031;
    public static final int idP =  2130903814;
    public static final int idP0 =  2130904032;
    public static final int idQ =  2130903815;
    public static final int idQ0 =  2130904033;
    public static final int idR =  2130903816;
    public static final int idR0 =  2130904034;
    public static final int idS =  2130903817;
    public static final int idS0 =  2130904035;
    public static final int idT =  2130903821;
    public static final int idT0 =  2130904036;
    public static final int idU =  2130903826;
    public static final int idU0 =  2130904037;
    public static final int idV =  2130903827;
    public static final int idV0 =  2130904038;
    public static final int idW =  2130903828;
    public static final int idW0 =  2130904039;
    public static final int idX =  2130903830;
    public static final int idX0 =  2130904040;
    public static final int idY =  2130903832;
    public static final int idY0 =  2130904041;
    public static final int idZ =  2130903833;
    public static final int idZ0 =  2130904042;
    /**
     * The series do not overlap. Lower plain runs from 2130903040 to 2130903769, upper plain from
     * 2130903770 to 2130903833, lower 0 from 2130903854 to 2130904007, upper 0 from 2130904008 to
     * 2130904042, and lower 1 from 2130904043 to 2130904104. So all 121 values are distinct and
     * each value belongs to exactly one name.
     */
    public static final int idLowA =  2130903040;
    public static final int idLowA0 =  2130903854;
    public static final int idLowA1 =  2130904043;
    public static final int idLowB =  2130903041;
    public static final int idLowB0 =  2130903855;
    public static final int idLowB1 =  2130904044;
    public static final int idLowC =  2130903042;
    public static final int idLowC0 =  2130903912;
    public static final int idLowC1 =  2130904045;
    public static final int idLowD =  2130903043;
    public static final int idLowD0 =  2130903913;
    public static final int idLowD1 =  2130904046;
    public static final int idLowE =  2130903044;
    public static final int idLowE0 =  2130903914;
    public static final int idLowE1 =  2130904079;
    public static final int idLowF =  2130903045;
    public static final int idLowF0 =  2130903959;
    public static final int idLowF1 =  2130904080;
    public static final int idLowG =  2130903046;
    public static final int idLowG0 =  2130903962;
    public static final int idLowG1 =  2130904081;
    public static final int idLowH =  2130903047;
    public static final int idLowH0 =  2130903973;
    public static final int idLowH1 =  2130904087;
    public static final int idLowI =  2130903048;
    public static final int idLowI0 =  2130903980;
    public static final int idLowI1 =  2130904088;
    public static final int idLowJ =  2130903049;
    public static final int idLowJ0 =  2130903981;
    public static final int idLowJ1 =  2130904089;
    public static final int idLowK =  2130903050;
    public static final int idLowK0 =  2130903982;
    public static final int idLowK1 =  2130904090;
    public static final int idLowL =  2130903052;
    public static final int idLowL0 =  2130903983;
    public static final int idLowL1 =  2130904091;
    public static final int idLowM =  2130903055;
    public static final int idLowM0 =  2130903984;
    public static final int idLowM1 =  2130904092;
    public static final int idLowN =  2130903721;
    public static final int idLowN0 =  2130903985;
    public static final int idLowN1 =  2130904093;
    public static final int idLowO =  2130903722;
    public static final int idLowO0 =  2130903986;
    public static final int idLowO1 =  2130904094;
    public static final int idLowP =  2130903738;
    public static final int idLowP0 =  2130903987;
    public static final int idLowP1 =  2130904095;
    public static final int idLowQ =  2130903739;
    public static final int idLowQ0 =  2130903988;
    public static final int idLowQ1 =  2130904104;
    public static final int idLowR =  2130903740;
    public static final int idLowR0 =  2130903989;
    /**
     * From r to z only the plain and 0 forms exist. The last 1-form constant is idLowQ1, which is
     * also the largest value in the class.
     */
    public static final int idLowS =  2130903741;
    public static final int idLowS0 =  2130903990;
    public static final int idLowT =  2130903742;
    public static final int idLowT0 =  2130903991;
    public static final int idLowU =  2130903744;
    public static final int idLowU0 =  2130903992;
    public static final int idLowV =  2130903748;
    public static final int idLowV0 =  2130903993;
    public static final int idLowW =  2130903756;
    public static final int idLowW0 =  2130904001;
    public static final int idLowX =  2130903758;
    public static final int idLowX0 =  2130904005;
    public static final int idLowY =  2130903760;
    public static final int idLowY0 =  2130904006;
    public static final int idLowZ =  2130903769;
    public static final int idLowZ0 =  2130904007;
}
