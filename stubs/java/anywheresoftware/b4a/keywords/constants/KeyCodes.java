// Stand-in for the B4A runtime's KeyCodes constants (Basic4Android core library): Android key codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
