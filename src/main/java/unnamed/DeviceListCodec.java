/*
 * Converts a device group between one JSON line and a DeviceList. parseGroup reads the line with
 * the shared json instance, keeps only devices whose deviceId is non-empty, collects revoked ids
 * as strings and reads keyVersion, turning any parse or shape error into a null result. toJson
 * writes the same three keys by hand, handing each device to DeviceWriter and each revoked id to
 * RevokedIdWriter, both of which quote strings through encodeString.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListCodec {

    public static final DeviceListCodec INSTANCE = new DeviceListCodec();

    public static final int limit = 8;
    /**
     * Built from Json.Default with JsonSetup applied, which turns on ignoreUnknownKeys; parseGroup
     * uses it only through parseToJsonElement.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonSetup.INSTANCE);

    public DeviceListCodec() {
    }

    /**
     * Static entry that the writer lambdas use to reach quote on INSTANCE.
     */
    public static final String encodeString(DeviceListCodec deviceListCodec, String str) {
        return deviceListCodec.quote(str);
    }

    /**
     * Both stages catch every Throwable, so bad JSON, a non-object root or any field of the wrong
     * shape all give null. Example: {"devices":[{"deviceId":"","name":"x"}]} yields no devices, no
     * revoked ids and keyVersion 1.
     */
    public final DeviceList parseGroup(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        Object parsed;
        try {
            // getJsonObject throws for an array or primitive root, so such input also ends as
            // null.
            parsed = JsonElementKt.getJsonObject(json.parseToJsonElement(line));
        } catch (Throwable th2) {
            parsed = ResultKt.createFailure(th2);
        }
        if ((parsed instanceof Result.Failure)) {
            parsed = null;
        }
        JsonObject root = (JsonObject) parsed;
        if (root == null) {
            return null;
        }
        Object result;
        try {
            JsonElement devicesElement = root.get("devices");
            // A missing devices key reads as an empty list; a devices value that is not an array
            // throws and the whole call returns null.
            Iterable devices = (Iterable) orEmptyList(devicesElement != null ? JsonElementKt.getJsonArray(devicesElement) : null);
            ArrayList arrayList = new ArrayList();
            for (JsonElement deviceElement : (Iterable<JsonElement>) devices) {
                // A non-object entry is not skipped: it throws and fails the whole parse.
                JsonObject deviceObject = JsonElementKt.getJsonObject(deviceElement);
                JsonElement idElement = deviceObject.get("deviceId");
                ParsedPeer parsedPeer = null;
                JsonPrimitive idPrimitive = idElement != null ? JsonElementKt.getJsonPrimitive(idElement) : null;
                String deviceId = idPrimitive != null ? idPrimitive.getContent() : null;
                if (deviceId != null) {
                    // an empty id counts as missing
                    if (deviceId.length() <= 0) {
                        deviceId = null;
                    }
                    if (deviceId != null) {
                        JsonElement nameElement = deviceObject.get("name");
                        JsonPrimitive namePrimitive;
                        String name;
                        if (nameElement == null || (namePrimitive = JsonElementKt.getJsonPrimitive(nameElement)) == null || (name = namePrimitive.getContent()) == null) {
                            name = "";
                        }
                        JsonElement pairedAtElement = deviceObject.get("pairedAt");
                        JsonPrimitive pairedAtPrimitive;
                        long pairedAt;
                        if (pairedAtElement != null && (pairedAtPrimitive = JsonElementKt.getJsonPrimitive(pairedAtElement)) != null) {
                            // getLong throws for content that is not an integer, such as 1.5,
                            // failing the whole parse; a missing pairedAt becomes 0.
                            pairedAt = JsonElementKt.getLong(pairedAtPrimitive);
                        } else {
                            pairedAt = 0L;
                        }
                        parsedPeer = new ParsedPeer(deviceId, name, pairedAt);
                    }
                }
                // Entries without a usable id are dropped; the rest keep their input order.
                if (parsedPeer != null) {
                    arrayList.add(parsedPeer);
                }
            }
            JsonElement revokedElement = root.get("revoked");
            Iterable revoked = (Iterable) orEmptyList(revokedElement != null ? JsonElementKt.getJsonArray(revokedElement) : null);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(revoked, 10));
            for (JsonElement revokedId : (Iterable<JsonElement>) revoked) {
                // Each revoked entry must be a primitive and is kept as its text with no
                // filtering, so empty strings and duplicates pass through.
                arrayList2.add(JsonElementKt.getJsonPrimitive(revokedId).getContent());
            }
            JsonElement keyVersionElement = root.get("keyVersion");
            JsonPrimitive keyVersionPrimitive;
            int keyVersion;
            if (keyVersionElement != null && (keyVersionPrimitive = JsonElementKt.getJsonPrimitive(keyVersionElement)) != null) {
                keyVersion = JsonElementKt.getInt(keyVersionPrimitive);
            } else {
                keyVersion = 1;
            }
            result = new DeviceList(arrayList, arrayList2, keyVersion);
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        return (DeviceList) (!(result instanceof Result.Failure) ? result : null);
    }

    public final String toJson(DeviceList deviceList) {
        Intrinsics.checkNotNullParameter(deviceList, "group");
        // Keys come out in the order parseGroup reads them; limit -1 means joinToString never
        // truncates, so the "..." marker never appears. An empty group gives
        // {"devices":[],"revoked":[],"keyVersion":1}.
        return "{\"devices\":" + CollectionsKt.joinToString((Iterable) deviceList.getDevices(), ",", "[", "]", -1, "...", DeviceWriter.INSTANCE) + ",\"revoked\":" + CollectionsKt.joinToString((Iterable) deviceList.getRevokedIds(), ",", "[", "]", -1, "...", RevokedIdWriter.INSTANCE) + ",\"keyVersion\":" + deviceList.getKeyVersion() + "}";
    }

    /**
     * A JsonArray is itself a List of elements, so it is returned as is; null becomes an empty
     * list.
     */
    public final List orEmptyList(JsonArray jArray) {
        return jArray == null ? CollectionsKt.emptyList() : jArray;
    }

    /**
     * JsonPrimitive(str).toString() yields a quoted, escaped JSON string, so a"b becomes "a\"b".
     */
    public final String quote(String str) {
        return JsonElementKt.JsonPrimitive(str).toString();
    }
}
