// Stand-in for the B4A runtime's DialogResponse constants (Basic4Android core library): dialog button codes (Android's DialogInterface.BUTTON_*).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;
    public static final int CANCEL = -3;
}
