/*
 * Forwards a phone number certification reply to its callback as a JSON string.
 */
package auth.login;

import com.rich.oauth.callback.PhoneNumberCertificationCallback;

import org.json.JSONObject;

import rich.CertificationSession;

public class PhoneCertificationHandler implements RequestCallbacks.SuccessCallback {
    public final PhoneNumberCertificationCallback callback;

        public PhoneCertificationHandler(CertificationSession certificationSession, PhoneNumberCertificationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Object obj) {
            JSONObject json = (JSONObject) obj;
            // The reply must be a non-null JSONObject; it is passed on as text without its content
            // being checked.
            callback.onPhoneNumberCertificationSuccess(json.toString());
        }
}
