/*
 * Handler contract whose six methods each take a Resumable continuation as the last argument and
 * return Object, covering string, indexed string, list and request calls.
 */
package unnamed;

import java.util.List;

public interface RemoteCallHandler {
    Object handleIndexedString(String str, int i, Resumable continuation);

    Object handleList(List list, Resumable continuation);

    Object handleListResult(List list, Resumable continuation);

    Object handleRequest(RemoteRequest request, Resumable continuation);

    Object handleString(String str, Resumable continuation);

    Object handleStringResult(String str, Resumable continuation);
}
