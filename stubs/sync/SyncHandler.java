// Stand-in for an SDK-internal handler of SyncRequests.
package sync;

import model.SyncRequest;

public interface SyncHandler {
    void onRequest(SyncRequest request);

    static void handle(SyncHandler handler, SyncRequest request) {
        handler.onRequest(request);
    }
}
