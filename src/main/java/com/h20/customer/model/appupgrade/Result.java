/*
 * Carries one app-upgrade record: a platform string, an integer version code and a force-update
 * flag, each stored by a plain setter without checks.
 */
package com.h20.customer.model.appupgrade;

import com.h20.customer.model.common.Generic;

public class Result extends Generic{

    private String vPlatform;
    private int iVersionCode;
    /**
     * Because the accessors are isForceUpdate() and setForceUpdate(), bean tools see this as the
     * property forceUpdate.
     */
    private boolean isForceUpdate;

    public int getiVersionCode() {
        return iVersionCode;
    }

    public String getvPlatform() {
        return vPlatform;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setiVersionCode(int iVersionCode) {
        this.iVersionCode = iVersionCode;
    }

    public void setvPlatform(String vPlatform) {
        this.vPlatform = vPlatform;
    }
}
