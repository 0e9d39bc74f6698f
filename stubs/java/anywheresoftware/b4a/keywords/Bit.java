// Stand-in for the B4A runtime's Bit keyword class (Basic4Android core library): bitwise helpers.
package anywheresoftware.b4a.keywords;

public class Bit {
    /** Bitwise or, used to combine gravity flags. */
    public static int Or(int a, int b) {
        return a | b;
    }
}
