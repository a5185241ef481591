/* Stand-in for the host framework's real-name callback; nothing calls into it. */
package com.talvalio.sdk.callback;

public interface RealNameCallBack {
}
