// Stand-in for the com.ontbee fork of SweetAlertDialog, which is not served: it hands on to the
// library that the fork repackages, cn.pedant.sweetalert:library.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;

public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }
}
