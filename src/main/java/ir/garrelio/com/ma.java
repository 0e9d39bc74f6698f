package ir.garrelio.com;

// Module ma of the app: the files declare fields of this type, and khatme reads its two process globals.
public class ma {
public static boolean _goayesurhe = false;
public static int _intgoayesurhe = 0;
}
