// Stand-in for the carrier one-key login SDK (com.rich.oauth): result of a number certification.
package com.rich.oauth.callback;

public interface PhoneNumberCertificationCallback {
    void onPhoneNumberCertificationSuccess(String json);
}
