// Stand-in for the consent library's form show listener: reports the form opened.
package com.google.ads.consent;

import android.content.DialogInterface;

public class ConsentForm$3 implements DialogInterface.OnShowListener {
    public final ConsentForm form;

    public ConsentForm$3(ConsentForm form) {
        this.form = form;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        form.listener.d();
    }
}
