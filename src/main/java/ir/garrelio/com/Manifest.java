/*
 * Holds the app's custom permission name as a string constant for code to use.
 */
package ir.garrelio.com;

public final class Manifest {
  public static final class permission {
    public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "ir.garrelio.com.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
  }
}
