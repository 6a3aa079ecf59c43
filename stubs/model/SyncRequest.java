// Stand-in for an SDK-internal request handed to a SyncHandler (opaque).
package model;

public class SyncRequest {
}
