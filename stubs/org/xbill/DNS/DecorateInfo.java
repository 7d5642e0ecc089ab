// Stand-in for the VPN SDK's closeable resource handle (a type it keeps in the org.xbill.DNS package).
package org.xbill.DNS;

public interface DecorateInfo {
    void close();
}
