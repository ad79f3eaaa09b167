package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteCallHandler {
    Object handleIndexedString(String str, int i, Continuation continuation);

    Object handleList(List list, Continuation continuation);

    Object handleListResult(List list, Continuation continuation);

    Object handleRequest(MessageEmbeddingEntity request, Continuation continuation);

    Object handleString(String str, Continuation continuation);

    Object handleStringResult(String str, Continuation continuation);
}
