/* Stand-in for the channel SDK's listener, which no registry serves. */
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSConsumeEntity;

public interface OnConsumeListener {
    void finish(NoxEvent<KSConsumeEntity> noxEvent);
}
