/* Stand-in for the channel SDK's listener, which no registry serves. */
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

public interface OnExitListener {
    void finish(NoxEvent<KSAppEntity> noxEvent);
}
