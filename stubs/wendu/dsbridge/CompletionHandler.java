// Stand-in for DSBridge-Android 2.x's wendu.dsbridge.CompletionHandler (branch 2.0):
// the reply channel of an asynchronous bridge call; complete ends the call, setProgressData sends a
// partial result and keeps it open.
package wendu.dsbridge;

public interface CompletionHandler {

    void complete(String retValue);

    void complete();

    void setProgressData(String value);
}
