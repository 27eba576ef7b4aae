package com.telmeno.core.privacyAgreement;

public interface PrivacyAgreementCallback {

    void onAgreed();

    /**
     * @param action 0 shown, 1 agreed, 2 disagreed
     */
    void onPrivacyAction(int action);
}
