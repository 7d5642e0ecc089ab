// Stand-in for the VPN SDK's config provider (the owner of h0_2$a).
package com.anchorfree.sdk;

public class h0_2 {
}
