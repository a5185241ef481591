/* Stand-in for the channel SDK's listener, which no registry serves. */
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

public interface OnLogoutListener {
    void finish(NoxEvent<KSUserEntity> noxEvent);
}
