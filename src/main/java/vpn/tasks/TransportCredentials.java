/*
 * A mutable holder of one file-descriptor holder, null until something assigns it.
 */
package vpn.tasks;

import probe.FileDescriptorHolder;

/**
 * What the SDK credentials step hands to the network layer: the file descriptors it allocated.
 */
public class TransportCredentials {
    public FileDescriptorHolder fdHolder;
}
