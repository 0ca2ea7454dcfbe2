/*
 * Holds three int compile-time constants, which javac inlines into any class that reads them.
 */
package app.res;

public final class ResIds {
    public static final  int resIdA =  2131230946;
    public static final  int resIdB =  2131231204;
    public static final  int resIdC =  2131231331;
}
