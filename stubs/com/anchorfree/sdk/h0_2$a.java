// Stand-in for the VPN SDK's config provider lambda holder: val$a loads the config task.
package com.anchorfree.sdk;

import bolts.Task;

public class h0_2$a {
    public h0_2 this$0;
    public e0_2.Loader val$a = () -> Task.forResult(null);
}
