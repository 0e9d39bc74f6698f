// Stand-in for the Myket billing client's IabResult (ir.myket.billingclient): a response code and message.
package ir.myket.billingclient.util;

/** The outcome of a billing operation: a response code (0 = OK) and a message. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message == null ? "" : message;
    }

    /** The response code; form_buy reads it through JavaObject.RunMethod("getResponse"). */
    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
